/*
 * Turns user actions on detail-feed items (avatar or name taps, follow, like, collect, full screen
 * and the more menu) into view-model requests, navigation, on-screen feedback and statistics
 * reports. The constructor registers the delegate on the activity lifecycle and observes the feed
 * view model's collect result, so it needs a live activity and the main thread. Like and collect
 * change the entity before the request is sent, post the new state on LiveDataBus, and roll the
 * change back if the returned LiveData reports failure. Collect feedback uses one snack bar field
 * and toasts that share one tag, and cancelCollectTips clears whichever of them is showing before
 * the next one appears. Page ids for statistics come lazily from the view model's source page
 * info.
 */
package com.heytap.yoli.plugin.detailfeed.feed.ui

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.AppContextHolder
import app.log4.YoliLog
import app.common3.isLongVideo
import app.common3.isSmallVideoStyle
import com.heytap.video.unified.biz.utils.asVideoArticle
import com.heytap.video.unified.biz.utils.getPublisherInfo2
import com.heytap.video.unified.biz.utils.getSource3
import app.service.ServiceRouter
import adapteritem.ItemContext
import com.alibaba.android.arouter.launcher.ARouter
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.snackbar.COUISnackBar
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.toast.ToastEx
import com.heytap.longvideo.framework.utils.PlayRecordUtils
import com.heytap.mid_kit.common.detail.DetailFeedStatHelper
import com.heytap.mid_kit.common.network.viewmodel.CollectViewModel
import com.heytap.mid_kit.common.network.viewmodel.FavoriteViewModel
import com.heytap.mid_kit.common.stat_impl.NewMainModelStatUtils
import com.heytap.mid_kit.common.stat_impl.SmallVideoStatisticsHelper
import com.heytap.mid_kit.common.video_log.UnifiedShortVideoLogReport
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.getRealPlayUrl
import com.heytap.video.unified.biz.entity.hasRelation
import com.heytap.video.unified.biz.entity.isContentType5
import com.heytap.video.unified.biz.entity.updateLike
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.commoninterface.maintabact.provide.connector.IMainTabActService
import com.heytap.yoli.commoninterface.shortvideo.provide.connector.IPlaybackImmersedService
import com.heytap.yoli.commoninterface.shortvideo.utils.getSourcePageInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ToPlaybackInfoWithUnifiedVideoArticleEntity
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileHomeViewModelService
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.jump.deeplink.CommonDeeplink
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.heytap.yoli.component.utils.ClickUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.common.listener.IDetailFeedActionListener
import com.heytap.yoli.plugin.detailfeed.common.listener.IDetailFeedDialogListener
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.willChangePage
import com.heytap.yoli.plugin.detailfeed.feed.viewmodel.DetailFeedViewModel
import com.heytap.yoli.plugin.detailfeed.widget.SmallVideoFeedsPlayerView
import com.heytap.yoli.videoshare.TransmitDialogs
import constants3.EventKeys
import io.reactivex.disposables.Disposable

/**
 * View holders call this delegate through IDetailFeedActionListener. The ItemContext supplies the
 * activity, fragment, lifecycle owner and page-change flag, and the DetailFeedViewModel supplies
 * source page info, operating mode and the collect result stream.
 */
class DetailFeedViewHolderActionDelegate(
    val itemContext: ItemContext,
    private val detailFeedViewModel: DetailFeedViewModel
) : IDetailFeedActionListener,
    LifecycleEventObserver {
    /**
     * COLLECT_TIPS_TAG is set on every collect-related toast below, so that one ToastEx.cancel
     * call removes all of them at once.
     */
    companion object {
        const val TAG = "DetailFeedViewHolderActionDelegate"

        const val FAVORITE_STATUS_UNFAVORITE = 0
        const val FAVORITE_STATUS_FAVORITE = 1

        const val COLLECT_TIPS_TAG = "COLLECT_TIPS_TAG"
    }

    /**
     * Returns true when the style type is a small-video style, or when the entity is a
     * UnifiedVideoArticleEntity that passes isContentType5; a null entity gives false.
     * onCollectClick uses the result to choose which statistics helper reports the click.
     */
    private fun isSmallVideo(data: DrareVanContentEntity?): Boolean {
        return data?.let {
            data.styleType.isSmallVideoStyle() || data is UnifiedVideoArticleEntity && (data as UnifiedVideoArticleEntity).isContentType5()
        } ?: false
    }

    /**
     * onDestroy disposes this when it is set and not yet disposed.
     */
    private var mDisposable: Disposable? = null
    /**
     * Read once at construction. Every dialog, activity-scoped view model, LiveData observer owner
     * and navigation call in this delegate uses this activity.
     */
    private val activity: FragmentActivity = itemContext.fragmentActivity

    /**
     * Resolved through ServiceRouter. It supplies the profile view model class, the follow call,
     * and the LiveData values that jumpToUserProfilePage reads and writes.
     */
    private val userViewModelService: IUserProfileHomeViewModelService =
        ServiceRouter.getService(IUserProfileHomeViewModelService::class.java)

    /**
     * The scope is chosen once at construction. When the main tab is visible in this activity, the
     * view model comes from the item's fragment; otherwise it comes from the activity. Later
     * changes to tab visibility do not move it.
     */
    private val userProfileHomeViewModel: ViewModel =
        if (ServiceRouter.getService(IMainTabActService::class.java).isTabVisible(activity)) {
            HeytapViewModelProviders.of(itemContext.fragment).get(
                userViewModelService.getUserProfileHomeViewModelClass()
            )
        } else {
            HeytapViewModelProviders.of(activity).get(
                userViewModelService.getUserProfileHomeViewModelClass()
            )
        }

    /**
     * Created on the first like click and scoped to the activity.
     */
    private val favoriteViewModel by lazy {
        HeytapViewModelProviders.of(activity).get(FavoriteViewModel::class.java)
    }

    /**
     * Created on the first collect click and scoped to the activity.
     */
    private val collectViewModel by lazy {
        HeytapViewModelProviders.of(activity).get(CollectViewModel::class.java)
    }


    /* statistics */
    private val mPageId by lazy {
        // A lazy value is computed once. If sourcePageInfo is null at first use, the empty string
        // is kept for the whole life of the delegate.
        detailFeedViewModel.sourcePageInfo?.pageID ?:""
    }

    private val mSPageId by lazy {
        // Computed once in the same way as mPageId, with an empty string when the source page info
        // or its sPageID is null.
        detailFeedViewModel.sourcePageInfo?.sPageID ?:""
    }

    /**
     * Holds the latest collect snack bar, whether it came from the collect-result observer or from
     * onCollectClick. cancelCollectTips checks its visibility to decide whether to wait for it to
     * be dismissed.
     */
    internal var mSnackBar: COUISnackBar? = null

    init {
        activity.lifecycle.addObserver(this)
        // The activity is the observer owner, so the observer stops when the activity is
        // destroyed. Each result code runs inside cancelCollectTips, so any earlier tip is cleared
        // first. For example, a value of 2003 shows the collect-limit toast, and a value of 7
        // falls through to the failure toast.
        detailFeedViewModel.collectResultData.observe(activity, Observer {
            cancelCollectTips {
                when (it) {
                    1 -> {
                        COUISnackBar.make(
                            activity.findViewById(android.R.id.content),
                            activity.getString(R.string.detailfeed_tips_collect_success_cancel),
                            3500
                        ).apply {
                            // The action dismisses the snack bar, opens the collect page through
                            // the deeplink with a tab parameter, and then reports the click
                            // through reportCollectToSee.
                            setOnAction(R.string.detailfeed_tips_go_check) {
                                dismiss()
                                val deeplink = CommonDeeplink.Builder().setParams(mutableMapOf("tab" to "ellatia"))
                                JumpHelper.jump(
                                    "videoapp://videoapp.example/mine_tab/collect",
                                    activity,
                                    deeplink
                                )
                                reportCollectToSee()
                            }
                            // Kept in the field so that a later cancelCollectTips can find the
                            // snack bar and dismiss it.
                            mSnackBar = this
                            mSnackBar?.show()
                        }
                    }
                    0 -> {
                        // Toasts use the application context and carry COLLECT_TIPS_TAG, so the
                        // next cancelCollectTips removes them.
                        ToastEx.makeText(AppContextHolder.getInstance().context, R.string.detailfeed_tips_cancel_collect_success, Toast.LENGTH_SHORT).apply {
                            tag(COLLECT_TIPS_TAG)
                            this.show()
                        }
                    }
                    2003 -> {
                        ToastEx.makeText(AppContextHolder.getInstance().context, R.string.detailfeed_tips_collect_num_limit, Toast.LENGTH_SHORT).apply {
                            tag(COLLECT_TIPS_TAG)
                            this.show()
                        }
                    }
                    else -> {
                        ToastEx.makeText(AppContextHolder.getInstance().context, R.string.detailfeed_tips_collect_failed, Toast.LENGTH_SHORT).apply {
                            tag(COLLECT_TIPS_TAG)
                            this.show()
                        }
                    }
                }
            }
        })
    }

    /**
     * When a snack bar is visible, it is dismissed and the callback is held back until
     * onDismissed, so the new tip shows only after the old one has gone. When no snack bar is
     * visible, the callback runs at once. In both branches every toast tagged COLLECT_TIPS_TAG is
     * cancelled. A null callback only clears the current tips.
     */
    internal fun cancelCollectTips(function: (() -> Unit)? = null) {
        if (mSnackBar != null && mSnackBar?.visibility == View.VISIBLE) {
            mSnackBar?.dismiss()
            // This listener replaces any earlier status listener on the same snack bar. Only its
            // onDismissed method runs the pending callback.
            mSnackBar?.setOnStatusChangeListener(object : COUISnackBar.OnStatusChangeListener {
                override fun onShown(p0: COUISnackBar?) {
                    // do nothing
                }

                override fun onDismissed(p0: COUISnackBar?) {
                    function?.invoke()
                }
            })
            ToastEx.cancel(COLLECT_TIPS_TAG)
        } else {
            function?.invoke()
            ToastEx.cancel(COLLECT_TIPS_TAG)
        }
    }

    /**
     * The first call sets itemContext.willChangePage and returns false, so that action goes ahead.
     * Any later call while the flag is still true returns true, and the caller drops its action.
     * Nothing in this class sets the flag back to false.
     */
    private fun interceptAction(): Boolean {
        if (itemContext.willChangePage) {
            return true
        } else {
            itemContext.willChangePage = true
            return false
        }
    }

    /**
     * Packs the clicked video, the player's current play info and the source page fields into a
     * ToPlaybackInfoWithUnifiedVideoArticleEntity and hands it to IPlaybackImmersedService. The
     * isFull argument is stored as mReverse; it is false when the call comes from
     * onFullScreenClick.
     */
    private fun jumpToPlaybackImmersedActivity(
        playerView: SmallVideoFeedsPlayerView,
        videoInfo: DrareVanContentEntity,
        isFull: Boolean = false
    ) {
        // viewModel sourcePageInfo
        val sourcePageInfo = detailFeedViewModel.sourcePageInfo
        // The fixed values set on the bundle below are passed through unchanged to the playback
        // service.
        val bundle = ToPlaybackInfoWithUnifiedVideoArticleEntity()
        bundle.mVideoInfo = videoInfo
        bundle.mPlayModeWhenBack = 1
        bundle.mCoverVideoInfoWhenBack = true
        bundle.mCoverVideoInfoPosition = -1
        bundle.mComeFromType = ComeFromType.COME_FROM_TYPE_VIDEO_DETAIL
        // collectPlayInfo takes the current playback state from the player view, so the target
        // screen gets it along with the video.
        bundle.mPlayInfo = playerView.collectPlayInfo()
        bundle.mReverse = isFull
        // When there is no source page info, both the page id and the page detail fall back to
        // "2004".
        bundle.mSpageID = sourcePageInfo?.pageID ?:"2004"
        bundle.mSpageDetail = sourcePageInfo?.pageDetail ?:"2004"
        bundle.mRootGid = sourcePageInfo?.rootGid ?: "" // video rootGid
        val consumeLevel = sourcePageInfo?.consumeLevel ?:0 // video.consumeLevel
        // A consume level of 0, or a missing one, stays 0; any other level is raised by one. For
        // example, a level of 2 becomes 3.
        bundle.mConsumLevel = if (consumeLevel == 0) {
            0
        } else {
            consumeLevel + 1
        }
        bundle.mVideoListPullMode = 0
        bundle.mCategory = "6001"
        // mFromGid is set to the article id of the clicked video.
        bundle.mFromGid = videoInfo.articleId // video.detailFeedGid
        bundle.mResType = sourcePageInfo?.resType ?: ""
        bundle.mResID = sourcePageInfo?.resID ?: ""
        ServiceRouter.getService(IPlaybackImmersedService::class.java)
            .jumpToPlaybackImmersedActivity(activity, bundle)

        // Set on the player view only after the jump has been requested.
        playerView.isTransitioning = true

        // Binds the shared PlayControlPanel instance to this activity after the navigation call.
        PlayerStrategyUtils.bindPlayControlPanel(
            PlayControlPanel.getInstance(),
            activity
        )
    }

    /**
     * Reads a three-state value. When it is true, the method either writes false to the
     * back-action LiveData or opens the publisher home page, and then reports the click. When it
     * is false, the activity finishes. When it is null, nothing happens. The from argument becomes
     * the field of the report, such as "head" or "name".
     */
    private fun jumpToUserProfilePage(data: DrareVanContentEntity, from: String) {
        val canOpenUserProfile =
            userViewModelService.getCanOpenUserProfile(userProfileHomeViewModel).value
        when {
            canOpenUserProfile == true -> {
                // A missing sourcePageInfo returns here, before any navigation and before the
                // statistics report.
                val pageInfo = detailFeedViewModel.sourcePageInfo ?: return
                // In DEFAULT mode, when the feed was not opened from the multi-type combined page,
                // the back-action value is set to false and no new page is opened.
                if ((detailFeedViewModel.operatingMode == OperatingMode.DEFAULT) && !detailFeedViewModel.isFromMultiTypeCombinedPage) {
                    userViewModelService.getOnBackAction(userProfileHomeViewModel).value = false
                } else {
                    // Type-5 content uses "7002" and other content uses "7001". That id fills the
                    // first two fields of the new SourcePageInfo, and the current pageID and
                    // pageDetail fill the last two, with "" in place of null.
                    val pageId = if (data.asVideoArticle().isContentType5()) {
                        "7002"
                    } else {
                        "7001"
                    }
                    SourcePageInfo(
                        pageId,
                        pageId,
                        pageInfo.pageID ?: "",
                        pageInfo.pageDetail ?: ""
                    ).let {
                        ARouter.getInstance()
                            .build("/yoliUserProfile/publisher_home")
                            .withSerializable("videoInfo", data)
                            .withSerializable("source_pageinfo", it)
                            .navigation()
                    }
                }
                // This report runs in both sub-branches of the true case. Following is 1 when
                // hasRelation is true and 0 otherwise.
                DetailFeedStatHelper.Click.showMediaInfo(
                    spageId = pageInfo.sPageID,
                    pageId = pageInfo.pageID,
                    docId = data.articleId,
                    mediaId = data.getPublisherInfo2()?.id,
                    mediaName = data.asVideoArticle()?.videoArticle?.sourceMedia,
                    mediaSource = data.getSource3(),
                    following = if (data.asVideoArticle().hasRelation()) 1 else 0,
                    field = from,
                    category = DetailFeedStatHelper.getCategory(data.asVideoArticle().isContentType5()),
                )
            }
            canOpenUserProfile == false -> {
                // When the value is false, the activity finishes and a warning with its class is
                // logged.
                activity.finish()
                YoliLog.warn(
                    TAG,
                    "jumpToUserProfilePage: finish activity, activity = ${activity.javaClass}"
                )
            }
            else -> {
            }
        }
    }

    /**
     * Does nothing when no disposable is set or it is already disposed.
     */
    private fun onDestroy() {
        mDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    // 点赞事件
    private fun reportLikeEvent(isImmediately: Boolean, data: DrareVanContentEntity) {
        // 点击喜欢按钮
        DetailFeedStatHelper.Click.likeVideo(
            mSPageId,
            mPageId,
            data,
            if (isImmediately) "doubleClick" else "button"
        )
    }

    // 点击取消喜欢
    private fun reportDislikeEvent(data: UnifiedVideoArticleEntity) {
        // 点击取消喜欢按钮
        DetailFeedStatHelper.Click.unlikeVideo(
            mSPageId,
            mPageId,
            data,
            "button"
        )
    }

    // 点击“去查看”
    internal fun reportCollectToSee() {
        // Sends the "go check" click with a fixed event group, event id and position type,
        // together with the cached page id. Only the snack bar action in the collect-result
        // observer calls it.
        ModelStat.create(AppContextHolder.getInstance().context)
            .setEventGroup("10001")
            .setEventId("20180006")
            .put("positionType", "icon_collect_see")
            .put("pageID", mPageId)
            .report()
    }

    /**
     * Unlike onPublisherNameClick, this method does not pass through interceptAction, and it
     * ignores the from argument.
     */
    override fun onAvatarClick(view: View, info: DrareVanContentEntity, from: Int) {
        jumpToUserProfilePage(info, "head")
    }

    /**
     * require throws IllegalArgumentException for any entity that is not a
     * UnifiedVideoArticleEntity. isSelect is the requested new state, and isFavorite is set to it
     * before the request is sent. For example, tapping an item that is not yet collected sets
     * isFavorite to true and shows the success snack bar on success.
     */
    override fun onCollectClick(view: View, data: DrareVanContentEntity, from: Int) {
        require(data is UnifiedVideoArticleEntity)
        val isSelect = !data.isFavorite
        // 点击动作
        data.run {
            isFavorite = isSelect
            // Each call returns its own LiveData. The page id comes from
            // getSourcePageInfo(itemContext) and may be null.
            val collectResult = collectViewModel.collect(this, getSourcePageInfo(itemContext)?.pageID)
            // An object observer is used so that onChanged can remove itself with
            // removeObserver(this) after the first result it receives.
            collectResult.observe(itemContext.fragmentActivity, object : Observer<Boolean> {
                override fun onChanged(result: Boolean) {
                    cancelCollectTips {
                        // On success, a non-null title is saved as a play record. A collect shows
                        // the snack bar and an uncollect shows a tagged toast. Then event_collect
                        // carries the new state and the article id to other listeners.
                        if (result) {
                            this@run.title?.let {
                                PlayRecordUtils.saveUserPlayRecord(it, null)
                            }
                            if (isSelect) {
                                COUISnackBar.make(
                                    activity.findViewById(android.R.id.content),
                                    ResourceUtils.getString4(R.string.collect_tips_success),
                                    3500
                                ).apply {
                                    setOnAction(R.string.detailfeed_tips_go_check) {
                                        dismiss()
                                        val deeplink = CommonDeeplink.Builder().setParams(mutableMapOf("tab" to "short"))
                                        JumpHelper.jump(
                                            "videoapp://videoapp.example/mine_tab/collect",
                                            activity,
                                            deeplink
                                        )
                                    }
                                    mSnackBar = this
                                    mSnackBar?.show()
                                }
                            } else {
                                ToastEx.makeText(AppContextHolder.getInstance().context, R.string.collect_toast_cancel, Toast.LENGTH_SHORT).apply {
                                    tag(COLLECT_TIPS_TAG)
                                    this.show()
                                }
                            }
                            LiveDataBus.get().with("event_collect").postValue(
                                EventKeys.FlagText(
                                    isSelect,
                                    this@run.articleId
                                )
                            )
                            collectResult.removeObserver(this)
                        } else {
                            // On failure, the earlier change to isFavorite is undone and a tagged
                            // failure toast is shown.
                            isFavorite = !isSelect
                            ToastEx.makeText(AppContextHolder.getInstance().context, R.string.detailfeed_tips_collect_failed, Toast.LENGTH_SHORT).apply {
                                tag(COLLECT_TIPS_TAG)
                                this.show()
                            }
                            collectResult.removeObserver(this)
                        }
                    }
                }
            })
        }
        // Statistics are reported right away for the requested state, before the request result is
        // known. Small videos go to SmallVideoStatisticsHelper, and other videos go to
        // NewMainModelStatUtils with a map of item fields.
        if (isSelect) {
            if (isSmallVideo(data)) {
                // 小视频点击收藏
                SmallVideoStatisticsHelper.Click.collectVideo(mSPageId, mPageId, data, true, "smallVideo")
            } else {
                // 收藏点击
                NewMainModelStatUtils.clickCollect(itemContext.activity, getSourcePageInfo(itemContext), HashMap<String, String?>().apply {
                    put("category", "shortVideo")
                    put("docID", data.articleId)
                    put("contentProvider", data.source)
                    put("title", data.title)
                    put("url", data.getRealPlayUrl(0))
                    put("iconPosition", "Popup")
                    put("categoryCode", "10001")
                    put("stat_id", data.aiRid)
            } )
            }
        } else {
            if (isSmallVideo(data)) {
                // 取消收藏
                SmallVideoStatisticsHelper.Click.cancelCollectVideo(mSPageId, mPageId, data, true, "smallVideo")
            } else {
                // 取消收藏点击
                NewMainModelStatUtils.clickUnCollect(itemContext.activity, getSourcePageInfo(itemContext), HashMap<String, String?>().apply {
                    put("category", "shortVideo")
                    put("docID", data.articleId)
                    put("contentProvider", data.source)
                    put("title", data.title)
                    put("url", data.getRealPlayUrl(0))
                    put("iconPosition", "Popup")
                    put("categoryCode", "10001")
                    put("stat_id", data.aiRid)
                })
            }
        }
    }

    /**
     * The view's context must be an Activity, or the cast throws ClassCastException. When the
     * login and privacy check returns false, nothing is followed.
     */
    override fun onFollowClick(view: View, data: DrareVanContentEntity, from: Int) {
        if (!ServiceRouter.getService(IBaseUserPrivacyService::class.java)
            .isLoginWithBaseUserStatement(view.context as Activity, detailFeedViewModel.sourcePageInfo, false)) {
            return
        }

        val extraParams = HashMap<String, String>()
        // The category is "smallVideo" for type-5 content and "shortVideo" otherwise, and it is
        // passed with the follow request as an extra parameter.
        extraParams["category"] = if (data.asVideoArticle().isContentType5()) {
            "smallVideo"
        } else {
            "shortVideo"
        }
        // The follow request goes through the user service with the profile view model and the
        // cached page ids.
        userViewModelService.follow(
            userProfileHomeViewModel, data,
            mPageId,
            mSPageId,
            extraParams
        )
    }

    /**
     * Two guards run in order: ClickUtils throttles repeated taps, then interceptAction lets only
     * the first action through while the page-change flag is set.
     */
    override fun onFullScreenClick(playerView: SmallVideoFeedsPlayerView, data: DrareVanContentEntity, from: Int) {
        if (ClickUtils.isClickTooFast()) {
            return
        }

        // ignore the action if intercept
        if (interceptAction()) {
            YoliLog.debug(
                TAG,
                "onFullScreenClick ignore, because interceptAction"
            )
            return
        }
        jumpToPlaybackImmersedActivity(playerView, data)
    }

    /**
     * updateLike toggles the like state before the request, and event_favorite is posted at once
     * with the new isLike and likeCnt. On success, a like reports through reportLikeEvent
     * (doubleClick when isImmediately is true, button otherwise) and, for content that is not type
     * 5, also through the favorite log; an unlike reports through reportDislikeEvent. On failure
     * the toggle is undone, a toast is shown and the event is posted again so listeners return to
     * the old state.
     */
    override fun onLikeClick(view: View, data: DrareVanContentEntity, from: Int, isImmediately: Boolean) {
        require(data is UnifiedVideoArticleEntity)
        data.updateLike(!data.isLike)

        LiveDataBus.get().with("event_favorite")
            .postValue(
                EventKeys.SelectedItem(
                    data.isLike,
                    data.articleId,
                    data.likeCnt
                )
            )

        val liveData = favoriteViewModel.baozanFavorite(data)
        liveData.observe(activity, Observer { isSucceeded ->
            if (isSucceeded) {
                if (data.isLike) {
                    reportLikeEvent(isImmediately, data)

                    if (!data.isContentType5())
                        UnifiedShortVideoLogReport.reportFavorite(
                            detailFeedViewModel.sourcePageInfo?.pageID,
                            data
                        )
                } else {
                    reportDislikeEvent(data)
                }
            } else {
                data.updateLike(!data.isLike)
                ToastEx.makeText(AppContextHolder.getInstance().context, R.string.like_fail, Toast.LENGTH_SHORT).show()
                LiveDataBus.get().with("event_favorite")
                    .postValue(
                        EventKeys.SelectedItem(
                            data.isLike,
                            data.articleId,
                            data.likeCnt
                        )
                    )
            }
        })
    }

    /**
     * Long videos open DetailFeedFilmBottomDialog with the video, source page info, module type
     * and position as arguments. All other videos open the transmit dialog and report the more
     * click.
     */
    override fun onMoreClick(view: View, data: DrareVanContentEntity, from: Int, onPanelDismissListener: COUIBottomSheetDialogFragment.OnDismissListener, onDialogDismissListener: DialogInterface.OnDismissListener) {
        // 打开更多
        if (data.styleType.isLongVideo()) {
            val mFilmBottomDialog = DetailFeedFilmBottomDialog()
            val bundle = Bundle()
            bundle.putSerializable("video_info", data)
            bundle.putSerializable("source_pageinfo", detailFeedViewModel.sourcePageInfo)
            // The module type falls back to "-1" when there is no source page info.
            val moduleType = detailFeedViewModel.sourcePageInfo?.moduleType ?: "-1"
            bundle.putString("moduleType", moduleType)
            // The listener's from argument is passed to the dialog as its position.
            bundle.putInt("position", from)
            mFilmBottomDialog.arguments = bundle
            mFilmBottomDialog.show(activity.supportFragmentManager, "film_bottom")
            mFilmBottomDialog.setOnDismissListener(onPanelDismissListener)
            mFilmBottomDialog.setDetailFeedDialogListener(object : IDetailFeedDialogListener {
                // Each chase-status update from the dialog is forwarded on
                // event_update_list_by_sid as a pair of status and sid.
                override fun updateChaseStatus(status: Int, sid: String) {
                    super.updateChaseStatus(status, sid)
                    LiveDataBus.get().with("event_update_list_by_sid")
                        .postValue(EventKeys.IntTextPair(status, sid))
                }
            })
        } else {
            // A null comeFromType returns here, so no dialog is shown and no report is sent.
            val comeFromType = detailFeedViewModel.comeFromType ?: return
            // The push flag is true only when comeFromType is COME_FROM_TYPE_PUSH. The cached page
            // id and sPageId fill the first and third fields of the SourcePageInfo.
            val dialog = TransmitDialogs.showTransmitDialog(
                activity,
                itemContext.fragment,
                itemContext.lifecycleOwner,
                activity.supportFragmentManager, data, 9,
                comeFromType == ComeFromType.COME_FROM_TYPE_PUSH,
                SourcePageInfo(mPageId, "", mSPageId, "", -1, "", 0, 0),
                false,
                "",
                true
            )
            // When showTransmitDialog returns null, no dismiss listener is attached.
            dialog?.setOnDismissListener(onDialogDismissListener)
            // 打开更多
            DetailFeedStatHelper.Click.moreClick(mSPageId, mPageId, data.articleId, data.title, true)
        }
    }

    /**
     * Runs through interceptAction before opening the profile, so only the first profile or
     * full-screen action is taken while the page-change flag is set.
     */
    override fun onPublisherNameClick(view: View, data: DrareVanContentEntity, from: Int) {
        // ignore the action if intercept
        if (interceptAction()) {
            YoliLog.debug(
                TAG,
                "onPublisherNameClick ignore, because interceptAction"
            )
            return
        }

        jumpToUserProfilePage(data, "name")
    }

    /**
     * The source is the activity, because init registered the delegate there. On ON_DESTROY the
     * delegate unregisters itself and then releases its disposable.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            onDestroy()
        }
    }
}
