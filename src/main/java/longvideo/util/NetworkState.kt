package longvideo.util

import android.provider.Settings
import app.AppContextHolder

/**
 * Device network switches read from the system settings.
 */
object NetworkState {

    /**
     * True while the system's airplane mode switch is on; false when it is off or cannot be read.
     */
    fun isAirplaneMode(): Boolean {
        val context = AppContextHolder.getInstance().appContext ?: return false
        return try {
            Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
        } catch (e: Exception) {
            false
        }
    }
}
