/*
 * A full-screen-capable video view that builds on SimplePlayerView and layers post-roll ads, an
 * end-of-video share panel and error or collect dialogs over its custom container. Playback of
 * video entities goes through a PlayerStrategy built from the business id, while other playables
 * fall back to the base player. Continue positions are written back into the entity on pause,
 * stop, completion and state snapshots, so a later postPlay can resume. A single transitioning
 * flag is shared across the code paths: while it is set, the play button stays hidden, detach
 * cleanup is skipped and the cover shows the last frame. Mute state is stored in
 * ChannelSwitchManager in the feed scene and in PlayerManager2 buses otherwise.
 */
package com.heytap.yoli.ttad.ad.playerview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewKt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.heytap.browser.player.ui.PlayerView;
import com.heytap.browser.player.ui.SimplePlayerView;
import com.heytap.browser.player.ui.widget.DialogView;
import com.heytap.browser.player.ui.widget.TimeSeekBar;
import com.heytap.common.ad.api.IAldaNorView;
import com.heytap.common.ad.constants.AdPatchBackShortSite;
import com.heytap.common.ad.playerview.LongVideoAdPlayerView;
import com.heytap.common.ad.scene.patch.bean.AldaNorBean;
import com.heytap.common.ad.scene.patch.bean.AldaNorStatInfo;
import com.heytap.common.ad.scene.patch.interf.BackAldaNorActionListener;
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo;
import com.heytap.common.ad.scene.patch.utils.AldaNorFactory;
import com.heytap.common.ad.scene.patch.utils.AldaNorUtilsKt;
import com.heytap.common.ad.scene.patch.view.baseadview.BaseAldaNorView;
import com.heytap.common.ad.scene.patch.view.baseadview.backpatch.BaseVideoBackAldaNorView;
import com.heytap.common.ad.scene.patch.view.baseadview.backpatch.IVideoAdMuteController;
import com.heytap.common.ad.scene.patch.view.video.YoliVideoBackPatchSdkAdView;
import com.heytap.common.ad.widget.SingleLineAppInfoView;
import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.common.utils.toast.ToastUtils;
import com.heytap.config.business.PlayerConfigManager;
import com.heytap.mid_kit.common.network.viewmodel.CollectViewModel;
import com.heytap.mid_kit.common.share.AdvertiseCompleteListener;
import com.heytap.mid_kit.common.share.CompleteListener;
import com.heytap.mid_kit.common.share.CompleteView;
import com.heytap.mid_kit.common.view.AppInfoTextViewWrapper;
import com.heytap.mid_kit.common.view.FastForwardDialog;
import com.heytap.player.PlayerManager2;
import com.heytap.player.feature.tracker.PlayerTrackerHelper;
import com.heytap.player.playmonitor.ProxyPlayerMonitorstat;
import com.heytap.player.strategynew.PlayerStrategy;
import com.heytap.player.strategynew.PlayerStrategyFactoryHolder;
import com.heytap.player.strategynew.PlayerStrategyUtils;
import com.heytap.player.strategynew.controlpanel.PlayControlPanel;
import com.heytap.player.widget.ErrorView;
import com.heytap.player.widget.HeytapPlaybackControlView;
import com.heytap.struct.vm.HeytapViewModelProviders;
import com.heytap.struct.webservice.LazyProvider;
import com.heytap.video.pb.pojo.common.AppInfoBean;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.yoli.R;
import com.heytap.yoli.commoninterface.config.connector.IConfigService;
import com.heytap.yoli.commoninterface.player.bean.MultiPlayerTrackerBusinessData;
import com.heytap.yoli.commoninterface.player.bean.PauseReason;
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService;
import com.heytap.yoli.component.db.collection.CollectionHelper;
import com.heytap.yoli.component.db.collection.DataType;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.utils.FormatUtils;
import com.heytap.yoli.component.utils.SectionTransitionManagerKt;
import com.heytap.yoli.component.utils.VibratorHelper;

import app.video.util.ChannelSwitchManager;
import app.common3.BuildFlags;
import app.common3.StyleTypeCheckKt;
import constants3.EventKeys;
import app.player3.LayoutParamsFactory;
import app.log4.FormattedLog;
import app.log4.YoliLog;
import player.api.MediaPlayer2;
import player.api.Playable;
import player.api.PlayerContainer;
import app.aldanor.AldaNorManager;
import media.playback.PlaybackState2;
import app.pref.PrefsHelper;
import app.norrelia.PlayerTrackReporter;
import app.service.ServiceRouter;
import app.multiplayer.tracker.VideoPlayTracker;
import app.ad2.TransitionablePlayerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class HeytapPlayerView extends SimplePlayerView implements TransitionablePlayerView, IVideoAdMuteController {

    private static final String TAG = "HeytapPlayerView";
    /**
     * SCENE_DEFAULT and SCENE_FEED are compared against playViewScene to pick the mute store, the
     * fullscreen-button visibility and whether controls show on play.
     */
    private static final int SCENE_DEFAULT = 0;
    private static final int SCENE_FEED = 1;
    private FastForwardDialog fastForwardDialog;
    /**
     * Built on first get(), and only toggleFavorite calls it, after confirming the context is a
     * FragmentActivity, so the cast inside holds there.
     */
    private final LazyProvider<CollectViewModel> collectViewModelProvider = new LazyProvider<>(
            () -> HeytapViewModelProviders.of((FragmentActivity) getContext())
                    .get(CollectViewModel.class));
    @Nullable
    private CompleteListener completeListener;
    @Nullable
    private AdvertiseCompleteListener advertiseCompleteListener;
    /**
     * Kept as one field so that hideErrorView removes exactly the observer instance that
     * showCollectDialog registered on the event_collect channel.
     */
    private final Observer<Object> liveDataObserver = (Observer) o -> onCollectEvent(o);
    /**
     * Fixed at construction: a style attribute AND the global config must both allow ads. Every ad
     * path (preload, show) checks it first.
     */
    private final boolean adsEnabled;
    private final boolean completeViewEnabled;
    /**
     * Public and also settable through setPlayViewScene. The styled attribute only maps 1 to 2 and
     * everything else to SCENE_DEFAULT, so SCENE_FEED is reached only through those setters.
     */
    public int playViewScene = SCENE_DEFAULT;
    /**
     * Set by shouldShowAldaNor for short-video back ads or by setTransitioning. It is cleared in
     * onPlaying or consumed by the next detachPlayer, whichever comes first.
     */
    private boolean transitioning = false;
    /**
     * True from onPlaying until onStop saves the position. It gates continue-position saves in
     * onPause and onStop and the retry position in the network dialog.
     */
    private boolean hasStartedPlaying = false;
    private boolean enableLongClick = false;
    /**
     * Mirrors the last onBuffering value. Long-press fast forward is refused while it is true.
     */
    private boolean buffering = false;
    /**
     * Only read in updateMuteStatus for the non-feed scene, where it lets the ringer and the
     * global flags force the short-video bus to muted.
     */
    private boolean needSilent = false;
    /**
     * Speed the player had when the long press began, restored by onLongClickEnd.
     */
    private float speedBeforeLongClick = 1.0f;
    /**
     * Set only when onActivityPause paused an ad countdown, so onActivityResume continues just the
     * countdowns this view stopped.
     */
    private boolean pausedForAds;
    /**
     * Goes into AldaNorStatInfo as the ad location for each shown post-roll ad.
     */
    private String adLocation = "post-roll";
    private AdPatchBackShortSite adFromShortSite = AdPatchBackShortSite.LIST;
    /**
     * Stays null until setBusinessId receives a non-empty id. With it null, playEntity's fallback
     * branch does nothing.
     */
    private PlayerStrategy playerStrategy = null;
    /**
     * The current back-patch ad view inside the custom container. It is reused while its mode
     * matches the next ad and replaced otherwise.
     */
    public BaseAldaNorView<? extends AldaNorBean> adsView;
    private CompleteView completeView;
    private ErrorView errorView;
    private boolean fullScreen;
    /**
     * Position where the current scrub began, reset to 0 when the scrub ends.
     */
    private long scrubStartPosition;
    private long longClickStartTime;
    /**
     * One reusable snapshot object. Each collectPlayInfo call resets and refills it, so earlier
     * callers see their data overwritten.
     */
    private PlaybackState2 playInfo;
    private SourcePageInfo sourcePageInfo;
    private AppInfoTextViewWrapper.AppInfoStat appInfoStat;

    /**
     * Every constructor chains to the four-argument one with StyleHeytapSimplePlayerView as the
     * default style.
     */
    public HeytapPlayerView(Context context) {
        this(context, null);
    }

    public HeytapPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeytapPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.style.StyleHeytapSimplePlayerView);
    }

    public HeytapPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeytapPlayerView, defStyleAttr,
                R.style.StyleHeytapSimplePlayerView);
        boolean ads;
        boolean completeView;
        int scene;
        // The reads sit in try/finally so the TypedArray is recycled even if a read throws. Index
        // 1 enables ads (default true), index 2 enables the complete view (default true), and
        // index 0 is the scene (default 0).
        try {
            ads = a.getBoolean(1, true);
            completeView = a.getBoolean(2, true);
            scene = a.getInt(0, 0);
        } finally {
            a.recycle();
        }
        adsEnabled = ads && PlayerConfigManager.getInstance().isNeedAd();
        completeViewEnabled = completeView;
        // Example: a styled scene of 1 gives playViewScene 2; a styled scene of 0 or 3 gives
        // SCENE_DEFAULT.
        if (scene == 1) {
            playViewScene = 2;
        } else {
            playViewScene = SCENE_DEFAULT;
        }
    }

    /**
     * LiveData callback for a collect request started by toggleFavorite. favorite is the state
     * already applied optimistically. On failure the entity, the dialog label and a toast roll it
     * back. On success the result is re-applied, recorded and broadcast.
     */
    private void onCollectResult(@NonNull UnifiedVideoArticleEntity videoInfo,
                                 boolean favorite,
                                 @NonNull ErrorView errorView,
                                 Boolean collected) {
        if (!collected) {
            //set it back
            videoInfo.setFavorite(!favorite);
            if (errorView.isShown()) {
                errorView.setNegativeText(getResources().getString(
                        !favorite ? R.string.dialog_ensure_collect : R.string.dialog_cancel_collect));
            }
            ToastUtils.showToast(getContext(), R.string.collect_failed, false);
        } else {
            // The collection record is keyed by title, so an untitled entity is marked but not
            // recorded.
            if (videoInfo.getTitle() != null) {
                CollectionHelper.INSTANCE.insertRecord(DataType.USER_PLAY_RECORD, videoInfo.getTitle());
            }
            videoInfo.setFavorite(favorite);
            ToastUtils.showToast(getContext(),
                    favorite ? R.string.collect_success : R.string.cancel_collect_success,
                    false);
            // The broadcast carries the new flag and the article id, so onCollectEvent in any
            // player view with an open dialog for that article updates its label.
            LiveDataBus.get().with("event_collect")
                    .postValue(new EventKeys.FlagText(favorite, videoInfo.getArticleId()));
        }
    }

    /**
     * Reacts only while the error view is shown and tagged with a video entity (showCollectDialog
     * sets the tag). It also ignores events whose article id differs from the tagged entity. The
     * payload is assumed to be EventKeys.FlagText, as onCollectResult posts it.
     */
    private void onCollectEvent(Object rev) {
        if (this.errorView != null && this.errorView.isShown()) {
            if (!(this.errorView.getTag() instanceof UnifiedVideoArticleEntity)) {
                return;
            }
            UnifiedVideoArticleEntity entity = (UnifiedVideoArticleEntity) this.errorView.getTag();
            EventKeys.FlagText flagText = (EventKeys.FlagText) rev;
            if (!TextUtils.equals(flagText.text, entity.getArticleId())) {
                return;
            }
            Resources resources = getResources();
            errorView.setNegativeText(resources.getString(
                    flagText.enabled ? R.string.dialog_ensure_collect : R.string.dialog_cancel_collect));
        }
    }

    /**
     * Ads need a current playable, the view-level ads flag and the global AldaNorManager switch,
     * checked in that order.
     */
    private boolean isAldaNorEnabled() {
        if (mPlayable == null) {
            return false;
        }
        if (!adsEnabled) {
            return false;
        }
        return AldaNorManager.getInstance().isEnabled();
    }

    /**
     * Check if current playing is a muted short video
     */
    private boolean isMutedShortVideo() {
        // Reads the playable and player id from the global PlayControlPanel, not from this view's
        // mPlayable. It reports the PlayerManager2 switch for that player only when the playable
        // is a video entity.
        if (PlayControlPanel.getInstance().getPlayerManager().getPlayable() == null || !(PlayControlPanel.getInstance().getPlayerManager().getPlayable() instanceof UnifiedVideoArticleEntity)) {
            return false;
        }
        return PlayerManager2.getInstance().isSwitchOn(PlayerStrategyUtils.getPlayerIdOf(PlayControlPanel.getInstance()));
    }

    /**
     * If the global panel already holds this entity and the strategy is ready, the existing
     * playback is reused: this view is attached only if the panel's view is another one, then the
     * entity is rebound. Otherwise the strategy starts fresh. Example: position 0 with a stored
     * continue position of 12000 starts at 12000; position 5000 starts at 5000.
     */
    private void playEntity(UnifiedVideoArticleEntity entity, long position) {
        if (entity.equals(PlayControlPanel.getInstance().getPlayerManager().getPlayable()) && PlayerStrategyUtils.isStrategyReady(playerStrategy)) {
            if (!equals(PlayControlPanel.getInstance().getPlayerManager().getPlayerView())) {
                PlayerStrategyUtils.attachView(playerStrategy, this);
            }
            playerStrategy.bindPlayable(entity);
        } else if (playerStrategy != null) {
            playerStrategy.play(entity, (position > 0) ? position : entity.getContinuePosition(), this, null);
        }
    }

    /**
     * Deferred with post() so the play runs after the current UI work, such as a dialog click that
     * has just hidden the error view.
     */
    public void postPlay(@NonNull UnifiedVideoArticleEntity entity, long position) {
        post(() -> playEntity(entity, position));
    }

    /**
     * Needs a FragmentActivity, because that activity is both the ViewModel scope and the LiveData
     * owner, and it needs a logged-in user. It flips the entity and the dialog label before the
     * request so the UI responds at once; onCollectResult reverts both if the request fails. The
     * errorView captured here is the one the callback updates.
     */
    private void toggleFavorite(@NonNull UnifiedVideoArticleEntity entity) {
        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }
        boolean isLogin = ServiceRouter.getService(IBaseUserPrivacyService.class).isLoginWithBaseUserStatement((Activity) getContext(), sourcePageInfo, false);
        if (!isLogin) {
            return;
        }
        boolean favorite = !entity.isFavorite();
        ErrorView errorView = getErrorView();
        if (errorView.isShown()) {
            Resources resources = getResources();
            errorView.setNegativeText(resources.getString(
                    favorite ? R.string.dialog_ensure_collect : R.string.dialog_cancel_collect));
        }
        entity.setFavorite(favorite);
        // An absent sourcePageInfo sends an empty page id.
        String pageId = sourcePageInfo == null ? "" : sourcePageInfo.getPageID();
        collectViewModelProvider.get().collect(entity, pageId).observe(
                (FragmentActivity) getContext(),
                (Boolean collected) -> onCollectResult(entity, favorite, errorView, collected));
    }

    /**
     * Static, and it only logs when BuildFlags.isDebug is set.
     */
    public static void logDebug(String message) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, message);
        }
    }

    /**
     * Preloads the ad for the current video at the view's current size. Nothing is done for
     * non-video playables or for entities whose style type is an ad or transparent item.
     */
    private void preloadAds() {
        if (!adsEnabled) {
            return;
        }
        if (mPlayable instanceof UnifiedVideoArticleEntity) {
            if (!StyleTypeCheckKt.isAdOrTransparent(
                    ((UnifiedVideoArticleEntity) this.mPlayable).getStyleType())) {
                AldaNorManager.getInstance().preloadAdForEntity((UnifiedVideoArticleEntity) this.mPlayable,
                        getWidth(), getHeight(), adFromShortSite);
            }
        }
    }

    /**
     * Undoes setContainerBackground: the container stops catching clicks and loses its background.
     * Each hide path calls it so no overlay leaves the container blocking the controls.
     */
    private void resetCustomContainer() {
        getCustomContainer().setClickable(false);
        getCustomContainer().setBackgroundResource(0);
    }

    /**
     * The player replays in place only when it already holds this view's playable and its state is
     * one of 1, 2, 3 or 5. In every other case, such as a different playable or any other state,
     * the item is played again through playItem.
     */
    private void replayOrPlay() {
        if (mPlayer == null || mPlayable == null) {
            return;
        }
        int state = mPlayer.getState();
        if (mPlayable.equals(mPlayer.getPlayable())
                && (1 == state
                || 2 == state
                || 3 == state
                || 5 == state)) {
            mPlayer.replay();
        } else {
            playItem(mPlayer, mPlayable);
        }
    }

    /**
     * Resets the background, hides the overlays and shows the play button.
     */
    private void resetPlayerViewState() {
        // Unlike showPlayingState, this leaves the play button visible. The button is still
        // suppressed while transitioning.
        logDebug("resetPlayerViewState");
        setBackgroundResource(0);
        hideOverlays();
        showPlayButton(true);
    }

    /**
     * Prepares the ad view and lets show(startTime) decide whether it becomes visible. Only on
     * success are the other overlays and controls cleared and the listener told. The view is
     * returned even when it did not show, and the caller checks isShowAds.
     */
    @Nullable
    private BaseAldaNorView<? extends AldaNorBean> showBackAldaNor(@NonNull UnifiedVideoArticleEntity videoEntity, @NonNull AldaNorBean ad, long startTime) {
        BaseAldaNorView<? extends AldaNorBean> adView = getOrCreateAdView(ad, getAdsLayoutId());
        if (adView == null) {
            return null;
        }
        // Both ad view families call back into this class (IVideoAdMuteController) to read or
        // store their mute state.
        if (adView instanceof BaseVideoBackAldaNorView) {
            ((BaseVideoBackAldaNorView) adView).setVideoAdMuteController(this);
        }
        if (adView instanceof YoliVideoBackPatchSdkAdView) {
            ((YoliVideoBackPatchSdkAdView) adView).setVideoAdMuteController(this);
        }
        // Example: with sourcePageInfo null the position is 0, the page id falls back to the
        // entity's fromId and the secondary page id is empty.
        AldaNorStatInfo adStatInfo = new AldaNorStatInfo(sourcePageInfo == null ? 0 : sourcePageInfo.getPosition(),
                false,
                sourcePageInfo == null ? videoEntity.getFromId() : sourcePageInfo.getPageID(),
                sourcePageInfo == null ? "" : sourcePageInfo.getSPageID(),
                videoEntity.getVideoArticle().getStatisticsName(),
                adLocation,
                "Post-roll");
        // A raw List is used so the concrete ad bean can be passed to setData despite the view's
        // wildcard type.
        List ads = new ArrayList<>();
        ads.add(ad);
        adView.setData(ads, adStatInfo);
        boolean isShow = adView.show(startTime);
        ViewKt.setVisible(adView, isShow);
        if (isShow) {
            if (ad instanceof AldaNorInfo) {
                SingleLineAppInfoView appInfoView = adView.getAppInfoView();
                TextView appDeveloper = adView.getDeveloperInfo();
                // App and developer info is bound only for AldaNorInfo ads whose app info and both
                // target views exist.
                if (appInfoView != null && ((AldaNorInfo) ad).getAppInfo() != null && appDeveloper != null) {
                    bindAppInfo(appInfoView, appDeveloper, ((AldaNorInfo) ad).getAppInfo());
                }
            }
            // Runs once the ad is visible: the complete and error views are hidden, the play
            // button, controller and loading indicator go away, and the container turns black and
            // clickable under the ad.
            hideCompleteView();
            hideErrorView();
            showPlayButton(false);
            hideController();
            setContainerBackground(true);
            resetControls();
            showLoading(false);
            if (mPlayerViewListener instanceof PlayerViewListener) {
                ((PlayerViewListener) mPlayerViewListener).onShowAds();
            }
        }
        return adView;
    }

    @Nullable
    private BaseAldaNorView<? extends AldaNorBean> getOrCreateAdView(AldaNorBean ad, int layoutId) {
        logDebug("initAdView");
        IAldaNorView currentView = adsView;
        if (currentView != null && currentView.getBackPatchMode() == AldaNorUtilsKt.getBackAldaNorType(0, ad)) {
            FormattedLog.debug("PlayerUI", TAG, "mAdsView is not null, return mAdsView");
            return adsView;
        }
        getCustomContainer().removeView(adsView);
        BaseAldaNorView adView = AldaNorFactory.INSTANCE.getBackAldaNorViewByModel(0, getContext(),
                ad, layoutId);
        if (adView == null) {
            return null;
        }
        // Feed-scene ads hide their own fullscreen button.
        if (playViewScene == SCENE_FEED) {
            adView.switchFScreenBtnVisibility(Boolean.FALSE);
        }
        adView.setActionListener(new BackAldaNorActionListener() {
            @Override
            public void attachPlayer() {
                logDebug("attachPlayer sdk attached");
                UnifiedVideoArticleEntity entity = getVideoInfo();
                if (entity != null) {
                    IAldaNorView view = adsView;
                    if (view != null) {
                        if (view.getAd() != null) {
                            SectionTransitionManagerKt.switchSection(entity, HeytapPlayerView.this.getContext(),
                                    adsView.getAd(), 2);
                            if (!ViewKt.isVisible(adsView)) {
                                ViewKt.setVisible(adsView, true);
                            }
                        } else {
                            logDebug("attachPlayer: no Ad and reset status");
                            HeytapPlayerView.this.resetPlayerView();
                        }
                    }
                }
            }

            @Override
            public void detachPlayer() {
                logDebug("detachPlayer");
                HeytapPlayerView.this.hideAds();
            }

            // Closing the ad moves straight to the end-of-video state. The continue position is
            // zeroed so the next play starts from the beginning, and advertiseCompleteListener is
            // told the ad phase is over.
            @Override
            public void onAdCloseClick(View view, int type, boolean canShare) {
                logDebug("onAdCloseClick");
                HeytapPlayerView.this.hideAds();
                HeytapPlayerView.this.showCompleteView(canShare);
                HeytapPlayerView.this.showLoading(false);
                DrareVanContentEntity entity = getVideoInfo();
                if (entity != null) {
                    entity.setContinuePosition(0L);
                }
                if (advertiseCompleteListener != null) {
                    advertiseCompleteListener.onAdvertiseComplete();
                }
            }

            @Override
            public void onFullScreenClick(View view) {
                logDebug("onFullScreenClick");
                onFullscreenClick2(view);
            }

            @Override
            public void onAdClick(View view) {
                logDebug("onAdClick");
            }

            @Override
            public void onAdPlayerStop(View view) {
                logDebug("onAdPlayerStop");
            }

            @Override
            public void onAdStartShow(boolean show, String message) {
                logDebug("onAdStartShow");
            }

            @Override
            public void onBackClick(View view) {
                logDebug("onBackClick");
            }
        });
        // New ad views start hidden. showBackAldaNor makes them visible only when show() succeeds.
        adView.setVisibility(GONE);
        // Clickable so touches on the ad are consumed and not passed to the player beneath.
        adView.setClickable(true);
        getCustomContainer().addView(adView, LayoutParamsFactory.createDefault());
        return adView;
    }

    /**
     * Called from onComplete with -1. If no ad is cached, a preload is started (only when the
     * network is up) so a later completion can show one, and false is returned. True means an ad
     * is now visible: short-video back ads mark the view transitioning, and other ads switch the
     * section to the video with mode 2.
     */
    public boolean shouldShowAldaNor(long startTime) {
        logDebug("shouldShowAldaNor");
        if (!isAldaNorEnabled()) {
            return false;
        }
        UnifiedVideoArticleEntity videoInfo = getVideoInfo();
        if (videoInfo == null) {
            return false;
        }
        AldaNorBean ad = getAdBeanFor(videoInfo);
        if (ad == null) {
            if (APIExtendKt.isNetworkConnected()) {
                AldaNorManager.getInstance().preloadAdForEntity(videoInfo, getWidth(), getHeight(), adFromShortSite);
            }
            return false;
        }
        // adsView is assigned even when showBackAldaNor returns null. isShowAds then reports false
        // and this method returns false.
        adsView = showBackAldaNor(videoInfo, ad, startTime);
        if (!isShowAds()) {
            return false;
        }
        if (AldaNorUtilsKt.isShortVideoBackAldaNor(ad)) {
            setTransitioning(true);
        } else {
            SectionTransitionManagerKt.switchSection(videoInfo, getContext(), videoInfo, 2);
        }
        return true;
    }

    /**
     * Every caller in this class passes true, so the container is made black and clickable before
     * an overlay is shown.
     */
    private void setContainerBackground(boolean black) {
        if (black) {
            getCustomContainer().setBackgroundColor(Color.BLACK);
        } else {
            getCustomContainer().setBackgroundColor(Color.parseColor("#E6000000"));
        }
        getCustomContainer().setClickable(true);
    }

    /**
     * Stores the ad mute flag under the "VideoBackPatchAds" key, in ChannelSwitchManager for the
     * feed scene and as a PlayerManager2 bus otherwise.
     */
    private void saveVideoAdMute(Boolean b) {
        if (playViewScene == SCENE_FEED) {
            ChannelSwitchManager.getInstance().setChannelMuted("VideoBackPatchAds", b);
        } else {
            PlayerManager2.getInstance().setBusEnabled("VideoBackPatchAds", b);
        }
    }

    /**
     * Ad views report an explicit mute choice here.
     */
    @Override
    public void setVideoAdMuteStatus(Boolean isMute) {
        saveVideoAdMute(isMute);
    }

    /**
     * Ad views ask for the mute state to be derived from a player's volume and global flags.
     */
    @Override
    public void setVideoAdMuteStatus(@NonNull MediaPlayer2 player) {
        updateVideoAdMute(player);
    }

    /**
     * Runs at the start of onPlaying. In the feed scene the short-video channel copies
     * ChannelSwitchManager's enabled flag. Otherwise the bus is muted at zero volume, or when
     * needSilent is set and both PlayerManager2 flags are true. Example: volume 0.5 with
     * needSilent false stores false; the same volume with needSilent true and both flags true
     * stores true.
     */
    private void updateMuteStatus(MediaPlayer2 player) {
        boolean isShortVideoMuted = false;
        if (player.getVolume() <= 0) {
            isShortVideoMuted = true;
        }
        if (playViewScene == SCENE_FEED) {
            boolean needToggle = ChannelSwitchManager.getInstance().isEnabled();
            ChannelSwitchManager.getInstance().setChannelMuted("bus_channel_short_video", needToggle);
        } else {
            if (needSilent && PlayerManager2.getInstance().isRingerAudible() && PlayerManager2.getInstance().isEnabled()) {
                isShortVideoMuted = true;
            }
            FormattedLog.debug("PlayerUI", TAG, "playerVolume: %s, isSilentMode: %s, isShortVideoSilent: %s, isMute: %s"
                    , player.getVolume(), PlayerManager2.getInstance().isRingerAudible(), PlayerManager2.getInstance().isEnabled(), isShortVideoMuted);
            PlayerManager2.getInstance().setBusEnabled("bus_short_video", isShortVideoMuted);
        }
    }

    /**
     * Same derivation as updateMuteStatus but for the ad bus, and without the needSilent
     * condition: zero volume or both PlayerManager2 flags mute it.
     */
    private void updateVideoAdMute(MediaPlayer2 player) {
        if (playViewScene == SCENE_FEED) {
            boolean needToggle = ChannelSwitchManager.getInstance().isEnabled();
            ChannelSwitchManager.getInstance().setChannelMuted("VideoBackPatchAds", needToggle);
        } else {
            boolean isShortVideoMuted = false;
            if (player.getVolume() <= 0) {
                isShortVideoMuted = true;
            }
            if (PlayerManager2.getInstance().isRingerAudible() && PlayerManager2.getInstance().isEnabled()) {
                isShortVideoMuted = true;
            }
            FormattedLog.debug("PlayerUI", TAG, "updateVideoAdMuteStatus playerVolume: %s, isSilentMode: %s, isShortVideoSilent: %s, isMute: %s"
                    , player.getVolume(), PlayerManager2.getInstance().isRingerAudible(), PlayerManager2.getInstance().isEnabled(), isShortVideoMuted);
            PlayerManager2.getInstance().setBusEnabled("VideoBackPatchAds", isShortVideoMuted);
        }
    }

    /**
     * True at most once per playback, because onPositionUpdate sets adPreloadRequested and only
     * onPlaying clears it. It also needs no cached ad for the video and the config to place the
     * position within its preload period. Duration is 0 when there is no player.
     */
    private boolean shouldPreloadAds(Long currentPosition) {
        long duration = 0;
        if (getPlayer() != null) {
            duration = getPlayer().getDuration();
        }
        return !adPreloadRequested
                && !AldaNorManager.getInstance().hasCachedAd(getVideoInfo())
                && ServiceRouter.getService(IConfigService.class).isWithinPeriod(currentPosition, duration);
    }

    /**
     * Shows a fresh bean holding only name, version, permissions, privacy and permission links,
     * description URL and description. The developer name goes to its own TextView.
     */
    private void bindAppInfo(SingleLineAppInfoView appInfoView, TextView appDeveloper, AppInfoBean appInfo) {
        AppInfoBean appInfoSimple = new AppInfoBean();
        appInfoSimple.setAppName(appInfo.getAppName());
        appInfoSimple.setVersionName(appInfo.getVersionName());
        appInfoSimple.setPkgPermiss(appInfo.getPkgPermiss());
        appInfoSimple.setPrivacyJump(appInfo.getPrivacyJump());
        appInfoSimple.setPermissionJump(appInfo.getPermissionJump());
        appInfoSimple.setAppDescUrl(appInfo.getAppDescUrl());
        appInfoSimple.setDesc(appInfo.getDesc());
        appDeveloper.setVisibility(View.VISIBLE);
        appDeveloper.setText(appInfo.getDeveloper());
        appInfoView.show(appInfoSimple);
    }

    /**
     * Created once, hidden and added to the container. Share, author and follow clicks go to
     * completeListener when one is set. Replay goes to replayVideo, which itself also calls
     * completeListener.replay.
     */
    private CompleteView getCompleteView() {
        if (completeView == null) {
            completeView = new CompleteView(getContext(), playViewScene);
            completeView.setVisibility(GONE);
            completeView.setCompleteListener(new CompleteListener() {
                @Override
                public void share(View v) {
                    if (completeListener != null) {
                        completeListener.share(v);
                    }
                }

                @Override
                public void authorClick(View authorName) {
                    if (completeListener != null) {
                        completeListener.authorClick(authorName);
                    }
                }

                @Override
                public void follow(View followBtn) {
                    if (completeListener != null) {
                        completeListener.follow(followBtn);
                    }
                }

                @Override
                public void replay() {
                    replayVideo();
                }
            });
            completeView.setClickable(true);
            getCustomContainer().addView(completeView, LayoutParamsFactory.createDefault());
        }
        return completeView;
    }

    /**
     * Created once on demand, hidden and clickable, and added to the custom container.
     */
    private ErrorView getErrorView() {
        if (errorView == null) {
            errorView = new ErrorView(getContext());
            errorView.setVisibility(GONE);
            errorView.setClickable(true);
            getCustomContainer().addView(errorView, LayoutParamsFactory.createDefault());
        }
        return errorView;
    }

    @Nullable
    private HeytapPlaybackControlView getHeytapPlaybackControlView() {
        return getControlView() instanceof HeytapPlaybackControlView ? (HeytapPlaybackControlView) getControlView() : null;
    }

    @Nullable
    private UnifiedVideoArticleEntity getVideoInfo() {
        return mPlayable instanceof UnifiedVideoArticleEntity ? (UnifiedVideoArticleEntity) mPlayable : null;
    }

    /**
     * Uses the ad view's own visibility. isShowError and isCompleteViewShown use isShown, which
     * also requires every ancestor to be visible.
     */
    public boolean isShowAds() {
        return adsView != null && ViewKt.isVisible(adsView);
    }

    public boolean isShowError() {
        return errorView != null && errorView.isShown();
    }

    public boolean isCompleteViewShown() {
        return completeView != null && completeView.isShown();
    }

    /**
     * The ad type is taken from the cached ad for the current video, not from the ad the view
     * shows.
     */
    public boolean isShortVideoAldaNorShowing() {
        return isShowAds() && AldaNorUtilsKt.isShortVideoBackAldaNor(getAdBeanFor(getVideoInfo()));
    }

    @Override
    public boolean isTransitioning() {
        return transitioning;
    }

    @Override
    public void setTransitioning(boolean transitioning) {
        this.transitioning = transitioning;
    }

    /**
     * Gives the listener a fresh collectPlayInfo snapshot so the fullscreen screen can resume from
     * the same stage and position.
     */
    private void onFullscreenClick2(View v) {
        if (mPlayerViewListener instanceof PlayerViewListener) {
            ((PlayerViewListener) mPlayerViewListener).onFullscreenClick(collectPlayInfo());
        }
    }

    @Override
    public void onSpeedChanged(float oldSpeed, float newSpeed) {
        super.onSpeedChanged(oldSpeed, newSpeed);
        PlayerTrackReporter.reportSpeedChange(oldSpeed, newSpeed);
    }

    /**
     * Returns early unless the player's isBackground() is true. Controls then show only in the
     * default scene and when the ad is not skipped, and isAldaNorSkipped is always false here.
     */
    public void showControlsOnPlay() {
        if (!getPlayer().isBackground()) {
            return;
        }
        if (playViewScene == SCENE_DEFAULT && !isAldaNorSkipped()) {
            showControllerIfAllowed();
        }
    }

    public void updateControlLayout() {
        if (getControlView() != null) {
            if (getHeytapPlaybackControlView() != null) {
                getHeytapPlaybackControlView().updatePadding();
            }
        }
    }

    public void resetControls() {
        if (getControlView() != null) {
            if (getHeytapPlaybackControlView() != null) {
                getHeytapPlaybackControlView().onReset();
            }
        }
    }

    /**
     * Layout passed to the ad view factory for new back-patch ad views.
     */
    public int getAdsLayoutId() {
        return R.layout.short_video_back_patch_ad;
    }

    @Override
    public FrameLayout getCustomContainer() {
        return super.getCustomContainer();
    }

    /**
     * Double tap is enabled only while the attached player holds this view's playable.
     */
    @Override
    public boolean enableDoubleClick() {
        return getPlayer() != null && getPlayable() != null
                && getPlayable().equals(getPlayer().getPlayable());
    }

    /**
     * Losing focus resets the custom controls.
     */
    @Override
    public void onFocusChanged(boolean hasFocus) {
        super.onFocusChanged(hasFocus);
        if (!hasFocus) {
            resetControls();
        }
    }

    public SourcePageInfo getSourcePageInfo() {
        return sourcePageInfo;
    }

    public void setSourcePageInfo(@Nullable SourcePageInfo sourcePageInfo) {
        this.sourcePageInfo = sourcePageInfo;
    }

    @Override
    public void setBusinessId(String businessId) {
        // Each non-empty id builds a new strategy. An empty or null id keeps the previous one.
        super.setBusinessId(businessId);
        if (!TextUtils.isEmpty(businessId)) {
            playerStrategy = PlayerStrategyFactoryHolder.INSTANCE.createStrategy(businessId);
        }
    }

    /**
     * 设置是否是全屏
     *
     * @param fullScreen 是否全屏
     */
    public void setFullScreen(boolean fullScreen) {
        // The flag is also read by error dialogs, the fast-forward dialog, getScreenState and
        // collectPlayInfo's loading field. The same value goes to setControlVolume and
        // setControlLight.
        this.fullScreen = fullScreen;
        if (getHeytapPlaybackControlView() != null) {
            getHeytapPlaybackControlView().setFullscreen(fullScreen);
        }
        setControlVolume(fullScreen);
        setControlLight(fullScreen);
    }

    /** Whether the view was put in full screen through setFullScreen. */
    public boolean isInFullscreen() {
        return fullScreen;
    }

    /** Continues the attached player from position (a transition's recorded offset). */
    public void resumeAt(long position) {
        // Without an attached player nothing happens, and the overlays stay as they are.
        if (mPlayer == null) {
            return;
        }
        showPlayingState();
        mPlayer.seekTo(position);
        mPlayer.resume();
    }

    /** Shows the view as playing: no overlay and no play button over the video. */
    public void showPlayingState() {
        // Used by resumeAt so the overlays are gone before the seek and resume.
        setBackgroundResource(0);
        hideOverlays();
        showPlayButton(false);
    }

    /** Takes away the share panel that the complete view shows at the end of a video. */
    public void dismissShare() {
        hideCompleteView();
    }

    /**
     * Always false in this class. It is read by showControlsOnPlay.
     */
    public boolean isAldaNorSkipped() {
        return false;
    }

    @Override
    public void setPlayerViewListener(@Nullable PlayerView.PlayerViewListener listener) {
        // The fullscreen button is wired only if the control view exists at this point. Setting
        // the listener again re-wires it.
        super.setPlayerViewListener(listener);
        if (getHeytapPlaybackControlView() != null) {
            getHeytapPlaybackControlView().setBtnFullscreenClickListener(this::onFullscreenClick2);
        }
    }

    @Override
    public void onPause() {
        // Tags the pause reason, ends any long-press speed-up, and saves the current position into
        // the entity. The save happens only when playback has started and the player still holds
        // this view's playable.
        super.onPause();
        onPauseClick();
        onLongClickEnd();
        if (hasStartedPlaying && mPlayable instanceof UnifiedVideoArticleEntity &&
                getPlayer() != null && mPlayable.equals(getPlayer().getPlayable())) {
            ((UnifiedVideoArticleEntity) mPlayable).setContinuePosition(
                    getPlayer().getCurrentPosition());
        }
    }

    @Override
    public void onStop() {
        // Clears hasStartedPlaying when it saves, so a second stop without new playback does not
        // overwrite the stored position.
        super.onStop();
        if (hasStartedPlaying && getPlayer() != null) {
            UnifiedVideoArticleEntity videoInfo = getVideoInfo();
            if (videoInfo != null) {
                hasStartedPlaying = false;
                videoInfo.setContinuePosition(getPlayer().getCurrentPosition());
            }
        }
        resetControls();
        onLongClickEnd();
    }

    @Override
    public void onPlayerStateChange(int state) {
        super.onPlayerStateChange(state);
        // Only states 0, 1 and 2 feed the playback monitor. Other states are ignored here.
        switch (state) {
            case 0:
                ProxyPlayerMonitorstat.Companion.getInstance().preparePlay();
                break;
            case 1:
                ProxyPlayerMonitorstat.Companion.getInstance().prepared();
                ProxyPlayerMonitorstat.Companion.getInstance().startPlay();
                break;
            case 2:
                ProxyPlayerMonitorstat.Companion.getInstance().renderFrame();
                break;
        }
    }

    @Override
    public void onScrubStart(TimeSeekBar timeSeekBar, long position) {
        super.onScrubStart(timeSeekBar, position);
        scrubStartPosition = position;
    }

    @Override
    public void onScrubStop(TimeSeekBar timeSeekBar, long position, boolean canceled) {
        super.onScrubStop(timeSeekBar, position, canceled);
        // The seek range is reported only for completed scrubs. Both branches reset the start
        // position.
        if (!canceled) {
            PlayerTrackReporter.reportSeekRange(scrubStartPosition, position);
            scrubStartPosition = 0;
        } else {
            scrubStartPosition = 0;
        }
    }

    @Override
    public void onRenderFirstFrame(boolean first) {
        super.onRenderFirstFrame(first);
        // The background turns black on every call, while the overlays are hidden only for the
        // first frame.
        setBackgroundColor(Color.BLACK);
        if (first) {
            logDebug("onRenderFirstFrame");
            hideOverlays();
        }
    }

    @Override
    public boolean openLongClickListener() {
        // Long press is offered only when enabled by the host, while the strategy is active and
        // not during buffering.
        return this.enableLongClick
                && PlayerStrategyUtils.isStrategyActive(playerStrategy, null)
                && !buffering;
    }

    /**
     * The dialog and start time are created only when no press is in progress. On first show the
     * controls hide, the listener is told, and the player switches to the stored short-video
     * speed. The previous speed is kept for onLongClickEnd.
     */
    @Override
    public void onLongClick() {
        if (!PlayerStrategyUtils.isStrategyActive(playerStrategy, null)) {
            return;
        }
        if (fastForwardDialog == null) {
            longClickStartTime = System.currentTimeMillis();
            fastForwardDialog = new FastForwardDialog(getContext(), getWidth());
            fastForwardDialog.setDialogView(fullScreen);
            fastForwardDialog.setTipSpeed(1);
        }
        if (!fastForwardDialog.isShowing()) {
            VibratorHelper.vibrate(100L);
            fastForwardDialog.show();
            getControlView().hide();
            ((PlayerViewListener) mPlayerViewListener).onLongClick();
            if (mPlayer != null) {
                speedBeforeLongClick = mPlayer.getPlaySpeed();
                mPlayer.setPlaySpeedFor(mBusinessId, PrefsHelper.getShortVideoSpeed());
                PlayerTrackReporter.reportSpeedMetric(PrefsHelper.getShortVideoSpeed(), speedBeforeLongClick, "hold", null);
            }
        }
    }

    /**
     * Acts only while a fast-forward dialog exists, so repeated calls from onPause, onStop,
     * onComplete and onBuffering are no-ops. Example: pressed at 1000 ms and released at 3500 ms,
     * it restores the old speed and reports "2500".
     */
    @Override
    public void onLongClickEnd() {
        if (fastForwardDialog != null) {
            long longClickEndTime = System.currentTimeMillis();
            fastForwardDialog.dismiss();
            fastForwardDialog = null;
            ((PlayerViewListener) mPlayerViewListener).onLongClickEnd();
            if (mPlayer != null) {
                mPlayer.setPlaySpeedFor(mBusinessId, speedBeforeLongClick);
                long timeDiff = longClickEndTime - longClickStartTime;
                String longTimePress = String.valueOf(timeDiff);
                PlayerTrackReporter.reportSpeedMetric(speedBeforeLongClick, PrefsHelper.getShortVideoSpeed(), "release", longTimePress);
            }
        }
    }

    @Override
    public void onBuffering(boolean isBuffering) {
        super.onBuffering(isBuffering);
        buffering = isBuffering;
        // Buffering ends an ongoing long press so the sped-up speed is not kept while stalled.
        if (isBuffering) {
            if (PlayerStrategyUtils.isStrategyActive(playerStrategy, null)) {
                onLongClickEnd();
            }
        }
    }

    /**
     * Fills the shared snapshot. retryCount is chosen in priority order: 2 when an ad is shown, 1
     * for player state 2 or 3, 3 when the complete view is shown, 1 or 4 for state 6 depending on
     * the network, and 0 otherwise. In the state 2, 3 and 6 branches the position is also written
     * back as the entity's continue position. Example: state 6 while offline gives retryCount 4 at
     * the current position.
     */
    @NonNull
    public PlaybackState2 collectPlayInfo() {
        if (playInfo == null) {
            playInfo = new PlaybackState2();
        } else {
            playInfo.reset();
        }
        playInfo.track = this;
        playInfo.source = mPlayable;
        playInfo.loading = fullScreen;
        MediaPlayer2 player = getPlayer();
        // With no player at all, only an ad's stage and time can be reported.
        if (player == null) {
            if (isShowAds()) {
                playInfo.retryCount = 2;
                playInfo.position = adsView.getCurrentTime();
            }
            return playInfo;
        }

        int state = player.getState();
        if (isShowAds()) {
            playInfo.retryCount = 2;
            playInfo.position = adsView.getCurrentTime();
        } else if (2 == state || 3 == state) {
            playInfo.retryCount = 1;
            playInfo.position = player.getCurrentPosition();
            if (getVideoInfo() != null) {
                getVideoInfo().setContinuePosition(playInfo.position);
            }
        } else if (isCompleteViewShown()) {
            playInfo.retryCount = 3;
        } else if (6 == state) {
            playInfo.position = player.getCurrentPosition();
            if (getVideoInfo() != null) {
                getVideoInfo().setContinuePosition(playInfo.position);
            }
            boolean hasNet = APIExtendKt.isNetworkConnected();
            playInfo.retryCount = hasNet ? 1 : 4;
        } else {
            playInfo.retryCount = 0;
        }
        return playInfo;
    }

    @Override
    public void attachPlayer(MediaPlayer2 player) {
        // The definition is set on the player this view currently resolves, before super attaches
        // the new one, if there is one.
        if (getPlayer() != null) {
            getPlayer().setPlayDefinition(mBusinessId, 0);
        }
        super.attachPlayer(player);
        // When no ad is on screen, attaching switches the section to the video itself with mode 1.
        if (!isShowAds()) {
            UnifiedVideoArticleEntity entity = getVideoInfo();
            if (entity != null) {
                SectionTransitionManagerKt.switchSection(entity, getContext(), entity, 1);
            }
        }
        logDebug("IPlayerManager: attachPlayer");
    }

    @Override
    public void detachPlayer(MediaPlayer2 player) {
        super.detachPlayer(player);
        // A transition consumes the flag on this detach and keeps the current UI. A normal detach
        // clears the background, controls and overlays.
        if (transitioning) {
            transitioning = false;
        } else {
            logDebug("detachPlayer");
            setBackgroundResource(0);
            resetControls();
            hideOverlays();
        }
    }

    @NonNull
    @Override
    public Pair<Integer, Long> getTransitionStageInfo() {
        PlaybackState2 transInfo = collectPlayInfo();
        return new Pair<>(transInfo.retryCount, transInfo.position);
    }

    @Override
    public void showPlayButton(boolean show) {
        // The play button is never shown while transitioning, whatever the caller asks.
        super.showPlayButton(show && !transitioning);
    }

    /**
     * Falls back to the long-video ad player's player, so ad playback is reachable through
     * getPlayer when no main player is attached.
     */
    @Override
    public MediaPlayer2 getPlayer() {
        MediaPlayer2 player = super.getPlayer();
        if (player != null) {
            return player;
        }

        LongVideoAdPlayerView view = getAdPlayerView();
        if (view != null) {
            return view.getPlayer();
        }
        return null;
    }

    /**
     * Returns the player's view only when it is this view or the ad player view; any other view
     * gives null.
     */
    @Override
    public PlayerContainer getDeskPlayerView() {
        MediaPlayer2 player = getPlayer();
        if (player == null) {
            return null;
        }
        PlayerContainer view = player.getPlayerView();
        if (view == null) {
            return null;
        }
        if (view == this || view == getAdPlayerView()) {
            return view;
        }
        return null;
    }

    private BaseAldaNorView<? extends AldaNorBean> getAdsView() {
        return adsView;
    }

    @Nullable
    public LongVideoAdPlayerView getAdPlayerView() {
        return adsView != null && adsView.getPlayerView() instanceof LongVideoAdPlayerView ? (LongVideoAdPlayerView) adsView.getPlayerView() : null;
    }

    private String getScreenState() {
        return fullScreen ? "landscape" : "portrait";
    }

    /**
     * Looks up only the cache; it never loads. A null video is passed through to getCachedAd.
     */
    @Nullable
    private AldaNorBean getAdBeanFor(UnifiedVideoArticleEntity video) {
        return AldaNorManager.getInstance().getCachedAd(video);
    }

    @Override
    public boolean transparentSurfaceWhenDetach() {
        // The surface is kept opaque across a transition so the last frame stays visible.
        return !this.transitioning;
    }

    /**
     * For short-video back ads, playback restarts at 0 through the strategy with postPlay.
     * Otherwise the player replays in place when possible. Both the view listener and
     * completeListener are told about the replay.
     */
    public void replayVideo() {
        logDebug("replayVideo");
        hideOverlays();
        showPlayButton(false);
        if (AldaNorUtilsKt.isShortVideoBackAldaNor(getAdBeanFor(getVideoInfo()))) {
            postPlay(getVideoInfo(), 0);
        } else {
            replayOrPlay();
        }
        if (mPlayerViewListener instanceof PlayerViewListener) {
            ((PlayerViewListener) mPlayerViewListener).onReplay();
        }
        if (completeListener != null) {
            completeListener.replay();
        }
    }

    /**
     * Returns to a cover state: the playable's preload image is shown as the cover, and the
     * overlays, controller and controls are cleared.
     */
    public void resetPlayerView() {
        logDebug("resetPlayerView");
        resetPlayerViewState();
        if (mPlayable instanceof UnifiedVideoArticleEntity) {
            setVideoCover(((UnifiedVideoArticleEntity) mPlayable).getCanPreloadImageUrl());
        }
        hideOverlays();
        hideController();
        resetControls();
    }

    @Override
    public void onVolumeIconClick(View v) {
        // The mute store gets the state the icon click will produce before super toggles the
        // player. Example: at volume 1.0 it stores true (muted) under this view's business id.
        if (mPlayer == null) {
            return;
        }
        PlayerTrackReporter.reportMuteAction(mPlayer.getVolume() > 0, false);
        if (playViewScene == SCENE_FEED) {
            ChannelSwitchManager.getInstance().setChannelMuted(mBusinessId, mPlayer.getVolume() > 0);
        } else {
            PlayerManager2.getInstance().setBusEnabled(mBusinessId, mPlayer.getVolume() > 0);
        }
        super.onVolumeIconClick(v);
    }

    @Override
    public void onPlayButtonClick(View v) {
        if (mPlayerViewListener instanceof PlayerViewListener) {
            ((PlayerViewListener) mPlayerViewListener).onPlayBtnClick();
        }
        // The listener is told before the base class handles the click.
        super.onPlayButtonClick(v);
    }

    @Override
    public void onComplete() {
        // Passing -1 lets shouldShowAldaNor try the cached post-roll ad. Only when no ad shows
        // does the complete view appear, and the continue position is reset so the next play
        // starts at 0.
        super.onComplete();
        transparentSurface(false);
        showCover(false);
        onLongClickEnd();
        hideController();
        if (!shouldShowAldaNor(-1L)) {
            showCompleteView(true);
        }
        DrareVanContentEntity videoInfo = getVideoInfo();
        if (videoInfo != null) {
            videoInfo.setContinuePosition(0L);
        }
    }

    @Override
    public void onPlay() {
        super.onPlay();
        logDebug("onPlay");
        hideOverlays();
    }

    @Override
    public void onPlaying() {
        // Mute state is applied before the base class starts the playing UI.
        updateMuteStatus(mPlayer);
        super.onPlaying();
        if (isShowError()) {
            hideErrorView();
        }
        showControlsOnPlay();
        // Reaching playing ends any transition and re-arms ad preloading for this playback.
        hasStartedPlaying = true;
        transitioning = false;
        adPreloadRequested = false;
    }

    /**
     * Set when a preload is triggered during playback and cleared in onPlaying.
     */
    private boolean adPreloadRequested;

    @Override
    public void onPositionUpdate(long currentTime) {
        super.onPositionUpdate(currentTime);
        // Preloading is checked on every position tick but runs only once, because the flag is set
        // before preloadAds.
        if (shouldPreloadAds(currentTime)) {
            adPreloadRequested = true;
            preloadAds();
        }
        if (mPlayerViewListener instanceof PlayerViewListener) {
            ((PlayerViewListener) mPlayerViewListener).onPositionUpdate(currentTime);
        }
    }

    public void hideAds() {
        logDebug("hideAds");
        // Does nothing unless the ad view is visible, so the listener's onCloseAds fires only for
        // ads that were shown.
        if (!isShowAds()) {
            return;
        }
        resetCustomContainer();

        if (adsView != null) {
            // Short-video back ads keep their state when hidden; other ad views are reset.
            if (!AldaNorUtilsKt.isShortVideoBackAldaNor(getAdBeanFor(getVideoInfo()))) {
                adsView.reset();
            }
            adsView.setVisibility(View.GONE);

            if (mPlayerViewListener instanceof PlayerViewListener) {
                ((PlayerViewListener) mPlayerViewListener).onCloseAds();
            }

        }
    }

    /**
     * Clears every overlay. Each hide method is a no-op for views that were never created.
     */
    private void hideOverlays() {
        logDebug("hideCustomContainerContent");
        resetCustomContainer();
        hideAds();
        hideCompleteView();
        hideErrorView();
    }

    private void hideErrorView() {
        if (errorView != null) {
            resetCustomContainer();
            errorView.hide();
            // Paired with the registration in showCollectDialog, so collect events stop reaching
            // this view once its dialog is gone.
            LiveDataBus.get().with("event_collect").removeObserver(liveDataObserver);
        }
    }

    @Override
    public void onDoubleTap() {
        super.onDoubleTap();
        if (getPlayer() == null) {
            return;
        }
        // Pauses through the strategy with a double-click reason when isBackground() is true and
        // the strategy is active. In every other case it calls play("") on the player.
        if (getPlayer().isBackground() && PlayerStrategyUtils.isStrategyActive(playerStrategy, null)) {
            VideoPlayTracker tracker = PlayerTrackerHelper.INSTANCE.getPlayerTracker(null);
            if (tracker != null) {
                MultiPlayerTrackerBusinessData businessData = tracker.getPlayState().getBusinessData();
                if (businessData != null) {
                    businessData.setPauseReason(PauseReason.DOUBLE_CLICK);
                }
            }
            playerStrategy.pause(false);
        } else {
            getPlayer().play("");
        }
    }

    public void setCompleteViewBottomMargin(int marginBottom) {
        // Only a shown complete view is adjusted. Its layout params are FrameLayout params because
        // it was added to the FrameLayout custom container.
        if (!isCompleteViewShown()) {
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getCompleteView().getLayoutParams();
        lp.bottomMargin = marginBottom;
        getCompleteView().setLayoutParams(lp);
    }

    public void showCollectDialog(Playable entity) {
        if (!(entity instanceof UnifiedVideoArticleEntity)) {
            return;
        }
        // The entity is stored as the error view's tag so onCollectEvent can match incoming events
        // to it. The negative button toggles the favorite. The positive button closes the dialog,
        // unmutes a muted short video through the volume-icon path, and plays from 0.
        setContainerBackground(true);
        UnifiedVideoArticleEntity videoInfo = (UnifiedVideoArticleEntity) entity;
        Resources resources = getResources();
        ErrorView errorView = getErrorView();
        errorView.setTag(entity);
        errorView.showDialog(FormatUtils.formatStorageUsage(0, videoInfo.getVideoSizeByte()),
                resources.getString(R.string.dialog_collect),
                resources.getString(videoInfo.isFavorite()
                        ? R.string.dialog_ensure_collect : R.string.dialog_cancel_collect),
                new DialogView.ClickListener() {
                    @Override
                    public void onNegativeClick() {
                        toggleFavorite((UnifiedVideoArticleEntity) entity);
                    }

                    @Override
                    public void onPositiveClick() {
                        hideErrorView();
                        if (isMutedShortVideo()) {
                            HeytapPlayerView.this.onVolumeIconClick(null);
                        }
                        postPlay(videoInfo, 0);
                    }
                });
        // Important, remember to removeObserver when errorView is hide.
        LiveDataBus.get().with("event_collect")
                .observe(getLifecycleOwner(), liveDataObserver);
    }

    /**
     * 显示通用错误提示框
     *
     * @param errorCode 错误码
     * @param message   错误信息
     * @param entity    资源对象
     */
    @SuppressLint("DefaultLocale")
    public void showErrorDialog(int errorCode, Object message, Playable entity) {
        // The first line shows the load-failure text and the third shows the error code. The
        // message argument is not shown. The negative button closes the dialog and replays the
        // entity from the player's current position, or from 0 without a player.
        setContainerBackground(true);
        Resources resources = getResources();
        getErrorView().setFullScreen(fullScreen);
        getErrorView().showErrorDialog(
                String.format("%s", resources.getString(R.string.data_load_failure)),
                resources.getString(R.string.check_web_status),
                String.format("(%d)", (int) errorCode),
                new DialogView.ClickListener() {
                    @Override
                    public void onNegativeClick() {
                        hideErrorView();
                        if (entity instanceof UnifiedVideoArticleEntity) {
                            UnifiedVideoArticleEntity videoInfo = (UnifiedVideoArticleEntity) entity;
                            postPlay(videoInfo, getPlayer() == null ? 0 : getPlayer().getCurrentPosition());
                        }
                    }

                    @Override
                    public void onPositiveClick() {
                        hideErrorView();
                    }
                });
    }

    /**
     * Display the network error dialog
     *
     * @param entity The playable entity
     */
    public void showNetworkDialog(Playable entity) {
        // hasNet is captured when the dialog opens and picks both texts and the offline fallback.
        // Each click rechecks the network. When connected, it retries from the current position
        // only if playback had started; otherwise it opens Wi-Fi settings if the dialog opened
        // offline, or shows a toast.
        if (!(entity instanceof UnifiedVideoArticleEntity)) {
            return;
        }
        boolean hasNet = APIExtendKt.isNetworkConnected();
        int titleId = hasNet ? R.string.check_web_status : R.string.data_load_failure_none;
        int negativeId = hasNet ? R.string.recover : R.string.volume_setting;
        setContainerBackground(true);
        UnifiedVideoArticleEntity videoInfo = (UnifiedVideoArticleEntity) entity;
        Resources resources = getResources();
        getErrorView().setFullScreen(fullScreen);
        getErrorView().showErrorDialog(resources.getString(negativeId), resources.getString(titleId),
                null,
                new DialogView.ClickListener() {
                    @Override
                    public void onNegativeClick() {
                        if (APIExtendKt.isNetworkConnected()) {
                            hideErrorView();
                            long position = (getPlayer() == null || !hasStartedPlaying) ? 0 : getPlayer().getCurrentPosition();
                            postPlay(videoInfo, position);
                        } else {
                            if (!hasNet) {
                                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                                getContext().startActivity(intent);
                            } else {
                                ToastEx.makeText(getContext(), R.string.volume_setting).show();
                            }
                        }
                    }

                    @Override
                    public void onPositiveClick() {
                        hideErrorView();
                    }
                });
    }

    public void showPlainErrorDialog() {
        // A text-only dialog with no buttons or listener, using the VIP-required string.
        setContainerBackground(true);
        getErrorView().showDialog(
                getResources().getString(R.string.video_need_vip),
                null,
                null,
                null);

        getErrorView().setFullScreen(fullScreen);
    }

    @Override
    public void showCoverWhenDetachPlayer(MediaPlayer2 player) {
        // Outside a transition the base cover is used. During one, the last rendered frame becomes
        // the cover, and if no frame can be read nothing changes.
        if (!transitioning) {
            super.showCoverWhenDetachPlayer(player);
            return;
        }
        Bitmap bitmap = getCurrentFrame();
        if (bitmap == null) {
            return;
        }
        setFrameImage(bitmap);
        showCover(false);
    }

    public void showCompleteView(boolean canShare) {
        // Needs the feature enabled and a playable. The listener may veto via shouldShowShare,
        // which leaves a reset cover view. The passed SourcePageInfo carries only the page id and
        // module position, with other fields empty or 0.
        if (completeViewEnabled && mPlayable != null) {
            if (mPlayerViewListener instanceof PlayerViewListener
                    && !((PlayerViewListener) mPlayerViewListener).shouldShowShare(canShare)) {
                resetPlayerView();
                FormattedLog.info("PlayerUI", TAG, "[%s][showCompleteView]not show complete", getContext().getClass().getSimpleName());
                return;
            }
            setContainerBackground(true);
            this.getCompleteView().show((UnifiedVideoArticleEntity) mPlayable,
                    new SourcePageInfo(sourcePageInfo == null ? "" : sourcePageInfo.getPageID(), "", "", "", sourcePageInfo == null ? 0 : sourcePageInfo.getModulePos(), "", 0, 0), getScreenState());
            if (mPlayerViewListener instanceof PlayerViewListener) {
                ((PlayerViewListener) mPlayerViewListener).onShowCompleteView();
            }
            return;
        }
        Object id = mPlayable == null ? "null" : mPlayable.getId();
        FormattedLog.info("PlayerUI", TAG, "[showCompleteView]enable complete %b, playable is %s", completeViewEnabled, id);
    }

    private void hideCompleteView() {
        if (completeView != null) {
            resetCustomContainer();
            completeView.hide();
        }
    }

    /**
     * @param errorCode - error code
     * @param message   - message error description
     * @param entity    - the playable Object
     */
    @Override
    public void showError(int errorCode, String message, Object entity) {
        // Every overlay, control and indicator is cleared first. Code 999999 stops there, with no
        // dialog and no listener call. Being offline overrides the code, so 8488 without a network
        // shows the network dialog, not the plain one.
        super.showError(errorCode, message, entity);
        logDebug("showError");
        hideOverlays();
        showPlayButton(false);
        showLoading(false);
        hideController();

        if (errorCode == 999999) {
            return;
        }
        resetControls();
        boolean hasNet = APIExtendKt.isNetworkConnected();
        if (900000001 == errorCode || !hasNet) {
            showNetworkDialog(mPlayable);
        } else if (900000002 == errorCode) {
            showCollectDialog((Playable) entity);
        } else if (8488 == errorCode) {
            showPlainErrorDialog();
        } else {
            showErrorDialog(errorCode, entity, mPlayable);
        }
        if (mPlayerViewListener instanceof PlayerViewListener) {
            ((PlayerViewListener) mPlayerViewListener).onShowError(errorCode);
        }

    }

    public void setAdLocation(String adLocation) {
        this.adLocation = adLocation;
    }

    public void setAdFromShortSite(AdPatchBackShortSite adPatchBackShortSite) {
        // Null is ignored, so the last site, or LIST, stays in effect.
        if (adPatchBackShortSite != null) {
            adFromShortSite = adPatchBackShortSite;
        }
    }

    public void setCompleteListener(@Nullable CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public void setAdvertiseCompleteListener(@Nullable AdvertiseCompleteListener listener) {
        this.advertiseCompleteListener = listener;
    }

    public void setEnableLongClick(boolean b) {
        this.enableLongClick = b;
    }

    public void setIsNeedSilent(boolean isNeedSilent) {
        this.needSilent = isNeedSilent;
    }

    public void setPlayViewScene(int scene) {
        playViewScene = scene;
    }

    /**
     * Creates the complete view if needed, so follow state can be updated before it is shown.
     */
    public void updateFollowButton2(UnifiedVideoArticleEntity videoInfo) {
        getCompleteView().updateFollowButton(videoInfo);
    }

    @Override
    public void playItem(MediaPlayer2 player, Playable playable) {
        // Video entities are bound through the strategy helper and, when a strategy exists, bound
        // again on it directly. Other playables use the base implementation.
        if (playable instanceof UnifiedVideoArticleEntity) {
            PlayerStrategyUtils.bindPlayable(
                    playerStrategy,
                    (UnifiedVideoArticleEntity) playable,
                    this
            );
            if (playerStrategy != null) {
                playerStrategy.bindPlayable(playable);
            }
        } else {
            super.playItem(player, playable);
        }
    }

    /**
     * Tags the current tracker state with a button-click pause reason. It is also called from
     * onPause.
     */
    public void onPauseClick() {
        VideoPlayTracker tracker = PlayerTrackerHelper.INSTANCE.getPlayerTracker(null);
        if (tracker != null) {
            MultiPlayerTrackerBusinessData businessData = tracker.getPlayState().getBusinessData();
            if (businessData != null) {
                businessData.setPauseReason(PauseReason.BUTTON_CLICK);
            }
        }
    }

    /**
     * Callbacks the view sends to its host. Every method has an empty default except
     * shouldShowShare, which allows the share panel unless overridden.
     */
    public interface PlayerViewListener extends SimplePlayerView.SimplePlayerViewListener {

        default void onShowAds() {

        }

        default void onCloseAds() {

        }

        default void onLongClick() {

        }

        default void onLongClickEnd() {

        }

        default void onFullscreenClick(PlaybackState2 playInfo) {
        }

        default void onPositionUpdate(long currentTime) {

        }

        default boolean shouldShowShare(boolean shareAllowed) {
            return true;
        }

        default void onPlayBtnClick() {

        }

        default void onReplay() {

        }

        default void onShowCompleteView() {
        }

        default void onShowError(int errorCode) {
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * Freezes the countdown only for a visible ad, and remembers that it did so.
     */
    @Override
    public void onActivityPause() {
        super.onActivityPause();
        if (isShowAds()) {
            pausedForAds = true;
            getAdsView().pauseCountDown();
        }
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        // The countdown is continued only if this view paused it and the ad is still visible.
        // Otherwise pausedForAds stays as it was.
        if (isShowAds()) {
            if (pausedForAds) {
                pausedForAds = false;
                getAdsView().continueCountDown();
            }
        }
    }

}
