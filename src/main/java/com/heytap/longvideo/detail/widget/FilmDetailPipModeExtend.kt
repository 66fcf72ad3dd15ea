/*
 * Builds picture-in-picture parameters for the film detail player, then enters or refreshes PiP
 * mode through IPipManagerService and IPipHelper. enterPipMode checks that PiP is supported and
 * permitted, then hands off to enterPipModeWithHelper, which builds params bound to the target
 * view. updatePipView rebuilds params without a view and passes them to canEnterPipWith. Both
 * paths take their remote actions from buildPipActions, so the action set always follows the
 * isPlaying and isAdPlaying flags passed in at that call.
 */
package com.heytap.longvideo.detail.widget

import android.app.Activity
import android.app.PictureInPictureParams
import android.view.View
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.commoninterface.pip.IPipHelper
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import log.VideoLogUtils
import pip.hasPipPermission
import app.pip2.PipRemoteAction
import app.service.ServiceRouter

/**
 * 电影详情页小窗模式扩展
 */
private const val TAG = "FilmDetailPipModeExtend"

/**
 * Returns one action while an ad plays and otherwise three in a fixed order. Example:
 * isPlaying=true with isAdPlaying=false gives controlTypes [1, 3, 4], and isPlaying=false gives
 * [1, 2, 4].
 */
fun buildPipActions(isPlaying: Boolean, isAdPlaying: Boolean): List<PipRemoteAction> {
    val result = mutableListOf<PipRemoteAction>()
    if (isAdPlaying) {
        // 广告播放时只保留一个操作，图标和动作取决于当前播放器类型
        result += if (PlayControlPanel.getInstance().getPlayer().playerType == 4) {
            PipRemoteAction(
                iconResId = 2131232763,
                titleResId = 2131886118,
                controlType = -1
            )
        } else {
            PipRemoteAction(
                iconResId = 2131232762,
                titleResId = 2131886118,
                controlType = 5
            )
        }
        // This early return keeps the normal controls out of the list during ads.
        return result
    }
    result += PipRemoteAction(
        iconResId = 2131232765,
        titleResId = 2131887665,
        controlType = 1
    )
    // The middle action toggles: controlType 3 is offered while playing and 2 while paused.
    val playPauseItem = if (isPlaying) {
        PipRemoteAction(
            iconResId = 2131232766,
            titleResId = 2131887579,
            controlType = 3
        )
    } else {
        PipRemoteAction(
            iconResId = 2131232767,
            titleResId = 2131887586,
            controlType = 2
        )
    }
    result += playPauseItem
    result += PipRemoteAction(
        iconResId = 2131232764,
        titleResId = 2131887109,
        controlType = 4
    )
    return result
}

fun Activity.enterPipMode(targetView: View, isPlaying: Boolean, isAdPlaying: Boolean, forceEnable: Boolean = true) {
    VideoLogUtils.d(TAG, "doEnterPipMode")
    val service = ServiceRouter.getService(IPipManagerService::class.java)
    // Support is checked before permission, and either failure logs and returns without entering
    // PiP.
    if (!service.isPipSupported(this)) {
        VideoLogUtils.d(TAG, "doEnterPipMode !supportPipMode")
        return
    }
    if (!this.hasPipPermission()) {
        VideoLogUtils.d(TAG, "doEnterPipMode !hasPipPermission")
        return
    }
    // If the service returns no helper, the call is skipped without any log.
    service.getPipHelper(this)?.enterPipModeWithHelper(targetView, isPlaying, isAdPlaying, forceEnable)
}

fun IPipHelper.enterPipModeWithHelper(targetView: View, isPlaying: Boolean, isAdPlaying: Boolean, forceEnable: Boolean = true) {
    VideoLogUtils.d(TAG, "enterPipMode isPlaying:$isPlaying isAdPlaying:$isAdPlaying")
    // A null params result stops entry, so enterPipMode is called only with params that were
    // built.
    val pipParams = buildPipParams(this, targetView, isPlaying, isAdPlaying) ?: return
    enterPipMode(pipParams, forceEnable)
}

fun IPipHelper.updatePipView(isPlaying: Boolean, isAdPlaying: Boolean) {
    VideoLogUtils.d(TAG, "updatePipView isPlaying:$isPlaying isAdPlaying:$isAdPlaying")
    val pipParams = buildPipUpdateParams(this, isPlaying, isAdPlaying) ?: return
    // Unlike entry, this uses no target view and no forceEnable, and the rebuilt params go to
    // canEnterPipWith.
    canEnterPipWith(pipParams)
}

private fun buildPipParams(helper: IPipHelper, targetView: View, isPlaying: Boolean, isAdPlaying: Boolean): PictureInPictureParams? {
    // Entry and update both use 360 by 203, so keep the sizes of the two builders in step.
    return helper.buildPipParamsForView(targetView, width = 360, height = 203, actions = buildPipActions(isPlaying, isAdPlaying))
}

private fun buildPipUpdateParams(helper: IPipHelper, isPlaying: Boolean, isAdPlaying: Boolean): PictureInPictureParams? {
    return helper.buildPipParams(width = 360, height = 203, actions = buildPipActions(isPlaying, isAdPlaying))
}
