/*
 * Fills one container under a video detail with either a game card or an image ad card. The host
 * passes the video with setVideoInfo, which records whether the article changed, and the ad with
 * setAdInfo, which loads it at once. refresh, also run from onActivityCreated, rebuilds the
 * container only after a change. A game card is chosen only when game cards are enabled and the
 * video has complete app relation data; otherwise the stored ad is shown. "delete_item" bus events
 * remove a matching ad, onResume re-queries the linked app's subscribe status to rebind the card,
 * and onDestroy tears down observers, tasks, the dialog and the ad listener.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.heytap.common.ad.api.IYoliPrivaRiaAdViewListener;
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg;
import com.heytap.common.ad.bean.YoliAdStatInfo;
import com.heytap.common.ad.bean.YoliHeytapAdInfo;
import com.heytap.common.ad.bean.YoliPrivaRiaImageAdInfo;
import com.heytap.common.ad.stat.AdStatUtil;
import com.heytap.common.ad.widget.YoliPrivaRiaImageAdView;
import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.mid_kit.common.ad.ShortVideoAdsUtils;
import com.heytap.mid_kit.common.game.GameSubscribeProxy;
import com.heytap.mid_kit.common.stat_impl.GameStatUtils;
import com.heytap.video.pb.pojo.common.AppInfoBean;
import com.heytap.video.pb.pojo.shortvideo.RelationInfoBean;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntityKt;
import com.heytap.yoli.commoninterface.campaign.InterestsForVipService;
import com.heytap.yoli.commoninterface.share.model.DeleteInfo;
import com.heytap.yoli.component.app.BaseFragment;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.datalist.videolist.utils.GameCardUtils;
import com.heytap.yoli.datalist.videolist.view.GameCardView;
import com.heytap.yoli.plugin.detailfeed.R;
import com.heytap.yoli.videoshare.TransmitDialogs;

import io.reactivex.disposables.Disposable;

import app.log4.YoliLog;
import app.service.ServiceRouter;

import java.util.ArrayList;
import java.util.List;

public class PlaybackDetailAdFragment extends BaseFragment {
    private static final String TAG = PlaybackDetailAdFragment.class.getSimpleName();

    /**
     * Starts true, so the first refresh builds content even if setVideoInfo has not yet reported a
     * change.
     */
    private boolean mIsVideoInfoChange = true;
    private boolean mSupportGameCard = false;
    private SourcePageInfo mSourcePageInfo = null;
    private UnifiedVideoArticleEntity mVideoInfo = null;
    private ViewGroup mAdContainer;
    private GameCardView mGameCardView;
    private Disposable mSubscribeTask = null;
    /**
     * Holds the latest subscribe-status query from onResume so it can be disposed when replaced or
     * in onDestroy.
     */
    private Disposable mQueryTask = null;
    /**
     * Cleared by its own dismiss listener, so while non-null it refers to a feedback dialog that
     * has not been dismissed yet.
     */
    private AlertDialog noInterestDialog;
    private YoliHeytapAdInfo mAdInfo;
    private YoliPrivaRiaImageAdView mAdView = null;

    private void bindGameCardView(GameCardView gameCardView, UnifiedVideoArticleEntity videoInfo) {
        gameCardView.setGameCardLocation(1);
        // onResume rebinds the card with these same arguments after the subscribe query finishes.
        gameCardView.bind(getActivity(), videoInfo, mSourcePageInfo, -1, 1);
    }

    /**
     * A task is disposed only if it is still active; both fields are then nulled, so a second call
     * does nothing.
     */
    private void cancelRxJavaTask() {
        if (mSubscribeTask != null && !mSubscribeTask.isDisposed()) {
            mSubscribeTask.dispose();
        }
        if (mQueryTask != null && !mQueryTask.isDisposed()) {
            mQueryTask.dispose();
        }
        mSubscribeTask = null;
        mQueryTask = null;
    }

    private void dismissDialog() {
        if (noInterestDialog == null) {
            return;
        }
        // The reference is left in place here; the dismiss listener set in onFeedbackClick clears
        // it.
        if (noInterestDialog.isShowing()) {
            noInterestDialog.dismiss();
        }
    }

    private void initAdCardView() {
        YoliLog.debug(TAG, "init ad card");
        // Clearing first drops any earlier game card or ad. If no ad has been stored yet, onAdLoad
        // returns early and the container stays empty until setAdInfo.
        mAdContainer.removeAllViews();
        onAdLoad(mAdInfo, null);
    }

    private void initGameCardView() {
        mAdContainer.removeAllViews();
        // The card is also kept for a video that has shown one before. If neither condition holds,
        // the container stays empty and no ad is loaded either.
        if (GameCardUtils.shouldShowGameCard(mVideoInfo) || mVideoInfo.getHasShowGameCard()) {
            // 只展示游戏卡片
            mGameCardView = new GameCardView(requireContext());
            bindGameCardView(mGameCardView, mVideoInfo);
            mAdContainer.addView(mGameCardView);
            RelationInfoBean relationInfo = mVideoInfo.getRelationInfo0();
            // Exposure is reported only when relation info exists; the card is added either way.
            if (relationInfo != null) {
                AppInfoBean appInfo = relationInfo.getAppInfo();
                String issuedReason = relationInfo.getIssuedReason();
                GameStatUtils.INSTANCE.reportExpose(mVideoInfo.getFromId(), mVideoInfo.getArticleId(), null, -1,
                        appInfo, "game_detail_card", null, GameStatUtils.INSTANCE.getButtonShowType(appInfo), issuedReason);
            }
        }
    }

    private void initView() {
        //是否展示游戏卡片
        boolean shouldShowGameCard =
                mVideoInfo != null
                        && UnifiedVideoArticleEntityKt.hasAppRelation(mVideoInfo)
                        && !GameCardUtils.isAppInfoIncompleteForCard(mVideoInfo)
                        && mSupportGameCard;
        if (shouldShowGameCard) {
            initGameCardView();
        } else {
            initAdCardView();
        }
    }

    private void onAdLoad(YoliHeytapAdInfo yoliHeytapAdInfo, YoliAdImmerseColorCfg colorCfg) {
        // A null ad is only logged, and the container keeps whatever it already held.
        if (yoliHeytapAdInfo == null) {
            YoliLog.warn(TAG, "onAdLoad: adInfo is null !");
            return;
        }
        YoliLog.debug(TAG, "onAdLoad: %s", yoliHeytapAdInfo.toString());
        // This cast requires the ad to be an image ad; any other subtype throws
        // ClassCastException.
        ServiceRouter.getService(InterestsForVipService.class).reportAdExposure((YoliPrivaRiaImageAdInfo) yoliHeytapAdInfo);
        // Built once per load and captured by the feedback handler below, so the dialog reports
        // this load's values.
        YoliAdStatInfo adStatInfo = AdStatUtil.covertToAdStatInfo(mVideoInfo.getFromId(), "card",
                        "7", "detailPageCard", 0, true, true,
                            0, null);

        // The previous mAdView is passed in and the result stored back, so onDeleteInfo and
        // onDestroy always act on the latest ad view.
        mAdView = ShortVideoAdsUtils.initAdView(mAdContainer, mAdView, YoliPrivaRiaImageAdView.class,
                301,
                yoliHeytapAdInfo, mVideoInfo, mVideoInfo.getFromId(),
                "card", "7", "detailPageCard", 0,
                true, null, colorCfg,
                new IYoliPrivaRiaAdViewListener() {
                    @Override
                    public void onFeedbackClick(View feedBackView) {
                        if (getActivity() != null) {
                            // The dialog is shown only while the fragment is attached; the dismiss
                            // listener then nulls the field, so dismissDialog skips closed
                            // dialogs.
                            noInterestDialog = TransmitDialogs.showShareDialog(getActivity(), false, "detailPageCard", yoliHeytapAdInfo, adStatInfo);
                        }
                        if (noInterestDialog != null) {
                            noInterestDialog.setOnDismissListener(dialog -> noInterestDialog = null);
                        }
                    }

                    @Override
                    public void onPopupTaskPanel(YoliPrivaRiaImageAdInfo adInfo) {
                        if (getActivity() != null) {
                            ServiceRouter.getService(InterestsForVipService.class).showAdDialog(getActivity(), adInfo);
                        }
                    }

                    @Override
                    public void onOpenAdApp(YoliPrivaRiaImageAdInfo adInfo) {
                        ServiceRouter.getService(InterestsForVipService.class).refreshAd(adInfo);
                    }
                });
    }

    /**
     * 不感兴趣，删除
     */
    private void onDeleteInfo(DeleteInfo event) {
        // All three ids must match. For example, an event with ad "a", source "f" and position "p"
        // removes the view only if the stored ad and current video carry the same values.
        // TextUtils.equals also counts two nulls as equal.
        if (mAdInfo != null && mAdView != null && mAdContainer != null
                && TextUtils.equals(event.getAdId(), mAdInfo.getAdId())
                && TextUtils.equals(event.getFromId(), mVideoInfo.getFromId())
                && TextUtils.equals(event.getPosId(), mAdInfo.getPosId())) {
            mAdContainer.removeView(mAdView);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Performs the first build; because the change flag starts true, the container is filled
        // here even without a prior setVideoInfo.
        refresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exitTrack();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mAdContainer = (ViewGroup) inflater.inflate(R.layout.yoli_videodetailfeed_immersedhorizontal_fragment_playback_detail_ad, container, false);
        // The observer is bound to this fragment as lifecycle owner, and onDestroy removes all
        // observers registered by it.
        LiveDataBus.get().with("delete_item", DeleteInfo.class).observe(this, (deleteInfo) -> onDeleteInfo(deleteInfo));
        return mAdContainer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveDataBus.get().with("delete_item").removeObservers(this);
        cancelRxJavaTask();
        dismissDialog();
        noInterestDialog = null;

        if (mAdView != null) {
            // Detaches the listener so the ad view no longer calls back into this fragment.
            mAdView.setAdViewListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The query runs only when there is a video and shouldPromptLogin accepts it for the
        // current first-entry state.
        if (mVideoInfo == null || !GameCardUtils.shouldPromptLogin(isFirstIn(), mVideoInfo)) {
            return;
        }
        ArrayList<AppInfoBean> appInfoList = new ArrayList<>();
        AppInfoBean appInfoBean;
        RelationInfoBean relationInfoBean = mVideoInfo.getRelationInfo0();
        // Without relation info the list stays empty, but the query is still issued.
        if (relationInfoBean != null) {
            appInfoBean = relationInfoBean.getAppInfo();
            appInfoList.add(appInfoBean);
        }

        GameSubscribeProxy.handleQuerySubscribeStatus(appInfoList, new GameSubscribeProxy.OnQuerySubscribeListener() {
            @Override
            public void onQuerySubscribeDone(List<AppInfoBean> appInfoList) {
                // The rebind happens only if initGameCardView created a card; in the ad layout the
                // result is ignored.
                if (mGameCardView != null) {
                    mGameCardView.bind(getActivity(), mVideoInfo, mSourcePageInfo, -1, 1);
                }
            }

            @Override
            public void onQuerySubscribeStart(Disposable disposable) {
                // Any earlier query is disposed before the new one is stored, so at most one stays
                // tracked.
                if (mQueryTask != null && !mQueryTask.isDisposed()) {
                    mQueryTask.dispose();
                }
                mQueryTask = disposable;
            }
        });
    }

    public void refresh() {
        // For the same article, refresh does nothing and keeps the current card.
        if (mIsVideoInfoChange) {
            initView();
        }
    }

    public void setAdInfo(YoliHeytapAdInfo yoliHeytapAdInfo) {
        setAdInfo(yoliHeytapAdInfo, null);
    }

    public void setVideoInfo(UnifiedVideoArticleEntity videoInfo, SourcePageInfo sourceInfo) {
        // A null video is ignored, leaving the previous video and change flag intact.
        if (videoInfo == null) {
            return;
        }
        // Any open feedback dialog is closed on every non-null call, even when the article is
        // unchanged.
        dismissDialog();
        if (sourceInfo != null) {
            mSourcePageInfo = sourceInfo;
        }

        UnifiedVideoArticleEntity lastVideo = mVideoInfo;
        mVideoInfo = videoInfo;
        if (lastVideo != null) {
            // For example, if the previous id was "A" and the new one is "A", the flag becomes
            // false and refresh skips the rebuild; "B" sets it true. The new video's article id
            // must not be null, or equals throws.
            mIsVideoInfoChange = !videoInfo.getArticleId().equals(lastVideo.getArticleId());
        } else {
            mIsVideoInfoChange = true;
        }
        if (mVideoInfo != null) {
            YoliLog.debug(TAG, "articleId: %s, %s, change:%d",
                    mVideoInfo.getArticleId(), mVideoInfo.getTitle(), mIsVideoInfoChange ? 1 : 0);
        }
    }

    public void setAdInfo(YoliHeytapAdInfo yoliHeytapAdInfo, YoliAdImmerseColorCfg colorCfg) {
        // The ad is stored for later rebuilds in initAdCardView and loaded into the container
        // right away, without clearing it first.
        mAdInfo = yoliHeytapAdInfo;
        onAdLoad(yoliHeytapAdInfo, colorCfg);
    }

    public void setSupportGameCard(boolean support) {
        // This flag is read only in initView, so it must be set before refresh for it to affect
        // the choice of card.
        mSupportGameCard = support;
    }
}
