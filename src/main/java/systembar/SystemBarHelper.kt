package systembar

import android.app.Activity
import com.heytap.yoli.component.utils.StatusBarHelper
import com.heytap.yoli.component.utils.SystemBarUtils

/**
 * System bar setup for full-page screens (the video guide's statement and policy pages).
 */
object SystemBarHelper {

    /** Clears both system bars: the status bar and the navigation bar turn transparent, and the page is laid out behind them. */
    @JvmStatic
    fun applyTransparentSystemBar(activity: Activity) {
        StatusBarHelper.setTransparentStatusBar(activity)
        SystemBarUtils.setNavigationBarTransparent(activity)
    }
}
