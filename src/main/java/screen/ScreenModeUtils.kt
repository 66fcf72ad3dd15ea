package screen

import android.app.Activity
import pip.isCurrentActivityInPipMode

/** Window-mode checks of a page. */
object ScreenModeUtils {

    /** Whether the activity is in picture-in-picture mode; a null activity is not. */
    @JvmStatic
    fun isInPipMode(activity: Activity?): Boolean = activity.isCurrentActivityInPipMode()
}
