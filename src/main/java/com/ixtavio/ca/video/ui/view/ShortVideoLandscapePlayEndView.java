/*
 * An end screen for a landscape short-video ad shows the title, subtitle, ad flag, brand logo, app
 * info and an interaction button, with a countdown run by an AnimatorPlayerView. The expected
 * order is that bindAdView stores the ad view and configs and sets the countdown length, then
 * bindAd fills the content through that ad view, and attachTo supplies the controller used for
 * replay. onComplete, from the PlayStateListener interface, starts the countdown. When the player
 * view reaches play state 64, the configs' event listener receives the ad view and the ad. The
 * countdown stops on replay, when the view stops being visible, or through pauseCountDown.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.ca.ui.common.view.AdCountDownView;
import com.ixtavio.ca.video.ui.api.factory.ShortVideoLandscapeAdViewFactory;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.view.AnimatorPlayerView;
import com.ixtavio.feed.api.view.AppInfoView;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.Material;

/**
 * PlayEndView
 * 适用于ShortVideoLandscapeAdViewFactory
 *
 */
public class ShortVideoLandscapePlayEndView extends FrameLayout implements
        RedPacketPlayerController.PlayerControllerAware,
        View.OnClickListener,
        RedPacketPlayerController.AdBindable,
        RedPacketPlayerController.PlayStateListener {
    /**
     * Set by attachTo, and the replay button does nothing until it is set.
     */
    private RedPacketPlayerController controller;
    /**
     * Set by bindAdView and required by bindAd, which returns early without it. It also loads the
     * brand image and supplies the close view that the close area clicks.
     */
    private VideoBaseAdView adView;
    private UniqueAd uniqueAd;
    /**
     * Read when the countdown ends rather than when the listener is built, so a later bindAdView
     * changes which listener is notified.
     */
    private ShortVideoLandscapeAdViewFactory.LandscapeAdViewConfigs landscapeConfigs;

    private final TextView playButton;
    private final BrandLogoView brandLogo;
    private final TextView titleView;
    private final TextView subTitleView;
    private final AppInfoView appInfoView;
    private final VideoInteractionButton interactionButton;
    private final TextView adFlagView;
    private final AdCountDownView countDownView;
    private final AnimatorPlayerView playerView;
    private final View closeArea;
    private final TextView countDownTextView;

    public ShortVideoLandscapePlayEndView(@NonNull Context context) {
        this(context, null);
    }

    public ShortVideoLandscapePlayEndView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated without a parent and then added with MATCH_PARENT (-1) on both axes, so the
        // layout fills this frame whatever its own root params say.
        View rootView = LayoutInflater.from(context).inflate(R.layout.opos_ca_video_short_video_layout_landscape_play_end_view, null);
        addView(rootView, new LayoutParams(-1, -1));

        playButton = findViewById(R.id.play_btn);
        brandLogo = findViewById(R.id.brand_logo);
        titleView = findViewById(R.id.ad_title);
        subTitleView = findViewById(R.id.ad_subtitle);
        appInfoView = findViewById(R.id.app_info_view);
        interactionButton = findViewById(R.id.interaction_button);
        adFlagView = findViewById(R.id.ad_flag_view);
        countDownView = findViewById(R.id.count_down_view);
        playerView = findViewById(R.id.ease_in_player_view);
        closeArea = findViewById(R.id.close_area);
        countDownTextView = findViewById(R.id.count_down_text);

        // Gives the interaction button 22 dp rounded corners and the brand logo 8 dp rounded
        // corners.
        Utils.setViewRoundOutline(interactionButton, Utils.convertDpToPixel(22));
        Utils.setViewRoundOutline(brandLogo, Utils.convertDpToPixel(8));
        if (interactionButton != null) {
            interactionButton.setTextOnDownload(getResources().getString(R.string.opos_ca_ui_ani_btn_text_instal_on_download));
            interactionButton.setUseDefaultTextSize(true);
        }

        // Night mode is applied only when the app info view is a VideoAppInfoView.
        if (appInfoView instanceof VideoAppInfoView) {
            ((VideoAppInfoView) appInfoView).setNightMode(true);
        }

        ViewUtilities.setOnClickListener(playButton, this);
        // The countdown is wired only when both views exist. The player view runs on the
        // controller that countDownView exposes and keeps playing when audio focus is lost.
        if (playerView != null && countDownView != null) {
            playerView.setStopPlayWhenAudioFocusLost(false);
            playerView.setController(countDownView.getPlayerController());
            playerView.addOnPlayStateChangedListener(new MediaPlayerView.OnPlayStateChangedListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    // Only play state 64 leads to onCountDownEnd, and every other state is
                    // ignored.
                    if (playState == 64) {
                        // With no configs or no listener, the end of the countdown notifies
                        // nobody.
                        if (landscapeConfigs != null && landscapeConfigs.mEventListener != null) {
                            landscapeConfigs.mEventListener.onCountDownEnd(adView, uniqueAd);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void attachTo(RedPacketPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void bindAd(FeedAd feedAd) {
        // Stored before the null checks, so the countdown-end callback receives the latest ad even
        // when binding stops early or the ad is null.
        this.uniqueAd = feedAd;
        NativeAdTemplateView adView = this.adView;
        FeedNativeAd nativeAd = feedAd != null ? feedAd.getNativeAd() : null;
        // If bindAdView has not run yet, this only logs and the text views keep their earlier
        // content.
        if (nativeAd == null || adView == null) {
            LogTool.dArray("ShortVideoLandscapePlayEndView", "bind param null,nativeAd=", nativeAd,
                    ",adView=", adView
            );
            return;
        }

        ViewUtilities.setText(titleView, nativeAd.getTitle());
        ViewUtilities.setText(subTitleView, nativeAd.getSubTitle());
        ViewUtilities.setText(adFlagView, nativeAd.getAdFlagText());

        Material brandMaterial = nativeAd.getBrandLogo();
        if (brandLogo != null) {
            // A missing brand material passes an empty URL to loadImage.
            adView.loadImage(brandLogo, brandMaterial != null ? brandMaterial.getUrl() : "");
        }
        if (appInfoView != null) {
            // The app info view is given this view before its data is bound.
            appInfoView.binNativeAdView(this);
            appInfoView.bindData(feedAd);
        }
        if (interactionButton != null) {
            interactionButton.bindData(feedAd, adView);
        }
    }

    public void bindAdView(VideoBaseAdView adView, ShortVideoLandscapeAdViewFactory.LandscapeAdViewConfigs adViewConfigs) {
        this.landscapeConfigs = adViewConfigs;
        this.adView = adView;
        // A missing config or text falls back to an empty string before it is formatted into the
        // countdown string resource.
        String countDownText = "";
        if (adViewConfigs != null && adViewConfigs.mCountDownText != null) {
            countDownText = adViewConfigs.mCountDownText;
        }
        ViewUtilities.setText(countDownTextView, String.format(getResources().getString(R.string.opos_ca_ui_ani_end_count_down_text), countDownText));
        // The close view is looked up at click time, so it follows the current adView, and the
        // click does nothing when there is none.
        ViewUtilities.setOnClickListener(closeArea, new OnClickListener() {
            @Override
            public void onClick(View v) {
                View closeView = null;
                if (ShortVideoLandscapePlayEndView.this.adView != null) {
                    closeView = ShortVideoLandscapePlayEndView.this.adView.getCloseView();
                }
                if (closeView != null) {
                    closeView.performClick();
                }
            }
        });
        //倒计时view
        if (playerView != null) {
            // The default is 5000 ms, and any configured value of 0 or more replaces it. For
            // example, 3000 gives setUp(3000), while -1 keeps 5000.
            long countDownTime = 5 * 1000L;
            if (adViewConfigs != null && adViewConfigs.videoEndCountDownTime >= 0) {
                countDownTime = adViewConfigs.videoEndCountDownTime;
            }
            playerView.setUp(countDownTime);
        }
    }

    @Override
    public void onComplete() {
        //结束展示，要开始倒计时
        startCountDown();
    }

    /**
     * Needs the same two views that the constructor wiring needed, and otherwise does nothing.
     */
    private void startCountDown() {
        if (playerView != null && countDownView != null) {
            LogTool.d("ShortVideoLandscapePlayEndView", "startCountDown");
            playerView.start();
        }
    }

    /**
     * Stops only while the player is running, so repeated calls from several paths do no harm.
     */
    private void stopCountDown() {
        if (isPlayerPlaying()) {
            LogTool.d("ShortVideoLandscapePlayEndView", "stopCountDown");
            playerView.stopPlay();
        }
    }

    private boolean isPlayerPlaying() {
        return playerView != null && playerView.isPlaying();
    }

    @Override
    public void onClick(View v) {
        if (v == playButton) {
            if (controller != null) {
                // The countdown is stopped before replay so that it cannot end, and report
                // onCountDownEnd, while the video plays again.
                stopCountDown();
                controller.play();
            }
        }
    }

    /**
     * This also runs when an ancestor changes visibility. INVISIBLE or GONE stops the countdown,
     * and becoming visible again does not restart it, since only onComplete starts it.
     */
    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility != VISIBLE) {
            stopCountDown();
        }
    }

    public void pauseCountDown() {
        stopCountDown();
    }

    @NonNull
    public View[] getClickViews() {
        // An entry is null where the layout lacks that id.
        return new View[]{this, brandLogo, titleView, subTitleView, appInfoView, interactionButton, adFlagView};
    }

    // region PlayStateListener

    @Override
    public void onError(int playState, int what, Bundle extra, Throwable error) {
    }

    /**
     * These PlayStateListener callbacks are left empty, and only onComplete affects this view.
     */
    @Override
    public void onPlay() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onVideoMute(boolean mute) {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onReset() {
    }

    // endregion PlayStateListener
}
