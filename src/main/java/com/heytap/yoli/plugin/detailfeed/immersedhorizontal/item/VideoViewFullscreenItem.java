/*
 * Runs one row type of a horizontal, immersive fullscreen video list. Each row is a
 * FullScreenVideoHolder whose player view, title bar, author bar and lock button get their
 * listeners once in onCreateViewHolder and their content in each onBindViewHolder. The
 * playable-item framework drives playback through shouldAutoStart, startPlay and stopPlay, which
 * go through the player strategy set on each bind and resume from either a section transition or
 * the play info held in the item context. VideoViewFullscreenPlayerListener turns player events
 * into header, lock-button and statistics updates. Back, the fullscreen button, portrait rotation
 * and onFinish all exit through finishActivity, which packs the video and its position into the
 * activity result.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.common.ad.constants.AdPatchBackShortSite;
import com.heytap.common.ad.scene.patch.utils.AldaNorUtilsKt;
import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.mid_kit.common.base.RotatableActivity;
import com.heytap.mid_kit.common.listener.IPlayerTitleBarListener;
import com.heytap.mid_kit.common.player.playreport.PlayModeHelper;
import com.heytap.mid_kit.common.share.CompleteListener;
import com.heytap.mid_kit.common.video_log.LogPosition;
import com.heytap.mid_kit.common.video_log.UnifiedVideoLogPlayHelper;
import com.heytap.mid_kit.common.view.PlayerTitleBarView;
import com.heytap.player.feature.tracker.PlayerTrackerHelper;
import com.heytap.player.strategynew.PlayerStrategyFactoryHolder;
import com.heytap.player.strategynew.PlayerStrategyUtils;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntityKt;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.axelladapter.playable.constants.PlayMode;
import com.heytap.yoli.axelladapter.playable.constants.StopMode;
import com.heytap.yoli.commoninterface.follow.model.FollowRequestParam;
import com.heytap.yoli.commoninterface.follow.model.FollowResponseParam;
import com.heytap.yoli.commoninterface.follow.model.FollowStateParam;
import com.heytap.yoli.commoninterface.follow.provide.connector.IFollowService;
import com.heytap.yoli.commoninterface.shortvideo.utils.ItemContextUtils;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ToPlaybackInfoWithUnifiedVideoArticleEntity;
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.stat.StatisticsPlay;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.utils.SectionTransitionManagerKt;
import com.heytap.yoli.component.utils.ClickThrottle;
import com.heytap.yoli.datalist.videolist.adapter.AbstractImmersedAdapter;
import com.heytap.yoli.datalist.videolist.item.AbsPlayableItem;
import com.heytap.yoli.datalist.videolist.utils.PlayerStatsBinder;
import com.heytap.yoli.plugin.detailfeed.R;
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.common.LockScreenTouchController;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.ui.PlaybackImmersedFragment;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.utils.PlaybackImmersedStatUtilsKt;
import com.heytap.yoli.ttad.ad.playerview.FullscreenPlayerView;
import com.heytap.yoli.ttad.ad.playerview.HeytapPlayerView;
import com.heytap.yoli.videoshare.TransmitDialogs;

import app.AppContextHolder;
import app.log4.YoliLog;
import app.multiplayer.tracker.VideoPlayTracker;
import app.aldanor.AldaNorManager;
import app.pref.PrefsHelper;
import app.service.ServiceRouter;
import app.stat.StatisticsPageTracker;
import constants3.EventKeys;
import media.playback.PlaybackState2;
import player.api.MediaPlayer2;

import adapteritem.FinishListener;
import adapteritem.InflatedView;
import adapteritem.ItemContext;
import adapteritem.OrientationListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Also receives orientation and finish callbacks: landscape is reported unhandled, while portrait
 * and finish act on the focused row rather than on a given holder.
 */
public class VideoViewFullscreenItem extends AbsPlayableItem<UnifiedVideoArticleEntity, VideoViewFullscreenItem.FullScreenVideoHolder>
        implements OrientationListener, FinishListener {
    private static final String TAG = "VideoViewFullscreenItem";
    /**
     * Set from onLongClick to onLongClickEnd on any holder's listener; while true, onPlaying does
     * not bring the title bar back.
     */
    private boolean isOnLongClick = false;
    // 横屏沉浸屏幕锁定状态
    private boolean mLockScreen = false;
    // 手势锁屏
    private LockScreenTouchController touchController;
    /**
     * Guards that one-time setup so only one item touch listener is added to the RecyclerView,
     * however many holders are created.
     */
    private boolean initListener = false;

    /**
     * 推荐展示时为播放器预留底部空间
     */
    private void showRecommend(YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding binding, boolean show) {
        // show=true sets a bottom margin of 120 converted by getPx, show=false sets 0; every call
        // in this class passes false.
        binding.playbackDetailExoplayerview.setCompleteViewBottomMargin(show ? DimenExtendsKt.getPx(120) : 0);
    }

    @NonNull
    @Override
    public InflatedView inflate(@NotNull ViewGroup parent) {
        // attachToRoot is false; the RecyclerView attaches the row itself.
        YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding binding
                = YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InflatedView(binding);
    }

    @Override
    public boolean onOrientationLand(boolean report) {
        return false;
    }

    @Override
    public boolean onOrientationPort(boolean report) {
        // The callback carries no holder, so it uses the adapter-wide focused position; a negative
        // value means no row has focus and the rotation is reported unhandled.
        int position = AbstractImmersedAdapter.Companion.getFocusedItemPosition();
        if (position < 0) {
            return false;
        }
        // The focused row can lack a holder (not bound or not laid out), which also reports
        // unhandled.
        FullScreenVideoHolder holder = findViewHolderByPosition(position);
        if (holder == null) {
            return false;
        }
        // Returns true even when finishActivity stops early on its own checks.
        finishActivity(holder);
        return true;
    }

    @NonNull
    @Override
    public FullScreenVideoHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The listeners set below read holder.currentVideoInfo when they fire, not now, so they
        // follow whatever entity the holder is bound to later.
        FullScreenVideoHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        final YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding binding = viewHolder.getBinding();
        ItemContext itemContext = getItemContext();
        // Only the first holder created inside a PlaybackImmersedFragment installs the lock touch
        // listener, which starts from the current mLockScreen value.
        if (!initListener
                && itemContext.fragment instanceof PlaybackImmersedFragment) {
            initListener = true;
            touchController = new LockScreenTouchController(itemContext.context, mLockScreen);
            PlaybackImmersedFragment fragment = (PlaybackImmersedFragment) itemContext.fragment;
            // Added to the fragment's RecyclerView rather than to the row, so it sees touches for
            // every row.
            fragment.getViewBinding().recyclerView.addOnItemTouchListener(touchController.getTouchListener());
        }
        // The back arrow leaves the feed by the same path as rotating to portrait, and settings
        // opens the share dialog; the download, cast and small-window callbacks do nothing.
        binding.titleBar.initTitleBarListener(new IPlayerTitleBarListener() {
            @Override
            public void onBackClick() {
                YoliLog.info(TAG, "currentPlayingItemPosition:%d, focusedItemPosition:%d, holderPosition:%d",
                        AbstractImmersedAdapter.Companion.getCurrentPlayingItemPosition(),
                        AbstractImmersedAdapter.Companion.getFocusedItemPosition(), viewHolder.getLayoutPosition());
                finishActivity(viewHolder);
            }

            @Override
            public void onSettingClick() {
                doClickShare(viewHolder.currentVideoInfo);
            }

            @Override
            public void onDownloadClick(@NonNull String downloadUrl) {

            }

            @Override
            public void onCastScreenClick() {

            }

            @Override
            public void onCastOffClick() {

            }

            @Override
            public void onSmallWindowClick() {

            }
        });
        // Sets the short-video fullscreen scene with all three flags false, then pads the title
        // area by 35, 6, 35 and 4 (left, top, right, bottom), each converted by getPx.
        binding.titleBar.updateChildViewVisibility(PlayerTitleBarView.PlayScene.SHORT_FULLSCREEN, false, false, false);
        binding.titleBar.titleContainer.setPadding(DimenExtendsKt.getPx(35), DimenExtendsKt.getPx(6), DimenExtendsKt.getPx(35), DimenExtendsKt.getPx(4));
        // Enables long press on the player view; the listener's onLongClick and onLongClickEnd
        // then track the hold for speed statistics.
        binding.playbackDetailExoplayerview.setEnableLongClick(true);

        // A tap replays from 0 only when no complete view, ad or error is shown and a video is
        // bound; with no network it only shows a toast.
        binding.playbackDetailExoplayerview.setOnClickListener(v -> {
            Context context = AppContextHolder.getInstance().getContext();
            boolean connected = APIExtendKt.isNetworkConnected();
            if (!connected) {
                ToastEx.makeText(context, R.string.yoli_common_no_available_network_prompt_toast).show();
                return;
            }
            HeytapPlayerView playerView = binding.playbackDetailExoplayerview;
            if (!playerView.isCompleteViewShown() && !playerView.isShowAds()
                    && !playerView.isShowError()) {
                if (viewHolder.currentVideoInfo != null) {
                    getPlayerStrategy().play(viewHolder.currentVideoInfo, 0L, binding.playbackDetailExoplayerview, null);
                }
            }
        });
        // One listener per holder, tied to this holder, so player events update this row only.
        binding.playbackDetailExoplayerview.setPlayerViewListener(new VideoViewFullscreenPlayerListener(viewHolder));
        // The end-of-video view reuses the same author, share and follow handlers as the author
        // bar and title bar.
        binding.playbackDetailExoplayerview.setCompleteListener(new CompleteListener() {
            @Override
            public void authorClick(View v) {
                doClickPublisherInfoBiz(viewHolder.currentVideoInfo);
            }

            @Override
            public void share(View v) {
                doClickShare(viewHolder.currentVideoInfo);
            }

            @Override
            public void follow(View v) {
                doClickFollowedBiz(viewHolder);
            }
        });

        binding.itemAuthor.authorIcon.setOnClickListener(v -> {
            doClickPublisherInfoBiz(viewHolder.currentVideoInfo);
        });
        binding.itemAuthor.authorName.setOnClickListener(v -> {
            doClickPublisherInfoBiz(viewHolder.currentVideoInfo);
        });
        binding.itemAuthor.authorFollowed.setOnClickListener(v -> {
            doClickFollowedBiz(viewHolder);
        });
        // A long press on follow acts like a click and consumes the event.
        binding.itemAuthor.authorFollowed.setOnLongClickListener(v -> {
            doClickFollowedBiz(viewHolder);
            return true;
        });
        binding.screenLockButton.setOnClickListener(v -> {
            doClickScreenLock(binding, viewHolder.currentVideoInfo);
        });
        // Each row's statistics get a fixed refresh id and category id and are tied to this player
        // view; position and entity are set later, on each bind.
        viewHolder.statisticsHelper.withRefreshId("content_list")
                .withCategoryId("sv_landscape")
                .bindPlayerView(binding.playbackDetailExoplayerview);
        return viewHolder;
    }

    /**
     * Toggles following the publisher of the holder's video: cancel when a relation already
     * exists, follow otherwise. The button stays disabled until the service answers through
     * liveData. The observer then re-enables it, applies the server status to the entity,
     * refreshes both follow buttons and shows the server message. Stops early when no video is
     * bound, when offline (long toast) or when the login check returns false.
     */
    private void doClickFollowedBiz(FullScreenVideoHolder holder) {
        YoliLog.info(TAG, "doClickFollowedBiz......");
        if (holder == null || holder.currentVideoInfo == null) {
            return;
        }
        boolean connected = APIExtendKt.isNetworkConnected();
        if (!connected) {
            ToastEx.makeText(AppContextHolder.getInstance().getContext(), R.string.yoli_common_no_available_network_remove_dialog_title, Toast.LENGTH_LONG).show();
            return;
        }

        final IBaseUserPrivacyService service = ServiceRouter.getService(IBaseUserPrivacyService.class);
        // A false result ends the action before the button is disabled, so nothing on screen
        // changes.
        final boolean logined = service.isLoginWithBaseUserStatement(getItemContext().fragmentActivity, ItemContextUtils.getSourcePageInfo(getItemContext()), false);
        if (!logined) {
            return;
        }
        SourcePageInfo sourcePageInfo = ItemContextUtils.getSourcePageInfo(getItemContext());
        // requestId is the source page detail, empty with no source info. docId is the article id
        // of row 0 in the list, not of this row. Both go into extra as rDocID and rpageID.
        final String requestId = sourcePageInfo != null ? sourcePageInfo.getSPageDetail() : "";
        String docId = "";
        DrareVanContentEntity datum = getInfo(0);
        if (datum != null) {
            docId = datum.getArticleId();
        }
        PublisherInfo publisherInfo = holder.currentVideoInfo.getPublisherInfo();
        FragmentActivity fragmentActivity = getItemContext().fragmentActivity;
        // A new LiveData per click, observed with the activity as owner, so the result arrives
        // only while the activity is at least started, and the observer is removed when the
        // activity is destroyed.
        MutableLiveData liveData = new MutableLiveData<FollowResponseParam>();
        liveData.observe(fragmentActivity, (Observer<FollowResponseParam>) follwoResponse -> {
            holder.getBinding().itemAuthor.authorFollowed.setEnabled(true);
            // The old relation type and the server's follow status are both passed, so the entity
            // ends with the server result rather than a locally flipped value.
            UnifiedVideoArticleEntityKt.switchRelationType(holder.currentVideoInfo, holder.currentVideoInfo.getRelationType(), follwoResponse.getFollowStatus());
            holder.getBinding().playbackDetailExoplayerview.updateFollowButton2(holder.currentVideoInfo);
            holder.updateAuthorFollowedStatus();
            ToastEx.makeText(fragmentActivity, follwoResponse.getMessage(), Toast.LENGTH_LONG).show();
        });
        FollowRequestParam followRequestParam = new FollowRequestParam(holder.currentVideoInfo.getSource()
                , publisherInfo.getId(),
                holder.currentVideoInfo.getArticleId(), 148);
        // With no source page info, a placeholder of empty strings and zeros is used instead of
        // null.
        SourcePageInfo newSourcePageInfo = sourcePageInfo != null ? SourcePageInfo.from(sourcePageInfo, "6006", sourcePageInfo.getPageDetail()) : new SourcePageInfo("", 0, "", 0, 0);
        FollowStateParam followStateParam = new FollowStateParam(newSourcePageInfo, holder.currentVideoInfo.getTitle(),
                holder.currentVideoInfo.getArticleId(), publisherInfo.getId(), publisherInfo.getName(), "shortVideo", holder.currentVideoInfo.getSource(), "10009");
        followStateParam.setInfo(holder.currentVideoInfo);
        Map<String, String> extra = new HashMap<>();
        extra.put("rDocID", docId);
        extra.put("rpageID", requestId);
        // Disabled before the request so more taps cannot send a second one while this one is
        // pending; updateAuthorFollowedStatus then re-applies the label from the current relation.
        holder.getBinding().itemAuthor.authorFollowed.setEnabled(false);
        holder.updateAuthorFollowedStatus();
        // hasRelation is read before any response, so the request matches the state shown when the
        // user tapped.
        if (UnifiedVideoArticleEntityKt.hasRelation(holder.currentVideoInfo)) {
            ServiceRouter.getService(IFollowService.class).followCancel(followRequestParam, followStateParam, extra, liveData);
        } else {
            ServiceRouter.getService(IFollowService.class).follow(followRequestParam, followStateParam, extra, liveData);
        }
    }

    /**
     * Opens the publisher home page for this video. Taps within 500 ms of the previous one are
     * dropped. If the video has a player tracker, its stop mode becomes ENTER_PROFILE before the
     * click report and the navigation, so the stop is recorded against the profile visit.
     */
    private void doClickPublisherInfoBiz(UnifiedVideoArticleEntity currentVideoInfo) {
        if (currentVideoInfo == null) {
            return;
        }
        if (ClickThrottle.isWithinInterval(500L)) {
            return;
        }
        PublisherInfo publisherInfo = currentVideoInfo.getPublisherInfo();
        VideoPlayTracker playerTracker = PlayerTrackerHelper.INSTANCE.getPlayerTracker(currentVideoInfo);
        if (playerTracker != null) {
            playerTracker.setStopMode(StopMode.ENTER_PROFILE);
        }
        SourcePageInfo sourcePageInfo = ItemContextUtils.getSourcePageInfo(getItemContext());
        // The page sent to the profile is built from the source page info with 6006 passed in, or
        // from 6006 alone when there is no source info.
        SourcePageInfo sourcePageInfoNewPageId = sourcePageInfo != null ? SourcePageInfo.from(sourcePageInfo, "6006", "6006", false) : new SourcePageInfo("6006", "6006", "", "");
        // The report uses getSourcePageInfo(), which falls back to its own 6006 page info and may
        // differ from the value sent to the profile page.
        PlaybackImmersedStatUtilsKt.reportPublisherClick(currentVideoInfo, publisherInfo, getSourcePageInfo());
        ARouter.getInstance().build("/yoliUserProfile/publisher_home")
                .withSerializable("videoInfo", currentVideoInfo)
                .withSerializable("source_pageinfo", sourcePageInfoNewPageId)
                .navigation();
    }

    /**
     * The flag is flipped first; the title bar, the player controls, the button's selected state,
     * the activity orientation lock, the touch controller and the report all read the new
     * mLockScreen after it.
     */
    private void doClickScreenLock(YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding binding, UnifiedVideoArticleEntity info) {
        invertLockState();
        updateControlView(binding);
        binding.screenLockButton.setSelected(mLockScreen);
        // Only a RotatableActivity host pins its orientation; other hosts get the on-screen lock
        // only.
        if (getItemContext().fragmentActivity instanceof RotatableActivity) {
            ((RotatableActivity) getItemContext().fragmentActivity).setLockOrientation(mLockScreen);
        }
        touchController.setLockScreen(mLockScreen);
        if (info != null) {
            PlaybackImmersedStatUtilsKt.reportScreenLockStatus(info, getSourcePageInfo(), mLockScreen);
        }
    }

    private void invertLockState() {
        mLockScreen = !mLockScreen;
    }

    private void updateControlView(YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding binding) {
        // Locked hides the title bar and unlocked shows it; the player view gets the same lock
        // state.
        binding.titleBar.updateVisibility(!mLockScreen, false);
        binding.playbackDetailExoplayerview.setScreenLockState(mLockScreen);
    }

    /**
     * 点击分享按钮
     *
     * @param info 视频信息
     */
    private void doClickShare(UnifiedVideoArticleEntity info) {
        // Nothing happens for a null video or a repeat tap that ClickThrottle finds too fast;
        // offline shows a toast.
        if (info == null) {
            return;
        }
        if (ClickThrottle.isClickTooFast()) {
            return;
        }

        ItemContext itemContext = getItemContext();
        FragmentActivity fragmentActivity = itemContext.fragmentActivity;
        Context context = AppContextHolder.getInstance().getContext();
        boolean connected = APIExtendKt.isNetworkConnected();
        if (!connected) {
            ToastEx.makeText(context, R.string.yoli_common_no_available_network_prompt_toast).show();
            return;
        }
        // Skips the dialog once the activity is finishing or destroyed.
        if (!fragmentActivity.isFinishing() && !fragmentActivity.isDestroyed()) {
            // Delete is offered unless the video's fromId is exactly "follow".
            boolean showDelete = !"follow".equals(info.getFromId());
            TransmitDialogs.showTransmitDialog(fragmentActivity, itemContext.fragment, itemContext.lifecycleOwner, fragmentActivity.getSupportFragmentManager()
                    , info, 7, false, ItemContextUtils.getSourcePageInfo(itemContext), true,
                    "horizontalLandscapeFeed", showDelete);
        }
    }

    /**
     * 关闭横屏沉浸feed页
     */
    private void finishActivity(FullScreenVideoHolder holder) {
        // Fills the result intent with the video, back-play mode, cover info and play position,
        // and sets it as the activity result. For playModeWhenBack 1 it hands the player to a
        // section transition and unbinds it from this activity. When list data is carried back it
        // stores the list and adds the focused position, then finishes the activity. Exit
        // statistics are reported last.
        if (holder == null) {
            return;
        }
        YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding binding = holder.getBinding();
        PlaybackState2 currentInfo = binding.playbackDetailExoplayerview.collectPlayInfo();
        // Continues only when the first snapshot's loading flag is true; otherwise it returns and
        // the activity stays open.
        if (!currentInfo.loading) {
            return;
        }
        ItemContext itemContext = getItemContext();
        SourcePageInfo sourcePageInfo = ItemContextUtils.getSourcePageInfo(itemContext);
        Activity activity = itemContext.activity;
        UnifiedVideoArticleEntity currentVideoInfo = holder.currentVideoInfo;
        if (currentVideoInfo == null) {
            return;
        }
        int playModeWhenBack = ItemContextUtils.getPlayModeWhenBack(itemContext);
        Intent intent = new Intent();
        intent.putExtra("video_info", (java.io.Serializable) currentVideoInfo);
        intent.putExtra("playModeWhenBack", playModeWhenBack);
        intent.putExtra("coverVideoInfoWhenBack", ItemContextUtils.getCoverVideoInfoWhenBack(itemContext));
        intent.putExtra("coverVideoInfoPosition", ItemContextUtils.getCoverVideoInfoOnPosition(itemContext));
        intent.putExtra("carryVideoListDataComeAndBack", ItemContextUtils.getCarryVideoListDataComeAndBack(itemContext));

        // A second snapshot supplies the position extras; PlayStage holds retryCount, the same
        // field that startPlay in this class passes to restorePlayStatus as its stage.
        PlaybackState2 playbackState = binding.playbackDetailExoplayerview.collectPlayInfo();
        intent.putExtra("PlayStage", playbackState.retryCount);
        intent.putExtra("PlayPosition", playbackState.position);
        // Keeps the source's page ids, details, root gid and consume level; the other fields are
        // set to 0, "-1", -1 and 0.
        final SourcePageInfo pageInfo = sourcePageInfo != null ? new SourcePageInfo(sourcePageInfo.getSPageID(),
                sourcePageInfo.getSPageDetail(),
                sourcePageInfo.getPageID(),
                sourcePageInfo.getPageDetail(),
                0,
                "-1",
                -1,
                0,
                sourcePageInfo.getRootGid(),
                sourcePageInfo.getConsumeLevel()) : new SourcePageInfo("", 0, "", 0, 0);
        intent.putExtra("source_pageinfo", pageInfo);
        activity.setResult(Activity.RESULT_OK, intent);
        // Mode 1 transfers the player view into a section transition and ends any long press. It
        // pauses only if the strategy is still bound to this activity and is playing this video,
        // then unbinds the strategy from the activity.
        if (playModeWhenBack == 1) {
            SectionTransitionManagerKt.transferTransitionSection(currentVideoInfo, activity, binding.playbackDetailExoplayerview);
            binding.playbackDetailExoplayerview.onLongClickEnd();
            if (PlayerStrategyUtils.isBoundToActivity(getPlayerStrategy(), activity)
                    && PlayerStrategyUtils.isPlaying(getPlayerStrategy(), currentVideoInfo)) {
                getPlayerStrategy().pause(false);
            }
            PlayerStrategyUtils.unbindActivity(getPlayerStrategy(), activity);
        }
        // When the list travels back, the full data list goes into
        // ToPlaybackInfoWithUnifiedVideoArticleEntity and coverVideoInfoPosition is overwritten
        // with the focused row.
        if (ItemContextUtils.getCarryVideoListDataComeAndBack(itemContext)) {
            ToPlaybackInfoWithUnifiedVideoArticleEntity.setDatas(getAdapter().getDataList());
            int position = AbstractImmersedAdapter.Companion.getFocusedItemPosition();
            intent.putExtra("coverVideoInfoPosition", position);
        }
        // 回传 profile 数据
        Bundle profileData = ItemContextUtils.getProfileData(itemContext);
        if (profileData != null) {
            intent.putExtra("playbackImmersedprofileBundle", profileData);
        }
        activity.finish();
        // backtype is "-1" with no last page, "0" when the last page is 6001 and "2" for any other
        // page; tracking stops before reportExit.
        if (holder.statisticsHelper.getPlayStatistics() != null) {
            String lastPage = StatisticsPageTracker.INSTANCE.getLastPageId();
            String backtype = "-1";
            if (lastPage != null) {
                backtype = lastPage.equals("6001") ? "0" : "2";
            }
            holder.statisticsHelper.stopTracking();
            holder.statisticsHelper.getPlayStatistics()
                    .withBackType("1", backtype)
                    .reportExit();
        }
    }

    /**
     * Never returns null: it falls back to a 6006 page info, so report helpers can use the result
     * directly.
     */
    private SourcePageInfo getSourcePageInfo() {
        SourcePageInfo sourcePageInfo = ItemContextUtils.getSourcePageInfo(getItemContext());
        return sourcePageInfo == null ? new SourcePageInfo("6006", "6006", "", "") : sourcePageInfo;
    }

    /**
     * Sets the flag on the holder and also writes it into the activity's launch intent under
     * adInfoPlaying when that intent exists.
     */
    private void markAdPlaying(FullScreenVideoHolder holder, boolean adPlaying) {
        holder.markAdPlaying(adPlaying);
        Intent intent = getItemContext().activity.getIntent();
        if (intent != null) {
            intent.putExtra("adInfoPlaying", adPlaying);
            YoliLog.debug(TAG, "fullscreen item markAdPlaying: %d", adPlaying ? 1 : 0);
        }
    }

    /**
     * Used by stopPlay when the strategy is not playing this video in this view: clears the
     * transition flag, resets the view and shows the header without auto hide.
     */
    private void resetPlayerViewToIdleState(FullScreenVideoHolder holder) {
        YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding binding = holder.getBinding();
        binding.playbackDetailExoplayerview.setTransitioning(false);
        binding.playbackDetailExoplayerview.resetPlayerView();
        holder.checkShowHeader(false);
    }

    /**
     * Three paths. If the strategy's current playable is this video and the last focused row is
     * not an SDK ad, stage 2 seeks the shared player to position and reattaches the view unless
     * the cached ad counts as a short-video back AldaNor ad. Any other stage attaches the view
     * and, if nothing plays, plays from the entity's continue position. Otherwise it plays from 0
     * and logs a play click.
     */
    private void restorePlayStatus(FullScreenVideoHolder holder, int stage, long position) {
        YoliLog.debug(TAG, "restorePlayStatus start: position = %d", position);
        YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding binding = holder.getBinding();
        UnifiedVideoArticleEntity currentVideoInfo = holder.currentVideoInfo;
        if (currentVideoInfo == null) {
            return;
        }
        HeytapPlayerView playerView = binding.playbackDetailExoplayerview;
        if (PlayerStrategyUtils.isCurrentPlayable(getPlayerStrategy(), currentVideoInfo) && !isLastFocusItemAsSdkAd()) {
            if (stage == 2) {
                // Example: stage 2 with position 15000 seeks to 15000 and returns without calling
                // play.
                getPlayerStrategy().getPlayerManager().seekTo(position);
                if (!AldaNorUtilsKt.isShortVideoBackAldaNor(AldaNorManager.getInstance().getCachedAd(currentVideoInfo))) {
                    PlayerStrategyUtils.attachPlayerView(getPlayerStrategy(), currentVideoInfo, playerView);
                }
                return;
            }
            PlayerStrategyUtils.attachPlayerView(getPlayerStrategy(), currentVideoInfo, playerView);
            if (!PlayerStrategyUtils.isPlaying(getPlayerStrategy(), null)) {
                YoliLog.debug(TAG, "restorePlayStatus play");
                getPlayerStrategy().play(currentVideoInfo,
                                currentVideoInfo.getContinuePosition(), playerView, null);
            }
            return;
        }
        // Only this fresh-start path logs a play click; the resume paths above do not.
        getPlayerStrategy().play(currentVideoInfo, 0L, playerView, null);
        reportStartPlay(currentVideoInfo);
    }

    /**
     * Fills the entity's multi-player tracker params before playback. trackPageInfo starts with
     * the source page id in both id slots and with position. Its source detail and the source
     * playable position then depend on whether the adapter recorded a last focused row.
     */
    private void setTrackParam(UnifiedVideoArticleEntity info, int position, PlayMode playMode) {
        if (info == null) {
            return;
        }
        SourcePageInfo sourcePageInfo = ItemContextUtils.getSourcePageInfo(getItemContext());
        SourcePageInfo trackPageInfo = new SourcePageInfo(sourcePageInfo != null ? sourcePageInfo.getPageID() : "",
                sourcePageInfo != null ? sourcePageInfo.getPageID() : "", "", "",
                0, "-1", position, 0, sourcePageInfo != null ? sourcePageInfo.getRootGid() : "",
                sourcePageInfo != null ? sourcePageInfo.getConsumeLevel() : 0);
        int sourcePosition = AbstractImmersedAdapter.Companion.getLastFocusedItemPosition();
        int sourcePlayablePosition = -1;
        if (sourcePosition == -1) {
            // Example: source page 6001, no last focus (-1), position 3 gives sPageDetail = this
            // article id and setPlayablePosition(3, 3); with a last focused row, the detail is
            // that row's article id and the source position stays -1.
            trackPageInfo.setSPageDetail("6001".equals(sourcePageInfo != null ? sourcePageInfo.getSPageID() : "") ? info.getArticleId()
                    : sourcePageInfo != null ? sourcePageInfo.getSPageDetail() : "");
            sourcePlayablePosition = position;
        } else {
            DrareVanContentEntity sourceInfo = getInfo(sourcePosition);
            if (sourceInfo != null) {
                trackPageInfo.setSPageDetail(sourceInfo.getArticleId());
            }
        }
        trackPageInfo.setSPageID(sourcePageInfo != null ? sourcePageInfo.getSPageID() : "");
        info.getMultiPlayerTrackerParams().setCurrentActivityInfo(true, true);
        info.getMultiPlayerTrackerParams().setPlayMode(playMode);
        // The play source also carries the source detail and the article id of row 0, with empty
        // strings where either is null.
        DrareVanContentEntity firstInfo = getInfo(0);
        String pageID = trackPageInfo.getPageID();
        String pageDetail = trackPageInfo.getPageDetail();
        info.getMultiPlayerTrackerParams().setPlaySource(
                SourcePageInfo.from(trackPageInfo, pageID == null ? "" : pageID, pageDetail == null ? "" : pageDetail),
                sourcePageInfo != null && sourcePageInfo.getSPageDetail() != null ? sourcePageInfo.getSPageDetail() : "",
                firstInfo != null ? firstInfo.getArticleId() : "");
        info.getMultiPlayerTrackerParams().setPlayablePosition(position, sourcePlayablePosition);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull FullScreenVideoHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Re-applies the follow label on attach, since the entity's relation may have changed
        // while the row was off screen.
        holder.updateAuthorFollowedStatus();
    }

    @Override
    public void onViewRecycled(@NotNull FullScreenVideoHolder holder) {
        super.onViewRecycled(holder);
        // Removes a pending title-bar hide so it does not run against a recycled holder.
        holder.cancelTitleTask();
    }

    @Override
    public boolean shouldAutoStop(@NotNull FullScreenVideoHolder holder) {
        // Always false, so the framework never auto-stops this row; stopping happens only through
        // stopPlay.
        return false;
    }

    /**
     * playType stays 0 when there is no tracker or play mode; otherwise PlayModeHelper maps the
     * tracker's mode. The click is logged at the DETAIL position with the root gid and source
     * detail, empty when there is no source info.
     */
    private void reportStartPlay(UnifiedVideoArticleEntity info) {
        VideoPlayTracker playerTracker = PlayerTrackerHelper.INSTANCE.getPlayerTracker(info);
        PlayMode playMode = null;
        boolean isAutoPlay = false;
        if (playerTracker != null) {
            playMode = playerTracker.getPlayMode();
            isAutoPlay = playerTracker.isAutoPlayMode();
        }
        int playType = 0;
        if (playMode != null) {
            playType = PlayModeHelper.matchPlayType(playMode);
        }
        SourcePageInfo sourcePageInfo = ItemContextUtils.getSourcePageInfo(getItemContext());
        String rootGid = sourcePageInfo != null ? sourcePageInfo.getRootGid() : "";
        UnifiedVideoLogPlayHelper.INSTANCE.logPlayClick(info, rootGid, playType, LogPosition.DETAIL.getValue(), sourcePageInfo != null ? sourcePageInfo.getSPageDetail() : "", isAutoPlay);
    }

    @Override
    public void prePlay(@NonNull FullScreenVideoHolder holder) {
        // Skips preloading offline or with no bound video; otherwise hands this item, the video
        // and the player view to VideoViewFullScreenItemUtils.
        boolean connected = APIExtendKt.isNetworkConnected();
        if (!connected) {
            YoliLog.info(TAG, "prePlay, no netWork and no cacheData, return");
            return;
        }
        YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding binding = holder.getBinding();
        if (holder.currentVideoInfo == null) {
            return;
        }
        VideoViewFullScreenItemUtils.INSTANCE.prePlay(this, holder.currentVideoInfo, binding.playbackDetailExoplayerview);
    }

    @Override
    public boolean shouldAutoStart(@NotNull FullScreenVideoHolder holder, boolean actively) {
        // The focused row refuses when paused and actively is true, when anything is playing, or
        // when an error, complete view or ad is on screen. Unfocused rows skip these checks.
        // Either way the answer is then whether a playable video is bound.
        YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding binding = holder.getBinding();
        final int position = holder.getAbsoluteAdapterPosition();
        int playPosition = AbstractImmersedAdapter.Companion.getFocusedItemPosition();
        boolean shouldPlay = false;
        if (playPosition == position) {
            if (PlayerStrategyUtils.isPaused(getPlayerStrategy(), null) && actively) {
                return false;
            }
            if (PlayerStrategyUtils.isPlaying(getPlayerStrategy(), null)) {
                return false;
            }
            HeytapPlayerView playerView = binding.playbackDetailExoplayerview;
            if (playerView.isShowError() || playerView.isCompleteViewShown() || holder.isAdPlaying()) {
                return false;
            }
        }
        // Example: focused row, paused, actively=false, nothing playing, no overlay and a playable
        // video gives true.
        if (holder.currentVideoInfo != null && holder.currentVideoInfo.isVideoPlayable()) {
            shouldPlay = true;
        }
        return shouldPlay;
    }

    @Override
    public void startPlay(@NotNull FullScreenVideoHolder holder, @NonNull PlayMode playMode) {

        // Tracking params are set first so they are in place before any play call. An active
        // section transition for this video is finished and resumed from its stage and position,
        // and stage 1 also shows the header with auto hide. Otherwise playback resumes from the
        // context's play info.
        UnifiedVideoArticleEntity currentVideoInfo = holder.currentVideoInfo;
        YoliLog.debug(TAG, "startPlay: start");
        if (currentVideoInfo == null) {
            return;
        }
        final int position = holder.getAbsoluteAdapterPosition();
        setTrackParam(holder.currentVideoInfo, position, playMode);
        YoliLog.debug(TAG, "startPlay: position = %d", position);
        if (SectionTransitionManagerKt.isSectionTransitioning(currentVideoInfo)) {
            SectionTransitionManagerKt.finishTransitionSection(currentVideoInfo, getItemContext().context, params -> {
                restorePlayStatus(holder, params.getStage(), params.getPosition());
                if (params.getStage() == 1) {
                    holder.checkShowHeader(true);
                }
                return null;
            });
        } else {
            PlaybackState2 playbackState = ItemContextUtils.getPlayInfo(getItemContext());
            // Reference comparison: saved play info for any other entity is replaced by a new
            // PlaybackState2.
            if (playbackState == null || playbackState.source != currentVideoInfo) {
                playbackState = new PlaybackState2();
            }
            restorePlayStatus(holder, playbackState.retryCount, playbackState.position);
        }
    }

    /**
     * Stops the strategy only when it is playing this video in this very view and no ad is shown;
     * it then records the stop mode on the tracker and sets the adapter's playing position to -1.
     * In every other case only the view is reset.
     */
    @Override
    public void stopPlay(@NotNull FullScreenVideoHolder holder, @Nullable StopMode stopMode) {
        YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding binding = holder.getBinding();
        HeytapPlayerView playerView = binding.playbackDetailExoplayerview;
        UnifiedVideoArticleEntity currentVideoInfo = holder.currentVideoInfo;

        if (currentVideoInfo == null) {
            return;
        }
        boolean showAds = binding.playbackDetailExoplayerview.isShowAds();
        final boolean preloadedBySelf = PlayerStrategyUtils.isPlayingInView(getPlayerStrategy(), currentVideoInfo, playerView);
        if (preloadedBySelf && !showAds) {
            VideoPlayTracker playerTracker = PlayerTrackerHelper.INSTANCE.getPlayerTracker(currentVideoInfo);
            if (playerTracker != null && stopMode != null) {
                playerTracker.setStopMode(stopMode);
            }
            getPlayerStrategy().stop(currentVideoInfo, false);
            AbstractImmersedAdapter.Companion.setCurrentPlayingItemPosition(-1);
        } else {
            resetPlayerViewToIdleState(holder);
        }
    }

    @Override
    public void onBindViewHolder(@NotNull FullScreenVideoHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The lock state belongs to the whole item, so a bind keeps it as it is.
        YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding binding = holder.getBinding();
        // A null entity leaves the view as it was last bound.
        UnifiedVideoArticleEntity info = getInfo(position);
        if (info == null) {
            return;
        }

        holder.bindView(info);
        PublisherInfo publisherInfo = info.getPublisherInfo();
        // The avatar is hidden when its url is empty, and the name falls back to the article's
        // source name.
        binding.itemAuthor.authorIcon.setVisibility(TextUtils.isEmpty(publisherInfo.getAvatarUrl()) ? View.GONE : View.VISIBLE);
        binding.itemAuthor.authorIcon.setImageUrl(publisherInfo.getAvatarUrl());
        binding.itemAuthor.authorName.setText(TextUtils.isEmpty(publisherInfo.getName()) ?
                info.getVideoArticle().getSourceName() : publisherInfo.getName());
        // authorBorder is visible only when getHasSubscribed is true; updateAuthorFollowedStatus
        // applies the same rule to the follow button.
        binding.itemAuthor.authorBorder.setVisibility(!info.getPublisherInfo().getHasSubscribed() ? View.GONE : View.VISIBLE);
        binding.itemAuthor.authorFollowed.setEnabled(true);
        holder.updateAuthorFollowedStatus();
        binding.titleBar.getTitleView().setText(info.getTitle());

        FullscreenPlayerView playerView = binding.playbackDetailExoplayerview;
        SourcePageInfo sourcePageInfo = ItemContextUtils.getSourcePageInfo(getItemContext());
        // The player's page info carries only the source page id, or an empty string, with fixed 0
        // and "-1" fields.
        playerView.setSourcePageInfo(new SourcePageInfo(sourcePageInfo != null ? sourcePageInfo.getPageID() : "", 0, "-1", 0, 0));
        playerView.setAdFromShortSite(AdPatchBackShortSite.HORIZONTAL);
        playerView.setBusinessId("bus_short_video");
        playerView.setPlayable(info);
        playerView.setTransitioning(false);
        // Every bind starts the view fresh: no transition, player reset, header shown without auto
        // hide, lock button hidden but selected to match mLockScreen, author bar visible,
        // fullscreen on and ad flag cleared.
        playerView.resetPlayerView();

        holder.checkShowHeader(false);
        binding.screenLockButton.setSelected(mLockScreen);
        binding.screenLockButton.setVisibility(View.GONE);
        holder.checkShowAuthorLayout(true);
        playerView.setFullScreen(true);
        // Stores the bound entity on the root view under tag_player_at_holder.
        binding.getRoot().setTag(R.id.tag_player_at_holder, info);
        holder.markAdPlaying(false);
        holder.statisticsHelper.withPosition(position)
                .setEntity(info);
        // A new strategy is created on every bind; the later play, pause and stop calls in this
        // class all go through getPlayerStrategy().
        setPlayerStrategy(PlayerStrategyFactoryHolder.INSTANCE.createStrategy("bus_short_video"));
    }

    @Override
    public void onBindViewHolder(@NotNull FullScreenVideoHolder holder, int position, @NonNull List<?> payloads) {
        // Empty payloads run a full bind. A StatusMessage first payload refreshes only the follow
        // state of the holder and the player view. Any other payload is ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (payloads.get(0) instanceof EventKeys.StatusMessage) {
            YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding binding = holder.getBinding();
            UnifiedVideoArticleEntity info = getInfo(position);
            if (info != null) {
                holder.bindView(info);
                binding.itemAuthor.authorFollowed.setEnabled(true);
                holder.updateAuthorFollowedStatus();
                binding.playbackDetailExoplayerview.updateFollowButton2(info);
            }
            holder.statisticsHelper.withPosition(position).setEntity(info);
        }
    }

    @Override
    public boolean onFinish() {
        // Finishing is handled like rotating to portrait, so it acts on the focused row.
        return onOrientationPort(false);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @NotNull
    @Override
    public Class<FullScreenVideoHolder> getItemViewHolderClass() {
        return FullScreenVideoHolder.class;
    }

    /**
     * Holds the row's bound entity, ad flag, statistics binder and a reusable hide task; the outer
     * item and the listener read currentVideoInfo directly.
     */
    public static class FullScreenVideoHolder extends AbsMultiItemTypeAdapter.ViewHolder {
        /**
         * One instance per holder, so cancelTitleTask removes exactly the task that was posted.
         */
        private final TitleBarHideTask titleBarHideTask = new TitleBarHideTask();
        private boolean mIsAdPlaying = false;
        private UnifiedVideoArticleEntity currentVideoInfo = null;
        public PlayerStatsBinder statisticsHelper = new PlayerStatsBinder();

        public FullScreenVideoHolder(@NotNull InflatedView inflatedView, AbsMultiItemTypeAdapter<UnifiedVideoArticleEntity, FullScreenVideoHolder> adapterItem) {
            super(inflatedView, adapterItem);
        }

        /**
         * Returns 0 when the player view has no player.
         */
        public long getTotalTime() {
            MediaPlayer2 mediaPlayer = getBinding().playbackDetailExoplayerview.getPlayer();
            if (null == mediaPlayer) {
                return 0;
            }
            return mediaPlayer.getDuration();
        }

        /**
         * 关注状态按钮
         */
        public void updateAuthorFollowedStatus() {
            // Posted to the button, so it runs later on the UI thread and reads currentVideoInfo
            // at that time.
            if (currentVideoInfo == null) {
                return;
            }
            getBinding().itemAuthor.authorFollowed.post(() -> {
                // Following gets the secondary colour and the "following" text; not following gets
                // the headline colour and the "follow" text.
                getBinding().itemAuthor.authorFollowed.setTextColor(UnifiedVideoArticleEntityKt.hasRelation(currentVideoInfo) ? getItemContext().context.getColor(R.color.yoli_common_text_color_secondary)
                        : getItemContext().context.getColor(R.color.yoli_common_text_color__headline));
                getBinding().itemAuthor.authorFollowed.setText(UnifiedVideoArticleEntityKt.hasRelation(currentVideoInfo) ? getItemContext().context.getText(R.string.yoli_common_following) : getItemContext().context.getText(R.string.yoli_common_follow));
                getBinding().itemAuthor.authorFollowed.setVisibility(!currentVideoInfo.getPublisherInfo().getHasSubscribed() ? View.GONE : View.VISIBLE);
            });
        }

        @Override
        @NotNull
        public YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding getBinding() {
            return (YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding) super.getBinding();
        }

        /**
         * 隐藏标题栏
         */
        private void checkHideHeader() {
            // Cancels any pending auto hide first, so it cannot fire again after this hide.
            cancelTitleTask();
            getBinding().titleBar.updateVisibility(false, false);
            checkShowAuthorLayout(false);
        }


        /**
         * 显示标题栏
         */
        private void checkShowHeader(boolean autoHide) {
            // The title bar, with its settings button, shows only while no ad is shown, and
            // autoHide then posts titleBarHideTask after 3000 ms. The author bar is shown whether
            // or not an ad is showing.
            YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding binding = getBinding();
            final boolean contorllerShow = !binding.playbackDetailExoplayerview.isShowAds();
            // Cancelling before posting keeps at most one hide pending.
            cancelTitleTask();
            binding.titleBar.updateVisibility(contorllerShow, false);
            if (contorllerShow) {
                binding.titleBar.settingView.setVisibility(View.VISIBLE);
            }
            if (contorllerShow && autoHide) {
                AppExecutors.runOnMainThread(titleBarHideTask, 3000L);
            }
            checkShowAuthorLayout(true);
        }

        /**
         * 显示作者信息栏
         */
        private void checkShowAuthorLayout(boolean isShow) {
            getBinding().itemAuthor.getRoot().setVisibility(isShow ? View.VISIBLE : View.GONE);
        }

        private void checkShowLockLayout(boolean isShow) {
            getBinding().screenLockButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }

        public void bindView(UnifiedVideoArticleEntity info) {
            this.currentVideoInfo = info;
        }

        public void cancelTitleTask() {
            AppExecutors.removeMainRunnable(titleBarHideTask);
        }

        public boolean isAdPlaying() {
            return mIsAdPlaying;
        }

        public void markAdPlaying(boolean isAdPlaying) {
            this.mIsAdPlaying = isAdPlaying;
        }

        /**
         * Hides the title bar, the player controller, the author bar and the lock button together,
         * and resets the title bar alpha to 1.
         */
        public class TitleBarHideTask implements Runnable {
            private TitleBarHideTask() {
            }

            @Override
            public void run() {
                PlayerTitleBarView titleBar = getBinding().titleBar;
                titleBar.updateVisibility(false, false);
                titleBar.setAlpha(1.0f);
                getBinding().playbackDetailExoplayerview.hideController();
                checkShowAuthorLayout(false);
                checkShowLockLayout(false);
            }
        }
    }

    /**
     * Maps one holder's player events to header, lock and statistics changes; it reads and writes
     * the item's shared isOnLongClick and mLockScreen.
     */
    public class VideoViewFullscreenPlayerListener implements FullscreenPlayerView.PlayerViewSpeedListener {
        private final FullScreenVideoHolder mViewHolder;
        /**
         * Set in onLongClick and used to compute the hold duration in onLongClickEnd.
         */
        private long longClickStartTime;

        public VideoViewFullscreenPlayerListener(FullScreenVideoHolder viewHolder) {
            this.mViewHolder = viewHolder;
        }

        @Override
        public void onPlaying() {
            // 长按或锁屏时不展示标题栏
            if (!isOnLongClick && !mLockScreen) {
                mViewHolder.checkShowHeader(true);
            }
            // Clears the ad flag on every onPlaying, even when the header stays hidden.
            markAdPlaying(mViewHolder, false);
        }

        @Override
        public void onShowAds() {
            // Keeps the screen on while an ad shows, and hides the header and lock button.
            mViewHolder.getBinding().getRoot().setKeepScreenOn(true);
            mViewHolder.checkHideHeader();
            markAdPlaying(mViewHolder, true);
            mViewHolder.checkShowLockLayout(false);
        }

        @Override
        public void onShowCompleteView() {
            YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding binding = mViewHolder.getBinding();
            showRecommend(binding, false);
            mViewHolder.checkShowHeader(false);
            if (isLastItem(mViewHolder.getAbsoluteAdapterPosition())) {
                // 最后一条隐藏设置按钮
                mViewHolder.getBinding().titleBar.settingView.setVisibility(View.GONE);
            }
            mViewHolder.checkShowLockLayout(false);
        }

        @Override
        public void onShowError(int errorCode) {
            mViewHolder.checkShowHeader(false);
            // 锁屏层隐藏
            mViewHolder.checkShowLockLayout(false);
        }

        @Override
        public void onDetachFromPlayer() {
        }

        @Override
        public void onFullscreenClick(PlaybackState2 playbackState) {
            YoliLog.info(TAG, "currentPlayingItemPosition:%d, focusedItemPosition:%d, holderPosition:%d",
                    AbstractImmersedAdapter.Companion.getCurrentPlayingItemPosition(),
                    AbstractImmersedAdapter.Companion.getFocusedItemPosition(),
                    mViewHolder.getLayoutPosition());
            // The fullscreen button in this landscape list leaves it through the same path as
            // back.
            finishActivity(mViewHolder);
        }

        @Override
        public void onCloseAds() {
            markAdPlaying(mViewHolder, false);
        }

        @Override
        public void onLockClick() {
            // Toggles the lock button: showing it restarts the 3000 ms auto hide, hiding it also
            // hides the title bar.
            if (mViewHolder.getBinding().screenLockButton.getVisibility() != View.VISIBLE) {
                mViewHolder.cancelTitleTask();
                mViewHolder.getBinding().screenLockButton.setVisibility(View.VISIBLE);
                AppExecutors.runOnMainThread(mViewHolder.titleBarHideTask, 3000L);
            } else {
                mViewHolder.cancelTitleTask();
                mViewHolder.getBinding().screenLockButton.setVisibility(View.GONE);
                mViewHolder.getBinding().titleBar.updateVisibility(false, false);
            }
        }

        @Override
        public void unLock() {
            // Clears the shared lock flag, then releases the activity orientation lock, the touch
            // controller and the button's selected state to match.
            mLockScreen = false;
            if (getItemContext().fragmentActivity instanceof RotatableActivity) {
                ((RotatableActivity) getItemContext().fragmentActivity).setLockOrientation(mLockScreen);
            }
            touchController.setLockScreen(mLockScreen);
            mViewHolder.getBinding().screenLockButton.setSelected(mLockScreen);
        }

        @Override
        public void onVerticalMove() {
            // Posts the guide event only while isImmersedVolumeLightGuide returns false.
            if (!PrefsHelper.isImmersedVolumeLightGuide()) {
                LiveDataBus.get().with("event_show_immersed_lv_guide_view").postValue(true);
            }
        }

        @Override
        public void onStop() {
            mViewHolder.checkShowHeader(false);
        }

        @Override
        public void onSeekChangeEnd(String seekType, long start, long end) {
            // Uses the adapter's current playing row rather than this holder's row; with no entity
            // there, nothing is reported. The volume and brightness handlers below do the same.
            DrareVanContentEntity curInfo = getInfo(AbstractImmersedAdapter.Companion.getCurrentPlayingItemPosition());
            if (curInfo == null) {
                return;
            }
            PlaybackImmersedStatUtilsKt.reportVideoSeek(curInfo, getSourcePageInfo(), seekType, start, end);
        }

        @Override
        public void onReplay() {
            YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding binding = mViewHolder.getBinding();
            if (mViewHolder.currentVideoInfo == null) {
                return;
            }
            VideoPlayTracker playerTracker = PlayerTrackerHelper.INSTANCE.getPlayerTracker(mViewHolder.currentVideoInfo);
            if (playerTracker != null) {
                // Sets REPLAY before reportStartPlay, so the logged play type is mapped from
                // REPLAY.
                playerTracker.setPlayMode(PlayMode.REPLAY);
            }
            showRecommend(binding, false);
            mViewHolder.checkShowHeader(true);
            reportStartPlay(mViewHolder.currentVideoInfo);
        }

        @Override
        public void onVolumeChangeEnd(float start, float end) {
            DrareVanContentEntity curInfo = getInfo(AbstractImmersedAdapter.Companion.getCurrentPlayingItemPosition());
            if (curInfo == null) {
                return;
            }
            PlaybackImmersedStatUtilsKt.reportVolume(curInfo, getSourcePageInfo(), start, end);
        }

        @Override
        public void onLightChangeEnd(float start, float end) {
            DrareVanContentEntity curInfo = getInfo(AbstractImmersedAdapter.Companion.getCurrentPlayingItemPosition());
            if (curInfo == null) {
                return;
            }
            PlaybackImmersedStatUtilsKt.reportBrightness(curInfo, getSourcePageInfo(), start, end);
        }

        @Override
        public void onControllerVisibleChange(boolean visible) {
            // The controller's visibility drives the header and the lock button together; showing
            // them starts the 3000 ms auto hide.
            if (visible) {
                mViewHolder.checkShowHeader(true);
                mViewHolder.getBinding().screenLockButton.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.checkHideHeader();
                mViewHolder.getBinding().screenLockButton.setVisibility(View.GONE);
            }
        }


        /**
         * 有下一条时滚动到下一条并返回 false，否则返回 true。
         */
        @Override
        public boolean shouldShowShare(boolean completed) {
            int position = mViewHolder.getAbsoluteAdapterPosition();
            int nextPosition = nextItemPosition(position);
            // Example: at position 4 with a valid row 5 it scrolls to 5 and returns false; at the
            // last valid row nextItemPosition gives -1 and true is returned.
            if (nextPosition != -1) {
                smoothScrollToNextItem(position);
                markAdPlaying(mViewHolder, false);
                return false;
            }
            return true;
        }

        @Override
        public void onLongClick() {
            // Reports a hold from 1.0 to 2.0; both speeds are fixed strings, not read from the
            // player.
            longClickStartTime = System.currentTimeMillis();
            isOnLongClick = true;
            mViewHolder.checkHideHeader();
            StatisticsPlay playStatistics = mViewHolder.statisticsHelper.getPlayStatistics();
            if (playStatistics != null) {
                playStatistics.withSpeedChange(String.valueOf(1.0), String.valueOf(2.0), "hold")
                        .reportSpeed();
            }
        }

        @Override
        public void onLongClickEnd() {
            isOnLongClick = false;
            StatisticsPlay playStatistics = mViewHolder.statisticsHelper.getPlayStatistics();
            if (playStatistics != null) {
                // The duration is now minus longClickStartTime; a press at 10000 ms released at
                // 12500 ms reports 2500.
                playStatistics.withSpeedChangeDuration(String.valueOf(2.0),
                                String.valueOf(1.0),
                                "release",
                                System.currentTimeMillis() - longClickStartTime)
                        .reportSpeed();
            }
        }

        @Override
        public void onSpeekChange(float oldSpeed, float newSpeed) {
            StatisticsPlay playStatistics = mViewHolder.statisticsHelper.getPlayStatistics();
            if (playStatistics != null) {
                // Speeds are sent as their string forms, for example 1.0f to 1.5f becomes "1.0"
                // and "1.5".
                playStatistics.withSpeedChange(String.valueOf(oldSpeed), String.valueOf(newSpeed), "change")
                        .reportSpeed();
            }
        }

        @Override
        public void onSpeedViewShow() {
            mViewHolder.checkHideHeader();
        }

        private void smoothScrollToNextItem(int position) {
            final int nextPosition = nextItemPosition(position);
            if (nextPosition == -1) {
                return;
            }
            // dismiss popup window
            TransmitDialogs.dismissDialog(getItemContext().fragmentManager, "transmit");
            RecyclerView recyclerView = (RecyclerView) getItemContext().recyclerView;
            recyclerView.smoothScrollToPosition(nextPosition);
            // Sets the adapter-wide auto-play flag after the scroll has started.
            AbstractImmersedAdapter.Companion.setAutoPlay(true);
        }

        private int nextItemPosition(int position) {
            // A negative position, such as -1 from a holder no longer in the adapter, yields -1
            // without checking the next row.
            if (position < 0) {
                return -1;
            }
            final int nextPosition = position + 1;
            if (!isValidItem(nextPosition)) {
                return -1;
            }
            return nextPosition;
        }
    }
}
