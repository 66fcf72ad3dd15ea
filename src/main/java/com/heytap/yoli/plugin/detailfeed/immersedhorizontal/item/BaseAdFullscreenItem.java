/*
 * Renders one full-screen ad video page in a horizontally paged immersive feed and drives its
 * playback, header, floating ad card and exit path. Binding fills the holder from a
 * UnifiedMixAdEntity, configures the VideoAdvertPlayerView and creates a player strategy;
 * startPlay, stopPlay and the auto start and stop checks then run that strategy against the
 * holder's current entity. Player callbacks arrive through AdVideoViewFullscreenPlayerListener,
 * which toggles the header, schedules the floating card and, on completion, scrolls to the next
 * page. Focus and playing positions are read from and written to static state on
 * AbstractImmersedAdapter, so other items share them. Leaving by back, portrait rotation or
 * onFinish returns a result Intent and finishes the host activity.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.common.ad.constants.AdClickType;
import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.common.utils.ViewExtendsKt;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.mid_kit.common.player.playreport.PlayModeHelper;
import com.heytap.mid_kit.common.stat_impl.NewMainModelStatUtils;
import com.heytap.mid_kit.common.video_log.LogPosition;
import com.heytap.mid_kit.common.video_log.UnifiedVideoLogPlayHelper;
import com.heytap.player.feature.tracker.PlayerTrackerHelper;
import com.heytap.player.strategynew.PlayerStrategyFactoryHolder;
import com.heytap.player.strategynew.PlayerStrategyUtils;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.video.pb.pojo.ad.MatBean;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.axelladapter.playable.constants.PlayMode;
import com.heytap.yoli.axelladapter.playable.constants.StopMode;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.utils.ClickThrottle;
import com.heytap.yoli.component.utils.StViewScaleUtils;
import com.heytap.yoli.commoninterface.shortvideo.utils.ItemContextKt;
import com.heytap.yoli.datalist.videolist.adapter.AbstractImmersedAdapter;
import com.heytap.yoli.datalist.videolist.item.AbsPlayableItem;
import com.heytap.yoli.plugin.detailfeed.R;
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemBinding;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.common.AdFloatWindowHideTask;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.common.AdFloatWindowShowTask;
import com.heytap.yoli.ttad.ad.playerview.VideoAdvertPlayerView;
import com.heytap.yoli.videoshare.TransmitDialogs;
import com.heytap.config.business.HorizontalFeedConfigManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.AppContextHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.common3.StyleTypeCheckKt;
import app.common3.BuildFlags;
import app.log4.YoliLog;
import app.pref.PrefsHelper;
import player.api.MediaPlayer2;

import adapteritem.FinishListener;
import adapteritem.ItemContext;
import adapteritem.InflatedView;
import adapteritem.OrientationListener;

import app.multiplayer.tracker.VideoPlayTracker;

public class BaseAdFullscreenItem
        extends AbsPlayableItem<UnifiedMixAdEntity, BaseAdFullscreenItem.FullScreenAdHolder>
        implements OrientationListener, FinishListener {

    private static final String TAG = "BaseAdFullscreenItem";
    /**
     * Item-wide, not per holder: set in onStartPlay from whether the player view reports its
     * complete view missing, then read and cleared in onShowCompleteView, which calls
     * onInitPendingView once when it is set.
     */
    private boolean mIsNeedInitPendingView = false;

    /**
     * Forwards to YoliLog.info only when BuildFlags.isDebug is set; in other builds the message
     * and its arguments are dropped.
     */
    public void debugLog(String tag, String format, Object... objects) {
        if (BuildFlags.isDebug) {
            YoliLog.info(tag, format, objects);
        }
    }

    @NotNull
    @Override
    public InflatedView inflate(@NotNull ViewGroup parent) {
        // The binding is inflated with attachToParent false because the RecyclerView attaches the
        // returned view itself.
        YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemBinding binding =
                YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                );

        return new InflatedView(binding);
    }

    @Override
    public boolean onOrientationLand(boolean isLand) {
        // Landscape changes are not handled here; returning false leaves them to the caller.
        return false;
    }

    @Override
    public boolean onOrientationPort(boolean isPort) {
        // Uses the adapter-wide focused position rather than a holder of this item; a negative
        // value, meaning nothing is focused, or no view holder at that position makes the method
        // return false so the caller handles the rotation.
        int focusedPosition = AbstractImmersedAdapter.Companion.getFocusedItemPosition();
        if (focusedPosition < 0) {
            return false;
        }
        AbsMultiItemTypeAdapter.ViewHolder viewHolder = findViewHolderByPosition(focusedPosition);
        if (viewHolder == null) {
            return false;
        }
        // Rotating to portrait leaves the page by finishing the activity, and true reports that
        // the event was consumed.
        finishActivity(viewHolder);
        return true;
    }

    @Override
    public boolean onFinish() {
        // A finish request takes the same path as a portrait rotation, so it returns false when no
        // focused holder can be found.
        return onOrientationPort(false);
    }

    private void finishActivity(AbsMultiItemTypeAdapter.ViewHolder viewHolder) {
        // Holders whose binding is not this item's layout are ignored, so only an ad page can
        // finish the activity here.
        if (viewHolder == null || !(viewHolder.getBinding()
                instanceof YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemBinding)) {
            return;
        }
        YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemBinding binding =
                (YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemBinding) viewHolder.getBinding();

        // The tracker is marked with StopMode.LEAVE before the player stops, so the stop is
        // recorded as leaving the page.
        VideoPlayTracker videoPlayTracker = PlayerTrackerHelper.INSTANCE.getPlayerTracker(null);
        if (videoPlayTracker != null) {
            videoPlayTracker.setStopMode(StopMode.LEAVE);
        }
        PlayerStrategyUtils.stopPlayer(getPlayerStrategy(), null);
        final Activity activity = getItemContext().activity;
        final ItemContext itemContext = getItemContext();
        // The result Intent tells the returning screen how to resume: play mode 2, no cover video
        // info and a cover position of -1.
        final Intent recoverData = new Intent();
        recoverData.putExtra("playModeWhenBack", 2);
        recoverData.putExtra("coverVideoInfoWhenBack", false);
        recoverData.putExtra("coverVideoInfoPosition", -1);
        SourcePageInfo sourcePageInfoFromItemContext = ItemContextKt.getSourcePageInfo(itemContext);
        SourcePageInfo sourcePageInfo;
        // The copy keeps the four page id and detail fields from the item context and fills the
        // rest with fixed values; with no context info a five-argument default is used instead.
        if (null != sourcePageInfoFromItemContext) {
            sourcePageInfo = new SourcePageInfo(
                    sourcePageInfoFromItemContext.getSPageID(),
                    sourcePageInfoFromItemContext.getSPageDetail(),
                    sourcePageInfoFromItemContext.getPageID(),
                    sourcePageInfoFromItemContext.getPageDetail(),
                    0,
                    "-1",
                    -1,
                    0,
                    "",
                    0
            );
        } else {
            sourcePageInfo = new SourcePageInfo(
                    "", -1, "", 0, 0
            );
        }
        recoverData.putExtra("source_pageinfo", sourcePageInfo);
        // The result is set before finish so it is delivered with the activity's result.
        activity.setResult(Activity.RESULT_OK, recoverData);
        activity.finish();
    }


    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void onBindViewHolder(@NotNull FullScreenAdHolder holder, int position) {
        // super binds first; a position with no entity leaves the holder with nothing further
        // applied.
        super.onBindViewHolder(holder, position);

        YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemBinding binding = holder.getBinding();
        UnifiedMixAdEntity info = getInfo(position);
        if (null == info) {
            return;
        }
        // bindView stores the entity and position that every click handler, listener callback and
        // play call later reads from the holder.
        holder.bindView(info, position);

        // 设置文案
        binding.adHeadTitle.setText(info.getTitle());
        // The logo is applied only when both the MatBean and its URL are present; otherwise the
        // icon keeps what it showed before.
        MatBean logo = info.getMixAd().getAdLogo();
        if (null != logo) {
            String url = logo.getUrl();
            if (null != url) {
                binding.adFloatWindow.adIcon.setImageUrl(url);
            }
        }
        binding.adFloatWindow.adName.setText(info.getMixAd().getSubTitle());
        binding.adFloatWindow.adDetail.setText(info.getTitle());
        // Each bind resets the floating card: it starts hidden and the user's earlier close is
        // forgotten, so a reused holder can show it again for the new ad.
        holder.isCloseFloatWindow = false;
        binding.adFloatWindow.getRoot().setVisibility(View.GONE);

        // 设置视频
        VideoAdvertPlayerView adPlayerView = binding.playbackDetailExoplayerview;
        // The player view is reconfigured on every bind, and resetAdView clears state left by the
        // previous ad before the cover is set.
        adPlayerView.setPosition(position);
        adPlayerView.setAdLocation("horizontalLandscapeFeed");
        adPlayerView.setBusinessId("bus_short_video_ads");
        adPlayerView.setPlayable(info);
        adPlayerView.setCompleteAd(info, AdClickType.AD_RELATIVE_BUTTON.getPosId(), false);
        adPlayerView.setTransitionMode(false);
        adPlayerView.resetAdView();
        adPlayerView.setVideoCover(info.getCanPreloadImageUrl());
        // With play stage 3 the complete view is shown at once and the header removed; any other
        // stage shows the header without an auto-hide timer.
        if (info.getPlayStage() == 3) {
            adPlayerView.showCompleteView();
            holder.hideHeader();
        } else {
            holder.showHeader(false);
        }

        binding.getRoot().setTag(2131367088, info);
        // The share tap passes through clickWithTrigger and then clickTransmit, which adds its own
        // 500 ms throttle.
        binding.detailHeaderShare.setOnClickListener(v -> {
            ViewExtendsKt.clickWithTrigger(v, (view) -> {
                clickTransmit(holder);
                return null;
            });
        });
        // A new strategy for the same business id is created on every bind and replaces the item's
        // previous one, which all later play, stop and state checks use.
        setPlayerStrategy(PlayerStrategyFactoryHolder.INSTANCE.createStrategy("bus_short_video_ads"));
    }

    private void clickTransmit(@NotNull FullScreenAdHolder holder) {
        // Taps within 500 ms of the previous throttled click are dropped.
        if (ClickThrottle.isWithinInterval(500L)) {
            return;
        }
        // NO_POSITION means the holder is no longer at an adapter position, so no dialog is shown
        // for it.
        int rawAdapterPosition = holder.getAbsoluteAdapterPosition();
        if (rawAdapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // Without a bound entity there is nothing to share.
        DrareVanContentEntity data = holder.currentVideoInfo;
        if (data == null) {
            return;
        }

        ItemContext itemContext = getItemContext();
        // Ad or transparent style types get the no-interest dialog; other content gets the full
        // transmit dialog with the fixed arguments shown.
        if (StyleTypeCheckKt.isAdOrTransparent(data.getStyleType())) {
            TransmitDialogs.showNoInterestDialog(itemContext.fragmentActivity, data,
                    ItemContextKt.getSourcePageInfo(itemContext), true,
                    false, null, "horizontalLandscapeFeed");
        } else {
            TransmitDialogs.showTransmitDialog(itemContext.activity,
                    itemContext.fragment, itemContext.lifecycleOwner,
                    itemContext.fragmentManager,
                    data, 7, false,
                    ItemContextKt.getSourcePageInfo(itemContext),
                    true, "horizontalLandscapeFeed", true);
        }
    }

    /**
     * Empty hook, called from onShowCompleteView when the pending flag was set at play start;
     * subclasses can override it.
     */
    public void onInitPendingView(FullScreenAdHolder holder) {

    }

    @NotNull
    @Override
    public FullScreenAdHolder onCreateViewHolder(@NotNull ViewGroup parent, int position) {
        // Listeners are wired once per holder here and read holder.currentVideoInfo when they
        // fire, so they follow whichever entity was bound last.
        final FullScreenAdHolder holder = super.onCreateViewHolder(parent, position);
        final YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemBinding binding =
                holder.getBinding();
        // back
        binding.detailBack.setOnClickListener(view -> {
            debugLog(TAG,
                    "currentPlayingItemPosition:%d, focusedItemPosition:%d, holderPosition:%d",
                    AbstractImmersedAdapter.Companion.getCurrentPlayingItemPosition(),
                    AbstractImmersedAdapter.Companion.getFocusedItemPosition(),
                    holder.getLayoutPosition());
            // Back closes the whole activity through the same path as rotation, not just this
            // page.
            finishActivity(holder);
        });
        // set cover
        binding.playbackDetailExoplayerview.setPlaceHolderCover(R.drawable.yoli_plugin_detailfeed_ic_ratiobg);
        binding.playbackDetailExoplayerview.setDefaultCover(R.drawable.yoli_plugin_detailfeed_ic_ratiobg);
        // click video
        binding.playbackDetailExoplayerview.setOnClickListener((v) -> {
            // Without a network connection a toast is shown and playback is not attempted.
            Context context = AppContextHolder.getInstance().getContext();
            if (!APIExtendKt.isNetworkConnected()) {
                ToastEx.makeText(context, R.string.yoli_component_video_list_loadfall_tip).show();
                return;
            }
            // 错误/完成试图不做处理
            VideoAdvertPlayerView playerView = binding.playbackDetailExoplayerview;
            if (playerView.isCompleteViewShown() || playerView.isShowError()) {
                return;
            }

            if (holder.currentVideoInfo != null) {
                // A tap always starts from position 0 with the strategy created at the latest
                // bind.
                getPlayerStrategy().play(holder.currentVideoInfo, 0L, binding.playbackDetailExoplayerview, null);
            }
        });

        // 设置播放监听
        binding.playbackDetailExoplayerview.setPlayerViewListener(
                new AdVideoViewFullscreenPlayerListener(holder));
        // 关闭悬浮卡片
        binding.adFloatWindow.adClose.setOnClickListener((v) -> {
            // The close flag is set after hiding so showFloatWindow will not bring the card back
            // until a bind or onShowCompleteView clears it.
            hideFloatWindow(binding);
            holder.isCloseFloatWindow = true;
        });

        StViewScaleUtils.attachScaleTouchListeners(
                binding.adFloatWindow.downloadButton);
        return holder;
    }

    @Override
    public void onViewRecycled(@NotNull FullScreenAdHolder holder) {
        super.onViewRecycled(holder);
        // Holder cleanup runs after super so pending header and card tasks cannot act on a view
        // that is being reused.
        holder.recycler();
    }

    @Override
    public boolean shouldAutoStart(@NonNull FullScreenAdHolder viewHolder, boolean isVisibleForPlay) {
        // Extra checks apply only when this holder is the focused one: a suspended strategy while
        // visible, a locked strategy or a shown error each veto auto start. For example, a
        // non-focused holder with a playable entity returns true without consulting the strategy.
        final int currentHolderPosition = viewHolder.getAbsoluteAdapterPosition();
        final YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemBinding binding =
                viewHolder.getBinding();
        if (AbstractImmersedAdapter.Companion.getFocusedItemPosition() ==
                currentHolderPosition) {
            if (PlayerStrategyUtils.isSuspended(getPlayerStrategy(), null) && isVisibleForPlay){
                return  false;
            }
            if (PlayerStrategyUtils.isLocked(getPlayerStrategy(), null)) {
                return false;
            }
            if (binding.playbackDetailExoplayerview.isShowError()) {
                return false;
            }
        }
        return viewHolder.currentVideoInfo != null && viewHolder.currentVideoInfo.isPlayable();
    }

    @Override
    public boolean shouldAutoStop(@NotNull FullScreenAdHolder holder) {
        // Auto stop is requested only for holders with a playable bound entity.
        return holder.currentVideoInfo != null && holder.currentVideoInfo.isPlayable();
    }

    @Override
    public void startPlay(@NotNull FullScreenAdHolder holder, PlayMode playMode) {
        int rawAdapterPosition = holder.getAbsoluteAdapterPosition();
        final YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemBinding binding = holder.getBinding();
        // Tracking parameters are written before playback starts so the play report and tracker
        // see them.
        setTrackParam(holder.currentVideoInfo, rawAdapterPosition, playMode);
        UnifiedMixAdEntity unifiedMixAdEntity = holder.currentVideoInfo;
        if (unifiedMixAdEntity == null) {
            return;
        }
        // Stage 3 shows the complete view instead of playing; otherwise playback starts from 0 and
        // a play-click log is sent.
        if (unifiedMixAdEntity.getPlayStage() == 3) {
            binding.playbackDetailExoplayerview.showCompleteView();
        } else {
            getPlayerStrategy().play(unifiedMixAdEntity, 0L, binding.playbackDetailExoplayerview, null);
            reportStartPlay(unifiedMixAdEntity);
        }

    }

    @Override
    public void stopPlay(@NotNull FullScreenAdHolder holder, @Nullable StopMode stopMode) {
        final VideoAdvertPlayerView adPlayerView = holder.getBinding().playbackDetailExoplayerview;
        final UnifiedMixAdEntity unifiedMixAdEntity = holder.currentVideoInfo;
        if (unifiedMixAdEntity == null) {
            return;
        }
        // When the strategy can stop this entity on this view, the tracker gets the stop mode if
        // one was given and the adapter-wide playing position is cleared to -1; otherwise only the
        // view is reset to its idle look.
        if (PlayerStrategyUtils.canStopPlayback(getPlayerStrategy(), unifiedMixAdEntity, adPlayerView)) {
            VideoPlayTracker videoPlayTracker = PlayerTrackerHelper.INSTANCE.getPlayerTracker(unifiedMixAdEntity);
            if (videoPlayTracker != null) {
                if (stopMode != null) {
                    videoPlayTracker.setStopMode(stopMode);
                }
            }
            getPlayerStrategy().stop(unifiedMixAdEntity, false);
            AbstractImmersedAdapter.Companion.setCurrentPlayingItemPosition(-1);
        } else {
            resetPlayerViewToIdleState(holder);
        }
        // Stage 3 is reset to 0 with the cover shown, so the next bind or startPlay plays the ad
        // again instead of showing the complete view.
        if (unifiedMixAdEntity.getPlayStage() == 3) {
            unifiedMixAdEntity.setPlayStage(0);
            adPlayerView.showCover(true);
            adPlayerView.hideCompleteView();
        }
    }

    /**
     * Restores the idle look: transition mode off, the entity's preload cover when one is bound,
     * and the header shown without auto-hide.
     */
    private void resetPlayerViewToIdleState(@NotNull FullScreenAdHolder holder) {
        YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemBinding binding = holder.getBinding();
        binding.playbackDetailExoplayerview.setTransitionMode(false);
        if (holder.currentVideoInfo != null) {
            binding.playbackDetailExoplayerview.setVideoCover(holder.currentVideoInfo.getCanPreloadImageUrl());
        }
        holder.showHeader(false);
    }

    @NotNull
    @Override
    public Class<FullScreenAdHolder> getItemViewHolderClass() {
        return FullScreenAdHolder.class;
    }

    /**
     * Fills the entity's tracker params with page source, play mode and position, building a fresh
     * SourcePageInfo so the setters below change only that new object.
     */
    private void setTrackParam(
            @Nullable UnifiedMixAdEntity videoInfo, int position, @NotNull PlayMode playMode
    ) {
        ItemContext context = getItemContext();
        if (videoInfo != null) {
            videoInfo.getMultiPlayerTrackerParams().setCurrentActivityInfo(true, true);
        }
        SourcePageInfo sourcePageInfoFromItemContext = ItemContextKt.getSourcePageInfo(context);
        SourcePageInfo sourcePageInfo;
        if (null != sourcePageInfoFromItemContext) {
            // The context page id fills both of the first two slots, and position is the holder's
            // adapter position passed by startPlay.
            sourcePageInfo = new SourcePageInfo(
                    sourcePageInfoFromItemContext.getPageID(),
                    sourcePageInfoFromItemContext.getPageID(),
                    "",
                    "",
                    0,
                    "-1",
                    position,
                    0,
                    sourcePageInfoFromItemContext.getRootGid(),
                    sourcePageInfoFromItemContext.getConsumeLevel()
            );
        } else {
            sourcePageInfo = new SourcePageInfo(
                    "", 0, "", 0, 0
            );
        }

        // The source page detail comes from the previously focused item when there is one; with -1
        // it comes from the context, except source page 6001, which uses this entity's article id.
        int lastFocusedPos = AbstractImmersedAdapter.Companion.getLastFocusedItemPosition();
        if (lastFocusedPos == -1) {
            String sourcePageId;
            if (null != sourcePageInfoFromItemContext) {
                sourcePageId = sourcePageInfoFromItemContext.getSPageID();
            } else {
                sourcePageId = "";
            }
            if ("6001".equals(sourcePageId)) {
                sourcePageInfo.setSPageDetail(videoInfo.getArticleId());
            } else {
                if (null != sourcePageInfoFromItemContext) {
                    sourcePageInfo.setSPageDetail(sourcePageInfoFromItemContext.getSPageDetail());
                } else {
                    sourcePageInfo.setSPageDetail("");
                }
            }
        } else {
            DrareVanContentEntity lastFocusedData = getInfo(lastFocusedPos);
            if (null != lastFocusedData) {
                sourcePageInfo.setSPageDetail(lastFocusedData.getArticleId());
            }
        }

        String detailPageId;
        // CONTINUE makes the source page id the detail chosen above; other modes use the page id.
        // For example, CONTINUE after focus moved away from item 3 uses item 3's article id.
        if (playMode == PlayMode.CONTINUE) {
            detailPageId = sourcePageInfo.getSPageDetail();
        } else {
            detailPageId = sourcePageInfo.getPageID();
        }
        sourcePageInfo.setSPageID(detailPageId);

        if (videoInfo != null) {
            videoInfo.getMultiPlayerTrackerParams().setPlayMode(playMode);
            // The article id of the item at position 0 is passed along, or an empty string when
            // the adapter has no entity there.
            DrareVanContentEntity drareVanContentEntity = getInfo(0);
            String articleId = null == drareVanContentEntity ? "" : drareVanContentEntity.getArticleId();
            String enterSource = "";
            if (null != sourcePageInfoFromItemContext && sourcePageInfoFromItemContext.getSPageDetail() != null) {
                enterSource = sourcePageInfoFromItemContext.getSPageDetail();
            }
            String sPageId = sourcePageInfo.getPageID();
            String sPageDetail = sourcePageInfo.getPageDetail();
            // Null page id and detail become empty strings before SourcePageInfo.from is called.
            if (sPageId == null) {
                sPageId = "";
            }
            if (sPageDetail == null) {
                sPageDetail = "";
            }
            videoInfo.getMultiPlayerTrackerParams().setPlaySource(
                    SourcePageInfo.from(sourcePageInfo, sPageId, sPageDetail),
                    enterSource, articleId
            );

            videoInfo.getMultiPlayerTrackerParams().setPlayablePosition(position);
        }
    }

    /**
     * Runs on each onPlaying callback and reschedules itself until the card can show; nothing
     * happens unless an entity is bound, a player exists and its state is 2. The card shows when
     * not closed by the user, not visible, stage is not 3 and either download was clicked or
     * playback reached the configured show time; otherwise it retries after show time minus
     * position, e.g. 5000 ms at 2000 ms retries in 3000 ms.
     */
    private void showFloatWindow(FullScreenAdHolder holder) {
        YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemBinding binding = holder.getBinding();
        MediaPlayer2 mediaPlayer = binding.playbackDetailExoplayerview.getPlayer();
        if (holder.currentVideoInfo != null && mediaPlayer != null) {
            long pos = mediaPlayer.getCurrentPosition();
            YoliLog.info(TAG, "showFloatWindow: pos:%d isClose:%b isVisible:%b, state:%d,playStage:%d", pos, holder.isCloseFloatWindow, holder.isWindVisible(), mediaPlayer.getState(), holder.currentVideoInfo.getPlayStage());
            if (mediaPlayer.getState() != 2) {
                return;
            }
            if (!holder.isCloseFloatWindow && !holder.isWindVisible()) {
                if ((holder.isClickDownload || pos >= HorizontalFeedConfigManager.getInstance().getCardShowTime())
                        && holder.currentVideoInfo.getPlayStage() != 3) {
                    if (holder.mShowWindowTask == null) {
                        // The show task is created lazily once per holder and cleared in recycler,
                        // so recycler can remove that same runnable.
                        holder.mShowWindowTask = new AdFloatWindowShowTask(binding.adFloatWindow.getRoot());
                    }
                    AppExecutors.runOnMainThread(holder.mShowWindowTask);
                } else {
                    long delay = HorizontalFeedConfigManager.getInstance().getCardShowTime() - pos;
                    AppExecutors.runOnMainThread(() -> showFloatWindow(holder), delay);
                }
            }
        }
    }

    /**
     * Posts the hide task only when the card is visible, so calls on a hidden card do nothing.
     */
    private void hideFloatWindow(YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemBinding binding) {
        if (binding.adFloatWindow.getRoot().getVisibility() == View.VISIBLE) {
            AppExecutors.runOnMainThread(new AdFloatWindowHideTask(binding.adFloatWindow.getRoot()));
        }
    }

    /**
     * Play mode and auto flag come from the entity's tracker; without a tracker the play type is 0
     * and auto is false. Root gid and source page detail come from the item context, defaulting to
     * empty strings when the context has no source page info.
     */
    public void reportStartPlay(final UnifiedMixAdEntity mixAdEntity) {
        VideoPlayTracker videoPlayTracker = PlayerTrackerHelper.INSTANCE.getPlayerTracker(mixAdEntity);
        PlayMode playMode = null;
        boolean auto = false;
        if (videoPlayTracker != null) {
            playMode = videoPlayTracker.getPlayMode();
            auto = videoPlayTracker.isAutoPlayMode();
        }
        int playType = (playMode != null ) ? PlayModeHelper.matchPlayType(playMode) : 0;
        final ItemContext itemContext = getItemContext();
        SourcePageInfo sourcePageInfoFromItemCtx = ItemContextKt.getSourcePageInfo(itemContext);
        String sourceGID = "";
        if (sourcePageInfoFromItemCtx != null) {
            sourceGID = sourcePageInfoFromItemCtx.getRootGid();
        }
        String enterSource = "";
        if (null != sourcePageInfoFromItemCtx) {
            enterSource = sourcePageInfoFromItemCtx.getSPageDetail();
        }
        UnifiedVideoLogPlayHelper.INSTANCE.logPlayClick(
                mixAdEntity,
                sourceGID,
                playType,
                LogPosition.DETAIL.getValue(),
                enterSource,
                auto
        );
    }

    /**
     * Empty hook the listener calls for complete-page taps with the holder's current entity,
     * position and click type; subclasses can override it.
     */
    public void onCompleteViewTitleClick(UnifiedMixAdEntity videoInfo, int position, AdClickType clickType) {
    }

    /**
     * Empty hook the listener calls for the complete-page detail tap with the holder's current
     * entity and position.
     */
    public void onCompleteViewDetailClick(UnifiedMixAdEntity videoInfo, int position) {
    }

    /**
     * Per-page state: the bound entity and position, the floating card flags, and the delayed
     * header and card tasks.
     */
    public static class FullScreenAdHolder extends AbsMultiItemTypeAdapter.ViewHolder {

        /**
         * Set when the user closes the floating card; cleared on bind and when the complete view
         * shows.
         */
        public boolean isCloseFloatWindow;
        /**
         * When true, showFloatWindow shows the card without waiting for the configured show time.
         */
        public boolean isClickDownload;
        private UnifiedMixAdEntity currentVideoInfo = null;
        /**
         * Stays -1 until bindView; smoothScrollToNextItem ignores negative positions.
         */
        private int currentPosition = -1;
        public AdFloatWindowShowTask mShowWindowTask;
        private final TitleHideTask mTitleHideTask = new TitleHideTask();

        public FullScreenAdHolder(@NonNull InflatedView inflatedView,
                                  @NonNull AbsMultiItemTypeAdapter<UnifiedMixAdEntity, FullScreenAdHolder> absMultiItemTypeAdapter) {
            super(inflatedView, absMultiItemTypeAdapter);
        }

        public void bindView(UnifiedMixAdEntity info, int position) {
            currentVideoInfo = info;
            this.currentPosition = position;
        }

        @Override
        public YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemBinding getBinding() {
            return (YoliVideodetailfeedImmersedhorizontalMainTabAdVideoPagerItemBinding) super.getBinding();
        }

        /**
         * Removes both pending runnables from the main thread and drops the show task, which
         * showFloatWindow recreates on demand.
         */
        public void recycler() {
            AppExecutors.removeOnMainThread(mShowWindowTask);
            AppExecutors.removeOnMainThread(mTitleHideTask);
            mShowWindowTask = null;
        }

        /**
         * Hides the header without giving up its layout space and restores full alpha, so a later
         * show starts opaque.
         */
        public class TitleHideTask implements Runnable {
            private TitleHideTask() {
            }

            @Override
            public void run() {
                View headerView = getBinding().detailHead;
                headerView.setVisibility(View.INVISIBLE);
                headerView.setAlpha(1.0f);
            }
        }

        /**
         * Cancels any pending hide first so an older timer cannot hide the header just shown; with
         * hideDelayed the header hides after 3000 ms.
         */
        private void showHeader(boolean hideDelayed) {
            cancelTitleTask();
            getBinding().detailHead.setVisibility(View.VISIBLE);
            if (hideDelayed) AppExecutors.runOnMainThread(mTitleHideTask, 3000L);
        }

        /**
         * GONE, unlike the timed INVISIBLE, also removes the header from layout.
         */
        private void hideHeader() {
            cancelTitleTask();
            getBinding().detailHead.setVisibility(View.GONE);
        }

        public void cancelTitleTask() {
            AppExecutors.removeMainRunnable(mTitleHideTask);
        }

        /**
         * True only when the card root is VISIBLE; GONE and INVISIBLE both count as hidden.
         */
        public boolean isWindVisible() {
            return getBinding().adFloatWindow.getRoot().getVisibility() == View.VISIBLE;
        }
    }

    /**
     * Inner, non-static class so callbacks can reach the item's strategy, play methods and hooks;
     * onCreateViewHolder attaches one instance per holder.
     */
    public class AdVideoViewFullscreenPlayerListener
            implements VideoAdvertPlayerView.VideoAdvertPlayerListener {

        private final FullScreenAdHolder holder;

        public AdVideoViewFullscreenPlayerListener(final FullScreenAdHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onVerticalMove() {
            // Posts the volume and light guide event unless the preference flag is already set.
            if (PrefsHelper.isImmersedVolumeLightGuide()) {
                return;
            }
            LiveDataBus.get()
                    .with("event_show_immersed_lv_guide_view")
                    .postValue(true);
        }

        @Override
        public void onStartPlay() {
            // Records at play start whether the complete view is missing, so onShowCompleteView
            // knows to call onInitPendingView.
            mIsNeedInitPendingView = holder.getBinding().playbackDetailExoplayerview.isCompleteViewMissing();
        }

        @Override
        public void onControllerVisibleChange(boolean visible) {
            // The header follows the controller: shown with a 3000 ms auto-hide when controls
            // appear, removed when they hide.
            if (visible) {
                holder.showHeader(true);
            } else {
                holder.hideHeader();
            }
        }

        @Override
        public void onPlaying() {
            holder.showHeader(true);
            // Each playing callback may show the floating card or schedule its next check.
            showFloatWindow(holder);
        }

        @Override
        public void onVolumeChangeEnd(float start, float end) {
            report20180022(start, end);
        }

        @Override
        public void onLightChangeEnd(float start, float end) {
            report20180023(start, end);
        }

        @Override
        public void onReplay() {
            if (holder.currentVideoInfo == null) {
                return;
            }
            // Replay goes through startPlay with REPLAY so tracking and the play log are redone,
            // then the header timer restarts.
            startPlay(holder, PlayMode.REPLAY);
            holder.showHeader(true);
        }

        @Override
        public void onShowCompleteView() {
            // The card is hidden at completion and the close flag cleared, so the next play can
            // show it again.
            holder.isCloseFloatWindow = false;
            hideFloatWindow(holder.getBinding());
            if (mIsNeedInitPendingView) {
                onInitPendingView(holder);
                mIsNeedInitPendingView = false;
            }
        }

        @Override
        public void onCompleteViewShowFinish() {
            // Uses the position stored at bind time, not the current adapter position.
            smoothScrollToNextItem(holder.currentPosition);
        }

        @Override
        public void onStop() {
            holder.showHeader(false);
        }

        @Override
        public void onShowError() {
            holder.showHeader(false);
        }

        @Override
        public void onCompletePageClick(AdClickType type) {
            onCompleteViewTitleClick(holder.currentVideoInfo, holder.currentPosition, type);
        }

        @Override
        public void onCompletePageDetailClick() {
            onCompleteViewDetailClick(holder.currentVideoInfo, holder.currentPosition);
        }

        private void smoothScrollToNextItem(int position) {
            // The ad view is reset before the focus check, so it is cleared even when no scroll
            // follows.
            holder.getBinding().playbackDetailExoplayerview.resetAdView();
            // Only the focused page advances: position 4 scrolls to 5 if isValidItem(5) holds,
            // after dismissing any dialog tagged no_interest, and auto play is turned on for the
            // page that arrives.
            if (position >= 0 && holder.currentPosition == AbstractImmersedAdapter.Companion.getFocusedItemPosition()) {
                final int nextPos = position + 1;
                if (!isValidItem(nextPos)) {
                    return;
                }
                TransmitDialogs.dismissDialog(
                        getItemContext().fragmentManager, "no_interest");
                RecyclerView recyclerView = getItemContext().recyclerView;
                // requireNonNull makes a null RecyclerView fail here with NullPointerException
                // instead of inside the scroll call.
                Objects.requireNonNull(recyclerView);
                recyclerView.smoothScrollToPosition(nextPos);
                AbstractImmersedAdapter.Companion.setAutoPlay(true);
            }
        }
    }

    /**
     * Reports a volume gesture for the adapter-wide playing item, not necessarily this holder;
     * when that position has no entity, for example -1 after stopPlay, nothing is reported.
     * Without context source info a fixed SourcePageInfo is used.
     */
    public void report20180022(float start, float end) {
        final Context context = getItemContext().context;
        int position = AbstractImmersedAdapter.Companion.getCurrentPlayingItemPosition();
        DrareVanContentEntity currentEntity = getInfo(position);
        if (currentEntity == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("categoryCode", "10001");
        map.put("docID", currentEntity.getArticleId());
        map.put("title", currentEntity.getTitle());
        map.put("startVolume", String.valueOf(start));
        map.put("endVolume", String.valueOf(end));
        final SourcePageInfo contextSourcePageInfo = ItemContextKt.getSourcePageInfo(getItemContext());
        SourcePageInfo sourcePageInfo = contextSourcePageInfo;
        if (contextSourcePageInfo == null) {
            sourcePageInfo = new SourcePageInfo(
                    "6006", 0, "-1", -1, 0
            );
        }
        NewMainModelStatUtils.reportVolume(context, sourcePageInfo, map);
    }

    /**
     * Same as the volume report, but sends brightness start and end values through reportBright.
     */
    public void report20180023(float start, float end) {
        final Context context = getItemContext().context;
        int position = AbstractImmersedAdapter.Companion.getCurrentPlayingItemPosition();
        DrareVanContentEntity currentEntity = getInfo(position);
        if (currentEntity == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("categoryCode", "10001");
        map.put("docID", currentEntity.getArticleId());
        map.put("title", currentEntity.getTitle());
        map.put("startBrightness", String.valueOf(start));
        map.put("endBrightness", String.valueOf(end));

        final SourcePageInfo contextSourcePageInfo = ItemContextKt.getSourcePageInfo(getItemContext());
        SourcePageInfo sourcePageInfo = contextSourcePageInfo;
        if (contextSourcePageInfo == null) {
            sourcePageInfo = new SourcePageInfo(
                    "6006", 0, "-1", -1, 0
            );
        }
        NewMainModelStatUtils.reportBright(context, sourcePageInfo, map);
    }

}
