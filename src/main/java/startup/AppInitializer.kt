package startup

import android.app.Application
import android.os.Looper
import app.log4.YoliLog
import com.heytap.yoli.commoninterface.app.init.InitDispatcher

/**
 * For pages opened without the splash (for example the system video player opened from another
 * app): makes sure the launch tasks that may run now have been dispatched before the page sets
 * up its content.
 */
object AppInitializer {

    private const val TAG = "AppInitializer"

    @JvmStatic
    fun initialize(application: Application) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            YoliLog.info(TAG, "initialize off the main thread, ignored")
            return
        }
        YoliLog.info(TAG, "initialize ${application.packageName}")
        InitDispatcher.instance.startInitTasks()
    }
}
