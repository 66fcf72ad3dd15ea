package theme

import android.content.Context
import android.content.res.Configuration

/**
 * The app's display theme: whether the UI is in night (dark) mode, read from the configuration's
 * uiMode, and the package the app runs as. One instance per process, bound to the application
 * context.
 */
class ThemeSettings private constructor(context: Context) {

    private val appContext: Context = context.applicationContext ?: context

    /** The package name of the app. */
    val packageName: String
        get() = appContext.packageName

    /** True when the app's current configuration is in night mode. */
    fun isDarkMode(): Boolean = isNightMode(appContext)

    companion object {
        @Volatile
        private var instance: ThemeSettings? = null

        @JvmStatic
        fun getInstance(context: Context): ThemeSettings {
            return instance ?: synchronized(this) {
                instance ?: ThemeSettings(context).also { instance = it }
            }
        }

        /** True when [context]'s configuration has the night ui mode. */
        @JvmStatic
        fun isNightMode(context: Context?): Boolean {
            val uiMode = context?.resources?.configuration?.uiMode ?: return false
            return (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
    }
}
