/*
 * Lets MainTabNavigationManager ask the activity service to show a popup for the given launch
 * parameters and position, unless a common-level dialog is already showing.
 */
package com.heytap.yoli.maintabact

import app.popup.PopDialogStatusListener
import app.service.ServiceRouter
import com.heytap.longvideo.protocols.activity.IActivityService
import com.heytap.longvideo.protocols.activity.position.PopPositionConfig
import com.heytap.yoli.component.utils.DialogCommonLevelShowManager

/*
 * 弹窗接口处理
 */
internal fun MainTabNavigationManager.checkShowTabDialog (dialogContext: IActivityService.ActivityLaunchParams, popPosition: PopPositionConfig){
    // The early return keeps a popup from opening over a dialog that is already shown. The request
    // is dropped, not queued.
    if (DialogCommonLevelShowManager.isShowing()) {
        return
    }
    ServiceRouter.getService(IActivityService::class.java).showPopup(
        dialogContext,popPosition,
        PopDialogStatusListener.Default()
    )
}
