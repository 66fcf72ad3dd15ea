/*
 * Web-based comment page that attaches a bottom bar view on creation and measures how long the
 * comment zone stays in focus. Enter and leave events from the live data listener set isEnter and
 * switch iFlowDuration's focus on or off; entering also posts an exposure event, and leaving posts
 * a stay event with the recorded duration on the private bus key. onResume and onStop pause and
 * restart timing only while the zone is entered.
 */
package com.heytap.unified.comment.base.common.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.event.track.CommentListExposeEvent
import app.event.track.CommentListStayTrack
import app.event4.EventBus
import app.event4.EventData
import com.heytap.unified.comment.base.common.ViewScene
import com.heytap.unified.comment.base.common.interact.bottom_bar.IUnifiedCommentBottomBarView
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory
import com.heytap.unified.comment.base.common.jsapi.IUnifiedJSAPIEntry
import com.heytap.unified.comment.base.common.jsapi.IUnifiedJSInterfaceFactory
import com.heytap.unified.comment.base.common.livedatabus.UnifiedLiveDataEventListener
import com.heytap.unified.comment.base.common.stat.IDurationRecord
import com.heytap.unified.comment.base.common.ui.webview.IUnifiedWebCommentViewFactory
import com.heytap.unified.comment.base.common.viewmodel.IWebCommentViewModel

class UnifiedWebCommentPage : AbstractCommentPage() {

    var jsApiEntry: IUnifiedJSAPIEntry? = null

    var jsInterfaceFactory: IUnifiedJSInterfaceFactory? = null

    /**
     *  unified webView factory
     */
    var viewFactory: IUnifiedWebCommentViewFactory? = null

    /**
     *  unified webView's viewModel
     */
    var mWebCommentViewModel: IWebCommentViewModel? = null

    /**
     * Duration recorder: onFocus(true) and onFocus(false) bracket each period the comment zone is
     * in focus, and its duration is read whenever a stay event is posted.
     */
    val iFlowDuration: IDurationRecord = UnifiedImplementsFactory.createDurationRecord()

    /**
     * True between the enter and leave zone events; lets onResume and onStop restart or pause
     * timing only while the user is inside the comment zone.
     */
    var isEnter: Boolean = false

    override fun onCommentDenyFeatureStateChanged() {
    }

    /**
     * Returns early when there is no activity. The bottom bar view is added to the BOTTOM_BAR
     * container only if one is created, but initPrivateBusKey runs whenever mBottomBarView exists,
     * so the bar receives the page's private bus key even if it produced no view.
     */
    private fun initView() {
        val activity = mActivity ?: return
        val bottomBarView = userActionEntry.mBottomBarView?.onCreateBottomBarView(activity)
        if (bottomBarView != null) {
            viewTreeHelper?.addView2Container(bottomBarView, ViewScene.BOTTOM_BAR)
        }
        userActionEntry.mBottomBarView?.initPrivateBusKey(mPrivateBusKey)
    }

    // Reports how long the comment zone stayed in focus
    private fun sendExposeDurationEvent() {
        EventBus.instance.postKeyed(
            mPrivateBusKey, CommentListStayTrack::class.java,
            EventData.obtain().apply {
                put("dur", iFlowDuration.duration)
                // loadingTime is always sent as zero from this page.
                put("loadingTime", 0)
            }
        )
    }

    override fun initLiveDataListener() {
        super.initLiveDataListener()

        // Declares the two zone events it observes; onLiveDataEvent returns true for those two and
        // false for any other event.
        addLiveDataEventListener(object : UnifiedLiveDataEventListener {
            override fun onInitObserveEventList(eventList: MutableList<String>) {
                eventList.add("event_on_enter_comment_zone")
                eventList.add("event_on_leave_comment_zone")
            }

            override fun onLiveDataEvent(event: String, data: EventData): Boolean {
                return when (event) {
                    "event_on_enter_comment_zone" -> {
                        isEnter = true
                        iFlowDuration.onFocus(true)
                        EventBus.instance.postKeyed(
                            mPrivateBusKey, CommentListExposeEvent::class.java,
                            EventData.obtain()
                        )
                        true
                    }
                    "event_on_leave_comment_zone" -> {
                        isEnter = false
                        iFlowDuration.onFocus(false)
                        sendExposeDurationEvent()
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        })
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (isEnter) {
            iFlowDuration.onFocus(true)
        }
    }

    override fun onStop() {
        // Pauses timing and posts the stay event before super.onStop; since isEnter stays true,
        // onResume restarts timing, and a later leave event posts another stay event.
        if (isEnter) {
            iFlowDuration.onFocus(false)
            sendExposeDurationEvent()
        }
        super.onStop()
    }
}
