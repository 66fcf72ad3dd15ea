/*
 * Opens a comment report page whose inputs travel through companion-object fields rather than
 * Intent extras. start stores them and launches the activity. onCreate reads them to build a
 * report controller and view from the user action factory and links the two to each other.
 * onSaveInstanceState and onCreate pass the inputs through ActivityStateHelper when the activity
 * is recreated.
 */
package com.heytap.unified.comment.base.common.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.interact.IUnifiedUserActionFactory
import com.heytap.unified.comment.base.common.interact.report.IUnifiedCommentReportController
import com.heytap.unified.comment.base.common.utils.ActivityStateHelper

open class UnifiedBaseReportActivity : UnifiedBaseActivity() {
    /**
     * These fields are shared by every instance and must be set by start before the activity is
     * created; a second start call overwrites what the first one stored.
     */
    companion object {
        private var targetCommentInfo: Map<String, String>? = null
        private var otherInfo: Any? = null
        private var baseParam: BaseParam? = null
        private var userActionFactory: IUnifiedUserActionFactory? = null
        /**
         * Copied from the privateBusKey entry of targetCommentInfo, and empty when that entry is
         * absent.
         */
        private var mPrivateBusKey: String = ""

        fun start(
            context: Context,
            baseParam: BaseParam?,
            userActionFactory: IUnifiedUserActionFactory?,
            targetCommentInfo: Map<String, String>,
            otherInfo: Any? = null
        ) {
            UnifiedBaseReportActivity.targetCommentInfo = targetCommentInfo
            UnifiedBaseReportActivity.otherInfo = otherInfo
            UnifiedBaseReportActivity.baseParam = baseParam
            UnifiedBaseReportActivity.userActionFactory = userActionFactory
            mPrivateBusKey = targetCommentInfo["privateBusKey"] ?: ""
            // The Intent carries no extras, so onCreate relies only on the fields set just above.
            val intent = Intent(context, UnifiedBaseReportActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A non-null bundle means the activity is being recreated, so the inputs come from what
        // onSaveInstanceState stored, and clearing that data afterwards means it is applied once.
        if (savedInstanceState != null) {
            targetCommentInfo = ActivityStateHelper.ReportPage.targetCommentInfo
            otherInfo = ActivityStateHelper.ReportPage.otherInfo
            baseParam = ActivityStateHelper.ReportPage.baseParam
            targetCommentInfo?.let {
                mPrivateBusKey = it["privateBusKey"] ?: ""
            }
            ActivityStateHelper.clearReportPageData()
        }
        val commentActionController =
            userActionFactory?.createUserActionControllerFactory(null)?.createCommentReportController(null)
        // Assigned to the inherited controller field before super.onCreate is called at the end of
        // this method.
        controller = commentActionController
        controller?.onCreate(this)
        val viewFactory = userActionFactory?.createUserActionViewFactory()
        val commentActionView = viewFactory?.createCommentReportView()
        // The controller is configured only when the view exists and the controller implements
        // IUnifiedCommentReportController; otherwise it is left with no view or target info.
        if (commentActionView != null) {
            val controller = this.controller as? IUnifiedCommentReportController
            if (controller != null) {
                targetCommentInfo?.let {
                    controller.setTargetInfo(it)
                }
                controller.otherInfo = otherInfo
                controller.setCommentReportView(commentActionView)
                // The link goes both ways: the controller holds the view and the view holds the
                // controller.
                commentActionView.setCommentReportController(controller)
                baseParam?.let {
                    controller.updateBaseParam(it)
                }
                controller.mPrivateBusKey = mPrivateBusKey
            }
        }

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the target map and otherInfo are cleared here; baseParam, userActionFactory and
        // mPrivateBusKey keep their values.
        targetCommentInfo = null
        otherInfo = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Passes a mutable copy of the target map, or null if none was set, so that the next
        // onCreate with a saved bundle can read it back.
        ActivityStateHelper.saveReportPageData(targetCommentInfo?.toMutableMap(), otherInfo, baseParam)
    }
}
