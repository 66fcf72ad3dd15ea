package com.heytap.yoli.shortvideohome.home.ui

import androidx.lifecycle.Observer
import circle.CircleJumpHelper
import com.heytap.longvideo.protocols.activity.IActivityService
import com.heytap.longvideo.protocols.activity.position.PopPositionConfig
import com.heytap.mid_kit.common.taskcenter.awards.OnCircleClickListener
import com.heytap.yoli.component.utils.DialogCommonLevelShowManager
import app.popup.PopDialogStatusListener
import app.service.ServiceRouter

class HomePageFragment {

    /**
     * Bridges a plain function to a LiveData Observer, so a lambda can be passed where an Observer
     * instance is required; the value is forwarded unchanged, including null.
     */
    class FunctionAdapterObserver(private val function: (Any?) -> Unit) : Observer<Any> {
        override fun onChanged(t: Any?) {
            function(t)
        }

    }

    class CheckDialogConfigShowAction(private val dialogContext: IActivityService.ActivityLaunchParams,
                                      private val popPosition: PopPositionConfig) {
        operator fun invoke() {
            // A popup is only requested when no common-level dialog is on screen, so two dialogs
            // never stack; the call is dropped, not queued.
            if (DialogCommonLevelShowManager.isShowing()) {
                return
            }
            ServiceRouter.getService(IActivityService::class.java).showPopup(dialogContext, popPosition, PopDialogStatusListener.Default())
        }
    }

    class CircleClickListener : OnCircleClickListener {
        override fun onCircleClick(circleId: String?) {
            CircleJumpHelper.jumpToCircle(circleId)
        }
    }
}
