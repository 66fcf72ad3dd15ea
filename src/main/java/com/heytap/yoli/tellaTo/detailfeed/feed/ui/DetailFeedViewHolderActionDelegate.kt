/*
 * Routes taps from items in a detail video feed to their actions: the more/share dialog, immersive
 * playback from the player, following a publisher, and opening the publisher's profile from the
 * name or avatar. Player and publisher-name taps check a page-change flag kept on the item
 * context; while it is set, they are ignored, and a tap that gets through sets it. Page IDs and
 * the come-from type come from the detail feed view model, and the profile view model is shared
 * with the fragment or the activity. The delegate watches the activity lifecycle from construction
 * and, on destroy, stops watching and disposes its subscription.
 */
package com.heytap.yoli.tellaTo.detailfeed.feed.ui

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.garberex.appcompat.snackbar.COUISnackBar
import com.heytap.mid_kit.common.detail.DetailFeedStatHelper
import com.heytap.mid_kit.common.network.viewmodel.CollectViewModel
import com.heytap.mid_kit.common.network.viewmodel.FavoriteViewModel
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.hasRelation
import com.heytap.video.unified.biz.entity.isContentType5
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.commoninterface.maintabact.provide.connector.IMainTabActService
import com.heytap.yoli.commoninterface.shortvideo.provide.connector.IPlaybackImmersedService
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ToPlaybackInfoWithUnifiedVideoArticleEntity
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileHomeViewModelService
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.tellaTo.detailfeed.feed.viewmodel.TellaToDetailFeedViewModel
import com.heytap.yoli.tellaTo.detailfeed.widget.SmallVideoFeedsPlayerView
import com.heytap.yoli.videoshare.TransmitDialogs
import io.reactivex.disposables.Disposable
import java.util.HashMap
import app.detail.action.FeedsItemActionListener
import intercept.getWillChangePage
import intercept.setWillChangePage
import adapteritem.ItemContext
import app.service.ServiceRouter
import app.log4.YoliLog
import com.heytap.video.unified.biz.utils.asVideoArticle
import app.feed.entity.getPublisherInfo2
import app.feed.entity.getSource3
import videostyle.SmallVideo

/**
 * The item context supplies the activity, fragment, lifecycle owner and page-change flag. The
 * detail feed view model supplies source page info, come-from type and operating mode.
 */
class DetailFeedViewHolderActionDelegate(
    val itemContext: ItemContext,
    private val detailFeedViewModel: TellaToDetailFeedViewModel
) : FeedsItemActionListener, LifecycleEventObserver {
    companion object {
        const val TAG = "DetailFeedViewHolderActionDelegate"
        const val collectTipsTag = "COLLECT_TIPS_TAG"
    }

    private val activity: FragmentActivity = itemContext.fragmentActivity
    private val userProfileService: IUserProfileHomeViewModelService =
        ServiceRouter.of(IUserProfileHomeViewModelService::class.java)
    /**
     * Scoped to the fragment when the main tab is visible in this activity, otherwise to the
     * activity. Follow calls and profile checks therefore share state with whichever owner was
     * chosen here.
     */
    private val userProfileViewModel: ViewModel =
        if (ServiceRouter.of(IMainTabActService::class.java)
                .isTabVisible(activity)
        ) {
            HeytapViewModelProviders.of(itemContext.fragment).get(
                userProfileService.getUserProfileHomeViewModelClass()
            )
        } else {
            HeytapViewModelProviders.of(activity).get(
                userProfileService.getUserProfileHomeViewModelClass()
            )
        }

    private val favoriteViewModel: FavoriteViewModel by lazy {
        HeytapViewModelProviders.of(activity).get(FavoriteViewModel::class.java)
    }

    private val collectViewModel: CollectViewModel by lazy {
        HeytapViewModelProviders.of(activity).get(CollectViewModel::class.java)
    }
    /**
     * Read once, on first use, and falls back to an empty string when there is no source page
     * info. Later changes to sourcePageInfo are not seen here, or in mSPageId below.
     */
    private val mPageId: String by lazy {
        detailFeedViewModel.sourcePageInfo?.pageID ?: ""
    }
    private val mSPageId: String by lazy {
        detailFeedViewModel.sourcePageInfo?.sPageID ?: ""
    }

    private var disposable: Disposable? = null

    private var snackBar: COUISnackBar? = null

    /**
     * Registering here lets onStateChanged release resources when the activity is destroyed,
     * without the caller doing it.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    override fun showActionDialog(
        view: View,
        info: DrareVanContentEntity,
        i: Int,
        dismissListener: DialogInterface.OnDismissListener
    ) {
        // With no come-from type, no dialog is shown and no click is logged. A push origin is
        // passed to the dialog as a flag.
        detailFeedViewModel.comeFromType?.let {
            val dialog = TransmitDialogs.showTransmitDialog(
                activity,
                itemContext.fragment,
                itemContext.lifecycleOwner,
                activity.supportFragmentManager,
                info,
                9,
                it == ComeFromType.COME_FROM_TYPE_PUSH,
                SourcePageInfo(mPageId, "", mSPageId, "", -1, "", 0, 0),
                false,
                "",
                true
            )
            // The dismiss listener is attached only when the dialog was created. The more-click
            // stat below is logged even if it was not.
            dialog?.apply {
                setOnDismissListener(dismissListener)
            }
            DetailFeedStatHelper.Click.moreClick(
                mSPageId,
                mPageId,
                info.articleId,
                info.title,
                true
            )
        }
    }

    override fun onPlayerClick(
        playerView: SmallVideoFeedsPlayerView,
        info: DrareVanContentEntity,
        mClickPosition: Int
    ) {
        // The throttle is checked before shouldIntercept, so a tap rejected as too fast never sets
        // the page-change flag.
        if (ClickThrottle.isClickTooFast()) {
            return
        }
        if (shouldIntercept()) {
            YoliLog.debug(TAG, "onFullScreenClick ignore, because interceptAction")
            return
        }

        jumpToPlaybackImmersed(playerView, info)
    }

    override fun onFollowClick(view: View, info: DrareVanContentEntity, mPosition: Int) {
        val baseUserPrivacyService =
            ServiceRouter.of(IBaseUserPrivacyService::class.java)
        // Following needs a logged-in user who has accepted the base user statement. Otherwise
        // nothing is sent. The view's context must be an Activity for this cast to succeed.
        if (!baseUserPrivacyService.isLoginWithBaseUserStatement(
                view.context as Activity,
                detailFeedViewModel.sourcePageInfo,
                false
            )
        ) {
            return
        }

        val params = HashMap<String, String>()
        // The follow request is tagged "smallVideo" for content type 5 and "shortVideo" for any
        // other article.
        params["category"] = if (info.asVideoArticle().isContentType5()) {
            "smallVideo"
        } else {
            "shortVideo"
        }
        userProfileService.follow(userProfileViewModel, info, mPageId, mSPageId, params)
    }

    override fun onPublisherNameClick(view: View, info: DrareVanContentEntity, position: Int) {
        if (shouldIntercept()) {
            YoliLog.debug(TAG, "onPublisherNameClick ignore, because interceptAction")
            return
        }
        // Name taps go through the page-change check. Avatar taps below call jumpToUserProfile
        // directly.
        jumpToUserProfile(info, "name")
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Removing the observer first means a destroyed activity keeps no reference to this
            // delegate.
            source.lifecycle.removeObserver(this)
            onDestroy()
        }
    }

    override fun onAvatarClick(view: View, info: DrareVanContentEntity, position: Int) {
        jumpToUserProfile(info, "head")
    }

    // Returns true while a page change is already pending; otherwise marks one as pending.
    private fun shouldIntercept(): Boolean {
        if (itemContext.getWillChangePage()) {
            return true
        } else {
            itemContext.setWillChangePage(true)
            return false
        }
    }

    private fun isSmallVideo(videoInfo: DrareVanContentEntity?): Boolean {
        if (videoInfo == null) {
            return false
        }
        return SmallVideo.isSmallVideo(videoInfo.styleType)
                || (videoInfo is UnifiedVideoArticleEntity && videoInfo.isContentType5())
    }

    private fun jumpToPlaybackImmersed(
        view: SmallVideoFeedsPlayerView,
        mVideoInfo: DrareVanContentEntity,
        mReverse: Boolean = false
    ) {
        // The bundle tells the immersive player what to show and how to return. The page ID and
        // page detail default to "2004" when there is no source page info, and the root gid, res
        // type and res ID default to empty strings.
        val bundle = ToPlaybackInfoWithUnifiedVideoArticleEntity()
        val pageBean = detailFeedViewModel.sourcePageInfo
        bundle.mVideoInfo = mVideoInfo
        bundle.mPlayModeWhenBack = 1
        bundle.mCoverVideoInfoWhenBack = true
        bundle.mCoverVideoInfoPosition = -1
        bundle.mComeFromType = ComeFromType.COME_FROM_TYPE_VIDEO_DETAIL
        // The current playback state is collected from the feed player view so immersive playback
        // can continue from it.
        bundle.mPlayInfo = view.collectPlayInfo()
        bundle.mReverse = mReverse
        bundle.mSpageID = pageBean?.pageID ?: "2004"
        bundle.mSpageDetail = pageBean?.pageDetail ?: "2004"
        bundle.mRootGid = pageBean?.rootGid ?: ""
        // The consume level is raised by one unless it is zero. For example, 0 stays 0, 2 becomes
        // 3, and a missing page info or level gives 0.
        bundle.mConsumLevel = pageBean?.consumeLevel?.let {
            if (it == 0) {
                0
            } else {
                it + 1
            }
        } ?: 0
        bundle.mVideoListPullMode = 0
        bundle.mCategory = "6001"
        bundle.mFromGid = mVideoInfo.articleId
        bundle.mResType = pageBean?.resType ?: ""
        bundle.mResID = pageBean?.resID ?: ""
        ServiceRouter.of(IPlaybackImmersedService::class.java)
            .jumpToPlaybackImmersedActivity(activity, bundle)
        // Set after the launch call so the feed player view knows a transition to the new activity
        // is in progress. The shared control panel is then attached to this activity.
        view.isTransitioning = true
        PlayerStrategyUtils.attachToActivity(PlayControlPanel.getInstance(), activity)
    }

    private fun onDestroy() {
        // Disposes only a subscription that exists and is still active, so calling this twice does
        // nothing the second time.
        if (null != disposable && disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }


    private fun jumpToUserProfile(videoInfo: DrareVanContentEntity, clickType: String) {
        // When the LiveData has no value yet, the tap does nothing, not even the stat. A false
        // value finishes this activity instead of opening a profile.
        val canOpenUserProfile = userProfileService.getCanOpenUserProfile(userProfileViewModel).value
        if (canOpenUserProfile != null) {
            if (!canOpenUserProfile) {
                activity.finish()
                YoliLog.warn(
                    TAG,
                    "jumpToUserProfilePage: finish activity, activity = ${activity.javaClass}"
                )
                return
            }
            // Without source page info, the method returns before navigating or logging.
            val originPageBean = detailFeedViewModel.sourcePageInfo ?: return
            // In DEFAULT mode, no new page is opened; the profile view model's on-back action is
            // set to false instead. Other modes open the publisher home through ARouter.
            if (detailFeedViewModel.operatingMode == OperatingMode.DEFAULT) {
                userProfileService.getOnBackAction(userProfileViewModel).value = false
            } else {
                // The new page's ID and detail are "7002" for content type 5 and "7001" otherwise.
                // The current page becomes the source page.
                val newPage = if (videoInfo.asVideoArticle().isContentType5()) "7002" else "7001"
                val newSourcePageInfo = SourcePageInfo(
                    newPage,
                    newPage,
                    originPageBean.pageID ?: "",
                    originPageBean.pageDetail ?: ""
                )

                ARouter.getInstance()
                    .build("/yoliUserProfile/publisher_home")
                    .withSerializable("videoInfo", videoInfo)
                    .withSerializable("source_pageinfo", newSourcePageInfo).navigation()
            }
            // The click type tells name taps from avatar taps, and the relation flag is logged as
            // 1 or 0.
            DetailFeedStatHelper.Click.showMediaInfo(
                originPageBean.sPageID,
                originPageBean.pageID,
                videoInfo.articleId,
                videoInfo.getPublisherInfo2()?.id,
                videoInfo.asVideoArticle()?.videoArticle?.sourceMedia,
                videoInfo.getSource3(),
                if (videoInfo.asVideoArticle().hasRelation()) 1 else 0,
                clickType,
                DetailFeedStatHelper.getCategory(
                    videoInfo.asVideoArticle().isContentType5()
                )
            )
        }
    }
}
