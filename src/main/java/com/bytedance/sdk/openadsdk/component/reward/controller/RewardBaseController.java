/*
 * Drives a reward ad screen: it holds the ad model, the video layout, the express container and
 * the helper controllers, and switches the screen between the video layout and an express end
 * card. Layouts must be created and helpers injected through setControllers before the display
 * methods run, because those methods use them without null checks. A one-second timer on the main
 * looper (message 11) counts elapsedSeconds. That count, plus the activity's played seconds, feeds
 * the play-time values given to the express callbacks and the reward dialog. loadExpressAd builds
 * the express slot and views, and its render callbacks decide whether the end card replaces the
 * video layout. Subclasses report playback state through the abstract checks and may override the
 * empty hooks.
 */
package com.bytedance.sdk.openadsdk.component.reward.controller;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSlot;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.component.reward.dialog.DefaultRewardDialogBuilder;
import com.bytedance.sdk.openadsdk.component.reward.dialog.RewardDialogBuilder;
import com.bytedance.sdk.openadsdk.component.reward.dialog.RewardDialogListener;
import com.bytedance.sdk.openadsdk.component.reward.layout.ExpressContainer;
import com.bytedance.sdk.openadsdk.component.reward.layout.RewardVideoLayout;
import com.bytedance.sdk.openadsdk.component.reward.layout.RewardVideoLayoutImpl;
import com.bytedance.sdk.openadsdk.component.reward.manager.RewardEventListener;
import com.bytedance.sdk.openadsdk.component.reward.manager.RewardInteractionListener;
import com.bytedance.sdk.openadsdk.component.reward.manager.RewardPageController;
import com.bytedance.sdk.openadsdk.component.reward.manager.RewardPlayController;
import com.bytedance.sdk.openadsdk.component.reward.manager.VideoPlayController;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AdSlotBuilder;
import com.bytedance.sdk.openadsdk.core.activity.base.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.model.AdInfoModel;
import com.bytedance.sdk.openadsdk.core.model.AdInteractionInfo;
import com.bytedance.sdk.openadsdk.core.model.AdPolicyUtils;
import com.bytedance.sdk.openadsdk.core.nativeexpress.EndcardExpressView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressInteractionCallback;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.core.track.AdEventTracker;
import com.bytedance.sdk.openadsdk.core.track.express.ExpressClickChecker;
import com.bytedance.sdk.openadsdk.core.track.express.component.NativeExpressMaterial;
import com.bytedance.sdk.openadsdk.core.track.express.component.NativeExpressRenderType;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.SystemBarUtils;
import com.bytedance.sdk.openadsdk.core.video.policy.VideoBarPolicy;

import java.util.Map;

import org.json.JSONObject;

import utils.MessageHandler;
import utils.ResourceUtils;

/**
 * 激励广告抽象控制器。
 */
public abstract class RewardBaseController implements MessageHandler.Callback {
    public final TTBaseVideoActivity activity;
    public AdInfoModel adModel;

    /**
     * Seconds counted by the message-11 timer in handleMessage; getTotalPlaySeconds adds the
     * activity's played seconds to it.
     */
    public int elapsedSeconds;
    /**
     * Set only by startTimer and never cleared in this class, so after stopTimer a later
     * scheduleTick can restart the tick chain.
     */
    public boolean isTimerRunning;
    /**
     * While true, ticks keep arriving and onSecondTick still runs, but elapsedSeconds does not
     * grow.
     */
    public boolean isCountingPaused;
    public String codeId;
    public boolean isMuted;
    public int adWidth;
    public int adHeight;
    public boolean isPreload;
    /**
     * Filled by loadCloseStyle from the ad config for this ad's code id, with a separate lookup in
     * preload mode.
     */
    public int closeStyle;
    public boolean isEndcardShown;
    public int templateType;
    public float videoScale;
    
    /**
     * Bound to the main looper and delivers message 11 to handleMessage; onRenderFail also posts
     * work onto it.
     */
    public final MessageHandler timerHandler = new MessageHandler(Looper.getMainLooper(), this);

    public RewardVideoLayout rewardLayout;
    public RewardPageController reportHelper;
    public RewardPlayController playController;
    public ExpressContainer expressContainer;
    public EndcardExpressView endcardExpressView;
    public NativeExpressView videoExpressView;

    public VideoPlayController videoController;
    public RewardInteractionListener interactionListener;
    public RewardEventListener rewardListener;
    public AdEventTracker rewardHelper;
    
    /**
     * Stays -1 until an express render succeeds, then holds the container's render type.
     */
    public int renderType = -1;

    /**
     * Caches the template type and video scale from the model, so adModel must be non-null;
     * helpers, layouts and sizes arrive later through the setters and create methods.
     */
    public RewardBaseController(TTBaseVideoActivity activity, AdInfoModel adModel) {
        this.activity = activity;
        this.adModel = adModel;
        this.templateType = adModel.getTemplateType();
        this.videoScale = adModel.getVideoScale();
    }

    /**
     * Injects the helpers that setEndcardVisible, the timer methods and loadExpressAd dereference
     * unguarded, so call it before any of them.
     */
    public void setControllers(
            RewardPageController report,
            RewardPlayController play,
            VideoPlayController video,
            RewardInteractionListener interaction,
            RewardEventListener rewardEvent
    ) {
        this.reportHelper = report;
        this.playController = play;
        this.videoController = video;
        this.interactionListener = interaction;
        this.rewardListener = rewardEvent;
    }

    public void setCodeInfo(String codeId, boolean isMuted, boolean isPreload) {
        this.codeId = codeId;
        this.isMuted = isMuted;
        this.isPreload = isPreload;
    }

    public final void setRewardHelper(AdEventTracker rewardHelper) {
        this.rewardHelper = rewardHelper;
    }

    /**
     * loadExpressAd uses this size as given unless either side is below 10, in which case
     * computeExpressSize derives one.
     */
    public void setAdSize(int width, int height) {
        this.adWidth = width;
        this.adHeight = height;
    }

    /**
     * Returns {width, height} in dp. Template type 1 forces height to be the longer side; other
     * types force width to be at least as long. The status bar height is then taken off that long
     * side.
     */
    public float[] computeExpressSize() {
        int barHeight = SystemBarUtils.toDip(activity, SystemBarUtils.getStatusBarHeight(activity));
        float height = adHeight;
        float width = adWidth;
        // 交换宽高，使其与屏幕方向一致
        if ((templateType == 1) != (height > width)) {
            float sum = height + width;
            width = sum - width;
            height = sum - width;
        }
        if (templateType == 1) {
            height -= barHeight;
        } else {
            width -= barHeight;
        }
        return new float[]{width, height};
    }

    public abstract void bindVideoView();
    public int getTopFrameRes() {
        return ResourceUtils.getLayoutId(activity, "tt_reward_full_frame_top");
    }
    public int getFrameEndcardRes() {
        return ResourceUtils.getLayoutId(activity, "tt_reward_full_frame_endcard");
    }
    /**
     * Stores the layout in rewardLayout, which setEndcardVisible, setBarVisible and
     * getContainerView use without null checks; calling again replaces it.
     */
    public RewardVideoLayout createRewardLayout(boolean hasExpress) {
        rewardLayout = new RewardVideoLayoutImpl(activity, adModel, hasExpress);
        return rewardLayout;
    }
    /**
     * Stores the container that setEndcardVisible, loadExpressAd and getContainerView work with.
     */
    public ExpressContainer createExpressLayout() {
        expressContainer = new ExpressContainer(activity);
        return expressContainer;
    }

    public boolean isLandscape() {
        return adModel.getScreenOrientation() == 2;
    }

    public boolean isEndcardMode() {
        return false;
    }

    public boolean canSkipVideo() {
        return true;
    }

    public boolean shouldShowSkip() {
        return false;
    }

    /**
     * Truncates the player position from ms to whole seconds, so 12900 ms gives 12.
     */
    public int getElapsedSeconds() {
        return (int) (playController.getCurrentPosition() / 1000L);
    }

    /**
     * Clamped at 0, so a played count beyond the video length never yields a negative value.
     */
    public int getRemainingDuration() {
        return Math.max(0, playController.getVideoDuration() - activity.getPlayedSeconds());
    }

    public int getTotalPlaySeconds() {
        return elapsedSeconds + activity.getPlayedSeconds();
    }

    /**
     * Takes the smaller of the policy maximum and duration*1000*percent/100, subtracts the played
     * time (player position plus the activity's played seconds in ms) and rounds the rest up to
     * seconds. Example: duration 30 and percent 50 give 15000 ms; with a larger cap and 12300 ms
     * played, 2700 ms remain, which gives 2 + 1 = 3.
     */
    public int getRemainingSeconds() {
        long playedMs = playController.getCurrentPosition() + (activity.getPlayedSeconds() * 1000L);
        int percent = adModel.getPlayPercent();
        long limitMs = AdPolicyUtils.getMaxRewardDuration();
        long maxMs = (long) (playController.getDuration() * 1000.0 * (percent / 100.0f));
        long end = Math.max(Math.min(limitMs, maxMs) - playedMs, 0L);
        return Math.max(((int)(end / 1000L)) + ((int) (end % 1000L) > 0 ? 1 : 0), 0);
    }

    public int getExtraRewardCount() {
        return 0;
    }

    /**
     * Same condition that getContainerView uses to pick the express container.
     */
    public boolean isExpressShowing() {
        return isLandscape() && expressContainer != null && expressContainer.isExpressReady();
    }

    public final int getRenderType() {
        return renderType;
    }

    public boolean shouldInterceptBack() {
        return false;
    }

    public void markEndcardShown() {
        isEndcardShown = true;
    }

    public boolean isEndcardEnabled() {
        return true;
    }

    public abstract boolean isCompleted();
    public abstract boolean isVideoPlaying();
    public abstract boolean isVideoFinished();

    /**
     * Stops playback if it is running. In landscape it then loads the express end card; otherwise
     * it hides the end card, which brings back the video layout.
     */
    public void handleCloseClick() {
        if (isVideoPlaying()) {
            videoController.stop();
        }
        if (isLandscape()) {
            loadExpressAd();
        } else {
            setEndcardVisible(false);
        }
    }

    /**
     * Shows either the video layout or the express container, never both; the top bar follows the
     * video layout, and the activity is told afterwards. Hiding while the player is not stopped
     * calls the onEndcardFallback hook first. The timer starts on every call when the countdown
     * policy allows, whichever way visibility goes.
     */
    public void setEndcardVisible(boolean visible) {
        if (!videoController.isStopped() && !visible) {
            onEndcardFallback();
        }
        if (visible) {
            expressContainer.getContainer().setBackgroundColor(Color.BLACK);
        }
        rewardLayout.setVisible(!visible);
        expressContainer.setVisible(visible);
        reportHelper.setTopBarVisible(!visible);
        activity.onEndcardStateChanged();
        if (AdPolicyUtils.isCountdownEnabled(adModel)) {
            startTimer();
        }
    }

    /**
     * 0 and 8 are the View visibility values VISIBLE and GONE. The top bar is touched only for
     * template type 1, and hiding leaves the progress bar unchanged.
     */
    public void setBarVisible(boolean visible) {
        if (visible) {
            if (templateType == 1) {
                rewardLayout.setTopBarVisibility(0);
            }
            if (VideoBarPolicy.shouldShowProgressBar(adModel)) {
                rewardLayout.setProgressBarVisibility(0);
            }
        } else {
            if (templateType == 1) {
                rewardLayout.setTopBarVisibility(8);
            }
        }
    }

    /**
     * Posts message 11 immediately unless one is already pending. From then on handleMessage keeps
     * a one-second chain going until stopTimer removes it.
     */
    public void startTimer() {
        isTimerRunning = true;
        // The pending check stops a second chain from starting; two chains would count two seconds
        // for every real second.
        if (!timerHandler.hasMessages(11)) {
            timerHandler.sendEmptyMessage(11);
        }
    }

    /**
     * Resumes the helper's countdown, then queues the next tick one second ahead only if the timer
     * was started and no tick is already pending.
     */
    public void scheduleTick() {
        reportHelper.resumeCountdown();
        if (isTimerRunning && !timerHandler.hasMessages(11)) {
            timerHandler.sendEmptyMessageDelayed(11, 1000L);
        }
    }

    /**
     * Does nothing unless the countdown policy is enabled for this ad.
     */
    public void resumeTickIfNeeded() {
        if (AdPolicyUtils.isCountdownEnabled(adModel)) {
            scheduleTick();
        }
    }

    /**
     * Removing the pending message ends the chain, because only handleMessage reposts it;
     * isTimerRunning stays true.
     */
    public void stopTimer() {
        reportHelper.pauseCountdown();
        timerHandler.removeMessages(11);
    }

    public void onSecondTick() {}

    public void onVideoPrepared() {}

    /**
     * Only the express container is paused; the paused argument is not used here.
     */
    public void onPauseVideo(boolean paused) {
        if (expressContainer != null) {
            expressContainer.onPause();
        }
    }

    /**
     * Runs only in preload mode and pushes the truncated playback second to the layout.
     */
    public void updatePlayProgress() {
        if (isPreload) {
            rewardLayout.updatePlayedSeconds((int) (playController.getCurrentPosition() / 1000L));
        }
    }

    /**
     * The express container resumes first; the video resumes only when the subclass reports it is
     * not completed and the player is not stopped.
     */
    public void onResumeVideo() {
        if (expressContainer != null) {
            expressContainer.onResume();
        }
        if (!isCompleted()) {
            if (!videoController.isStopped()) {
                videoController.resume();
            }
        }
    }

    public void loadCloseStyle() {
        this.closeStyle = isPreload 
                ? AdConfigManager.getInstance().getPreloadCloseStyle(AdUtils.getCodeId(adModel)) 
                : AdConfigManager.getInstance().getCloseStyle(AdUtils.getCodeId(adModel));
    }

    /**
     * Maps widget style 1 to the no-bar layout and 3 to the new-bar layout; any other value uses
     * the default.
     */
    public int getWidgetStyleRes() {
        int vi = adModel.getWidgetStyle();
        String style = "tt_reward_full_widget_style_default";
        if (vi == 1) {
            style = "tt_reward_full_widget_style_no_bar";
        } else if (vi == 3) {
            style = "tt_reward_full_widget_style_new_bar";
        }
        return ResourceUtils.getLayoutId(activity, style);
    }

    /**
     * Shows loading, hides the top bar, sizes the slot and sets up the container. It then wires
     * the callbacks and both express views before startRender, so the listeners are in place when
     * render results arrive.
     */
    public void loadExpressAd() {
        activity.setLoadingVisibility(0);
        reportHelper.setTopBarVisible(false);
        float[] sz = {adWidth, adHeight};
        // A side below 10 counts as no usable size (for example 0x0 when setAdSize was never
        // called) and is replaced by the screen-derived size.
        if (sz[0] < 10.0f || sz[1] < 10.0f) {
            sz = computeExpressSize();
        }
        int slotId = AdUtils.getCodeId(adModel);
        TTAdSlot slot = new AdSlotBuilder()
                .setCodeId(String.valueOf(slotId))
                .setExpressViewSize(sz[0], sz[1])
                .build();
        expressContainer.init(adModel, slot, codeId, isMuted);
        rewardLayout.setVisible(false);
        expressContainer.setVisible(true);
        expressContainer.setInteractionCallback(new NativeExpressInteractionCallback() {
            @Override
            public void onClickEvent(float x, float y, float width, float height, int action) {
                activity.onExpressClick(x, y, width, height, action);
            }

            @Override
            public void onError(int code, String msg) {}

            @Override
            public int getVideoState() {
                // Checked in this order: end card started 4, end card finished 5, playing 1,
                // paused 2, anything else 3. End card states therefore take priority over the
                // player state.
                if (expressContainer.isEndcardStarted()) return 4;
                if (expressContainer.isEndcardFinished()) return 5;
                if (playController.isPlaying()) return 1;
                if (playController.isPaused()) return 2;
                playController.isCompleted();
                return 3;
            }

            @Override
            public void onSkip() {
                reportHelper.handleSkip();
            }

            @Override
            public void onReplay() {
                reportHelper.handleReplay();
            }

            @Override
            public void onRenderStart() {}

            @Override
            public void onVideoAction(int action) {
                // Actions 1 and 5 start playback from 0 only when the player is not paused,
                // completed or in error. Action 2 pauses, 3 resumes, 4 replays, and other values
                // are ignored.
                if (action == 1 || action == 5) {
                    if (!playController.isPaused() && !playController.isCompleted() && !playController.isError()) {
                        activity.startVideo(0L, false);
                    }
                } else if (action == 2) {
                    playController.pause();
                } else if (action == 3) {
                    playController.resume();
                } else if (action == 4) {
                    playController.replay();
                }
            }

            @Override
            public long getCurrentPosition() {
                return playController.getCurrentPosition();
            }

            @Override
            public int getPlayedSeconds() {
                // Reports the timer seconds plus the activity's played seconds, not the player
                // position.
                return getTotalPlaySeconds();
            }

            @Override
            public void onCloseRequested(int error) {
                // Closes at once when the ad's policy says so; otherwise the activity handles the
                // close with the given error code.
                if (AdPolicyUtils.isCloseDirectly(adModel)) {
                    activity.closeAd(1, false);
                } else {
                    activity.handleExpressClose(error);
                }
            }

            @Override
            public void setPauseFromExpressView(boolean paused) {
                playController.setPausedByExpress(paused);
            }

            @Override
            public void onClose() {
                activity.finish();
            }

            @Override
            public void onSkipVideo() {
                activity.skipVideo();
            }

            @Override
            public void onCloseClick() {
                activity.handleClose(3);
            }

            @Override
            public void onMuteChanged(boolean muted) {
                // Only a real change is stored and reported; unlike setMuted, this does not touch
                // the player.
                if (isMuted != muted) {
                    isMuted = muted;
                    reportHelper.onMuteChanged();
                }
            }
        });

        expressContainer.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {}

            @Override
            public void onAdShow(View view, int type) {}

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Success also stops the video and hides loading. The render type is recorded, and
                // type 0 marks the model as dynamically rendered.
                videoController.stop();
                activity.setLoadingVisibility(8);
                renderType = expressContainer.getRenderType();
                if (renderType == 0) {
                    AdPolicyUtils.setDynamicRendered(adModel, true);
                }
                // When the container is not ready this passes false, which restores the video
                // layout instead of showing the end card.
                setEndcardVisible(expressContainer.isExpressReady());
            }

            @Override
            public void onRenderFail(View view, String msg, int errorCode) {
                videoController.stop();
                activity.setLoadingVisibility(8);
                // Restores the top bar that loadExpressAd hid. The activity is told through a post
                // to the timer handler, so it runs after this callback returns.
                reportHelper.setTopBarVisible(true);
                timerHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        activity.onExpressRenderFailed();
                    }
                });
            }
        });

        videoExpressView = new NativeExpressView(
                activity, adModel, codeId, AdUtils.getEventTag(codeId)) {
            @Override
            public void onAdClick(View view, AdInteractionInfo info) {
                // Video view clicks notify the activity after the default click handling, with no
                // further check.
                super.onAdClick(view, info);
                RewardBaseController.this.activity.onExpressClicked();
            }
        };
        videoExpressView.getComponent(NativeExpressRenderType.class)
                .setInteractionSource(activity.getInteractionSource());

        endcardExpressView = new EndcardExpressView(
                activity, adModel, codeId, AdUtils.getEventTag(codeId)) {
            @Override
            public void onAdClick(View view, AdInteractionInfo info) {
                super.onAdClick(view, info);
                // End card clicks notify the activity only when the container has a click checker
                // and that checker accepts the view.
                ExpressClickChecker checker = RewardBaseController.this.expressContainer.getComponent(ExpressClickChecker.class);
                if (checker != null && checker.isExpressClick(view)) {
                    RewardBaseController.this.activity.onExpressClicked();
                }
            }
        };
        endcardExpressView.getComponent(NativeExpressRenderType.class)
                .setInteractionSource(activity.getInteractionSource());

        // Materials from both views are registered with the activity before rendering starts.
        NativeExpressMaterial vm = videoExpressView.getComponent(NativeExpressMaterial.class);
        activity.registerExpressMaterial(vm);

        NativeExpressMaterial em = endcardExpressView.getComponent(NativeExpressMaterial.class);
        activity.registerExpressMaterial(em);

        // Both views are attached before startRender.
        expressContainer.setExpressViews(videoExpressView, endcardExpressView);
        expressContainer.startRender();
    }

    /**
     * Fills the dialog with the rounded-up remaining seconds and the truncated played seconds,
     * pauses the activity, then shows the dialog. The wrapper passes each event to the callback
     * only when it is non-null; confirm also calls finishReward after the callback.
     */
    public RewardDialogBuilder.RewardDialogHandle showRewardDialog(final RewardDialogListener callback) {
        RewardDialogBuilder builder = new DefaultRewardDialogBuilder(activity, adModel);
        builder.setRemainingSeconds(getRemainingSeconds());
        builder.setPlayedSeconds(getElapsedSeconds());
        builder.setRewardTip(activity.getRewardTip(true));
        builder.setRewardAmount(activity.getRewardAmount(true));
        activity.pauseForDialog();

        return builder.show(new RewardDialogListener() {
            @Override
            public void onConfirm() {
                if (callback != null) callback.onConfirm();
                activity.finishReward();
            }

            @Override
            public void onCountdown(int count) {
                if (callback != null) callback.onCountdown(count);
            }

            @Override
            public void onCancel() {
                if (callback != null) callback.onCancel();
            }

            @Override
            public void onShow() {
                if (callback != null) callback.onShow();
            }
        });
    }

    public void onEndcardFallback() {}

    @Override
    public void handleMessage(Message msg) {
        // Each tick adds one second unless counting is paused, runs onSecondTick and reposts
        // itself; the chain ends only when stopTimer removes the pending message.
        if (msg.what == 11) {
            if (!isCountingPaused) {
                ++elapsedSeconds;
            }
            onSecondTick();
            timerHandler.sendEmptyMessageDelayed(11, 1000L);
        }
    }

    public void onPauseStateChanged(boolean paused) {}
    public void onVideoEvent(int event) {}
    public void onExtraInfo(Map<String, Object> info) {}
    public void onExtraJson(JSONObject json) {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    public void bindView(View view) {}
    public void bindEndcardView(View view) {}

    /**
     * Returns the express container only in landscape with a ready express ad; otherwise it
     * returns the video layout's container, so rewardLayout must exist.
     */
    public FrameLayout getContainerView() {
        return (isLandscape() && expressContainer != null && expressContainer.isExpressReady()) 
                ? expressContainer.getContainer() 
                : rewardLayout.getContainer();
    }

    /**
     * Updates both the field and the player, unlike the express onMuteChanged callback, which
     * changes only the field.
     */
    public void setMuted(boolean muted) {
        isMuted = muted;
        playController.setMute(muted);
    }
}
