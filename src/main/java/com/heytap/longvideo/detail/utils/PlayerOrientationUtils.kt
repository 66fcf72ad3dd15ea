/*
 * Decides what back and full-screen taps do on the film detail page, and every entry point
 * branches in the same order: device interconnection first, then multi-window or an unfolded
 * special-shaped screen, then all other devices. On interconnected devices the comment panel is
 * toggled; in the middle case, opening or closing the comment panel may also set the host's
 * full-screen state; elsewhere back goes to the activity or the host switches orientation. Every
 * entry point except the exit handler first defers to the limit-free check, which performs back
 * and ends the call.
 */
package com.heytap.longvideo.detail.utils

import androidx.fragment.app.FragmentActivity
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.framework.utils.FragmentHost
import com.heytap.yoli.component.utils.isDeviceInterconnected
import com.heytap.yoli.component.utils.isFolded
import com.heytap.yoli.component.utils.isInMultiWindow
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import app.log4.YoliLog

/** How the film player turns between portrait and full screen, called as PlayerOrientationUtils.xxx by its users. */
object PlayerOrientationUtils {

/**
 * Returns true after performing back when the model reports limit-free data, so callers stop; a
 * null model returns false.
 */
private fun handleSelectedFilmBack(
    model: FilmDetailViewModel?,
    activity: FragmentActivity
): Boolean {
    if (null != model && model.isLimitFreeData()) {
        YoliLog.info("AdPluginExtends", "")
        activity.onBackPressed()
        return true
    }
    return false
}

fun resolveByBackClick(
    fragmentHost: FragmentHost?,
    model: FilmDetailViewModel?,
    playModel: FilmDetailPlayModel?,
    activity: FragmentActivity
) {
    if (handleSelectedFilmBack(model, activity)) {
        return
    }

    val isDeviceFold = isFolded(activity)
    val isDeviceInterconnection = isDeviceInterconnected(activity)
    YoliLog.info(
        "PlayerOrientationUtils",
        "resolveByBackClick isDeviceFold:$isDeviceFold isDeviceInterconnection:$isDeviceInterconnection "
    )

    // On an interconnected device, back first closes a visible comment panel and leaves the
    // activity only when no panel is open.
    if (isDeviceInterconnection) {
        if (model?.commentPanelVisible?.value == true) {
            model.updateCommentPanelVisible(activity, false)
        } else {
            activity.onBackPressed()
        }
    } else if (isInMultiWindow(activity) || (isSpecialShapedDevice() && !isDeviceFold)) {
        // Reached in multi-window or on an unfolded special-shaped screen. With the panel open and
        // the player not ready (a missing holder counts as not ready), back closes the panel and
        // hides the controls, and it leaves full screen only when loadingMore is exactly false, so
        // a null value keeps full screen.
        if (model?.commentPanelVisible?.value == true) {
            if (playModel?.videoDetailHolder?.isPlayerReady != true) {
                model.updateCommentPanelVisible(activity, false)
                playModel?.videoDetailHolder?.setControlsShown(false)
                if (model.loadingMore.value == false) {
                    fragmentHost?.setFullScreen(false)
                }
            } else {
                activity.onBackPressed()
            }
        } else {
            activity.onBackPressed()
        }
    } else {
        activity.onBackPressed()
    }
}

fun resolveByFullScreenClick(
    orientationUtils2: FragmentHost,
    model: FilmDetailViewModel?,
    activity: FragmentActivity
) {
    if (handleSelectedFilmBack(model, activity)) {
        return
    }

    val isDeviceFold = isFolded(activity)
    val isInMultiWindowMode = isInMultiWindow(activity)
    // Full screen here is read as the comment panel being visible.
    val isFullScreen = model?.commentPanelVisible?.value == true
    val isDeviceInterconnection = isDeviceInterconnected(activity)
    YoliLog.info(
        "PlayerOrientationUtils",
        "resolveByFullScreenClick1: isDeviceFold:$isDeviceFold isSpecialShapedDevice：${isSpecialShapedDevice()} isFullScreen:$isFullScreen " +
            "isDeviceInterconnection:$isDeviceInterconnection" + " isInMultiWindowMode：$isInMultiWindowMode"
    )
    if (isDeviceInterconnection) {
        if (model?.commentPanelVisible?.value == true) {
            model.updateCommentPanelVisible(activity, false)
        } else {
            model?.updateCommentPanelVisible(activity, true)
        }
    } else if (isInMultiWindowMode || (isSpecialShapedDevice() && !isDeviceFold)) {
        // 异形屏
        if (model?.commentPanelVisible?.value == true) {
            model.updateCommentPanelVisible(activity, false)
            if (model.loadingMore.value == false) {
                orientationUtils2.setFullScreen(false)
            }
        } else {
            // Before the panel opens, the refreshing state (null counts as false) is passed to
            // postLoadingMore; then the panel opens and the host enters full screen.
            model?.postLoadingMore(model.refreshing.value == true)
            model?.updateCommentPanelVisible(activity, true)
            orientationUtils2.setFullScreen(true)
        }
    } else if (isSpecialShapedDevice() && isDeviceFold || !isSpecialShapedDevice()) {
        // Because && binds tighter, this covers every case left after the branch above, either a
        // folded device or an ordinary screen, so those taps rotate the player.
        orientationUtils2.switchOrientation()
    }
}

/**
 * Makes the same decision as resolveByFullScreenClick, except that in the multi-window or unfolded
 * special-shaped case the player controls are hidden or shown along with the comment panel.
 */
fun resolveByFullScreenClickAlt(
    orientationUtils2: FragmentHost,
    model: FilmDetailViewModel?,
    playModel: FilmDetailPlayModel?,
    activity: FragmentActivity
) {
    if (handleSelectedFilmBack(model, activity)) {
        return
    }
    val isDeviceFold = isFolded(activity)
    val isInMultiWindowMode = isInMultiWindow(activity)
    val isFullScreen = model?.commentPanelVisible?.value == true
    val isDeviceInterconnection = isDeviceInterconnected(activity)
    YoliLog.info(
        "PlayerOrientationUtils",
        "resolveByFullScreenClick2 isDeviceFold:$isDeviceFold isSpecialShapedDevice：${isSpecialShapedDevice()} " +
            "isFullScreen:$isFullScreen isDeviceInterconnection:$isDeviceInterconnection" +
            " isInMultiWindowMode：$isInMultiWindowMode"
    )
    if (isDeviceInterconnection) {
        if (model?.commentPanelVisible?.value == true) {
            model.updateCommentPanelVisible(activity, false)
        } else {
            model?.updateCommentPanelVisible(activity, true)
        }
    } else if (isInMultiWindowMode || (isSpecialShapedDevice() && !isDeviceFold)) {
        // 异形屏
        if (model?.commentPanelVisible?.value == true) {
            model.updateCommentPanelVisible(activity, false)
            playModel?.videoDetailHolder?.setControlsShown(false)
            if (model.loadingMore.value == false) {
                orientationUtils2.setFullScreen(false)
            }
        } else {
            model?.postLoadingMore(model.refreshing.value == true)
            model?.updateCommentPanelVisible(activity, true)
            playModel?.videoDetailHolder?.setControlsShown(true)
            orientationUtils2.setFullScreen(true)
        }
    } else if (isSpecialShapedDevice() && isDeviceFold || !isSpecialShapedDevice()) {
        orientationUtils2.switchOrientation()
    }
}

/**
 * Acts only while the model reports refreshing, and then it closes the comment panel, hides the
 * controls and leaves full screen; a null model or a null refreshing value does nothing.
 */
fun resolveByFullScreenExit(
    fragmentHost: FragmentHost?,
    model: FilmDetailViewModel?,
    playModel: FilmDetailPlayModel?,
    activity: FragmentActivity
) {
    if (model?.refreshing?.value == true) {
        model.updateCommentPanelVisible(activity, false)
        playModel?.videoDetailHolder?.setControlsShown(false)
        fragmentHost?.setFullScreen(false)
    }
}
}
