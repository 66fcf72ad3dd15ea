/*
 * Runs the comment report screen. onCreate locks the screen to portrait and subscribes once to the
 * accuse result of the activity-scoped CommonViewModel. onSelectChanged keeps the submit button
 * and the free-text box in step with the chosen reasons. reportComment builds the accuse request
 * and passes it to the view model. The result comes back through the observer, which posts a track
 * event, records duration or failure, and shows a toast on the UI thread; the activity finishes
 * only on success. The Disposable from the submit call is kept so onDestroy can dispose a request
 * that is still running.
 */
package com.heytap.yoli.common.comment.view

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View
import android.widget.Checkable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.core.util.size
import com.heytap.common.utils.NetworkObserver
import com.heytap.mid_kit.common.network.viewmodel.CommonViewModel
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.getRealPlayUrl
import com.heytap.yoli.commoninterface.detailfeed.viewmodel.bean.AccuseArg
import com.heytap.yoli.commoninterface.detailfeed.viewmodel.bean.AccuseSubmitArg
import com.heytap.yoli.component.constants.StyleServerType
import app.feed.entity.getCategoryName
import app.event.track.CommentReportFailedTrack
import app.event.track.CommentReportSuccessTrack
import app.event.track.ReservedEventC
import app.event4.EventBus
import app.event4.EventData
import app.log4.YoliLog
import app.toast.ToastManager
import comment.report.BaseReportController
import io.reactivex.disposables.Disposable

class YoliCommentReportController: BaseReportController() {
    var viewModel: CommonViewModel? = null
    /**
     * Guards onCreate so that a second call does not add a second observer to the same LiveData,
     * which would toast and track every result twice.
     */
    var initialized = false
    var reportDisposable: Disposable? = null

    override fun onCreate(activity: FragmentActivity) {
        super.onCreate(activity)
        if(initialized) return
        initialized = true
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // ViewModelProviders.of(activity) scopes the view model to the activity, so the accuse
        // LiveData observed here is the same one that accuseSubmit in reportComment will update.
        viewModel = ViewModelProviders.of(activity).get(CommonViewModel::class.java)
        this.viewModel?.accuse?.observe(activity) { baseResult: BaseResult<Boolean>? ->
            durationRecord.onFocus(false)
            // A null result or a false second value are both treated as failure.
            if (baseResult?.second == true) {
                EventBus.post(CommentReportSuccessTrack::class.java, EventData.obtain())
                reportSubmitDuration(durationRecord)
                this.activity?.runOnUiThread {
                    this.activity?.let {
                        ToastManager.showResourceToast(it, R.string.tips_report_thanks, 0)
                        it.finish()
                    }
                }
            } else {
                EventBus.post(CommentReportFailedTrack::class.java, EventData.obtain())
                // Failure is reported with code 400 and a localized message; the activity stays
                // open so the user can try again.
                reportReplyFailure(400, activity.getString(R.string.comment_report_failed_msg))
                this.activity?.runOnUiThread {
                    this.activity?.let {
                        ToastManager.showResourceToast(it, R.string.comment_report_failed_toast, 0)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (reportDisposable != null && !reportDisposable!!.isDisposed) {
            reportDisposable!!.dispose()
        }
    }

    override fun onSelectChanged(view: Checkable, reasonCode: Int, reasonDetail: String, reasonChecked: Boolean) {
        super.onSelectChanged(view, reasonCode, reasonDetail, reasonChecked)
        // Assumes reportView is a YoliCommentReportView; any other view type makes these casts
        // throw ClassCastException.
        inputView = (reportView as YoliCommentReportView).inputEditText
        val service = (reportView as YoliCommentReportView).inputMethodManager
        val submitButton = (reportView as YoliCommentReportView).submitButton
        // Default rule: submit is enabled, with white text, whenever at least one reason is
        // selected. The branches below override this for the custom reason.
        submitButton?.isEnabled = selectedReasons.size > 0
        if (selectedReasons.size > 0) {
            submitButton?.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            submitButton?.setTextColor(Color.parseColor("#BBC0CB"))
        }
        // 9999 is the custom reason that takes free text input
        if (reasonCode == 9999 && reasonChecked) {
            inputView?.visibility = View.VISIBLE
            // If the custom reason is the only one selected, submit stays disabled until text is
            // typed. For example, ticking only 9999 leaves size 1 and a grey, disabled button.
            if (selectedReasons.size ==1) {
                submitButton?.isEnabled = false
                submitButton?.setTextColor(Color.parseColor("#BBC0CB"))
            }
            inputView?.requestFocus()
            service?.showSoftInput(inputView, 0)
        } else if (reasonCode == 9999 && !reasonChecked) {
            // Unticking the custom reason clears its text and falls back to the plain reason-count
            // rule, then hides the box and the keyboard.
            inputView?.setText(null)
            submitButton?.isEnabled = selectedReasons.size > 0
            if (selectedReasons.size > 0) {
                submitButton?.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                submitButton?.setTextColor(Color.parseColor("#BBC0CB"))
            }
            inputView?.visibility = View.INVISIBLE
            service?.hideSoftInputFromWindow(inputView?.windowToken, 0)
        } else if (selectedReasons.size == 1 && selectedReasons.get(9999) == 1) {
            val charSequence = inputView?.text
            if (charSequence != null && charSequence.isEmpty()) {
                submitButton?.isEnabled = false
                submitButton?.setTextColor(Color.parseColor("#BBC0CB"))
            }
        }
        // Tracks only whether any reason is chosen; it ignores the empty-text rule applied to the
        // button above.
        isSubmitEnabled = selectedReasons.size > 0
    }

    override fun reportComment(subType: Int) {
        reportSubmitStart()
        durationRecord.onFocus(true)
        activity?.run {
            // Because run is inline, this return leaves reportComment itself, so nothing is sent
            // while offline.
            if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                ToastManager.showResourceToast(this, R.string.tips_network_disabled, 300)
                return
            }
        }
        val accuseArg = AccuseArg()
        val info = otherInfo
        // 文章来源
        if (info != null) {
            // otherInfo is expected to be a UnifiedVideoArticleEntity; below it is also cast to
            // DrareVanContentEntity to read the category name.
            val feedsContentEntity = info as UnifiedVideoArticleEntity
            accuseArg.channel_id = feedsContentEntity.fromId
            accuseArg.docid = feedsContentEntity.articleId
            accuseArg.fromId = feedsContentEntity.fromId
            accuseArg.source = feedsContentEntity.source
            accuseArg.statisticsid = feedsContentEntity.videoArticle.statisticsid
            // Appending an empty string turns the style type into its String form for the request.
            accuseArg.styleType = feedsContentEntity.styleType.toString() + ""
            accuseArg.title = feedsContentEntity.title
            accuseArg.url = feedsContentEntity.getRealPlayUrl(0)
            accuseArg.category = (info as DrareVanContentEntity).getCategoryName()
            accuseArg.transparent = feedsContentEntity.reportInfo.transparent
            accuseArg.issuedReason = feedsContentEntity.issuedReason
        }
        val accuseSubmitArg = AccuseSubmitArg(accuseArg)
        accuseSubmitArg.feedback = getTrimmedInput()
        accuseSubmitArg.reason = getSelectedDetails()
        accuseSubmitArg.reasonId = getSelectedCodes()
        accuseSubmitArg.jsonReason = buildReportJson()

        // VIDEO style maps to shortVideo; every other style, including a null one, maps to
        // smallVideo.
        accuseSubmitArg.category = when(accuseSubmitArg.styleType){
            StyleServerType.VIDEO.type.toString() -> "shortVideo"
            else -> "smallVideo"
        }
        // 事件采集
        EventBus.post(
            ReservedEventC::class.java,
            EventData.obtain().also{ e->
                activity?.let{e.put("context", it)}
                // Falls back to an empty string when no reason codes are selected.
                e.put("reason", getSelectedCodes() ?: "")
            }
        )
        // Without a docid, which can only come from otherInfo, nothing is submitted: the screen
        // logs and closes.
        if (accuseSubmitArg.docid != null) {
            // Kept so that onDestroy can dispose the request if the screen closes first.
            reportDisposable = viewModel?.accuseSubmit(accuseSubmitArg)
        } else {
            activity?.run {
                YoliLog.info("YoliCommentReportController", "processReport return for docId or commentId is empty")
                finish()
            }
        }
    }
}
