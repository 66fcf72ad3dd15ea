package utils

import android.os.Looper
import com.heytap.login.executor.LoginAppExecutors

/**
 * Which thread the caller is on: the UI thread, or the login background thread that runs the
 * user-info update pipeline.
 */
object ThreadUtils {

    @JvmStatic
    fun isInUiThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /**
     * True on the UI thread and on the login background thread, where a blocking wait could stall
     * the screen or wait on its own work.
     */
    @JvmStatic
    fun isUiOrBackgroundThread(): Boolean {
        val current = Looper.myLooper() ?: return false
        return current == Looper.getMainLooper() || current == LoginAppExecutors.looper
    }
}
