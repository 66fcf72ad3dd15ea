/*
 * Keeps one comment state per host activity of a film detail page and uses it to build, show and
 * hide that page's comment screen. getFragment must run first for an activity: it registers a
 * FilmCommentState under activity.toString() and returns a wrapper FilmCommentFragment, and every
 * other entry point returns early when no state is found. When the page is selected,
 * onCommentPageStateChanged or showComment swaps a unified SDK comment fragment, built by
 * doInitCommentSDKFragment, into the wrapper. Episode metadata pushed through setDetailEpisodeBean
 * flows via episodeLiveData into the SDK's request parameters. Full screen, configuration, theme
 * and picture-in-picture changes then decide whether the SDK bottom bar and dialogs are shown.
 */
package com.heytap.longvideo.detail.comment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.garberex.responsiveui.config.UIConfig
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.getDp
import com.heytap.longvideo.detail.comment.impl.FilmCommentRootLayout
import com.heytap.longvideo.detail.comment.impl.FilmCommentListActionView
import com.heytap.longvideo.detail.comment.impl.FilmUserActionFactory
import com.heytap.longvideo.detail.comment.impl.FilmCommentViewFactory
import com.heytap.longvideo.detail.comment.impl.FilmCommentController
import com.heytap.longvideo.detail.comment.impl.FilmCommentListActionController
import com.heytap.longvideo.detail.comment.impl.FilmBottomBarView
import com.heytap.longvideo.detail.comment.stat.FilmCommentStatHandler
import com.heytap.longvideo.detail.comment.stat.FilmCommentEventReporter
import com.heytap.longvideo.detail.comment.stat.FocusDurationReporter
import com.heytap.longvideo.protocols.comment.IFilmCommentService
import com.heytap.unified.comment.android.param.RequestCommentListParam
import com.heytap.unified.comment.android.ui.UnifiedAndroidCommentFragment
import app.comment.config.CommentBuilderFactory
import app.comment.config.AndroidCommentBuilder as UnifiedAndroidCommentBuilder
import com.heytap.unified.comment.api.UnifiedCommentViewType
import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.callback.IUnifiedCommentCallBack
import com.heytap.unified.comment.base.common.interact.bottom_bar.IUnifiedCommentBottomBarView
import com.heytap.unified.comment.base.common.livedatabus.UnifiedLiveDataEventListener
import com.heytap.unified.comment.inner.android_impl.ui.CommentRootLayout
import com.heytap.unifiedstatistic.UnifiedLiveDataBus
import com.heytap.yoli.common.comment.FakeCommentEmptyFragment
import com.heytap.yoli.common.comment.view.CommentAttachmentViewFactory
import com.heytap.yoli.common.comment.view.CommentTipView
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.stat.commonParams
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.utils.isInMultiWindow
import com.heytap.yoli.component.utils.isRegularDevice
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import app.common3.BuildFlags
import app.event3.EventRegistry
import app.event4.EventData
import app.log4.YoliLog
import app.network3.VersionUtils
import app.service.ServiceRouter
import tab.TabLayoutCallback
import java.lang.ref.WeakReference

@Route(path = "/film_detail/service/film_comment")
class FilmCommentService : IFilmCommentService {

    companion object {
        private const val TAG = "FilmCommentService"
    }

    /**
     * Keyed by activity.toString(), so each activity instance has its own state and a recreated
     * activity gets a new key. Entries are added by getFragment and removed by the activity
     * observer's onDestroy.
     */
    private val activityStates = mutableMapOf<String, FilmCommentState>()

    /**
     * LiveData only allows setValue on the main thread, so other threads use postValue. postValue
     * delivers later, and of several posts made before delivery only the last is seen.
     */
    private fun <T> postLiveDataValue(data: MutableLiveData<T>, value: T?) {
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            data.value = value
        } else {
            data.postValue(value)
        }
    }

    /**
     * Used when the wrapper fragment is destroyed and by resetComment. It keeps tabLayoutCallback
     * but clears selected and isSdkReplaced, so the next show builds and swaps in a new SDK
     * fragment.
     */
    private fun clearState(state: FilmCommentState) {
        resetCommentState(state, clearTabLayoutCallback = false)
        state.selected = false
        state.isSdkReplaced = false
    }

    /**
     * Fallback parameters, posted whenever the metadata or its virtualSid is null, so the SDK
     * still gets a request parameter.
     */
    private fun createDefaultParam(): BaseParam {
        val baseParam = BaseParam()
        baseParam.businessType = "long_video"
        baseParam.docId = "725243010833149952"
        return baseParam
    }

    /**
     * Does nothing unless the wrapper fragment is currently added. With the SDK disabled it shows
     * the no-data view and returns without setting isSdkReplaced, so a later show tries again.
     */
    private fun replaceCommentSDKFragment(activity: FragmentActivity) {
        YoliLog.info(TAG, "replaceCommentSDKFragment")
        val state = activityStates[activity.toString()] ?: return
        if (state.commentFragmentRef?.get()?.isAdded == true) {
            if (!state.isCommentSdkEnabled) {
                state.commentFragmentRef?.get()?.showNoData()
                return
            }
            doInitCommentSDKFragment(activity)?.let { sdkFragment ->
                state.commentFragmentRef?.get()?.replaceCommentSDKFragment(sdkFragment)
                // the list loads on a refresh, once the page's comment params have come
                (sdkFragment as? UnifiedAndroidCommentFragment)?.refresh(false)
            }
            // Stops showComment and onCommentPageStateChanged from building a second SDK fragment
            // for the same wrapper.
            state.isSdkReplaced = true
        }
    }

    /**
     * The bar is shown through refreshBottomBar only when the page is selected, checkInput is true
     * and picture-in-picture is off; in every other case it is hidden. Nothing happens if the SDK
     * fragment has no bottom bar view.
     */
    private fun updateBottomBarVisibility(
        state: FilmCommentState,
        checkInput: Boolean,
        service: FilmCommentService,
        activity: FragmentActivity,
    ) {
        state.commentSdkFragmentRef?.get()?.userActionEntry?.mBottomBarView?.let { bottomBar ->
            if (state.selected && checkInput && !service.isInPipMode()) {
                service.refreshBottomBar(activity)
            } else {
                bottomBar.hideBottomBar()
            }
        }
    }

    /**
     * Returns null when metadata or its virtualSid is missing. Otherwise docId is the virtualSid,
     * e.g. virtualSid "v1" gives docId "v1", and extraMap carries version, content and title
     * fields.
     */
    private fun buildCommentParam(metadata: EpisodeBean.MetadataBean?): BaseParam? {
        val vidInfo = metadata ?: return null
        val virtualSid = vidInfo.virtualSid ?: return null
        val baseParam = RequestCommentListParam()
        baseParam.businessType = "long_video"
        baseParam.docId = virtualSid
        baseParam.extraMap = mutableMapOf(
            "appVersion" to VersionUtils.currentVersionCode(),
            "androidVersionCode" to Build.VERSION.SDK_INT.toString(),
            "contentType" to (vidInfo.contentType ?: ""),
            "title" to vidInfo.title,
            "vidSource" to vidInfo.source
        ).also {
            // commonParams() is merged last, so any key it shares with the entries above replaces
            // their value.
            it.putAll(commonParams())
        }
        return baseParam
    }

    /**
     * Starts the episode data over after a restore and forwards savedInstanceState to the wrapper
     * only while the wrapper is added.
     */
    override fun restoreComment(activity: FragmentActivity?, savedInstanceState: Bundle?) {
        activity ?: return
        val state = activityStates[activity.toString()] ?: return
        // Any active observer of the old LiveData receives null, which applyBaseInfo turns into
        // the default param. Observers are not moved to the replacement LiveData created next.
        state.episodeLiveData?.value = null
        state.episodeLiveData = MutableLiveData()
        if (state.commentFragmentRef?.get()?.isAdded == true) {
            state.commentFragmentRef?.get()?.restoreCommentSdk(savedInstanceState)
        }
    }

    /**
     * Only an EpisodeBean.MetadataBean is pushed. Null, other types, or a state whose
     * episodeLiveData was cleared on activity destroy are only logged. A push reaches the SDK
     * through the observer set up in onInitBaseInfo.
     */
    override fun setDetailEpisodeBean(activity: FragmentActivity?, `object`: Any?) {
        activity ?: return
        YoliLog.info(TAG, "setDetailEpisodeBean")
        val state = activityStates[activity.toString()] ?: return
        val detailEpisodeBean = `object` as? EpisodeBean.MetadataBean
        state.episodeLiveData?.let {
            if (detailEpisodeBean != null) {
                postLiveDataValue(it, detailEpisodeBean)
                return
            }
        }
        YoliLog.info(TAG, "setDetailEpisodeBean, detailEpisodeBean is null or is not EpisodeBean!")
    }

    /**
     * Only caches the current metadata, which may be null; no view is hidden and the state entry
     * stays in the map.
     */
    override fun dismissComment(activity: FragmentActivity?) {
        activity ?: return
        activityStates[activity.toString()]?.apply {
            // Stashes the current episode so getFragmentOnRestoreState can hand it to the rebuilt
            // fragment; keyed by the activity's class, since a recreated activity has a new
            // toString().
            EpisodeMetadataCache.putMetadata(
                activity.javaClass.name,
                episodeLiveData?.value
            )
        }
    }

    // ─── IFilmCommentService 接口实现 ───

    override fun getFragment(
        activity: FragmentActivity,
        pageInfo: Any?,
        tabLayoutCallback: TabLayoutCallback?,
        showCommentInput: Boolean,
        commentCountListener: IFilmCommentService.CommentCountListener?,
        isRestoredFragment: Boolean,
    ): Fragment {
        // Each call creates a new state and overwrites any entry already stored for this activity
        // key, so flags from an earlier call do not carry over.
        YoliLog.info(TAG, "getFragment， isRestoredFragment=$isRestoredFragment")
        val state = FilmCommentState()
        state.episodeLiveData = MutableLiveData()
        // Both page ids fall back to "" when pageInfo is not a SourcePageInfoEntity or has no
        // previous page.
        val predPageInfo = SourcePageInfo().apply {
            pageID = (pageInfo as? SourcePageInfoEntity)?.pageId ?: ""
            sPageID = (pageInfo as? SourcePageInfoEntity)?.pre?.pageId ?: ""
        }
        state.pageInfo = predPageInfo
        state.activityRef = WeakReference(activity)
        state.showInputOnStart = showCommentInput
        state.mFilmCommentChangeListener = commentCountListener
        state.tabLayoutCallback = tabLayoutCallback
        // The state must be in the map before the restore check, because getFragmentOnRestoreState
        // and doInitCommentSDKFragment look it up by this key.
        activityStates[activity.toString()] = state
        // Focus duration is reported as starting on resume and ending on stop, but only while the
        // comment page is selected.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                if (state.selected) {
                    FocusDurationReporter.reportFocusDuration(buildStatParams(activity), true)
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                if (state.selected) {
                    FocusDurationReporter.reportFocusDuration(buildStatParams(activity), false)
                }
            }

            // Clears every reference and restores the flags to their defaults (isCommentSdkEnabled
            // back to true), then drops the map entry so later calls for this activity return
            // early.
            override fun onDestroy(owner: LifecycleOwner) {
                YoliLog.debug(TAG, "FilmWrapperFragment activity onDestroy")
                state.episodeLiveData?.removeObservers(owner)
                state.episodeLiveData = null
                state.activityRef = null
                state.commentFragmentRef = null
                state.commentSdkFragmentRef = null
                state.selected = false
                state.isSdkReplaced = false
                state.isFullScreen = false
                state.mFilmCommentChangeListener = null
                state.isCommentSdkEnabled = true
                activityStates.remove(activity.toString())
            }
        })
        // The state is new, so isCommentSdkEnabled still holds its default true and the branch
        // depends only on the restore result. On a restore the SDK fragment itself is returned
        // instead of the wrapper.
        if (state.isCommentSdkEnabled && getFragmentOnRestoreState(activity, isRestoredFragment)) {
            val finalCommentFragment = state.commentSdkFragmentRef?.get()
            return finalCommentFragment!!
        }
        // The state keeps only a weak reference; the caller that receives the return value holds
        // the wrapper.
        val commentFragment = FilmCommentFragment()
        state.commentFragmentRef = WeakReference(commentFragment)
        if (!state.isCommentSdkEnabled) {
            commentFragment.showNoData()
        }
        // When the wrapper goes away, the SDK bottom bar is hidden and the state is cleared, so a
        // later show replaces the SDK fragment again.
        commentFragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                state.commentSdkFragmentRef?.get()?.userActionEntry?.mBottomBarView?.hideBottomBar()
                clearState(state)
                super.onDestroy(owner)
            }
        })
        return commentFragment
    }

    /**
     * Returns false when there is no state or the fragment is not restored. Otherwise it replays
     * the cached metadata, makes sure a wrapper reference exists, builds the SDK fragment and
     * marks it as replaced.
     */
    private fun getFragmentOnRestoreState(activity: FragmentActivity, isRestoredFragment: Boolean): Boolean {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "getFragmentOnRestoreState: isRestoredFragment = $isRestoredFragment")
        }
        val state = activityStates[activity.toString()] ?: return false
        if (!isRestoredFragment) return false
        // The metadata was parked by dismissComment under the activity's class name; it is
        // replayed into the new episodeLiveData and then removed so a later restore does not
        // reuse it.
        val episodeBean = EpisodeMetadataCache
            .getMetadata(activity.javaClass.name)
        // setDetailEpisodeBean ignores null, so with nothing cached episodeLiveData stays empty
        // and no comment param is posted until the page calls setDetailEpisodeBean again.
        setDetailEpisodeBean(activity, episodeBean)
        EpisodeMetadataCache
            .removeMetadata(activity.javaClass.name)
        // The wrapper made here is held only through the weak reference.
        if (state.commentFragmentRef?.get() == null) {
            state.commentFragmentRef = WeakReference(FilmCommentFragment())
        }
        doInitCommentSDKFragment(activity)
        state.isSdkReplaced = true
        return true
    }

    /**
     * Held weakly so the state does not keep the dialog alive; dismissCommentDialog reads it.
     */
    override fun setCommentDialog(activity: FragmentActivity?, dialog: AlertDialog) {
        activity ?: return
        activityStates[activity.toString()]?.dialogRef = WeakReference(dialog)
    }

    /**
     * The selected argument decides whether overlays are hidden or the bottom bar is shown again,
     * while focus reporting follows state.selected instead. Full screen marks the bar as
     * user-hidden, hides the refresh layout and suppresses list actions; leaving full screen
     * undoes each of these.
     */
    override fun onFullScreenChanged(
        activity: FragmentActivity?,
        fullScreen: Boolean,
        selected: Boolean,
    ) {
        activity ?: return
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "onFullScreenChanged, isFullScreen: %s, isSelected: %s", fullScreen, selected)
        }
        val state = activityStates[activity.toString()] ?: return
        val filmViewWrapper = state.commentSdkFragmentRef?.get()?.userActionEntry?.mBottomBarView
        if (filmViewWrapper is FilmBottomBarView) {
            filmViewWrapper.setUserHidden(fullScreen)
        }
        val filmRootLayout = state.commentSdkFragmentRef?.get()?.viewDelegate as? FilmCommentRootLayout
        filmRootLayout?.refreshLayout?.let {
            it.visibility = if (fullScreen) View.GONE else View.VISIBLE
        }
        // Stored before the bar is re-shown because refreshBottomBar's dismiss path,
        // onConfigurationChanged and onCommentPageStateChanged all check this flag.
        state.isFullScreen = fullScreen
        val listActionController =
            state.commentSdkFragmentRef?.get()?.userActionEntry?.mListActionController as? FilmCommentListActionController
        listActionController?.setFullScreen(fullScreen)
        val actionView =
            state.commentSdkFragmentRef?.get()?.userActionEntry?.mListActionView as? FilmCommentListActionView
        actionView?.setSuppressed(fullScreen)
        if (fullScreen) {
            if (selected) {
                // Posted to the SDK view's queue so hiding runs after work already queued there;
                // without a view nothing is hidden.
                state.commentSdkFragmentRef?.get()?.view?.post {
                    hideCommentOverlays(state)
                }
            }
        } else {
            if (selected) {
                refreshBottomBar(activity)
            }
        }
        if (state.selected) {
            // Entering full screen ends the focus period (false) and leaving it starts one again
            // (true).
            FocusDurationReporter.reportFocusDuration(buildStatParams(activity), !fullScreen)
        }
    }

    /**
     * Returns the latest metadata pushed for this activity, or null before any push, after
     * restoreComment, or once the state is gone.
     */
    override fun getEpisodeMetadata(activity: FragmentActivity?): Any? {
        activity ?: return null
        return activityStates[activity.toString()]?.episodeLiveData?.value
    }

    /**
     * Returns the theme last stored by onDesignThemeChanged, or null.
     */
    override fun getCommentState(activity: FragmentActivity?): Any? {
        activity ?: return null
        return activityStates[activity.toString()]?.themeRes
    }

    /**
     * The stored theme is read by doInitCommentSDKFragment, so SDK fragments built later use it
     * too. The current bottom bar is re-themed only while it is shown.
     */
    override fun onDesignThemeChanged(activity: FragmentActivity?, designThemeRes: DesignThemeRes?) {
        activity ?: return
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "onDesignThemeChanged, designThemeRes=$designThemeRes")
        }
        val state = activityStates[activity.toString()] ?: return
        state.themeRes = designThemeRes
        state.commentFragmentRef?.get()?.onDesignThemeChanged(designThemeRes)
        state.commentSdkFragmentRef?.get()?.let { commentFragment ->
            val bottomBarView = commentFragment.userActionEntry?.mBottomBarView
            if (bottomBarView is FilmBottomBarView) {
                if (bottomBarView.hasShowBottomBarView()) {
                    bottomBarView.applyDesignTheme(designThemeRes)
                }
            }
        }
    }

    /**
     * Only reports the visibility change to statistics; no view is changed.
     */
    override fun setCommentVisible(activity: FragmentActivity?, visible: Boolean) {
        activity ?: return
        FilmCommentEventReporter.reportChangeType(buildStatParams(activity), visible)
    }

    private fun buildStatParams(activity: FragmentActivity): MutableMap<String, String> {
        // The page ID is fixed; the episode fields are added only when the stored metadata casts
        // to EpisodeBean.MetadataBean, otherwise only pageID is reported.
        val stringStringMap = mutableMapOf("pageID" to "100004")
        // Read through getEpisodeMetadata, so before any metadata arrives only pageID is sent, and
        // a missing virtualSid or sid is sent as "".
        val episodeBean = getEpisodeMetadata(activity) as? EpisodeBean.MetadataBean
        episodeBean?.let {
            stringStringMap["virtualVideoSID"] = episodeBean.virtualSid ?: ""
            stringStringMap["sid"] = episodeBean.sid ?: ""
            if (stringStringMap["name"].isNullOrEmpty()) {
                stringStringMap["name"] = episodeBean.title ?: ""
            }
        }
        return stringStringMap
    }

    /**
     * Forwards the mode to the wrapper fragment's placeholder; nothing happens if the wrapper has
     * been collected.
     */
    override fun switchCommentMode(activity: FragmentActivity?, isAnimationMode: Boolean) {
        activity ?: return
        activityStates[activity.toString()]?.commentFragmentRef?.get()?.showPlaceHolder(isAnimationMode)
    }

    /**
     * A new empty fragment on every call, not tied to any activity state.
     */
    override fun getCommentFragment(): Fragment = FakeCommentEmptyFragment()

    // The page calls these by the interface's names; they are the host-page operations below.
    override fun attachComment(hostActivity: FragmentActivity?, hostSkinInfo: Any?) = setDetailEpisodeBean(hostActivity, hostSkinInfo)

    /**
     * Forwards to onDesignThemeChanged.
     */
    override fun applyCommentTheme(activity: FragmentActivity?, design: DesignThemeRes?) = onDesignThemeChanged(activity, design)

    /**
     * Forwards to onCommentPageStateChanged.
     */
    override fun toggleComment(activity: FragmentActivity?, show: Boolean) = onCommentPageStateChanged(activity, show)

    /**
     * enable is passed as fullScreen and isVip as selected, so enable=true hides the bar and list
     * actions as entering full screen does.
     */
    override fun setCommentEnabled(activity: FragmentActivity?, enable: Boolean, isVip: Boolean) = onFullScreenChanged(activity, enable, isVip)

    /**
     * Forwards to setCommentSdkEnabled.
     */
    override fun updateCommentState(activity: FragmentActivity?, commentEnable: Boolean) = setCommentSdkEnabled(activity, commentEnable)

    /**
     * Returns the wrapper, or null once it has been collected or the state is gone.
     */
    override fun findCommentFragment(activity: FragmentActivity?): Fragment? {
        activity ?: return null
        return activityStates[activity.toString()]?.commentFragmentRef?.get()
    }

    /**
     * Shows the comment page; with [openKeyboard] the input dialog opens when the SDK fragment
     * starts, as getFragment's showCommentInput does.
     */
    override fun openComment(activity: FragmentActivity?, openKeyboard: Boolean, isHorizontal: Boolean, commentCount: Int) {
        activity ?: return
        // Set before the page state changes, so an SDK fragment built by that call sees the flag
        // in its onStart.
        activityStates[activity.toString()]?.showInputOnStart = openKeyboard
        onCommentPageStateChanged(activity, true)
    }

    /**
     * Stays "" until the SDK calls onInitPrivateBusKey for this activity's fragment.
     */
    override fun getPrivateBusKey(activity: FragmentActivity?): String {
        activity ?: return ""
        return activityStates[activity.toString()]?.privateBusKey ?: ""
    }

    /**
     * Null until an SDK fragment has been built and while it is not attached.
     */
    override fun getCommentChildFragmentManager(activity: FragmentActivity?): FragmentManager? {
        activity ?: return null
        return activityStates[activity.toString()]?.commentSdkFragmentRef?.get()?.childFragmentManager
    }

    override fun setCommentCount(commentCount: Int) {}

    override fun init(context: Context?) {}

    /**
     * Only sets the flag that replaceCommentSDKFragment checks; an SDK fragment already swapped in
     * stays. The activity's onDestroy sets it back to true.
     */
    override fun setCommentSdkEnabled(activity: FragmentActivity?, enabled: Boolean) {
        activity ?: return
        activityStates[activity.toString()]?.isCommentSdkEnabled = enabled
    }

    /**
     * Dismisses only while the dialog is still referenced and showing.
     */
    override fun dismissCommentDialog(activity: FragmentActivity?) {
        activity ?: return
        activityStates[activity.toString()]?.dialogRef?.get()?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Same reset as when the wrapper fragment is destroyed.
     */
    override fun resetComment(activity: FragmentActivity?) {
        activity ?: return
        activityStates[activity.toString()]?.let { clearState(it) }
    }

    /**
     * Builds the SDK fragment from the film root layout, view and action factories, controller and
     * config, then wires its callbacks, event listener, footer and lifecycle observer. The weak
     * reference is stored last and returned. It expects activityRef to still reference the
     * activity, since that is dereferenced with !! here and in the callbacks.
     */
    override fun doInitCommentSDKFragment(activity: FragmentActivity?): Fragment? {
        activity ?: return null
        val state = activityStates[activity.toString()] ?: return null
        val commentBuilder = CommentBuilderFactory.createBuilder(UnifiedCommentViewType.TYPE_ANDROID)
        val rootLayout = FilmCommentRootLayout(1, state.themeRes)

        // 创建标准评论界面
        val decorateFactory = CommentAttachmentViewFactory(
            1,
            0,
            state.themeRes
        )
        // The TYPE_ANDROID builder is cast to the Android builder type; any other type would throw
        // ClassCastException.
        val uiConfig =
            (commentBuilder as UnifiedAndroidCommentBuilder)
                .setRootView(rootLayout)
                .setCommentViewFactory(FilmCommentViewFactory(this))
        val commentFragment = uiConfig
            .setCommentController(FilmCommentController(state.pageInfo))
            .setAttachmentViewFactory(decorateFactory)
            .setActivity(state.activityRef!!.get()!!)
            .setUserActionFactory(FilmUserActionFactory(state.pageInfo, state.themeRes))
            .setConfig(FilmCommentConfigProvider.createCommentConfig())
            .build() as UnifiedAndroidCommentFragment

        // 设置评论回调
        rootLayout.setOnFilmCommentRefreshListener(
            object : FilmCommentRootLayout.RefreshListener {
                // A pull-to-refresh on the film root layout reloads the list through
                // refresh(true).
                override fun onRefresh() {
                    commentFragment.refresh(true)
                }
            })
        commentFragment.stateCallBack = object : IUnifiedCommentCallBack {
            // The SDK passes the LiveData it reads its request parameter from. The observer is
            // owned by the activity, so it stays until the activity's onDestroy removes observers.
            override fun onInitBaseInfo(baseParamData: MutableLiveData<BaseParam>) {
                // 初始化commentFragment的参数
                state.episodeLiveData?.observe(
                    state.activityRef!!.get()!! as LifecycleOwner
                ) { bean ->
                    applyBaseInfo(state, bean, baseParamData)
                }
                // 强制推送一次评论参数
                state.episodeLiveData?.value?.let {
                    // forcePostCommentParamData skips the virtualSid comparison that applyBaseInfo
                    // makes, so the current metadata is posted even when it was seen before.
                    forcePostCommentParamData(state, it, baseParamData)
                }
            }

            override fun onInitPrivateBusKey(privateBusKey: String) {
                // The key is stored before the handlers are registered because both registrations
                // and the event forwarding below use state.privateBusKey.
                state.privateBusKey = privateBusKey
                setupStatHandlers(state, commentFragment, activity)
            }

            override fun onShowComment(businessType: String) {
                // do nothing
            }

            override fun onCommentNumChange(commentNum: Int) {
                // Per-change counts go to onFilmCommentNumChange; totals come from the status
                // observer set up in onCreate.
                state.mFilmCommentChangeListener?.onFilmCommentNumChange(commentNum)
            }

            override fun onCloseComment() {
                // do nothing
            }

            override fun onInitDialogFragmentLayoutParam(attributes: Window) {
                // do nothing
            }
        }

        (commentFragment.getController() as? FilmCommentController)?.setUserActionEntry(
            commentFragment.userActionEntry
        )
        // Adds three events to the observed list. The handler returns true for the cases it
        // forwards or acts on, and false for the soft-input event and any unlisted type.
        val listener = object : UnifiedLiveDataEventListener {
            override fun onInitObserveEventList(eventList: MutableList<String>) {
                eventList.add("event_comment_item_long_pressed")
                eventList.add("event_reply_item_long_pressed")
                eventList.add("yoli_widget_comment_hide_soft_input")
            }

            override fun onLiveDataEvent(
                eventType: String,
                data: EventData,
            ): Boolean {
                when (eventType) {
                    "event_comment_item_click" -> {
                        // The item click is posted again as event_reply_comment under this
                        // fragment's private bus key.
                        UnifiedLiveDataBus.c().f(state.privateBusKey, "event_reply_comment")
                            .postValue(data)
                        return true
                    }

                    "yoli_widget_comment_hide_soft_input" -> {
                        // Hides the keyboard through the SDK bottom bar controller, then recycles
                        // the data, so it must not be read after this line.
                        state.commentSdkFragmentRef?.get()?.userActionEntry?.mBottomBarController?.hideKeyBoard()
                        data.recycle()
                        return false
                    }

                    "event_reply_item_long_pressed", "event_comment_item_long_pressed" -> {
                        // The list action dialog opens only when canLaunchLogin returns false for
                        // this activity; requireActivity throws if the fragment is detached.
                        val login =
                            ServiceRouter.getService(IUniformLoginService::class.java).canLaunchLogin(
                                commentFragment.requireActivity()
                            )
                        if (!login) {
                            commentFragment.userActionEntry.mListActionController?.showCommentListActionDialog(
                                data
                            )
                        }
                        return true
                    }

                    "event_reply_item_click" -> {
                        // A reply click is posted again as event_reply_reply under the same key.
                        UnifiedLiveDataBus.c().f(state.privateBusKey, "event_reply_reply")
                            .postValue(data)
                        return true
                    }

                    else -> return false
                }
            }
        }
        commentFragment.addLiveDataEventListener(listener)

        // The footer tip view is set only when the view delegate is a CommentRootLayout.
        if (commentFragment.viewDelegate is CommentRootLayout) {
            (commentFragment.viewDelegate as CommentRootLayout).getFooterAdapter().setFooterTextSet(
                CommentTipView(state.activityRef!!.get()!!)
            )
        }
        // 页面生命周期监听
        commentFragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                if (BuildFlags.isDebug) {
                    YoliLog.info(TAG, "CommentSdkFragment onCreate: %s,", commentFragment.hashCode())
                }
                // Every total count the status LiveData emits is passed to
                // onFilmTotalCommentNumFetch.
                commentFragment.observeStatus(commentFragment.lifecycleOwner)
                    .observe(commentFragment.lifecycleOwner) {
                        if (BuildFlags.isDebug) {
                            YoliLog.info(TAG, "getTotalCommentItemCountLiveData commentCount: %s,", it)
                        }
                        state.mFilmCommentChangeListener?.onFilmTotalCommentNumFetch(it)
                    }
            }

            // Each start refreshes the list action report extra from the current metadata.
            // showInputOnStart works once: it is cleared before the input dialog opens without the
            // keyboard.
            override fun onStart(owner: LifecycleOwner) {
                if (BuildFlags.isDebug) {
                    YoliLog.info(TAG, "CommentSdkFragment onStart: %s,", commentFragment.hashCode())
                }
                (commentFragment.userActionEntry.mListActionController as? FilmCommentListActionController)
                    ?.setReportExtra(state.episodeLiveData?.value)
                // Only an explicit true opens the dialog; null and false do nothing.
                if (state.showInputOnStart == true) {
                    state.showInputOnStart = false
                    state.commentSdkFragmentRef?.get()?.userActionEntry?.mBottomBarController?.showCommentInputDialog(
                        null, withKeyBoard = false, isReply = false
                    )
                }
            }

            override fun onResume(owner: LifecycleOwner) {
                // The scroll listener is added once while the flag is pending; resetCommentState
                // sets the flag again, so a later SDK fragment adds its own.
                if (commentFragment.viewDelegate is CommentRootLayout && state.isScrollListenerPending) {
                    state.isScrollListenerPending = false
                    (commentFragment.viewDelegate as CommentRootLayout)
                        .addScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrolled(
                                recyclerView: RecyclerView,
                                dx: Int,
                                dy: Int,
                            ) {
                                super.onScrolled(recyclerView, dx, dy)
                                // canScrollVertically(-1) is true when the list can still scroll
                                // up, i.e. it is not at its top, and that turns the tab layout
                                // line on; at the top it is off.
                                state.tabLayoutCallback?.enableTabLayoutLine(recyclerView.canScrollVertically(-1))
                            }
                        })
                }
            }

            // resetCommentState runs with its defaults here, so tabLayoutCallback is cleared too,
            // and a later SDK fragment's scroll listener has no callback until getFragment sets
            // one again.
            override fun onDestroy(owner: LifecycleOwner) {
                if (BuildFlags.isDebug) {
                    YoliLog.info(TAG, "CommentSdkFragment onDestroy： %s", commentFragment.hashCode())
                }
                commentFragment.userActionEntry.mBottomBarView?.hideBottomBar()
                (commentFragment.getController() as? FilmCommentController)?.setUserActionEntry(null)
                rootLayout.clearRefreshListener()
                resetCommentState(state)
            }
        })
        // Tied to the fragment's lifecycleOwner, so the observer ends with the fragment; each
        // event may show the bottom bar again.
        LiveDataBus.get().with("event_dismiss_input_dialog")
            .observe(commentFragment.lifecycleOwner) {
                onDismissInputEvent(state, this, activity, it)
            }

        state.commentSdkFragmentRef = WeakReference(commentFragment)
        return state.commentSdkFragmentRef?.get()
    }

    /**
     * Ignored while the page is not selected. Posting to the SDK view lets the bar change run
     * after work already queued there.
     */
    override fun refreshComment(activity: FragmentActivity?, showInput: Boolean) {
        activity ?: return
        val state = activityStates[activity.toString()] ?: return
        if (!state.selected) return
        state.commentSdkFragmentRef?.get()?.view?.post {
            updateBottomBarVisibility(state, showInput, this, activity)
        }
    }

    /**
     * A UI mode change hides the bar and dialogs and resets state, without touching selected. Any
     * other change stores selected and, when selected, not full screen and not in
     * picture-in-picture, hides the bar and re-shows it through refreshBottomBar with delay.
     */
    override fun onConfigurationChanged(
        activity: FragmentActivity?,
        selected: Boolean,
        isUiModeChange: Boolean,
        configChanges: Int,
    ) {
        activity ?: return
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "onConfigurationChanged, isSelected=$selected, isUiModeChange=$isUiModeChange")
        }
        val state = activityStates[activity.toString()] ?: return
        if (isUiModeChange) {
            // 界面模式变化时：隐藏底栏和弹窗并重置状态
            if (isRegularDevice() && (!selected || !isInMultiWindow(activity))) {
                state.commentSdkFragmentRef?.get()?.userActionEntry?.mBottomBarView?.hideBottomBar()
            }
            // On a special-shaped device, when selected, not full screen and bit 0x80 of
            // configChanges is set, the bar is hidden and shown again.
            if (isSpecialShapedDevice() && selected && (configChanges and 0x80) != 0 && !state.isFullScreen) {
                state.commentSdkFragmentRef?.get()?.userActionEntry?.mBottomBarView?.hideBottomBar()
                state.commentSdkFragmentRef?.get()?.userActionEntry?.mBottomBarView?.showBottomBar()
            }

            state.commentSdkFragmentRef?.get()?.userActionEntry?.mBottomBarView?.hideCommentInputDialog()
            state.commentSdkFragmentRef?.get()?.userActionEntry?.mListActionView?.hideCommentActionDialog()
            // The list action controller is kept here, unlike in the SDK fragment's onDestroy.
            resetCommentState(state, clearListActionController = false)
            return
        }

        state.selected = selected
        if (selected && !state.isFullScreen) {
            val bottomBarVisible =
                !ServiceRouter.getService(IPipManagerService::class.java).isInPipMode()

            if (bottomBarVisible) {
                state.commentSdkFragmentRef?.get()?.userActionEntry?.mBottomBarView?.hideBottomBar()
                // With delay=true, refreshBottomBar shows nothing unless a privacy dialog exists
                // or the device is special-shaped.
                refreshBottomBar(activity, true)
            }
        }
    }

    override fun showComment(
        activity: FragmentActivity?,
        needShow: Boolean,
    ) {
        activity ?: return
        val state = activityStates[activity.toString()] ?: return
        // Replaces only when asked, not yet replaced and the page is selected.
        if (needShow && !state.isSdkReplaced && state.selected) {
            replaceCommentSDKFragment(activity)
        }
    }

    override fun showCommentInWindow(
        activity: FragmentActivity?,
        isInAnimationMode: Boolean,
        windowType: UIConfig.WindowType,
        windowSplitType: WindowSplitType,
    ) {
        activity ?: return
        val state = activityStates[activity.toString()] ?: return
        // MEDIUM pads 8dp on each side, LARGE 24dp left and 8dp right, and any other type removes
        // padding. Nothing changes while the SDK fragment has no view.
        when (windowType) {
            UIConfig.WindowType.MEDIUM -> {
                val commentFragment = state.commentSdkFragmentRef?.get()
                commentFragment?.view?.setPadding(getDp(8), 0, getDp(8), 0)
            }

            UIConfig.WindowType.LARGE -> {
                val commentFragment = state.commentSdkFragmentRef?.get()
                commentFragment?.view?.setPadding(getDp(24), 0, getDp(8), 0)
            }

            else -> {
                val commentFragment = state.commentSdkFragmentRef?.get()
                commentFragment?.view?.setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * selected is stored before the guards, so it changes even when no wrapper or activity
     * reference exists. Focus reporting and the bottom bar follow only when both exist.
     */
    override fun onCommentPageStateChanged(
        activity: FragmentActivity?,
        needShow: Boolean
    ) {
        activity ?: return
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "onCommentPageStateChanged: %s", needShow)
        }
        val state = activityStates[activity.toString()] ?: return
        state.selected = needShow
        state.commentFragmentRef ?: return
        state.activityRef ?: return
        FocusDurationReporter.reportFocusDuration(buildStatParams(activity), needShow)
        if (needShow && !state.isFullScreen) {
            // The first show swaps in the SDK fragment when the network is connected, or shows the
            // no-network view, and returns without showing the bar.
            if (!state.isSdkReplaced) {
                if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                    replaceCommentSDKFragment(activity)
                } else {
                    state.commentFragmentRef?.get()?.showNoNetworkView()
                }
                return
            }
            state.commentSdkFragmentRef?.get()?.userActionEntry?.mBottomBarView?.showBottomBar()
        } else {
            // Hiding the page or being in full screen hides the bar.
            state.commentSdkFragmentRef?.get()?.userActionEntry?.mBottomBarView?.hideBottomBar()
        }
    }

    /**
     * Closes the bar, the input dialog and the action dialog; the state entry itself stays.
     */
    override fun finishComment(activity: Activity?) {
        activity ?: return
        activityStates[activity.toString()]?.apply {
            commentSdkFragmentRef?.get()?.userActionEntry?.mBottomBarView?.hideBottomBar()
            commentSdkFragmentRef?.get()?.userActionEntry?.mBottomBarView?.hideCommentInputDialog()
            commentSdkFragmentRef?.get()?.userActionEntry?.mListActionView?.hideCommentActionDialog()
        }
    }

    /**
     * 强制推送一次评论参数
     */
    private fun forcePostCommentParamData(
        state: FilmCommentState,
        metadata: EpisodeBean.MetadataBean?,
        baseParamData: MutableLiveData<BaseParam>,
    ) {
        // With no virtualSid the default param is posted and state.virtualSid stays unchanged.
        val sid = metadata?.virtualSid
        if (sid == null) {
            postLiveDataValue(baseParamData, createDefaultParam())
            return
        }
        val oldDocId = state.virtualSid
        YoliLog.info(TAG, "forcePostCommentParamData: virtualSid = $sid, oldDocId = $oldDocId")
        val baseParam = buildCommentParam(metadata)
        postLiveDataValue(baseParamData, baseParam)
        // Recorded so applyBaseInfo skips the same sid later.
        state.virtualSid = sid
    }

    /**
     * 初始化/更新BaseInfo
     */
    private fun applyBaseInfo(
        state: FilmCommentState,
        metadata: EpisodeBean.MetadataBean?,
        baseParamData: MutableLiveData<BaseParam>,
    ) {
        // A param is posted only when the sid differs from the last one. For example "a" then "a"
        // posts once, and a following "b" posts again. A null sid posts the default param every
        // time.
        val sid = metadata?.virtualSid
        if (sid == null) {
            postLiveDataValue(baseParamData, createDefaultParam())
            return
        }
        val oldDocId = state.virtualSid
        YoliLog.info(
            TAG,
            "onInitBaseInfo: virtualSid = $sid, oldDocId = $oldDocId, sid = ${metadata.sid}"
        )
        if (sid != oldDocId) {
            val baseParam = buildCommentParam(metadata)
            postLiveDataValue(baseParamData, baseParam)
            state.virtualSid = sid
        }
    }

    /**
     * 初始化评论统计处理器
     */
    private fun setupStatHandlers(
        state: FilmCommentState,
        commentFragment: UnifiedAndroidCommentFragment,
        activity: FragmentActivity,
    ) {
        // Both handlers are registered under the private bus key, one with the SDK fragment's base
        // param LiveData and one with the film root layout's refresh layout.
        EventRegistry.register(
            FilmCommentStatHandler(
                activity,
                commentFragment,
                state.commentSdkFragmentRef?.get()?.baseParamLiveData,
                0
            ), state.privateBusKey
        )
        EventRegistry.register(
            FilmCommentEventHandler(
                commentFragment,
                ((commentFragment.viewDelegate as? FilmCommentRootLayout)?.refreshLayout)
            ), state.privateBusKey
        )
    }

    /**
     * 刷新底部栏/弹窗显示
     */
    private fun refreshBottomBar(activity: FragmentActivity, delay: Boolean = false) {
        // Shows the bar now, or after the privacy dialog closes when that dialog is showing. With
        // delay=true and no privacy dialog, nothing happens unless the device is special-shaped.
        val state = activityStates[activity.toString()] ?: return
        val dialog =
            ServiceRouter.getService(IBaseUserPrivacyService::class.java).getPrivacyDialog()
        if (delay && dialog == null && !isSpecialShapedDevice()) return
        val bottomBar = state.commentSdkFragmentRef?.get()?.userActionEntry?.mBottomBarView ?: return
        if (dialog != null) {
            if (dialog.isShowing) {
                // A dialog holds one dismiss listener, so this replaces any listener set on the
                // privacy dialog before.
                dialog.setOnDismissListener {
                    showBottomBarOnDismiss(state, bottomBar, it)
                }
            } else {
                bottomBar.showBottomBar()
            }
        } else {
            bottomBar.showBottomBar()
        }
    }

    /**
     * Mutable per-activity state shared by the service methods and the lifecycle and SDK
     * callbacks; views, fragments and the dialog are held through weak references.
     */
    class FilmCommentState {
        var activityRef: WeakReference<FragmentActivity>? = null

        // 统计相关参数
        var pageInfo: SourcePageInfo? = null

        // 评论相关状态
        var episodeLiveData: MutableLiveData<EpisodeBean.MetadataBean>? = null
        /**
         * The last docId posted to the SDK; resetCommentState sets it back to null so the next
         * metadata is posted even with the same sid.
         */
        var virtualSid: String? = null

        // 评论Fragment
        @SuppressLint("StaticFieldLeak")
        var commentFragmentRef: WeakReference<FilmCommentFragment>? = null

        // 评论SDK Fragment
        var commentSdkFragmentRef: WeakReference<UnifiedAndroidCommentFragment>? = null

        // 标识状态
        var selected: Boolean = false
        /**
         * True once an SDK fragment has been swapped in for the current wrapper.
         */
        var isSdkReplaced: Boolean = false
        /**
         * Set by onFullScreenChanged and checked before the bottom bar is shown.
         */
        var isFullScreen: Boolean = false
        /**
         * Checked when swapping in the SDK fragment; reset to true on activity destroy.
         */
        var isCommentSdkEnabled: Boolean = true
        /**
         * True while the next resumed SDK fragment still has to add its scroll listener.
         */
        var isScrollListenerPending: Boolean = true

        //  评论Dialog
        var dialogRef: WeakReference<AlertDialog>? = null
        /**
         * Empty until the SDK reports its key in onInitPrivateBusKey.
         */
        var privateBusKey: String = ""
        var mFilmCommentChangeListener: IFilmCommentService.CommentCountListener? = null
        var tabLayoutCallback: TabLayoutCallback? = null
        var themeRes: DesignThemeRes? = null
        /**
         * Null means no request; only true opens the input dialog in the SDK fragment's onStart.
         */
        var showInputOnStart: Boolean? = null
    }

    /**
     * Closes the bottom bar and the list action dialog of the current SDK fragment, if there is
     * one.
     */
    private fun hideCommentOverlays(state: FilmCommentState) {
        (state.commentSdkFragmentRef?.get() as? UnifiedAndroidCommentFragment)
            ?.userActionEntry?.mBottomBarView?.hideBottomBar()
        (state.commentSdkFragmentRef?.get() as? UnifiedAndroidCommentFragment)
            ?.userActionEntry?.mListActionView?.hideCommentActionDialog()
    }

    private fun isInPipMode(): Boolean {
        // Delegates to the picture-in-picture service found through ServiceRouter.
        return ServiceRouter.getService(IPipManagerService::class.java).isInPipMode()
    }

    /**
     * 重置评论状态标志
     * @param clearTabLayoutCallback 是否清理TabLayout回调
     * @param clearListActionController 是否清理ListActionController
     */
    private fun resetCommentState(
        state: FilmCommentState,
        clearTabLayoutCallback: Boolean = true,
        clearListActionController: Boolean = true,
    ) {
        // Both options default to true. The SDK fragment's onDestroy clears everything, clearState
        // keeps the tab callback, and a UI mode change keeps the list action controller.
        // virtualSid is nulled on every call.
        if (clearListActionController) {
            state.commentSdkFragmentRef?.get()?.userActionEntry?.mListActionController = null
            state.isScrollListenerPending = true
        }
        if (clearTabLayoutCallback) {
            state.tabLayoutCallback = null
        }
        state.virtualSid = null
    }

    private fun showBottomBarOnDismiss(state: FilmCommentState, bottomBar: IUnifiedCommentBottomBarView, dialog: DialogInterface) {
        // Checked when the dialog closes, so entering full screen while it was showing keeps the
        // bar hidden.
        if (!state.isFullScreen) {
            bottomBar.showBottomBar()
        }
    }

    /**
     * An input-dialog dismiss calls refreshComment with showInput true, so the bar comes back
     * unless the page is unselected, in full screen or in picture-in-picture.
     */
    private fun onDismissInputEvent(state: FilmCommentState, service: FilmCommentService, activity: FragmentActivity, o: Any?) {
        if (state.selected && !state.isFullScreen) {
            service.refreshComment(activity, true)
        }
    }
}
