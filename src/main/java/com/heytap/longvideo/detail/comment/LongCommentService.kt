/*
 * Keeps one comment-panel state per FragmentActivity and builds, swaps and tears down the
 * long-video comment UI for that activity. getLongCommentFragment registers the state and returns
 * an outer panel fragment. showComment and closeLongComment then go through refreshPanel, which
 * builds a unified SDK comment fragment in findCommentFragment and swaps it into that panel once
 * the panel is added. Each state is looked up by the activity's string form, filled in by SDK
 * callbacks (bus key, base params, counts), and cleared by lifecycle observers on the activity and
 * on each SDK fragment. Calls for an activity with no registered state return early or return
 * null.
 */
package com.heytap.longvideo.detail.comment

import com.heytap.longvideo.detail.R

import android.content.Context
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.common.utils.NetworkObserver
import com.heytap.longvideo.detail.comment.impl.FilmCommentController
import com.heytap.longvideo.detail.comment.impl.FilmCommentRootLayout
import com.heytap.longvideo.detail.comment.impl.FilmCommentViewFactory
import com.heytap.longvideo.detail.comment.impl.FilmUserActionFactory
import com.heytap.longvideo.detail.comment.stat.FilmCommentEventReporter
import com.heytap.longvideo.detail.comment.stat.FilmCommentStatHandler
import com.heytap.longvideo.detail.comment.stat.FocusDurationReporter
import com.heytap.longvideo.protocols.comment.IFilmCommentService
import com.heytap.longvideo.protocols.comment.ILongCommentService
import com.heytap.unified.comment.android.ui.UnifiedAndroidCommentFragment
import com.heytap.unified.comment.api.UnifiedCommentViewType
import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.callback.IUnifiedCommentCallBack
import com.heytap.unified.comment.base.common.cloudconfig.CommentDenyFeature
import com.heytap.unified.comment.base.common.livedatabus.UnifiedLiveDataEventListener
import com.heytap.unified.comment.inner.android_impl.ui.CommentRootLayout
import com.heytap.unifiedstatistic.UnifiedLiveDataBus
import com.heytap.yoli.common.comment.fragment.YoliCommentBottomSheetDialogFragment
import com.heytap.yoli.common.comment.view.CommentAttachmentViewFactory
import com.heytap.yoli.common.comment.view.CommentTipView
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ResourceUtils
import app.comment.config.CommentBuilderFactory
import app.comment.config.AndroidCommentBuilder as UnifiedAndroidCommentBuilder
import app.common3.BuildFlags
import app.event3.EventRegistry
import app.event4.EventData
import app.log4.YoliLog
import tablayout.TabLayoutListener
import java.lang.ref.WeakReference

/**
 * Registered with ARouter under this path, so callers obtain the service by path rather than
 * constructing it. It holds state for several activities at once in one map.
 */
@Route(path = "/film_detail/service/merge_long_comment")
class LongCommentService : ILongCommentService {

    /**
     * Keyed by "$activity", the activity's toString, so each activity instance has its own entry.
     * A second getLongCommentFragment call for the same activity overwrites the entry, and the
     * activity's onDestroy observer removes it.
     */
    private val mFilmCommentPanelFragments = mutableMapOf<String, PanelState>()

    /**
     * Mutable per-activity record shared by the callbacks and observers created below. The
     * activity and fragments are held weakly so the map does not keep them alive, and the fields
     * are nulled again on destroy.
     */
    class PanelState {
        // activity对象.
        var mActivityRef: WeakReference<FragmentActivity>? = null
        // 详情页业务扩充字段集合.
        var mPageInfo: SourcePageInfo? = null
        // 封装的评论组件.
        var mFilmCommentPanelFragmentRef: WeakReference<FilmCommentPanelFragment>? = null
        // 外部的评论组件.
        var mUnifiedAndroidCommentFragmentRef: WeakReference<UnifiedAndroidCommentFragment>? = null
        // 切换tab
        var mTabLayoutListener: TabLayoutListener? = null
        // 是否直接弹起输评
        var mShowCommentInputOnStart: Boolean? = null
        // 评论组件私有总线key.
        var mBusKey = ""
        // 是否需要设置滑动监听(控制 tab Line 显示).
        var mNeedSetScrollListener = true
        // 虚拟sid.
        var mVirtualSid: String? = null
        // 面板是否被替换过.
        var mPanelReplacedStat = false
        // 影片元数据.
        var mCommentInfo: EpisodeBean.MetadataBean? = null
        // 评论数量变化的监听.
        var mFilmCommentChangeListener: IFilmCommentService.CommentCountListener? = null
    }

    /**
     * No setup is needed here; all state is created in getLongCommentFragment.
     */
    override fun init(context: Context?) {
    }

    /**
     * Builds the SDK fragment into the panel only when needAdded is true and no swap has happened
     * yet. Once mPanelReplacedStat is set, later calls do nothing until an SDK fragment destroy or
     * activity destroy resets it.
     */
    override fun showComment(activity: FragmentActivity?, needAdded: Boolean) {
        activity ?: return

        val state = mFilmCommentPanelFragments["$activity"] ?: return

        if (needAdded && !state.mPanelReplacedStat) {
            refreshPanel(activity)
        }
    }

    /**
     * Creates the state for this activity and the outer panel fragment, but not the SDK comment
     * list, which refreshPanel inserts later. pageInfo and metadata are typed Any? and cast here,
     * so a value of another type becomes empty page ids or null metadata rather than an error.
     */
    override fun getLongCommentFragment(
        activity: FragmentActivity,
        pageInfo: Any?,
        metadata: Any?,
        tabLayoutListener: TabLayoutListener?,
        showCommentInputOnStart: Boolean,
        changeListener: IFilmCommentService.CommentCountListener?
    ): Fragment {

        val state = PanelState().apply {
            mCommentInfo = metadata as? EpisodeBean.MetadataBean
            mPageInfo = SourcePageInfo().apply {
                // sPageID takes the previous page's id from pre. Both ids fall back to "" when
                // pageInfo is not a SourcePageInfoEntity or the id is missing.
                this.pageID = (pageInfo as? SourcePageInfoEntity)?.pageId ?: ""
                this.sPageID = (pageInfo as? SourcePageInfoEntity)?.pre?.pageId ?: ""
            }
            mActivityRef = WeakReference(activity)
            mShowCommentInputOnStart = showCommentInputOnStart
            mFilmCommentChangeListener = changeListener
            mTabLayoutListener = tabLayoutListener
        }.also {
            mFilmCommentPanelFragments["$activity"] = it
        }

        // Captures this state and this activity. On destroy it clears the references and removes
        // the map entry by key, so any later call for this activity returns early.
        activity.lifecycle.addObserver(object  : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                YoliLog.debug(TAG, "mFilmCommentPanelFragment activity onDestroy")
                state.mActivityRef = null
                state.mFilmCommentPanelFragmentRef = null
                state.mUnifiedAndroidCommentFragmentRef = null
                state.mPanelReplacedStat = false
                state.mFilmCommentChangeListener = null
                mFilmCommentPanelFragments.remove("$activity")
            }
        })

        // The panel is returned without a comment list; its child SDK fragment is swapped in by
        // refreshPanel once the panel isAdded.
        val fragment = FilmCommentPanelFragment()

        // On a configuration change only the bottom bar of the current SDK fragment is hidden; the
        // panel is not rebuilt.
        fragment.setOnConfigurationChanged(object : ConfigChangeListener {
            override fun onConfigChanged(newConfig: Configuration) {
                state.mUnifiedAndroidCommentFragmentRef?.get()?.let {
                    it.userActionEntry?.mBottomBarView?.hideBottomBar()
                }
            }
        })

        // Closing dismisses the panel only when it is hosted inside a
        // YoliCommentBottomSheetDialogFragment. With any other parent, the callback does nothing.
        fragment.setClosePanelListener(object : CommentCallback {
            override fun onCallback() {
                val parentFragment = fragment.parentFragment
                if (parentFragment is YoliCommentBottomSheetDialogFragment) {
                    parentFragment.dismiss()
                }
            }
        })

        state.mFilmCommentPanelFragmentRef = WeakReference(fragment)

        return fragment
    }

    /**
     * Reports the change-type event, then rebuilds the SDK fragment in the panel when online, or
     * asks the panel for its no-network view when offline. Unlike showComment, it does not check
     * mPanelReplacedStat, so it rebuilds even after an earlier swap.
     */
    override fun closeLongComment(activity: FragmentActivity?) {
        activity ?: return

        val state = mFilmCommentPanelFragments["$activity"] ?: return

        FilmCommentEventReporter.reportChangeType(
            buildStatMap(activity),
            true
        )

        if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            refreshPanel(activity)
        } else {
            state.mFilmCommentPanelFragmentRef?.get()?.showNoNetworkView()
        }
    }

    /**
     * Returns the metadata given to getLongCommentFragment, or null after the current SDK
     * fragment's onDestroy has cleared it.
     */
    override fun getCommentInfo(activity: FragmentActivity?): Any? {
        activity ?: return null

        val panelState = mFilmCommentPanelFragments["$activity"] ?: return null

        return panelState.mCommentInfo
    }

    /**
     * Builds a fresh unified SDK comment fragment for the activity's state and wires it into that
     * state; each call makes a new fragment and new listeners. Requires state.mActivityRef to
     * still hold the activity, since the activity is dereferenced with !!.
     */
    override fun findCommentFragment(activity: FragmentActivity?): Fragment? {
        activity ?: return null

        val state = mFilmCommentPanelFragments["$activity"] ?: return null

        val rootView = FilmCommentRootLayout()
        // A new fragment needs its own scroll listener, so the flag is re-armed here and consumed
        // in onResume.
        state.mNeedSetScrollListener = true

        val fragment = (CommentBuilderFactory.createBuilder(UnifiedCommentViewType.TYPE_ANDROID) as UnifiedAndroidCommentBuilder)
            .setRootView(rootView)
            .setCommentViewFactory(FilmCommentViewFactory(null))
            .setCommentController(FilmCommentController(state.mPageInfo))
            .setAttachmentViewFactory(CommentAttachmentViewFactory())
            .setActivity(state.mActivityRef!!.get()!!)
            .setUserActionFactory(FilmUserActionFactory(state.mPageInfo, null))
            .setConfig(FilmCommentConfigProvider.createCommentConfig()).build() as UnifiedAndroidCommentFragment

        // Pull-to-refresh on the root layout forwards to the SDK fragment; the fragment's
        // onDestroy clears this listener.
        rootView.setOnFilmCommentRefreshListener(object : FilmCommentRootLayout.RefreshListener {
            override fun onRefresh() {
                fragment.refresh(true)
            }
        })

        // The private bus key is stored in state before the stat handlers are registered, because
        // both handlers are registered under that key.
        fragment.stateCallBack = object : IUnifiedCommentCallBack {
            override fun onInitPrivateBusKey(privateBusKey: String) {
                state.mBusKey = privateBusKey
                bindStatHandlers(activity, fragment)
            }

            override fun onCloseComment() {
            }

            override fun onShowComment(info: String) {
            }

            // Per-change counts go to onFilmCommentNumChange, while the total fetched through
            // observeStatus in onCreate goes to onFilmTotalCommentNumFetch.
            override fun onCommentNumChange(newCount: Int) {
                state.mFilmCommentChangeListener?.onFilmCommentNumChange(newCount)
            }

            // The SDK hands over its base-param LiveData here, and this code fills it from the
            // stored metadata's virtual sid.
            override fun onInitBaseInfo(baseParamData: MutableLiveData<BaseParam>) {
                forcePostCommentParam(activity, state.mCommentInfo, baseParamData)
            }

            override fun onInitDialogFragmentLayoutParam(window: Window) {
            }
        }

        (fragment.getController() as? FilmCommentController)?.setUserActionEntry(fragment.userActionEntry)

        // The handlers added here read state.mBusKey when each event arrives, not at registration
        // time.
        addLiveDataListener(activity, fragment)

        (fragment.viewDelegate as? CommentRootLayout)
            ?.getFooterAdapter()
            ?.setFooterTextSet(CommentTipView(state.mActivityRef!!.get()!!))

        // In this observer, onCreate wires the total-count feed and onStart handles a pending
        // input request and colours the bottom bar. onResume and onStop bracket the focus-duration
        // reports, and onDestroy tears down.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                if (BuildFlags.isDebug) {
                    YoliLog.info(TAG, "CommentSdkFragment onCreate: %s,", fragment.hashCode())
                }
                // Observed with the fragment's own lifecycleOwner, so the observer stops when that
                // owner is destroyed.
                fragment.observeStatus(fragment.lifecycleOwner)
                    .observe(fragment.lifecycleOwner, Observer<Int> {
                        if (BuildFlags.isDebug) {
                            YoliLog.info(
                                TAG,
                                "getTotalCommentItemCountLiveData commentCount: %s,",
                                it
                            )
                        }
                        state.mFilmCommentChangeListener?.onFilmTotalCommentNumFetch(it)
                    })
            }

            override fun onStart(owner: LifecycleOwner) {
                if (BuildFlags.isDebug) {
                    YoliLog.info(TAG, "CommentSdkFragment onStart: %s,", fragment.hashCode())
                }
                // 如果要立即弹出评论输评框, 验证.
                if (state.mShowCommentInputOnStart == true) {
                    // Cleared before showing, so the input dialog opens only on the first onStart
                    // and not on later restarts. It opens without the keyboard and as a top-level
                    // comment, not a reply.
                    state.mShowCommentInputOnStart = false
                    state.mUnifiedAndroidCommentFragmentRef?.get()?.let {
                        it.userActionEntry?.mBottomBarController?.showCommentInputDialog(
                            null,
                            withKeyBoard = false, isReply = false
                        )
                    }
                }
                // The view with id cl_bottom_bar and the fragment's bottomBarView both get the
                // same surface colour; each is skipped if null.
                fragment.view?.findViewById<View>(R.id.cl_bottom_bar)?.setBackgroundColor(ResourceUtils.getColor(R.color.collaborative_comments_input_surface_color))
                fragment.bottomBarView?.setBackgroundColor(ResourceUtils.getColor(R.color.collaborative_comments_input_surface_color))
            }

            override fun onResume(owner: LifecycleOwner) {
                (fragment.viewDelegate as? CommentRootLayout)
                    ?.also {
                        // The flag stops onResume from adding another listener each time the
                        // fragment resumes. It is re-armed only when findCommentFragment builds a
                        // new fragment.
                        if (state.mNeedSetScrollListener) {
                            state.mNeedSetScrollListener = false
                            it.addScrollListener(object : RecyclerView.OnScrollListener() {
                                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                    super.onScrolled(recyclerView, dx, dy)
                                    // canScrollVertically(-1) is true while the list can still
                                    // scroll up, that is, when it is not at its top, so the tab
                                    // line shows only while content is scrolled.
                                    state.mTabLayoutListener?.enableTabLayoutLine(recyclerView.canScrollVertically(-1))
                                }
                            })
                        }
                    }
                // The true passed here and the false passed in onStop mark the start and end of
                // the visible period for the focus-duration report.
                FocusDurationReporter.reportFocusDuration(
                    buildStatMap(activity), true
                )
            }

            override fun onStop(owner: LifecycleOwner) {
                FocusDurationReporter.reportFocusDuration(
                    buildStatMap(activity), false
                )
            }

            // Teardown drops listeners and references so the destroyed SDK fragment and its
            // controller are not kept reachable, and, when it is still the current one, resets
            // the replaced flag so the next showComment can rebuild.
            override fun onDestroy(owner: LifecycleOwner) {
                if (BuildFlags.isDebug) {
                    YoliLog.info(TAG, "CommentSdkFragment onDestroy： %s", fragment.hashCode())
                }
                // Runs for every destroyed SDK fragment, even one already replaced, so its bar,
                // refresh listener and controller link are always dropped.
                fragment.userActionEntry.mBottomBarView?.hideBottomBar()
                rootView.clearRefreshListener()
                (fragment.getController() as? FilmCommentController)?.setUserActionEntry(null)
                // Identity check: a newer fragment built by a later refreshPanel may already be in
                // state, and its references must not be wiped by the old fragment's destroy.
                if (state.mUnifiedAndroidCommentFragmentRef?.get() === fragment) {
                    state.mUnifiedAndroidCommentFragmentRef?.get()?.userActionEntry?.let {
                        it.mListActionController = null
                    }
                    state.mUnifiedAndroidCommentFragmentRef?.get()?.updateCommentDenyFeature(CommentDenyFeature.TYPE_DEFAULT)
                    state.mCommentInfo = null
                    state.mUnifiedAndroidCommentFragmentRef = null
                    state.mPanelReplacedStat = false
                    state.mFilmCommentChangeListener = null
                }
            }
        })

        // Set after all wiring is done. refreshPanel is what places this fragment into the panel.
        state.mUnifiedAndroidCommentFragmentRef = WeakReference(fragment)

        return fragment
    }

    /**
     * 强制更新评论组件的基础参数.
     */
    private fun forcePostCommentParam(
        activity: FragmentActivity,
        data: EpisodeBean.MetadataBean?,
        baseParamData: MutableLiveData<BaseParam>
    ) {
        // Example: with metadata whose virtualSid is "v1", a BaseParam with docId "v1" and
        // businessType "long_video" is posted and mVirtualSid becomes "v1". With a null
        // virtualSid, nothing is posted and the old value stays.
        val state = mFilmCommentPanelFragments["$activity"] ?: return

        data?.virtualSid?.let { vSid ->
            YoliLog.info(TAG, "forcePostCommentParamData: virtualSid = $vSid, oldDocId = ${state.mVirtualSid}")
            // 强制刷新留言列表.
            postValueSafely(baseParamData, buildBaseParam(data))
            // Updated after the log line, so the log shows the previous value next to the new one.
            state.mVirtualSid = vSid
        }
    }

    /**
     * Setting value directly is allowed only on the main thread and takes effect at once. From
     * other threads, postValue hands the value to the main thread, where only the latest of
     * several quick posts is delivered.
     */
    private fun <T> postValueSafely(mutableLiveData: MutableLiveData<T>, value : T?) {
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            // 当前是主线程.
            mutableLiveData.value = value
        } else {
            // 当前是子线程.
            mutableLiveData.postValue(value)
        }
    }

    /**
     * Returns null when there is no metadata or no virtualSid; otherwise docId is the virtual sid.
     */
    private fun buildBaseParam(commentData: EpisodeBean.MetadataBean?): BaseParam? = commentData?.let {
        it.virtualSid?.let { sid ->
            BaseParam().apply {
                docId = sid
                businessType = "long_video"
            }
        }
    }

    /**
     * Returns an empty map unless the stored comment info is a MetadataBean; otherwise keys
     * default to empty strings when fields are null.
     */
    private fun buildStatMap(activity: FragmentActivity): MutableMap<String, String> =
        mutableMapOf<String, String>().also { map ->
            (getCommentInfo(activity) as? EpisodeBean.MetadataBean)?.also { data ->
                map["virtualVideoSID"] = data.virtualSid ?: ""
                map["sid"] = data.sid ?: ""
                if ((map["name"] ?: "").isEmpty()) {
                    map["name"] = data.title ?: ""
                }
                data.let {
                    // pageID is a fixed value here rather than taken from mPageInfo.
                    map["pageID"] = "2004"
                    map["videoID"] = it.sid ?: ""
                    map["name"] = it.title ?: ""
                    map["classID"] = it.contentType ?: ""
                    map["videoType"] = "${it.sourceType}"
                    map["source"] = it.source ?: ""
                    map["payType"] = ""
                    map["supply"] = it.supply ?: ""
                }
            }
        }

    /**
     * liveData通知给的listener.
     */
    private fun addLiveDataListener(activity: FragmentActivity, fragment: UnifiedAndroidCommentFragment) {
        // Returns without registering anything when the activity has no state.
        val state = mFilmCommentPanelFragments["$activity"] ?: return

        fragment.addLiveDataEventListener(object : UnifiedLiveDataEventListener {
            // Adds the long-press and hide-soft-input events to the observed list; the two click
            // events handled below are not added here.
            override fun onInitObserveEventList(eventList: MutableList<String>) {
                eventList.add("event_comment_item_long_pressed")
                eventList.add("event_reply_item_long_pressed")
                eventList.add("yoli_widget_comment_hide_soft_input")
            }

            override fun onLiveDataEvent(event: String, data: EventData): Boolean {
                when (event) {
                    "event_comment_item_click" -> {
                        // Clicks are re-posted on this panel's private bus, keyed by mBusKey, as
                        // reply requests for a comment or a reply, so only listeners on that same
                        // bus receive them.
                        UnifiedLiveDataBus.getInstance().with(state.mBusKey, "event_reply_comment").postValue(data)
                        return true
                    }

                    "event_comment_item_long_pressed",
                    "event_reply_item_long_pressed" -> {
                        // Long presses on a comment or on a reply both open the same list action
                        // dialog. Nothing happens if the controller was nulled on destroy.
                        fragment.userActionEntry.mListActionController?.showCommentListActionDialog(data)
                        return true
                    }

                    "event_reply_item_click" -> {
                        UnifiedLiveDataBus.getInstance().with(state.mBusKey, "event_reply_reply").postValue(data)
                        return true
                    }

                    "yoli_widget_comment_hide_soft_input" -> {
                        state.mUnifiedAndroidCommentFragmentRef?.get()?.userActionEntry?.mBottomBarController?.hideKeyBoard()
                        // The event data is recycled after use and false is returned, unlike the
                        // other handled branches, which return true.
                        data.recycle()
                        return false
                    }
                }
                return false
            }
        })
    }

    /**
     * Called from onInitPrivateBusKey, so both handlers are registered under the bus key just
     * stored. The stat handler gets the base-param LiveData of the fragment held in state, which
     * can differ from the fragment argument.
     */
    private fun bindStatHandlers(activity: FragmentActivity, fragment: UnifiedAndroidCommentFragment) {
        val state = mFilmCommentPanelFragments["$activity"] ?: return

        EventRegistry.register(
            FilmCommentStatHandler(activity, fragment, state.mUnifiedAndroidCommentFragmentRef?.get()?.baseParamLiveData, 1),
            state.mBusKey
        )

        // The event handler gets a refresh layout only when the view delegate is a
        // FilmCommentRootLayout; otherwise it gets null.
        val refreshLayout = (fragment.viewDelegate as? FilmCommentRootLayout)?.refreshLayout
        EventRegistry.register(FilmCommentEventHandler(fragment, refreshLayout),
            state.mBusKey)
    }

    /**
     * Acts only when the outer panel is still reachable and added to its host; otherwise nothing
     * is built and the replaced flag stays as it was.
     */
    private fun refreshPanel(activity: FragmentActivity) {
        val state = mFilmCommentPanelFragments["$activity"] ?: return

        if (state.mFilmCommentPanelFragmentRef?.get()?.isAdded == true) {
            findCommentFragment(activity)?.also {
                state.mFilmCommentPanelFragmentRef?.get()?.replaceCommentSDKFragment(it)
            }
            // Marks the swap, so showComment skips further rebuilds until a destroy resets the
            // flag.
            state.mPanelReplacedStat = true
        }
    }

    companion object {
        private const val TAG = "LongCommentService"
    }
}
