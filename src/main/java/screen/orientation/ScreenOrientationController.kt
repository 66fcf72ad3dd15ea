/*
 * Chooses and applies an activity's requested orientation. It is unspecified when the
 * screen-orientation dev flag is set and the device is not special-shaped. Otherwise it is BEHIND
 * for tablets and for fold devices called with isDeviceFold false, and PORTRAIT in every other
 * case. The chosen value is also kept in requestedOrientation.
 */
package screen.orientation

import android.app.Activity
import android.content.pm.ActivityInfo
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.yoli.component.utils.isFoldDevice
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.heytap.yoli.component.utils.isTabletDevice

class ScreenOrientationController {

    private var requestedOrientation = 0

    companion object {
        const val tag: String = "ScreenOrientationProxy"
    }

    fun applyOrientation(
        activity: Activity,
        isDeviceFold: Boolean = false
    ) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(tag, "isDeviceFold: $isDeviceFold")
        }
        val orientation: Int
        if (BuildFlags.isScreenOrientationDev && !isSpecialShapedDevice()) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            // Example: a fold device that is not a tablet, called with isDeviceFold = true, makes
            // this condition false, so the activity is locked to portrait.
            orientation = if (isTabletDevice() || (isFoldDevice() && !isDeviceFold)) {
                ActivityInfo.SCREEN_ORIENTATION_BEHIND
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        requestedOrientation = orientation
        activity.requestedOrientation = orientation
    }
}
