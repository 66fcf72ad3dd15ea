/*
 * Shows details of the playing video as a header row and lists related videos below the player,
 * switching playback when a related item is clicked. The current video, source-page info and host
 * activity come from an IPlayBackDetailBottomFragmentCallBack that is set before the fragment
 * attaches. RelativeViewMode and DetailPageResourceViewModel are scoped to the activity, and their
 * LiveData for video info, related lists, resource info and ads feed the adapter. onCreateView
 * wires the list, then onActivityCreated runs doInitAction, which builds the adapter and registers
 * the observers. Like, collect, follow and no-interest actions update the entity, call view models
 * and post LiveDataBus events. Exposure reports shift list positions by the offset from
 * getAdapterChangeCount.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garberex.responsiveui.config.UIConfig;
import com.heytap.common.ad.bean.AdEntity;
import com.heytap.common.ad.bean.AdOwnerVideoInfo;
import com.heytap.common.ad.bean.YoliAdStatInfo;
import com.heytap.common.ad.bean.YoliHeytapAdInfo;
import com.heytap.common.ad.cavideo.CaAdParser;
import com.heytap.common.ad.constants.TrackClickPosition;
import com.heytap.common.ad.manager.YoliAdManager;
import com.heytap.common.ad.utils.AdHelper;
import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.common.utils.toast.ToastUtils;
import com.heytap.config.business.AdTypeConfigManager;
import com.heytap.longvideo.framework.utils.PlayRecordUtils;
import com.heytap.mid_kit.common.bean.DetailPageResourceInfo;
import com.heytap.mid_kit.common.bean.HeadInfo;
import com.heytap.mid_kit.common.detail.DetailFeedStatHelper;
import com.heytap.mid_kit.common.detail.IPlayBackDetailBottomFragmentCallBack;
import com.heytap.mid_kit.common.network.viewmodel.CollectViewModel;
import com.heytap.mid_kit.common.network.viewmodel.DetailPageResourceViewModel;
import com.heytap.mid_kit.common.network.viewmodel.FavoriteViewModel;
import com.heytap.mid_kit.common.network.viewmodel.FollowViewModel;
import com.heytap.mid_kit.common.network.viewmodel.RelativeViewMode;
import com.heytap.mid_kit.common.utils.DetailPageTools;
import com.heytap.mid_kit.common.video_log.VideoLogShowHelper;
import com.heytap.mid_kit.common.video_log.common.VideoShowParameter;
import com.heytap.struct.vm.HeytapViewModelProviders;
import com.heytap.struct.webservice.LazyProvider;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntityKt;
import com.heytap.yoli.commoninterface.share.model.DeleteInfo;
import com.heytap.yoli.commoninterface.shortvideo.constants.RecTypeValue;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.NoInterestInfo;
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService;
import com.heytap.yoli.component.app.BaseVideoFragment;
import com.heytap.yoli.component.constants.ComeFromType;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo;
import com.heytap.yoli.component.utils.ClickThrottle;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.utils.WindowSplitType;
import com.heytap.yoli.component.view.PageStatus;
import com.heytap.yoli.plugin.detailfeed.R;
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailInfoBinding;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.adapter.RelativeVideoAdapter;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.ItemViewUtil;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.PlaybackDetailUtilsKt;
import com.heytap.common.ad.log.utils.AdStatCountObject;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.stat.DetailNordeRelUtils;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.stat.ExposeInfo;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.stat.ExposeManager;
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult;
import com.heytap.yoli.videoshare.TransmitDialogs;

import app.norrelia.AdEntityConverter;
import app.AppContextHolder;
import constants3.EventKeys;
import app.feed.entity.FeedEntityUtilKt;
import feeds.stat.FeedsStatisticsHelper;
import app.list.expose.ListExposeHelper;
import com.heytap.yoli.videoshare.NoInterestDialogHelper;
import app.service.ServiceRouter;
import app.share.dialog.ShareDialogHelper;
import app.common3.StyleTypeCheckKt;
import app.activitystack.TabLayoutConfig;
import app.task3.NamedTask;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

/**
 * Both callback setters must run before onActivityCreated, because onActivityCreated, doInitAction
 * and initViewListener dereference fragmentCallBack and iPlayBackDetailInfoFragmentCallBack
 * without a null check. ListExposeHelper delivers visible adapter positions through
 * exposeCallBack.
 */
public class PlaybackDetailInfoFragment extends BaseVideoFragment
        implements ListExposeHelper.ExposeCallback, TabLayoutConfig {
    private static final String TAG = "PlaybackDetailInfoFragment";
    /**
     * Inflated in onCreateView and null before then, which is why onItemClick returns early while
     * it is null.
     */
    public YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailInfoBinding mBinding;
    private RelativeViewMode mRelativeViewModel;
    private DetailPageResourceViewModel mDetailPageResourceViewModel;
    /**
     * Each LazyProvider creates its view model on the first get() and scopes it to this fragment.
     * mRelativeViewModel and mDetailPageResourceViewModel are scoped to the activity instead.
     */
    private final LazyProvider<FavoriteViewModel> mFavoriteViewModel = new LazyProvider<>(() -> HeytapViewModelProviders.of(this).get(FavoriteViewModel.class));
    private final LazyProvider<CollectViewModel> mCollectViewModel = new LazyProvider<>(() -> HeytapViewModelProviders.of(this).get(CollectViewModel.class));
    private final LazyProvider<FollowViewModel> mFollowViewModel = new LazyProvider<>(() -> HeytapViewModelProviders.of(this).get(FollowViewModel.class));
    /**
     * netVideoInfo, netPosition and netIsAutoPlayNext are written by checkNetAndPraise only when a
     * click happens offline. reTry0nItemClick replays them. netPosition holds the raw adapter
     * position, before the header offset is subtracted.
     */
    private DrareVanContentEntity netVideoInfo;
    private int netPosition;
    private boolean netIsAutoPlayNext;
    /**
     * Cleared in onDetach. Observers registered with the activity as lifecycle owner can still
     * fire after that, so several of them check this field for null first.
     */
    private IPlayBackDetailBottomFragmentCallBack fragmentCallBack;
    private IPlayBackDetailInfoFragmentCallBack iPlayBackDetailInfoFragmentCallBack;
    private ListExposeHelper mListExposeHelper;
    private RelativeVideoAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * True when a big-picture list ad takes an extra row above the related items, which raises the
     * phone offset in getAdapterChangeCount from 2 to 3. onBigPicInfoChange and
     * onResourceInfoChange set it, and the adapter's ad-delete listener clears it.
     */
    private boolean mContainsBigAd = false;
    /**
     * Channel id captured once in onActivityCreated from the first video. It is stamped onto
     * entities that come back from the view model and passed to mRelativeViewModel.refresh, so
     * later videos keep the original channel.
     */
    private String channelFromId;
    /**
     * The first empty related result shows the adapter's no-detail state. Later empty results show
     * NODATA instead. onRelativeChange clears this flag on first use.
     */
    private boolean isArticlesFirstObserve = true;
    /**
     * Set when a forced reload comes from a related-video entry. updateDetailInfo consumes and
     * resets it, so the comment-URL update and report run once per retry.
     */
    private boolean mIsRetry = false;
    /**
     * 是否属于推荐页的进入发现
     **/
    private boolean mIsFromRecFragment = false;
    /**
     * praiseView and ivPraiseView are remembered by runPraiseAnimation, so checkNetAndPraise can
     * cancel a running like animation and bring back the static icon.
     */
    private LottieAnimationView praiseView;
    private ImageView ivPraiseView;
    /**
     * Updated by onWindowTypeChange. While true, getAdapterChangeCount returns 1 whatever the
     * big-ad state.
     */
    private boolean mIsTabletLandscape = false;
    /**
     * A single reused instance for ad exposures in exposeCallBack. Its id, position and channel
     * are overwritten for each ad position instead of allocating a new object.
     */
    private final ExposeInfo mExposeInfo = new ExposeInfo();
    /**
     * NoInterestDialog Weak Reference
     */
    private WeakReference<AlertDialog> mNoInterestDialog;

    /**
     * Called at the start of every item click. When offline it records the click for
     * reTry0nItemClick and notifies the host, but it does not stop the click, and onItemClick goes
     * on. A running like animation is cancelled and its listeners removed. The static icon is then
     * restored by hand, because the listener that would do it on animation end has been removed.
     */
    private void checkNetAndPraise(DrareVanContentEntity videoInfo, int position, boolean autoPlayNext) {
        //没有网络时记录点击信息，用于重试
        if (!APIExtendKt.isNetworkConnected()) {
            netVideoInfo = videoInfo;
            netPosition = position;
            netIsAutoPlayNext = autoPlayNext;
            fragmentCallBack.noNetConnected(false);
        }
        if (null != praiseView && praiseView.isAnimating()) {
            praiseView.cancelAnimation();
            praiseView.removeAllAnimatorListeners();
            ivPraiseView.setVisibility(View.VISIBLE);
            praiseView.setVisibility(View.GONE);
        }
    }

    /**
     * get() can return null once the dialog has been collected, so both the reference and its
     * target are checked. updateDetailInfo calls this so that a dialog opened for the previous
     * video does not stay on screen.
     */
    private void dismissDialog() {
        if (mNoInterestDialog != null && mNoInterestDialog.get() != null) {
            if (mNoInterestDialog.get().isShowing()) {
                mNoInterestDialog.get().dismiss();
            }
        }
    }

    /**
     * forceLoad is false on first creation and true from reTry0nItemClick. The adapter must be
     * built before initListener, which installs listeners on mAdapter. The list stays invisible
     * until onRelativeChange receives data. Every observer uses the activity as lifecycle owner,
     * so the observers outlive this fragment's view.
     */
    private void doInitAction(boolean forceLoad) {
        DrareVanContentEntity videoInfo = fragmentCallBack.getVideoInfo();
        //初始化adapter和RecyclerView
        initAdapterAndRecyclerView();
        initListener();
        if (!APIExtendKt.isNetworkConnected()) {
            fragmentCallBack.noNetConnected(true);
        }
        mRecyclerView.setVisibility(View.INVISIBLE);
        // A forced load asks the view model for fresh video info. When the page came from a
        // related video, it also sets mIsRetry and reloads related content directly.
        if (forceLoad && videoInfo instanceof UnifiedVideoArticleEntity) {
            mRelativeViewModel.getVideoInfo(DetailPageTools.INSTANCE.completeVideoInfoParam(
                    (UnifiedVideoArticleEntity) videoInfo, fragmentCallBack.getComeFrom()));
            if (fragmentCallBack.getComeFrom() == ComeFromType.COME_FROM_TYPE_RELATIVEVIDEO) {
                mIsRetry = true;
                reloadInfo(videoInfo);
            }
        }
        // When the come-from type needs no reload and the call is not forced, the header is drawn
        // straight from the host's video. Otherwise it waits for the view model's videoInfo, which
        // reaches updateDetailInfo with playNext false.
        if (!ComeFromType.isNeedreLoadInfo(fragmentCallBack.getComeFrom()) && !forceLoad) {
            refreshHeader(fragmentCallBack.getVideoInfo(), true);
        } else {
            mRelativeViewModel.videoInfo.observe(
                    fragmentCallBack.getAttachedActivity(),
                    drareVanContentEntity -> onVideoInfoChange(drareVanContentEntity, false));
        }
        mDetailPageResourceViewModel.getDetailPageResourceInfo().observe(
                fragmentCallBack.getAttachedActivity(),
                detailPageResourceInfo -> onResourceInfoChange(detailPageResourceInfo));
        mDetailPageResourceViewModel.getBigPicAdInfoData().observe(
                fragmentCallBack.getAttachedActivity(),
                unifiedAdTransparentEntity -> onBigPicInfoChange(unifiedAdTransparentEntity));

        mDetailPageResourceViewModel.getClickBackAdInfoData().observe(
                fragmentCallBack.getAttachedActivity(),
                unifiedAdTransparentEntity -> this.onClickBackAdChange(unifiedAdTransparentEntity));

        mRelativeViewModel.videoList.observe(
                fragmentCallBack.getAttachedActivity(),
                unifiedVideoListResult -> onRelativeChange(unifiedVideoListResult));
    }

    /**
     * With a feed item, it resets the item's fromId to channelFromId and opens the no-interest
     * dialog for the detail page. With no item, it opens the share dialog for the big-card ad,
     * using the ad info and stat info. The dialog is held weakly so that dismissDialog can close
     * it without keeping it alive.
     */
    private void doOnAdFeedbackClick(DrareVanContentEntity videoInfo, YoliHeytapAdInfo info, YoliAdStatInfo statInfo) {
        if (videoInfo != null) {
            videoInfo.setFromId(channelFromId);
            AlertDialog alertDialog = TransmitDialogs.showNoInterestDialog(
                    requireActivity(), videoInfo, fragmentCallBack.getSourcePageInfo(),
                    false, false, null, "detailPage");
            mNoInterestDialog = new WeakReference<>(alertDialog);
        } else {
            AlertDialog alertDialog = TransmitDialogs.showShareDialog(requireActivity(), false, "detailPageBigCard", info,
                    statInfo);
            mNoInterestDialog = new WeakReference<>(alertDialog);
        }
    }

    /**
     * Offline, it only shows a toast. Online, it collects only when isLoginWithBaseUserStatement
     * returns true.
     */
    private void doOnCollectClickedBiz(ImageView v) {
        if (!APIExtendKt.isNetworkConnected()) {
            ToastEx.makeText(fragmentCallBack.getAttachedActivity(), 2131888594).show();
        } else if (ServiceRouter.getService(IBaseUserPrivacyService.class).isLoginWithBaseUserStatement(fragmentCallBack.getAttachedActivity(), fragmentCallBack.getSourcePageInfo(), false)) {
            doCollectClick(v);
        }
    }

    /**
     * The like is applied optimistically. updatePraise flips the entity and redraws the header
     * before the request, and the animation is picked from the new state. For example, isLike
     * false gives enable true, and the header shows liked at once. If the request returns false,
     * updatePraise(!enable) reverts the like and plays the animation again. On success, an
     * event_favorite event carries the new state, the article id and the like count.
     */
    private void doOnFavoriteClickedBiz(ImageView ivPraiseView, LottieAnimationView praiseView, int pos) {
        if (!APIExtendKt.isNetworkConnected()) {
            ToastEx.makeText(fragmentCallBack.getAttachedActivity(), 2131888594).show();
        } else {
            // The privacy-statement check runs only while the fragment is attached to an activity.
            // With no activity the click goes on without it.
            if (getActivity() != null && !ServiceRouter.getService(IBaseUserPrivacyService.class).checkBaseUserStatement(getActivity(), null, null))
                return;

            final UnifiedVideoArticleEntity entity = FeedEntityUtilKt.asVideoArticle(fragmentCallBack.getVideoInfo());
            if (entity == null) return;

            SourcePageInfo sourcePageInfo = this.fragmentCallBack.getSourcePageInfo();
            // With no source-page info from the host, it falls back to page "6001" and passes the
            // clicked position along.
            if (sourcePageInfo == null) {
                sourcePageInfo = new SourcePageInfo("6001",
                        "", "", "", 0, "-1", pos, 0);
            }

            boolean enable = !entity.isLike();
            updatePraise(enable);
            runPraiseAnimation(ivPraiseView, praiseView, entity);
            mFavoriteViewModel.get().favorite(entity, sourcePageInfo.getPageID()
            ).observe(this, result -> {
                if (result) {
                    LiveDataBus.get().with("event_favorite")
                            .postValue(new EventKeys.SelectedItem(enable, entity.getArticleId(), entity.getLikeCnt()));
                } else {
                    updatePraise(!enable);
                    runPraiseAnimation(ivPraiseView, praiseView, entity);
                }
            });
            /*
             * 点击点赞埋点
             */
            DetailNordeRelUtils.INSTANCE.reportClickFavorite(entity, sourcePageInfo, enable);
        }
    }

    /**
     * Repeated taps within 500 ms are ignored, and an empty page id falls back to "6001". When
     * getNoInterestWords returns null, the video is removed at once with no dialog: a toast is
     * shown, delete_item is posted with the fromId and article id, the transmit dialog for pageID
     * is dismissed and the action is reported. When it returns words, the no-interest dialog lets
     * the user pick them.
     */
    private void doOnNoInterestClickedBiz() {
        if (ClickThrottle.isWithinInterval(500L)) {
            return;
        }
        String pageID = this.fragmentCallBack.getSourcePageInfo().getPageID();
        if (TextUtils.isEmpty(pageID)) {
            pageID = "6001";
        }

        NoInterestInfo noInterestInfo = new NoInterestInfo();

        DrareVanContentEntity videoInfo = fragmentCallBack.getVideoInfo();

        noInterestInfo.setList(FeedEntityUtilKt.getNoInterestWords(videoInfo));

        if (noInterestInfo.getList() == null) {
            ToastUtils.showToast(getActivity(), 2131889586, false);
            //通知刷新
            LiveDataBus.get().with("delete_item").postValue(new DeleteInfo(videoInfo.getFromId(),
                    videoInfo.getArticleId()));
            //关闭transmit dialog
            LiveDataBus.get().with("event_transmitdialog_dismiss",
                    String.class).postValue(pageID);

            DetailNordeRelUtils.INSTANCE.noInterestReport(videoInfo, this.fragmentCallBack.getSourcePageInfo());
        } else {
            NoInterestDialogHelper.Companion.showNoInterestDialog(this.requireActivity(),
                    noInterestInfo, videoInfo, this.fragmentCallBack.getSourcePageInfo(), false, false,
                    "", null, null, null);
        }
    }

    /**
     * Throttled to one tap per 500 ms and gated by the privacy-statement check while attached. The
     * transmit dialog gets a new SourcePageInfo built from the resolved page id and the host's
     * source page id. The push flag is true only when the page came from a push. The "more" click
     * is reported afterwards with the same ids.
     */
    private void doOnShareClickedBiz() {
        if (ClickThrottle.isWithinInterval(500L)) {
            return;
        }
        if (getActivity() != null && !ServiceRouter.getService(IBaseUserPrivacyService.class).checkBaseUserStatement(getActivity(), null, null))
            return;

        ComeFromType comeFromType = fragmentCallBack.getComeFrom();

        String pageID = this.fragmentCallBack.getSourcePageInfo().getPageID();
        if (TextUtils.isEmpty(pageID)) {
            pageID = "6001";
        }
        ShareDialogHelper.showTransmitDialog(this,
                fragmentCallBack.getVideoInfo(), 8,
                comeFromType == ComeFromType.COME_FROM_TYPE_PUSH,
                new SourcePageInfo(pageID, "", this.fragmentCallBack.getSourcePageInfo().getSPageID(), "", -1, "", 0, 0), false);

        DetailFeedStatHelper.Click.moreClick(this.fragmentCallBack.getSourcePageInfo().getSPageID(),
                pageID, fragmentCallBack.getVideoInfo().getItemID(), fragmentCallBack.getVideoInfo().getTitle(), true);
    }

    /**
     * Runs only when the page id is "8003". It logs one item show with fromId "push" and ends all
     * item shows straight away with itemAllShowEnd(true).
     */
    private void exposurePushInfo() {
        if ("8003".equals(getSourcePageInfo().getPageID())) {
            VideoLogShowHelper.getInstance().itemShow(new VideoShowParameter.Builder()
                    .info(fragmentCallBack.getVideoInfo())
                    .comeFromType(PlaybackDetailUtilsKt.getOriginComeFrom(fragmentCallBack.getOldComeFromInfo(), fragmentCallBack.getComeFrom()))
                    .fromId("push")
                    .fromInfo(fragmentCallBack.getVideoInfo())
                    .build());
            VideoLogShowHelper.getInstance().itemAllShowEnd(true);
        }
    }

    /**
     * For page "2004" it returns SourcePageInfo.from with both page ids set to "2004". For any
     * other page it returns the host's own instance unchanged.
     */
    private SourcePageInfo getSourcePageInfo() {
        SourcePageInfo sourcePageInfo = fragmentCallBack.getSourcePageInfo();
        if (Objects.equals(fragmentCallBack.getSourcePageInfo().getPageID(), "2004")) {
            sourcePageInfo = SourcePageInfo.from(fragmentCallBack.getSourcePageInfo(),
                    "2004", "2004");
        }
        return sourcePageInfo;
    }

    /**
     * Builds a new adapter on each call and clears ExposeManager's expose record, so items can be
     * exposed again after a re-init. The adapter's expose callback skips ads and transparent
     * items, which exposeCallBack reports instead. Other items are tagged with the current video's
     * channel, or "", before exposure.
     */
    private void initAdapterAndRecyclerView() {
        mAdapter = new RelativeVideoAdapter(fragmentCallBack.getAttachedActivity(), this);
        mAdapter.setSourcePageInfo(fragmentCallBack.getSourcePageInfo());
        mAdapter.setVideoInfo(fragmentCallBack.getVideoInfo());
        mAdapter.isFromRecFragment(mIsFromRecFragment);
        ExposeManager.INSTANCE.clearExpose();
        mAdapter.setExposeCallback(exposeInfo -> {
            if (StyleTypeCheckKt.isAdOrTransparent(exposeInfo.getVideoInfo().getStyleType())) {
                return null;
            }
            final DrareVanContentEntity videoInfo = fragmentCallBack.getVideoInfo();
            exposeInfo.setChannel(videoInfo != null ? videoInfo.getFromId() : "");
            ExposeManager.INSTANCE.exposeItem(fragmentCallBack.getAttachedActivity(), exposeInfo,
                    fragmentCallBack.getSourcePageInfo().getPageID(), null,
                    fragmentCallBack.getSourcePageInfo().getSPageID());
            return null;
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(fragmentCallBack.getAttachedActivity(), RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * videoInfo is captured when the listener is set up. Its fromId is copied onto each related
     * entity tagged under R.id.adtips before that entity's show is logged.
     */
    private void initListener() {
        DrareVanContentEntity videoInfo = fragmentCallBack.getVideoInfo();

        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                DrareVanContentEntity videoInfo1 = ItemViewUtil.safeGetTag(view, R.id.adtips, DrareVanContentEntity.class);
                if (videoInfo1 != null) {
                    videoInfo1.setFromId(videoInfo.getFromId());
                    VideoLogShowHelper.getInstance().itemShow(new VideoShowParameter.Builder()
                            .info(videoInfo1)
                            .comeFromType(PlaybackDetailUtilsKt.getOriginComeFrom(fragmentCallBack.getOldComeFromInfo(), fragmentCallBack.getComeFrom()))
                            .category("related")
                            .fromInfo(fragmentCallBack.getVideoInfo())
                            .build());
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                VideoLogShowHelper.getInstance().itemShowEnd(view.getTag(R.id.adtips));
            }
        });

        /* 对item的用户点击做响应 */
        mAdapter.setItemClickListener(new RelativeVideoAdapter.OnItemClicker() {
            @Override
            public void onItemClicked(View v, DrareVanContentEntity videoInfo, int pos) {
                if (videoInfo != null) {
                    // When opened from the recommendation page, the click goes through the
                    // PlayBackDetailBottomFragment in bottom_fragment_container, if one is found.
                    // Otherwise it goes to this fragment's onItemClick.
                    if (mIsFromRecFragment) {
                        PlayBackDetailBottomFragment f = (PlayBackDetailBottomFragment) fragmentCallBack.getAttachedActivity().
                                getSupportFragmentManager().findFragmentById(R.id.bottom_fragment_container);
                        if (f != null) {
                            f.updatePlaybackDetailInfo(videoInfo, pos, false);
                        }
                    } else {
                        onItemClick(videoInfo, pos, false);
                    }
                }
            }

            @Override
            public void onFollowClicked(int type) {
                // Needs a network connection and a logged-in user who has accepted the statement.
                // Otherwise it shows a toast or returns.
                if (!APIExtendKt.isNetworkConnected()) {
                    ToastEx.makeText(fragmentCallBack.getAttachedActivity(),
                            2131888594).show();
                    return;
                }
                if (!ServiceRouter.getService(IBaseUserPrivacyService.class).isLoginWithBaseUserStatement(fragmentCallBack.getAttachedActivity(), fragmentCallBack.getSourcePageInfo(), false))
                    return;

                UnifiedVideoArticleEntity entity =
                        FeedEntityUtilKt.asVideoArticle(fragmentCallBack.getVideoInfo());
                if (entity == null) return;
                // The clicked follow type is written into the entity before the request, so
                // followOrCancelBy acts on the state the user saw.
                if (type != entity.getRelationType()) {
                    entity.setRelationType(type);
                }
                mFollowViewModel.get().followOrCancelBy(entity,
                        31,
                        fragmentCallBack.getSourcePageInfo())
                        .observe(getViewLifecycleOwner(), param -> {
                            // The entity is read again from the host on success, because the
                            // current video may have changed. The adapter's items get the relation
                            // type from before toggleRelationType. The last-video status gets the
                            // toggled value. The toast with the result message is shown whether or
                            // not the request succeeded.
                            if (param.getSuccess()) {
                                UnifiedVideoArticleEntity current =
                                        FeedEntityUtilKt.asVideoArticle(fragmentCallBack.getVideoInfo());
                                if (current == null) return;
                                String publisherId = current.getPublisherInfo().getId();
                                mAdapter.updateItemFollowStatus(publisherId, current.getRelationType());
                                UnifiedVideoArticleEntityKt.toggleRelationType(current, current.getRelationType());
                                refreshHeader(current, false);
                                fragmentCallBack.setVideoInfo(current);
                                mAdapter.setLastVideoFollowStatus(publisherId, current.getRelationType());
                            }
                            ToastUtils.showToast(AppContextHolder.getInstance().getContext(), param.getMessage(), false);
                        });
            }

            @Override
            public void onTitleInfoSpanClicked(boolean isFollow) {
                DetailNordeRelUtils.INSTANCE.reportHeaderSpanClick(isFollow, fragmentCallBack.getVideoInfo(),
                        fragmentCallBack.getSourcePageInfo());
            }

            @Override
            public void onAdFeedbackClicked(DrareVanContentEntity item, YoliHeytapAdInfo info, YoliAdStatInfo statInfo) {
                doOnAdFeedbackClick(item, info, statInfo);
            }

            @Override
            public void onNoInterestClicked() {
                doOnNoInterestClickedBiz();
            }

            @Override
            public void onReport(View view) {
                DetailNordeRelUtils.INSTANCE.doOnReportBiz(fragmentCallBack.getAttachedActivity(), fragmentCallBack.getUrl(), fragmentCallBack.getVideoInfo(),
                        fragmentCallBack.getSourcePageInfo());
            }

            @Override
            public void onShareClicked(ImageView view, DrareVanContentEntity feedsContent) {
                doOnShareClickedBiz();
            }

            @Override
            public void onCollectClicked(ImageView view, DrareVanContentEntity feedsContent) {
                doOnCollectClickedBiz(view);
            }

            @Override
            public void onFavoriteClicked(ImageView view, LottieAnimationView praiseView,
                                          TextView tvPraise, int pos) {
                doOnFavoriteClickedBiz(view, praiseView, pos);
            }

        });
        // Deleting the big ad drops the header offset from 3 to 2 on phones.
        mAdapter.setAdDeleteListener(() -> mContainsBigAd = false);
    }

    /**
     * Window-type observation is set up only on tablets. Both view models come from the activity,
     * so other fragments of the same activity share their LiveData.
     * iPlayBackDetailInfoFragmentCallBack is used without a null check whenever a video is
     * present.
     */
    private void initViewListener() {
        if (ResponsiveUtilsKt.isTablet()) {
            initWindowTypeObserver();
        }
        mRelativeViewModel = ViewModelProviders.of(fragmentCallBack.getAttachedActivity()).get(RelativeViewMode.class);
        mDetailPageResourceViewModel = HeytapViewModelProviders.of(fragmentCallBack.getAttachedActivity()).
                get(DetailPageResourceViewModel.class);
        mRecyclerView = mBinding.playbackDetailRecycleview;
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (fragmentCallBack != null && fragmentCallBack.getVideoInfo() != null) {
                    // The tab line is enabled whenever the list can still scroll up, that is, when
                    // it is not at its top.
                    iPlayBackDetailInfoFragmentCallBack.enableTabLayoutLine(recyclerView.canScrollVertically(-1));
                }
                // Scrolling down the content stops the tip. Any other delta, including dy of 0,
                // continues it.
                if (dy > 0) {
                    fragmentCallBack.onStopTip();
                } else {
                    fragmentCallBack.onContinueTip();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Logs a show for each attached row that carries an entity under R.id.adtips. When a row
        // detaches, its show ends, keyed by the same tag.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                DrareVanContentEntity entity = ItemViewUtil.safeGetTag(view, R.id.adtips, DrareVanContentEntity.class);
                if (entity != null) {
                    VideoLogShowHelper.getInstance().itemShow(new VideoShowParameter.Builder()
                            .info(entity)
                            .comeFromType(PlaybackDetailUtilsKt.getOriginComeFrom(fragmentCallBack.getOldComeFromInfo(), fragmentCallBack.getComeFrom()))
                            .category("related")
                            .fromInfo(fragmentCallBack.getVideoInfo())
                            .build());
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                VideoLogShowHelper.getInstance().itemShowEnd(view.getTag(R.id.adtips));
            }
        });
        //相关视频列表的曝光
        mListExposeHelper = new ListExposeHelper(mRecyclerView, this);
    }

    /**
     * Uses one of four Lottie assets, chosen by whether the entity is now liked and whether dark
     * mode is on. The static icon is hidden while the animation plays. The listener acts only on
     * animation end: it removes itself and swaps the icons back. Cancellation is handled in
     * checkNetAndPraise.
     */
    private void runPraiseAnimation(ImageView ivPraiseView, LottieAnimationView praiseView, DrareVanContentEntity videoInfo) {
        UnifiedVideoArticleEntity entity = FeedEntityUtilKt.asVideoArticle(videoInfo);
        if (entity == null) return;
        this.ivPraiseView = ivPraiseView;
        this.praiseView = praiseView;
        boolean isPraised = entity.isLike();
        if (isPraised) {
            praiseView.setAnimation(AppUtilsVideo.isDarkMode(fragmentCallBack.getAttachedActivity()) ? 2131820627 : 2131820621);
        } else {
            praiseView.setAnimation(AppUtilsVideo.isDarkMode(fragmentCallBack.getAttachedActivity()) ? 2131820625 : 2131820619);
        }
        ivPraiseView.setVisibility(View.GONE);
        praiseView.setVisibility(View.VISIBLE);
        praiseView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                praiseView.removeAnimatorListener(this);
                ivPraiseView.setVisibility(View.VISIBLE);
                praiseView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        praiseView.playAnimation();
    }

    /**
     * Puts the page into LOADING, hides the list and empties the adapter, so that related items of
     * the previous video are not shown while new ones load.
     */
    private void setLoadingRelativeVideoUIStatus() {
        iPlayBackDetailInfoFragmentCallBack.setPageStatus(PageStatus.LOADING);
        mBinding.playbackDetailRecycleview.setVisibility(View.INVISIBLE);
        if (mAdapter != null) {
            //清空列表数据
            mAdapter.setData(null);
        }
    }

    /**
     * 变更界面信息
     */
    private void updateDetailInfo(DrareVanContentEntity videoInfo, boolean playNext) {
        // Skipped when the fragment is detached. The new video is stored in the host before the
        // header refresh and onVideoInfoChanged, so both read the new entity. The comment URL
        // update and event report run only for push, deeplink or publisher-home entries, or once
        // after a retry.
        if (fragmentCallBack != null) {
            if (playNext) {
                mRecyclerView.setVisibility(View.INVISIBLE);
            }
            dismissDialog();
            fragmentCallBack.setVideoInfo(videoInfo);
            refreshHeader(videoInfo, true);
            fragmentCallBack.onVideoInfoChanged();
            //fragmentcallback更新完之后更新评论链接
            ComeFromType comeFrom = fragmentCallBack.getComeFrom();
            if (comeFrom == ComeFromType.COME_FROM_TYPE_PUSH ||
                    comeFrom == ComeFromType.COME_FROM_TYPE_DEEPLINK ||
                    comeFrom == ComeFromType.COME_FROM_TYPE_PUBULISHERHOME
                    || mIsRetry) {
                fragmentCallBack.updateCommentUrl(videoInfo);
                mIsRetry = false;
                FeedsStatisticsHelper.INSTANCE.reportEvent(videoInfo, -1, null,
                         null, null, null, System.currentTimeMillis());
            }
        }
    }

    /**
     * updateLike changes the host's entity, the header is redrawn from it, and the entity is saved
     * to the host's changed-video list. Non-article videos are left alone.
     */
    private void updatePraise(boolean isPraised) {
        UnifiedVideoArticleEntity entity =
                FeedEntityUtilKt.asVideoArticle(fragmentCallBack.getVideoInfo());
        if (entity != null) {
            UnifiedVideoArticleEntityKt.updateLike(entity, isPraised);
            refreshHeader(fragmentCallBack.getVideoInfo(), false);
            fragmentCallBack.saveChangeVieoList(entity);
        }
    }

    /**
     * The new state is the opposite of the button's selected state, and it is written into the
     * entity at once. The button is disabled until the result arrives, so a second tap cannot send
     * a second request. The click is reported right away with the requested state, whatever the
     * outcome.
     */
    public void doCollectClick(View view) {

        final UnifiedVideoArticleEntity entity =
                FeedEntityUtilKt.asVideoArticle(fragmentCallBack.getVideoInfo());
        if (entity != null) {
            final boolean selected = !view.isSelected();
            entity.setFavorite(selected);
            view.setEnabled(false);
            SourcePageInfo sourcePageInfo = fragmentCallBack.getSourcePageInfo();
            if (sourcePageInfo == null) {
                sourcePageInfo = new SourcePageInfo("6001",
                        "", "", "", 0, "", -1, 0);
            }
            mCollectViewModel.get().collect(entity,
                    sourcePageInfo.getPageID()).observe(fragmentCallBack.getAttachedActivity(), result -> {
                view.setEnabled(true);
                // A null or false result counts as failure. The entity and button go back to the
                // previous state, the header is redrawn and an error toast is shown if the host
                // activity is still there.
                if (result == null || !result) {
                    entity.setFavorite(!selected);
                    view.setSelected(!selected);
                    refreshHeader(entity, false);
                    if (fragmentCallBack != null && fragmentCallBack.getAttachedActivity() != null) {
                        ToastEx.makeText(fragmentCallBack.getAttachedActivity(), 2131889506, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // On success, a play record is saved when there is a title, and the entity is
                    // stored in the host's changed list. Then the header is refreshed,
                    // event_collect is posted, and a toast chosen by the new state is shown.
                    if (entity.getTitle() != null) {
                        PlayRecordUtils.saveUserPlayRecord(entity.getTitle(), null);
                    }
                    if (fragmentCallBack != null) {
                        fragmentCallBack.saveChangeVieoList(entity);
                    }
                    // 收藏成功更新UI,并通知收藏状态
                    refreshHeader(entity, false);
                    LiveDataBus.get().with("event_collect").postValue(new EventKeys.FlagText(selected,
                            entity.getArticleId()));
                    if (fragmentCallBack != null && fragmentCallBack.getAttachedActivity() != null) {
                        ToastEx.makeText(fragmentCallBack.getAttachedActivity(), selected
                                ? 2131889738 : 2131889501, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            DetailNordeRelUtils.INSTANCE.reportCollectClick(entity, fragmentCallBack.getUrl(), sourcePageInfo, selected);
        }
    }

    /**
     * Does nothing here. The tab line is driven through iPlayBackDetailInfoFragmentCallBack in the
     * scroll listener.
     */
    @Override
    public void enableTabLayoutLine(boolean enable) {
    }

    /**
     * 曝光callback
     */
    @Override
    public void exposeCallBack(List<Integer> positions, boolean isScrollStop) {
        if (mAdapter == null) {
            return;
        }
        if (fragmentCallBack != null) {
            final DrareVanContentEntity videoInfo = fragmentCallBack.getVideoInfo();
            for (int i : positions) {
                // The offset is read again for each position, so a change to mContainsBigAd during
                // the loop applies to later positions.
                int count = getAdapterChangeCount(mContainsBigAd);
                if (i < count)
                    continue;
                final DrareVanContentEntity entity = mAdapter.getItem(i - count);
                if (entity == null) continue;
                int viewType = mAdapter.getItemViewType(i);
                if (viewType != 4) {
                    if (StyleTypeCheckKt.isAdOrTransparent(entity.getStyleType())) {
                        /*
                         * 相关视频列表广告的曝光
                         */
                        mExposeInfo.setId(entity.getId());
                        mExposeInfo.setPosition(i);
                        mExposeInfo.setChannel(videoInfo != null ? videoInfo.getFromId() : "");
                        ExposeManager.INSTANCE.exposeItem(
                                fragmentCallBack.getAttachedActivity(),
                                mExposeInfo,
                                fragmentCallBack.getSourcePageInfo().getPageID(),
                                videoInfo == null ? null :
                                        new AdOwnerVideoInfo(videoInfo.getArticleId(),
                                                FeedEntityUtilKt.getVideoSource(videoInfo),
                                                FeedEntityUtilKt.asVideoArticleOrGameAd(videoInfo).getId()),
                                fragmentCallBack.getSourcePageInfo().getSPageID());
                    }
                }
            }
        }
    }

    /**
     * Nothing is recorded when items leave the screen.
     */
    @Override
    public void exposeEndCallBack(List<Integer> positions, boolean isScrollStop) {
        // Do nothing
    }

    /**
     * Scans adapter positions from 1 for the first row of view type 3 and maps it to a data index
     * through the header offset. For example, on a phone with no big ad and the first type-3 row
     * at position 2, it returns item 0 paired with 2. If no row matches, the entity is null and
     * the position equals the item count. With no adapter it returns null and 0.
     */
    public Pair<DrareVanContentEntity, Integer> getFirstRelativeVideo() {
        if (mAdapter == null) {
            return new Pair<>(null, 0);
        }
        DrareVanContentEntity videoInfo = null;
        int pos;
        for (pos = 1; pos < mAdapter.getItemCount(); pos++) {
            int viewType = mAdapter.getItemViewType(pos);
            if (3 == viewType) {
                int adapterChangeCount = getAdapterChangeCount(mContainsBigAd);
                videoInfo = mAdapter.getItem(pos - adapterChangeCount);
                break;
            }
        }
        return new Pair<>(videoInfo, pos);
    }

    /**
     * Registered from onCreateView with the view's lifecycle, so these observers stop when the
     * view is destroyed. event_collect and event_follow affect only the current video. The collect
     * event must carry the same article id.
     */
    public void observeLiveData() {
        /* 当其他界面有删除操作的时候，这边需要做出对应的响应*/
        LiveDataBus.get().with("delete_item", DeleteInfo.class)
                .observe(getViewLifecycleOwner(), deleteInfo -> {
                    onAdDelete(deleteInfo);
                });
        LiveDataBus.get().with("event_collect", EventKeys.FlagText.class)
                .observe(getViewLifecycleOwner(), flagText -> {
                    UnifiedVideoArticleEntity entity = FeedEntityUtilKt.asVideoArticle(fragmentCallBack.getVideoInfo());
                    if (entity != null && entity.getArticleId().equals(flagText.text)) {
                        entity.setFavorite(flagText.enabled);
                        refreshHeader(entity, false);
                    }
                });

        // 在VideoPage跟随或者取关的时候,需要更改跟随状态
        LiveDataBus.get().with("event_follow", EventKeys.StatusMessage.class)
                .observe(getViewLifecycleOwner(), followUpdate -> {
                    // switchRelationType applies the follow result to the current entity. The
                    // entity is then saved, the header redrawn, the entity stored back in the
                    // host, and the adapter's last-video follow status updated.
                    UnifiedVideoArticleEntity entity = FeedEntityUtilKt.asVideoArticle(fragmentCallBack.getVideoInfo());
                    if (entity == null) return;
                    UnifiedVideoArticleEntityKt.switchRelationType(entity, entity.getRelationType(), followUpdate.success);
                    fragmentCallBack.saveChangeVieoList(entity);
                    refreshHeader(entity, false);
                    fragmentCallBack.setVideoInfo(entity);
                    mAdapter.setLastVideoFollowStatus(entity.getPublisherInfo().getId(), entity.getRelationType());
                });
    }

    /**
     * Adds an observer that treats every new video info as play-next. It does so only when the
     * previous come-from type needs no reload.
     */
    public void observeVideoInfo() {
        if (!ComeFromType.isNeedreLoadInfo(fragmentCallBack.getOldComeFromInfo())) {
            mRelativeViewModel.videoInfo.observe(
                    fragmentCallBack.getAttachedActivity(),
                    drareVanContentEntity ->
                            onVideoInfoChange(drareVanContentEntity, true));
        }

    }

    /**
     * channelFromId is captured once, before any reload can replace the host's video. The loading
     * state is shown first, and then the adapter and observers are set up without a forced load.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DrareVanContentEntity videoInfo = fragmentCallBack.getVideoInfo();
        if (videoInfo != null) {
            channelFromId = videoInfo.getFromId();
        }

        setLoadingRelativeVideoUIStatus();

        doInitAction(false);
        exposurePushInfo();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exitTrack();
    }

    /**
     * Inflated without attaching to the container. initViewListener reads mBinding, so it must
     * come after inflation.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailInfoBinding.inflate(inflater, container, false);
        initViewListener();
        observeLiveData();
        return mBinding.getRoot();
    }

    /**
     * Resets YoliAdManager's exposure state for the three placement names this page uses.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        resetAdExposeStat();
    }

    @Override
    public void onDetach() {
        // Later callbacks with the activity as owner check this field and return, because they can
        // still fire after detach.
        super.onDetach();
        fragmentCallBack = null;
    }

    /**
     * position arrives as an adapter position. checkNetAndPraise records it raw, and then the
     * header offset is subtracted. For example, on a tablet in landscape, adapter position 4
     * becomes data index 3. An ad click is turned into an AdEntity, with the click counter
     * incremented, and handed to AdHelper's common-area handler. handleOnItemClick runs for both
     * ads and videos unless an early return happens first.
     */
    public void onItemClick(DrareVanContentEntity videoInfo1, int position, boolean autoPlayNext) {
        if (videoInfo1 == null || this.fragmentCallBack == null || mBinding == null) {
            return;
        }
        checkNetAndPraise(videoInfo1, position, autoPlayNext);
        int count = getAdapterChangeCount(mContainsBigAd);
        position = position - count;
        fragmentCallBack.onItemClick(StyleTypeCheckKt.isAdOrTransparent(videoInfo1.getStyleType()));
        if (StyleTypeCheckKt.isAdOrTransparent(videoInfo1.getStyleType())) {
            final DrareVanContentEntity videoInfo = fragmentCallBack.getVideoInfo();

            final AdEntity adEntity =
                    AdEntityConverter.Companion.toAdEntityWithSourcePageInfo(
                            videoInfo1, position, false,
                            String.valueOf(TrackClickPosition.TITLE.getPos()),
                            "", AdStatCountObject.getAdClickCounter().increment(), getSourcePageInfo());
            final AdOwnerVideoInfo adOwnerVideoInfo =
                    videoInfo == null ? null : new AdOwnerVideoInfo(videoInfo.getArticleId(),
                            FeedEntityUtilKt.getVideoSource(videoInfo),
                            FeedEntityUtilKt.asVideoArticleOrGameAd(videoInfo).getId());
            AdHelper.Companion.onCommonAreaClicked(0, this.fragmentCallBack.getAttachedActivity(),
                    adEntity, null,
                    "detailPage", adOwnerVideoInfo, null);
        } else {
            // A video needs an article entity and a non-empty play URL. Offline clicks stop here
            // only on page "2004". Elsewhere they go on after checkNetAndPraise has recorded them.
            UnifiedVideoArticleEntity entity = FeedEntityUtilKt.asVideoArticle(videoInfo1);
            if (entity == null) return;
            String videoUrl = FeedEntityUtilKt.getPlayUrl(videoInfo1);
            if (TextUtils.isEmpty(videoUrl)) {
                return;
            }
            if ("2004".
                    equals(fragmentCallBack.getSourcePageInfo().getPageID())
                    && !APIExtendKt.isNetworkConnected()) {
                ToastEx.makeText(requireContext(), 2131888594).show();
                return;
            }
            // 上报原有视频播放结束
            fragmentCallBack.onVideoFinishReport();

            updateDetailInfo(videoInfo1, true);

            fragmentCallBack.onVideoSelected(position, videoUrl, autoPlayNext);
            setLoadingRelativeVideoUIStatus();
            //延迟100ms加载相关视频
            AppExecutors.runOnMainThread(new NamedTask("getRelativeVideo") {
                @Override
                public void execute() {
                    reloadInfo(videoInfo1);
                }
            }, 100L);
            fragmentCallBack.updateCommentUrl(videoInfo1);
            //切换pageid
            // 更新点击事件源埋点
            SourcePageInfo sourcePageInfo;
            // For page "2004", the source info comes from SourcePageInfo.from. Otherwise the
            // host's own instance has its page, source page and source detail set to "6001". The
            // consume level then goes up by one unless it is 0. For example, 2 becomes 3, and 0
            // stays 0.
            if (Objects.equals(fragmentCallBack.getSourcePageInfo().getPageID(),
                    "2004")) {
                sourcePageInfo = SourcePageInfo.from(fragmentCallBack.getSourcePageInfo(),
                        "2004", "2004");
            } else {
                sourcePageInfo = fragmentCallBack.getSourcePageInfo();
                sourcePageInfo.setPageID("6001");
                sourcePageInfo.setSPageID("6001");
                sourcePageInfo.setSPageDetail("6001");
            }
            int consumeLevel = sourcePageInfo.getConsumeLevel();
            sourcePageInfo.setConsumeLevel(consumeLevel == 0 ? 0 : consumeLevel + 1);
            fragmentCallBack.setTrackParam(false);
        }
        //视频标题卡片点击后的处理
        fragmentCallBack.handleOnItemClick(videoInfo1, position);
    }

    /**
     * Turns off the click-back banner flag and ends all item shows that are still open.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (null != mAdapter) {
            mAdapter.setClickBackBannerOnResume(false);
        }
        VideoLogShowHelper.getInstance().itemAllShowEnd(false);
    }

    /**
     * Runs only once the adapter exists. It re-logs the visible related items as related-video
     * shows, refreshes ad state and turns the click-back banner flag back on.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != mAdapter) {
            VideoLogShowHelper.getInstance().showVisibleItem(mRecyclerView, ComeFromType.COME_FROM_TYPE_RELATIVEVIDEO, -1L);

            mAdapter.updateAdStatus();
            mAdapter.setClickBackBannerOnResume(true);
        }
    }

    /**
     * A large window type switches to the tablet layout, where the header offset is 1.
     */
    @Override
    public void onWindowTypeChange(boolean fold, @NonNull UIConfig.WindowType windowType, @NonNull WindowSplitType splitType) {
        mIsTabletLandscape = ResponsiveUtilsKt.isLargeWindowType(windowType);
        mAdapter.isTabletLandscape(mIsTabletLandscape);
    }

    /**
     * 从没有网络，重新获取最新数据，重新onItemClick
     */
    public void reTry0nItemClick(boolean noDetail) {
        if (APIExtendKt.isNetworkConnected()) {
            fragmentCallBack.reloadCommentUrl();
            if (noDetail || StyleTypeCheckKt.isAdOrTransparent(netVideoInfo.getStyleType())) {
                doInitAction(true);
            } else {
                onItemClick(netVideoInfo, netPosition, netIsAutoPlayNext);
            }
        } else {
            ToastEx.makeText(fragmentCallBack.getAttachedActivity(), 2131888594).show();
        }
    }

    /**
     * 数据列表正偏移数目
     *
     * @param containsBigAd 是否有大图列表广告
     * @return 正偏移数目
     */
    private int getAdapterChangeCount(boolean containsBigAd) {
        int adapterChangeCount;
        if (mIsTabletLandscape) {
            adapterChangeCount = 1;
        } else {
            adapterChangeCount = containsBigAd ? 3 : 2;
        }
        return adapterChangeCount;
    }

    /**
     * Called on destroy and at the start of each reloadInfo, for the same three placement names.
     */
    private void resetAdExposeStat() {
        YoliAdManager.get().resetAdExposeStat(0, "detailPage", null);
        YoliAdManager.get().resetAdExposeStat(0, "detailPageCard", null);
        YoliAdManager.get().resetAdExposeStat(0, "detailPageBigCard", null);
    }

    /**
     * Also removes videos, because the no-interest flow posts delete_item for the current video.
     */
    private void onAdDelete(DeleteInfo deleteInfo) {
        if (mAdapter == null || deleteInfo == null) {
            return;
        }
        mAdapter.deleteItem(deleteInfo);
    }

    /**
     * Offline, it tells the host and leaves the adapter as it is. Otherwise the big-ad flag
     * follows whether an ad entity arrived, so a null entity brings the phone offset back to 2.
     */
    private void onBigPicInfoChange(UnifiedAdTransparentEntity unifiedAdTransparentEntity) {
        if (fragmentCallBack == null) return;
        if (!APIExtendKt.isNetworkConnected()) {
            fragmentCallBack.noNetConnected(true);
            return;
        }
        if (mAdapter != null) {
            mAdapter.setBigPicAdInfo(unifiedAdTransparentEntity);
            mContainsBigAd = unifiedAdTransparentEntity != null;
        }
    }

    private void onClickBackAdChange(UnifiedAdTransparentEntity unifiedAdTransparentEntity) {
        if (null != mAdapter) {
            mAdapter.setClickBackAdInfo(unifiedAdTransparentEntity);
        }
    }

    /**
     * Non-null data shows SUCCESS, or NODATA for an empty list when opened from the recommendation
     * page. It also shows the list, and reExpose runs 1000 ms after the data is set.
     */
    private void onRelativeChange(@Nullable UnifiedVideoListResult unifiedVideoListResult) {
        if (fragmentCallBack == null) return;
        if (!APIExtendKt.isNetworkConnected()) {
            fragmentCallBack.noNetConnected(true);
            return;
        }
        if (null != unifiedVideoListResult && null != unifiedVideoListResult.getResult()) {
            //有返回数据
            List<DrareVanContentEntity> infoList = (List<DrareVanContentEntity>) unifiedVideoListResult.getResult();
            iPlayBackDetailInfoFragmentCallBack.setPageStatus(PageStatus.SUCCESS);
            if (mIsFromRecFragment && infoList.size() == 0) {
                iPlayBackDetailInfoFragmentCallBack.setPageStatus(PageStatus.NODATA);
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.setData(infoList);
            AppExecutors.runOnMainThread(() -> mListExposeHelper.reExpose(), 1000L);
        } else {
            //没有数据返回
            if (isArticlesFirstObserve || fragmentCallBack.getVideoInfo() == null) {
                //第一次进页面且没有返回数据，显示无详情
                isArticlesFirstObserve = false;
                mAdapter.setNoDetail();
            } else {
                iPlayBackDetailInfoFragmentCallBack.setPageStatus(PageStatus.NODATA);
                mAdapter.setData(null);
            }
        }
    }

    /**
     * The big-ad flag is taken from resource info only when the short-detail pic SDK is off. When
     * it is on, onBigPicInfoChange sets the flag.
     */
    private void onResourceInfoChange(DetailPageResourceInfo detailPageResourceInfo) {
        if (fragmentCallBack == null) return;
        if (!APIExtendKt.isNetworkConnected()) {
            fragmentCallBack.noNetConnected(true);
            return;
        }
        if (mAdapter != null) {
            mAdapter.setResourceInfo(detailPageResourceInfo);
            if (!AdTypeConfigManager.isShortDetailPicSdk()) {
                mContainsBigAd =
                        detailPageResourceInfo != null && detailPageResourceInfo.containsListAdvert();
            }
        }
    }

    /**
     * A null result re-renders the host's current video. A non-null result gets channelFromId
     * stamped on it before display.
     */
    private void onVideoInfoChange(DrareVanContentEntity drareVanContentEntity, boolean playNext) {
        if (fragmentCallBack == null) return;
        if (drareVanContentEntity == null) {
            updateDetailInfo(fragmentCallBack.getVideoInfo(), playNext);
        } else {
            //重新给返回数据添加fromID，提供上报使用
            drareVanContentEntity.setFromId(channelFromId);
            updateDetailInfo(drareVanContentEntity, playNext);
        }
    }

    /**
     * Non-article videos are ignored, as is any call before the adapter exists. forceUpdateVideo
     * is true when the video itself changed, and false for like, collect or follow toggles.
     */
    private void refreshHeader(DrareVanContentEntity videoInfo, boolean forceUpdateVideo) {
        UnifiedVideoArticleEntity entity = FeedEntityUtilKt.asVideoArticle(videoInfo);
        if (entity == null || mAdapter == null) return;
        HeadInfo headInfo = new HeadInfo(entity.getTitle(),
                entity.getVideoArticle().getVideo().getViewCnt(),
                entity.getLikeCnt(), entity.isLike(),
                entity.getVideoArticle().getSourceName());
        headInfo.setRelationInfo(entity.getRelationInfo0());
        headInfo.setVideoInfo(entity);
        mAdapter.setHeadInfo(headInfo, entity.getPublisherInfoJsonString(), forceUpdateVideo);
    }

    /**
     * The related list is refreshed only for article entities, and only while the activity is not
     * finishing. The refresh uses the DETAIL recommendation type and channelFromId. With the
     * short-detail pic SDK on, a big-picture ad request is sent before the resource load, and the
     * resource load's last flag is true. Otherwise it is false.
     */
    private void reloadInfo(DrareVanContentEntity videoInfo) {
        resetAdExposeStat();
        final UnifiedVideoArticleEntity entity = FeedEntityUtilKt.asVideoArticle(videoInfo);
        if (entity != null) {
            if (getActivity() != null && !getActivity().isFinishing() && mRelativeViewModel != null) {
                mRelativeViewModel.refresh(DetailPageTools.INSTANCE.completeRefreshParam(entity,
                        fragmentCallBack.getComeFrom(),
                        RecTypeValue.DETAIL.getType()), channelFromId);
            }
        }

        if (AdTypeConfigManager.isShortDetailPicSdk()) {
            final CaAdParser adParser = new CaAdParser(
                    "shortDetailBigImageAdNativeKey", false, null);
            mDetailPageResourceViewModel.loadBigPicAdInfo(
                    entity.getSource(), videoInfo.getFromId(), videoInfo.getArticleId(),
                    videoInfo.getTitle(), "shortvideo_detailPageBigCard",
                    adParser.getTransAdRequest(), adParser, videoInfo.getFromId());
            mDetailPageResourceViewModel.loadResource(videoInfo, false, true);
        } else {
            mDetailPageResourceViewModel.loadResource(videoInfo, false, false);
        }
    }

    /**
     * Must be called before onActivityCreated, because the adapter reads this flag when
     * initAdapterAndRecyclerView creates it.
     */
    public void setFromRecFragment() {
        mIsFromRecFragment = true;
    }

    /**
     * Stores the host callback that supplies the current video, source-page info and activity.
     * onDetach clears it.
     */
    public void setIPlayBackDetailBottomFragmentCallBack(IPlayBackDetailBottomFragmentCallBack fragmentCallBack) {
        this.fragmentCallBack = fragmentCallBack;
    }

    /**
     * Stores the callback that receives page status and tab-line changes. It must be set before
     * the scroll listener or onRelativeChange first runs.
     */
    public void setIPlayBackDetailInfoFragmentCallBack(IPlayBackDetailInfoFragmentCallBack iPlayBackDetailInfoFragmentCallBack) {
        this.iPlayBackDetailInfoFragmentCallBack = iPlayBackDetailInfoFragmentCallBack;
    }

}
