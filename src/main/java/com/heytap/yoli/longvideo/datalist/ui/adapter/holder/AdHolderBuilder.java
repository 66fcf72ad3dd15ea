/*
 * Binds feed ad items in the long-video list to either a video ad view or a large-image ad view,
 * picked by the numeric style code parsed from the entity's ad, and exposes the holder to the
 * channel autoplay machinery through IChannelPlayHolder. The adapter inflates a rounded card,
 * onBindViewHolder hands the entity to ViewHolder.bind, and onViewRecycled lets the holder release
 * its video view. The holder shares the entity, the parsed styleCode and the two view references
 * across its methods, and every play or visibility query checks both the code and the matching
 * view to decide which view answers. The video view is added as a lifecycle observer on each video
 * bind and removed on the next bind or on recycle. Close and feedback actions are posted as events
 * on LiveDataBus keys instead of being handled here.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import cardbackground.RoundOutlineProvider;

import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.common.ad.api.IYoliAdViewListener;
import com.heytap.common.ad.bean.SpecCode;
import com.heytap.common.ad.bean.YoliAdStatInfo;
import com.heytap.common.ad.bean.YoliHeytapAdInfo;
import com.heytap.common.ad.bean.YoliImageAdInfo;
import com.heytap.common.ad.bean.YoliVideoAdInfo;
import com.heytap.common.ad.cavideo.ICaVideoPlayStateListener;
import com.heytap.common.ad.stat.AdStatUtil;
import com.heytap.common.ad.widget.YoliBigCardImageAdView;
import com.heytap.common.ad.widget.YoliLongVideoAdView;
import com.heytap.common.ad.widget.YoliUnifiedAdView;
import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.longvideo.framework.player.listplay.holders.IChannelPlayHolder;
import com.heytap.player.strategynew.PlayerStrategy;
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.axelladapter.playable.constants.StopMode;
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPreloadable;
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.commoninterface.share.model.DeleteInfo;
import com.heytap.yoli.longvideo.datalist.R;
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListItemAdBinding;

import app.event.AdFeedBackEvent;
import app.feed.FeedAdapter;
import app.log4.YoliLog;
import app.video.util.ChannelSwitchManager;
import adapteritem.InflatedView;
import film.LongVideoPlayerPolicy;
import longvideo.util.LongVideoAdsUtils;
import player.api.Playable;

public class AdHolderBuilder extends FeedAdapter<UnifiedLongVideoCommonEntity, AdHolderBuilder.ViewHolder> {
    private static final String TAG = "AdHolderBuilder";

    /**
     * Maps the page element's dataType to the feed style string used in ad statistics; a null
     * dataType is treated as an empty string so the equals calls cannot throw. For example,
     * "one_column_waterfall_flow" gives "singleFlow", and null or any unlisted value gives
     * "longvideo_horizontalFeed".
     */
    @NonNull
    private static String resolveFeedStyle(UnifiedLongVideoCommonEntity entity) {
        String dataType = entity.getPageElementEntity().dataType;
        if (dataType == null) {
            dataType = "";
        }
        return !dataType.equals("preview_window_waterfall_shortvideo")
                ? (!dataType.equals("one_column_waterfall_flow")
                ? "longvideo_horizontalFeed" : "singleFlow")
                : "shortvideo_singleFlow ";
    }

    @Override
    @NonNull
    public InflatedView inflate(@NonNull ViewGroup parent) {
        FilmHomeListItemAdBinding binding = FilmHomeListItemAdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The corner radius of 12 is converted to pixels, and clip-to-outline on the next line is
        // what makes child ad views follow the rounded corners.
        binding.getRoot().setOutlineProvider(new RoundOutlineProvider(DimenExtendsKt.getPx(12)));
        binding.getRoot().setClipToOutline(true);
        return new InflatedView(binding);
    }

    @NonNull
    @Override
    public Class<? extends ViewHolder> getItemViewHolderClass() {
        return ViewHolder.class;
    }

    public static class ViewHolder extends AbsHomeStaggeredViewHolder implements IChannelPlayHolder {
        /**
         * bindAd clears both view references before it picks a branch, so after a bind at most one
         * of them is non-null.
         */
        private YoliLongVideoAdView longVideoAdView = null;
        private YoliBigCardImageAdView bigCardAdView = null;

        public COUICardView container;
        private UnifiedLongVideoCommonEntity entity;
        /**
         * Keeps its last value when a bind returns before parsing, so the is…Shown checks also
         * require the matching view to be non-null.
         */
        private int styleCode = SpecCode.LARGE_IMAGE.getCode();
        /**
         * Set through setCountDownListener; both ad view listeners forward their onCountDownFinish
         * to it.
         */
        private CountDownListener listener;

        /**
         * The video view answers first; a large-image card counts only for single-row entities,
         * and any other case reports 0.
         */
        @Override
        public int getVisibleAreaPercent() {
            if (isLongVideoShown()) {
                return longVideoAdView.getVisibleAreaPercent();
            }
            if (isSingleRowAd() && isBigCardShown()) {
                return bigCardAdView.getVisibleAreaPercent();
            }
            return 0;
        }

        @Override
        public boolean isValid() {
            // A video ad must also pass the view's own validity check, while a large-image card is
            // valid just by being shown in a single-row entity.
            boolean longVideoValid = isLongVideoShown() && longVideoAdView.isValid();
            if (longVideoValid) return true;
            return isSingleRowAd() && isBigCardShown();
        }

        private boolean isSingleRowAd() {
            // With no bound entity, the item is treated as not single-row, so large-image playback
            // paths stay off.
            if (entity != null) {
                return entity.isSingleRow();
            }
            return false;
        }

        private boolean isBigCardShown() {
            return bigCardAdView != null && styleCode == SpecCode.LARGE_IMAGE.getCode();
        }

        private boolean isLongVideoShown() {
            return longVideoAdView != null && styleCode == SpecCode.VIDEO_LARGE.getCode();
        }

        @Override
        public boolean isFullscreen() {
            return isLongVideoShown() && longVideoAdView.isShowCompleteView();
        }

        @Override
        public boolean isPlayingWith(PlayerStrategy current) {
            boolean longVideoPlaying = isLongVideoShown() && longVideoAdView.isPlaying();
            if (longVideoPlaying) return true;
            return isSingleRowAd() && isBigCardShown() && bigCardAdView.isPlaying();
        }

        @Override
        public void onFragmentHiddenChanged(boolean hidden) {
            // Hiding cancels any running countdown on both views; becoming visible again does
            // nothing here.
            if (hidden) {
                if (longVideoAdView != null) {
                    longVideoAdView.cancelCountDown();
                }
                if (bigCardAdView != null) {
                    bigCardAdView.cancelCountDown();
                }
            }
        }

        /**
         * Removes the lifecycle observer that bindAd added, keeping add and remove paired; the
         * image view needs no release here.
         */
        public void onViewRecycled() {
            if (longVideoAdView != null) {
                longVideoAdView.onRecycle();
                getItemContext().lifecycleOwner.getLifecycle().removeObserver(longVideoAdView);
            }
        }

        @Override
        public boolean shouldAutoStart() {
            boolean longVideoAutoStart = isLongVideoShown() && longVideoAdView.shouldAutoStart();
            if (longVideoAutoStart) {
                return true;
            }
            return isSingleRowAd() && isBigCardShown() && bigCardAdView.shouldAutoStart();
        }

        @Override
        public boolean shouldAutoStop() {
            boolean longVideoAutoStop = isLongVideoShown() && longVideoAdView.shouldAutoStop();
            if (longVideoAutoStop) {
                return true;
            }
            return isSingleRowAd() && isBigCardShown() && bigCardAdView.shouldAutoStop();
        }


        @Override
        public void startPlayWithStrategy(PlayerStrategy strategy, boolean isInWindow) {
            // While the video's complete view is shown, playback is not started again.
            YoliLog.info("ListPlay", TAG + ".startPlay checkVideoAdView：" + isLongVideoShown());
            if (isLongVideoShown()) {
                if (isFullscreen()) {
                    return;
                }
                // Player policy flags are switched off before playing; stopPlay switches its own
                // flags back on. Mute follows the channel switch state at the moment of playing.
                LongVideoPlayerPolicy.setLetvAllowed(false);
                LongVideoPlayerPolicy.setMobileDataAllowed(false);
                longVideoAdView.setBeanMute(ChannelSwitchManager.getInstance().isEnabled());
                longVideoAdView.play();
            } else if (isSingleRowAd() && isBigCardShown()) {
                if (bigCardAdView != null) {
                    bigCardAdView.startCountDown();
                }
            }
        }

        @Override
        public void stopPlay(PlayerStrategy next) {
            YoliLog.info("ListPlay", TAG + ".stopPlay checkVideoAdView：" + isLongVideoShown());
            // Stopping restores the fullscreen and letv policy flags, then stops the video view.
            if (isLongVideoShown()) {
                LongVideoPlayerPolicy.setFsAllowed(true);
                LongVideoPlayerPolicy.setLetvAllowed(true);
                longVideoAdView.stop();
            } else if (isSingleRowAd() && isBigCardShown()) {
                if (bigCardAdView != null) {
                    bigCardAdView.cancelCountDown();
                }
            }
        }

        @Override
        public void stopPlayWithMode(PlayerStrategy next, StopMode stopMode) {
            this.stopPlay(next);
        }

        @Override
        public boolean canStop() {
            // Non-video items can always be stopped; a video refuses while its complete view is
            // showing.
            if (!isLongVideoShown()) {
                return true;
            }
            return !longVideoAdView.isShowCompleteView();
        }

        @Override
        public int getPriority() {
            // Priority is the holder's absolute position in the adapter.
            return getAbsoluteAdapterPosition();
        }

        @Override
        public IFilmPreloadable getIFilmPreloadable() {
            return entity;
        }

        @Override
        public Playable getIPlayable() {
            // Returns null for image ads, since only the video view has a player.
            if (isLongVideoShown()) {
                return longVideoAdView.getPlayable();
            }
            return null;
        }

        @NonNull
        @Override
        public String type() {
            // Image ads report an empty type.
            return isLongVideoShown() ? longVideoAdView.type() : "";
        }

        public ViewHolder(InflatedView inflatedView,
                          AbsMultiItemTypeAdapter<UnifiedLongVideoCommonEntity, ViewHolder> listAdapter) {
            super(inflatedView, listAdapter);
            // The card view whose first child bindAd reuses as the ad view.
            container = itemView.findViewById(R.id.feed_ad_container);
        }

        public void bind(UnifiedLongVideoCommonEntity entity) {
            bindAd(entity);
        }

        private void bindAd(UnifiedLongVideoCommonEntity entity) {
            // Stored even when null, so later queries see the item as not single-row.
            this.entity = entity;
            if (entity == null) {
                return;
            }

            // drop references to previously bound ad views
            if (longVideoAdView != null) {
                // The old observer is removed before the reference is dropped, because the same
                // child view may be reused and added again below.
                getItemContext().lifecycleOwner.getLifecycle().removeObserver(longVideoAdView);
                longVideoAdView = null;
            }
            if (bigCardAdView != null) {
                bigCardAdView = null;
            }

            SignContentEntity contentEntity = entity.getContent();
            // Returning here leaves both views cleared, so the holder reports no ad as shown.
            if (contentEntity == null || contentEntity.getAd() == null || contentEntity.getAd().styleCode == null) {
                //styleCode is null error
                return;
            }

            // The mute flag is written into the ad bean before the ad info objects are built from
            // it.
            contentEntity.getAd().isMute = ChannelSwitchManager.getInstance().isEnabled();
            int code;
            try {
                // Whitespace is trimmed first, so " 3 " parses as 3; a non-numeric code throws, is
                // logged and returns with styleCode unchanged and no view bound.
                code = Integer.parseInt(contentEntity.getAd().styleCode.trim());
            } catch (Exception e) {
                YoliLog.error(TAG, "getAd().styleCode parseInt EXCEPTION,styleCode maybe not Integer");
                return;
            }
            styleCode = code;

            // Any code other than VIDEO_LARGE takes the image branch, but isBigCardShown is only
            // true for LARGE_IMAGE, so other codes bind a view the holder never reports as shown.
            if (styleCode == SpecCode.VIDEO_LARGE.getCode()) {
                //视频
                YoliVideoAdInfo videoAdInfo = LongVideoAdsUtils.createVideoAdInfo(contentEntity.getAd());
                // An existing video view child is reused; otherwise null is passed and the view
                // returned by bindAdViewWithListener is used.
                if (container.getChildCount() > 0 && container.getChildAt(0) instanceof YoliLongVideoAdView) {
                    longVideoAdView = (YoliLongVideoAdView) container.getChildAt(0);
                }

                FilmChannelReportContext reportContext = entity.getReportContext();
                String feedStyle = getFeedStyle(entity);
                // The video branch reports the raw list position, while the image branch adds one;
                // position 4 is reported as 4 here and as 5 there.
                YoliAdStatInfo adStatInfo = AdStatUtil.covertUniversalToAdStatInfo(entity.getFromId(), "video", "3", feedStyle,
                        reportContext.getPosition(), 1, reportContext.getModuleId(),
                        reportContext.getModuleTitle(), reportContext.getModulePosition(), "100001");
                longVideoAdView = LongVideoAdsUtils.bindAdViewWithListener(container, longVideoAdView, YoliLongVideoAdView.class, 100,
                        entity.getImmerseColorEntity(), videoAdInfo, adStatInfo, new IYoliAdViewListener() {
                            @Override
                            public void onCountDownFinish() {
                                if (listener != null) {
                                    listener.onCountDownFinish();
                                }
                            }

                            @Override
                            public void onFeedbackClick(View view) {
                                handleFeedbackClick(ViewHolder.this, videoAdInfo, adStatInfo);
                            }
                        });
                LifecycleOwner lifecycleOwner = getItemContext().lifecycleOwner;
                longVideoAdView.setLifecycleOwner(lifecycleOwner);
                // The lifecycle observer is added on every video bind and removed on the next bind
                // or in onViewRecycled, so the calls must stay paired.
                lifecycleOwner.getLifecycle().addObserver(longVideoAdView);
                longVideoAdView.setBeanMute(ChannelSwitchManager.getInstance().isEnabled());
                // A mute toggle in the player updates both the view's bean and the channel-level
                // mute stored under "VideoAds".
                longVideoAdView.setVideoPlayStateListener(new ICaVideoPlayStateListener() {
                    @Override
                    public void onVideoMute(boolean isMute) {
                        longVideoAdView.setBeanMute(isMute);
                        ChannelSwitchManager.getInstance().setChannelMuted("VideoAds", isMute);
                    }
                });
                // Only single-row items get a countdown on the video view.
                longVideoAdView.setNeedCountDown(isSingleRowAd() ? true : false);
            } else {
                //大图
                YoliImageAdInfo imageAdInfo = LongVideoAdsUtils.createImageAdInfo(contentEntity.getAd());
                // Unlike the video branch, the image branch only reuses an existing card child;
                // without one it logs and returns with bigCardAdView null, so nothing reports as
                // shown.
                if (container.getChildCount() > 0 && container.getChildAt(0) instanceof YoliBigCardImageAdView) {
                    bigCardAdView = (YoliBigCardImageAdView) container.getChildAt(0);
                } else {
                    YoliLog.error(TAG, "oldAdView is null!");
                    return;
                }

                FilmChannelReportContext reportContext = entity.getReportContext();
                String feedStyle = getFeedStyle(entity);
                YoliAdStatInfo adStatInfo = AdStatUtil.covertUniversalToAdStatInfo(entity.getFromId(), "bigPicture", "0", feedStyle,
                        reportContext.getPosition() + 1, 1, reportContext.getModuleId(),
                        reportContext.getModuleTitle(), reportContext.getModulePosition(), "100001");
                bigCardAdView = LongVideoAdsUtils.bindAdViewWithListener(container, bigCardAdView, YoliBigCardImageAdView.class, 100,
                        entity.getImmerseColorEntity(), imageAdInfo, adStatInfo, new IYoliAdViewListener() {
                            @Override
                            public void onCountDownFinish() {
                                if (listener != null) {
                                    listener.onCountDownFinish();
                                }
                            }

                            @Override
                            public void onAdViewClose(YoliUnifiedAdView yoliUnifiedAdView) {
                                // Only image ads forward a close action, which posts a delete
                                // event for the list.
                                handleAdClose(ViewHolder.this, imageAdInfo, adStatInfo);
                            }

                            @Override
                            public void onFeedbackClick(View view) {
                                handleFeedbackClick(ViewHolder.this, imageAdInfo, adStatInfo);
                            }
                        });
                // The countdown is set up only for single-row items, matching the single-row
                // checks in the play methods.
                bigCardAdView.initTimeCountDown(isSingleRowAd());
            }
        }

        private void notifyAdClose(YoliImageAdInfo entity, YoliAdStatInfo adStatInfo) {
            // The delete event carries the ad id, the from id taken from the statistics info, the
            // position id and the ad uid.
            DeleteInfo data = new DeleteInfo(entity.getAdId(), adStatInfo.getFromId(), entity.getPosId(), entity.getAdUid());
            LiveDataBus.get().with("listdata.EVENT_AD_CLOSE", DeleteInfo.class).setValue(data);
        }

        private void notifyAdFeedback(YoliHeytapAdInfo entity, YoliAdStatInfo adStatInfo) {
            LiveDataBus.get().with("listdata.EVENT_AD_FEED_BACK", AdFeedBackEvent.class)
                    .setValue(new AdFeedBackEvent(getItemContext().getOwner().hashCode(), entity, adStatInfo));
        }

        /**
         * Static entry points let the anonymous listeners and outside callers reach the holder's
         * private notify methods.
         */
        public static void handleFeedbackClick(ViewHolder holder, YoliHeytapAdInfo entity, YoliAdStatInfo adStatInfo) {
            holder.notifyAdFeedback(entity, adStatInfo);
        }

        public static void handleAdClose(ViewHolder holder, YoliImageAdInfo entity, YoliAdStatInfo adStatInfo) {
            holder.notifyAdClose(entity, adStatInfo);
        }

        public static IChannelPlayHolder.CountDownListener getListener(ViewHolder holder) {
            return holder.listener;
        }

        public static YoliLongVideoAdView getLongVideoAdView(ViewHolder holder) {
            return holder.longVideoAdView;
        }

        @Override
        public void setCountDownListener(IChannelPlayHolder.CountDownListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Public wrapper so other code can get the same feed style string that the ad statistics use.
     */
    public static String getFeedStyle(UnifiedLongVideoCommonEntity entity) {
        return resolveFeedStyle(entity);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getInfo may yield null; bindAd then stores null and returns without binding.
        holder.bind(getInfo(position));
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        // Forwards recycling so the holder can unregister its video view from the lifecycle.
        holder.onViewRecycled();
    }
}
