/*
 * A video control overlay stacks five layers (finish, loading, play, playing and error) in a
 * FrameLayout and registers them with a RedPacketPlayerController as its replay, loading, play,
 * pause and error views. The constructor creates and adds each layer in turn, then gathers
 * touchable and clickable views from the layers that implement the provider interfaces. The public
 * setters forward to the play or playing layer only when it has the expected type, so overriding a
 * create method with another view type turns those setters into no-ops. PlayingView polls the
 * controller about once a second to fill a progress bar. FinishView shows the ad's title, subtitle
 * and brand logo along with a replay button.
 */
package com.ixtavio.ca.video.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.view.PlayerController;
import com.ixtavio.ca.ui.common.view.TouchDetectHelper;
import com.ixtavio.ca.ui.common.view.Touchable;
import com.ixtavio.ca.video.ui.api.params.UiConfig;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.Material;

import java.util.ArrayList;
import java.util.List;

/**
 * 布局体系：
 * 1.主体布局由若干子视图组成，可单独控制每个子视图的可见性
 */
public class SimpleControlView extends FrameLayout {

    /**
     * Created and owned by this view, and handed out through getPlayerController.
     */
    private final RedPacketPlayerController controller;
    /**
     * Both lists are filled once in the constructor, and the getters return these live lists, not
     * copies.
     */
    private List<View> touchableViews = new ArrayList<>();
    private ArrayList<View> clickableViews = new ArrayList<>();
    private View finishView, loadingView, playView, playingView, errorView;

    public SimpleControlView(@NonNull Context context) {
        this(context, null);
    }

    public SimpleControlView(@NonNull Context context,
                             @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Each create call adds a child, and in a FrameLayout later children draw above earlier
        // ones, so the finish view is at the bottom and the error view is on top.
        finishView = createFinishView(context);
        loadingView = createLoadingView(context);
        playView = createPlayView(context);
        playingView = createPlayingView(context);
        errorView = createErrorView(context);
        // The controller is built after the layers exist so it can receive them, and the playing
        // layer serves as its pause view.
        controller = new RedPacketPlayerController(context);
        controller.setLoadingView(loadingView)
                .setPlayView(playView)
                .setPauseView(playingView)
                .setErrorView(errorView)
                .setReplayView(finishView);

        // The loading view is not collected, so only these four layers can add touchable or
        // clickable views.
        collectViews(playView);
        collectViews(playingView);
        collectViews(errorView);
        collectViews(finishView);
    }

    /**
     * A view that implements both interfaces adds to both lists, and one that implements neither
     * adds nothing.
     */
    private void collectViews(View view) {
        if (view instanceof TouchableProvider) {
            touchableViews.add(((TouchableProvider)view).getTouchableView());
        }
        if (view instanceof ClickableProvider) {
            clickableViews.addAll(((ClickableProvider)view).getClickableViews());
        }
    }

    @NonNull
    public View createFinishView(Context context) {
        FinishView view = new FinishView(context);
        // Full-size (MATCH_PARENT, -1) and centred, as the play, playing and error layers also
        // are.
        LayoutParams lp = new LayoutParams(-1, -1);
        lp.gravity = Gravity.CENTER;
        addView(view, lp);
        return view;
    }

    @NonNull
    public View createLoadingView(Context context) {
        View view = LayoutInflater.from(context).
                inflate(R.layout.opos_ca_video_view_video_loading, null);
        // Unlike the other layers, the loading view wraps its content (-2) and sits centred.
        LayoutParams lp = new LayoutParams(-2, -2);
        lp.gravity = Gravity.CENTER;
        addView(view, lp);
        return view;
    }

    @NonNull
    public View createPlayView(Context context) {
        PlayView view = new PlayView(context);
        LayoutParams lp = new LayoutParams(-1, -1);
        lp.gravity = Gravity.CENTER;
        addView(view, lp);
        return view;
    }

    @NonNull
    public View createPlayingView(Context context) {
        PlayingView view = new PlayingView(context);
        LayoutParams lp = new LayoutParams(-1, -1);
        lp.gravity = Gravity.CENTER;
        addView(view, lp);
        return view;
    }

    @NonNull
    public View createErrorView(Context context) {
        VideoPlayErrorView view = new VideoPlayErrorView(context);
        LayoutParams lp = new LayoutParams(-1, -1);
        lp.gravity = Gravity.CENTER;
        addView(view, lp);
        return view;
    }

    public void setMuteIconGravity(int horizon, int vertical,
                                   float marginHorizon, float marginVertical) {
        if (playingView instanceof PlayingView) {
            ((PlayingView)playingView)
                    .setMuteIconGravity(horizon, vertical, marginHorizon, marginVertical);
        }
    }

    public void setPlayIcon(@DrawableRes int drawableRes) {
        // A resource id of 0 is ignored, which keeps the default icon.
        if (playView instanceof PlayView && drawableRes != 0) {
            ((PlayView)playView).setPlayIcon(drawableRes);
        }
    }

    public void setShowMute(boolean visible) {
        if (playingView instanceof PlayingView) {
            ((PlayingView)playingView).setShowMute(visible);
        }
    }

    public void setShowProgress(boolean visible) {
        if (playingView instanceof PlayingView) {
            ((PlayingView)playingView).setShowProgress(visible);
        }
    }

    public void bindAd(FeedAd feedAd, UiConfig config) {
        controller.bindAd(feedAd, config);
    }

    public interface ClickableProvider {
        ArrayList<View> getClickableViews();
    }

    public interface TouchableProvider {
        View getTouchableView();
    }

    /**
     * Returns the internal list itself, so changes made by callers affect this view.
     */
    public ArrayList<View> getClickableViews() {
        return clickableViews;
    }

    public View getErrorView() {
        return errorView;
    }

    public View getFinishView() {
        return finishView;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public View getPlayView() {
        return playView;
    }

    public PlayerController getPlayerController() {
        return controller;
    }

    public View getPlayingView() {
        return playingView;
    }

    public List<View> getTouchableViews() {
        return touchableViews;
    }

    /*-------------- 子视图 --------------*/

    public static class PlayView extends FrameLayout implements Touchable, TouchableProvider {

        private final TouchDetectHelper touchDetector = new TouchDetectHelper();
        private ImageView playIconView;

        public PlayView(@NonNull Context context) {
            super(context, null);
            playIconView = new ImageView(context);
            playIconView.setImageResource(R.drawable.opos_ca_video_view_video_play_icon);
            LayoutParams lp = new LayoutParams(-2, -2);
            lp.gravity = Gravity.CENTER;
            addView(playIconView, lp);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // Every event goes to the detector before normal dispatch so that isTouching follows
            // presses anywhere on this layer, and the dispatch result is unchanged.
            touchDetector.dispatchTouchEvent(ev);
            return super.dispatchTouchEvent(ev);
        }

        public void setPlayIcon(@DrawableRes int drawableRes) {
            if (playIconView != null) {
                playIconView.setImageResource(drawableRes);
            }
        }

        @Override
        public View getTouchableView() {
            return this;
        }

        @Override
        public boolean isTouching() {
            return touchDetector.isTouching();
        }
    }

    public static class PlayingView extends FrameLayout implements RedPacketPlayerController.PlayStateListener, TouchableProvider {

        @SuppressLint("HandlerLeak")
        private final Handler progressHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0 && controller != null) {
                    updateProgress();
                    // The delay aligns the next update to the next whole second of playback. For
                    // example, a position of 2300 ms gives 1000 - 300 = 700 ms.
                    sendMessageDelayed(obtainMessage(0), 1000 - controller.getCurrentPosition() % 1000);
                }
            }
        };
        private final ProgressBar progressBar;
        private final VideoMuteImageView muteIcon;
        private RedPacketPlayerController controller;

        public PlayingView(@NonNull Context context) {
            super(context);
            // Passing this as the root attaches the inflated layout directly as children of this
            // layer.
            LayoutInflater.from(context).inflate(R.layout.opos_ca_video_view_video_playing, this);
            progressBar = findViewById(R.id.progress);
            muteIcon = findViewById(R.id.video_mute);
        }

        @Override
        public void attachTo(RedPacketPlayerController controller) {
            // The mute icon gets the controller here and cannot toggle sound before this call.
            this.controller = controller;
            muteIcon.setMuteController(controller);
        }

        @Override
        public void onComplete() {
            // Completion, error and pause each remove the pending message, which ends the polling
            // loop.
            progressHandler.removeMessages(0);
        }

        @Override
        public void onError(int playState, int what, Bundle extra, Throwable error) {
            progressHandler.removeMessages(0);
        }

        @Override
        public void onPause() {
            progressHandler.removeMessages(0);
        }

        @Override
        public void onPlay() {
            // Polling starts 20 ms after play, and only when the bar is visible. Showing the bar
            // later does not start polling until the next onPlay.
            if (progressBar.getVisibility() == VISIBLE) {
                progressHandler.sendEmptyMessageDelayed(0, 20);
            }
            muteIcon.refreshMuteIcon();
        }

        @Override
        public void onReady() {
        }

        @Override
        public void onReset() {
            progressHandler.removeMessages(0);
            progressBar.setEnabled(false);
            progressBar.setProgress(0);
            progressBar.setSecondaryProgress(0);
            // The progress range is 0 to 1000, so both progress values are in tenths of a percent.
            progressBar.setMax(1000);
        }

        @Override
        public void onVideoMute(boolean mute) {
            muteIcon.refreshMuteIcon();
        }

        private void updateProgress() {
            if (controller == null) {
                return;
            }
            long position = controller.getCurrentPosition();
            long duration = controller.getDuration();
            LogTool.d("SimpleControlView", "updateProgress: current = " + position + ", duration = " + duration);
            // With a duration of 0 or less the main progress is left unchanged, which also avoids
            // dividing by zero.
            if (duration > 0) {
                // Multiplying before dividing in long keeps precision. For example, 30000 ms of
                // 120000 ms gives 250.
                long pos = 1000L * position / duration;
                progressBar.setProgress((int)pos);
            }
            int percent = controller.getBufferPercentage();
            // Scales the 0 to 100 buffer percentage onto the 1000 range, so 45 becomes 450.
            progressBar.setSecondaryProgress(percent * 1000 / 100);
        }

        public void setMuteIconGravity(int horizon, int vertical,
                                       float marginHorizon, float marginVertical) {
            if (null == muteIcon) {
                return;
            }
            LogTool.d("SimpleControlView", "setMuteIconGravity: horizon = " + horizon + ", vertical = " + vertical);
            // marginHorizon becomes the left or right margin, and marginVertical the top or bottom
            // margin, depending on which corner is chosen.
            int left = Utils.convertDpToPixel(marginHorizon);
            int top = Utils.convertDpToPixel(marginVertical);
            FrameLayout.LayoutParams lp = (LayoutParams)muteIcon.getLayoutParams();
            // Only START with TOP, END with TOP and END with BOTTOM are matched. Any other pair,
            // including Gravity.LEFT or CENTER values, falls through to bottom-start.
            if (horizon == Gravity.START && vertical == Gravity.TOP) {
                lp.gravity = Gravity.START | Gravity.TOP;
                lp.setMargins(left, top, 0, 0);
            } else if (horizon == Gravity.END && vertical == Gravity.TOP) {
                lp.gravity = Gravity.END | Gravity.TOP;
                lp.setMargins(0, top, left, 0);
            } else if (horizon == Gravity.END && vertical == Gravity.BOTTOM) {
                lp.gravity = Gravity.END | Gravity.BOTTOM;
                lp.setMargins(0, 0, left, top);
            } else {
                lp.gravity = Gravity.START | Gravity.BOTTOM;
                lp.setMargins(left, 0, 0, top);
            }
            muteIcon.setLayoutParams(lp);
        }

        public void setShowMute(boolean visible) {
            muteIcon.setVisibility(visible ? VISIBLE : GONE);
        }

        public void setShowProgress(boolean visible) {
            progressBar.setVisibility(visible ? VISIBLE : GONE);
        }

        @Override
        public View getTouchableView() {
            // Only the mute icon, not the whole layer, is reported as touchable.
            return muteIcon;
        }
    }

    public interface AdBinder {
        void bindAd(FeedAd feedAd, UiConfig config);
    }

    public static class FinishView extends FrameLayout
            implements RedPacketPlayerController.PlayerControllerAware, View.OnClickListener,
            RedPacketPlayerController.AdBindable, TouchableProvider, ClickableProvider {

        private final BrandLogoView brandLogo;
        private final TextView subTitleView;
        private final TextView titleView;
        private final TextView playButton;
        private RedPacketPlayerController controller;

        public FinishView(@NonNull Context context) {
            super(context, null);
            View rootView = LayoutInflater.from(context).
                    inflate(R.layout.opos_ca_video_view_video_finish_layout, null);
            addView(rootView, new LayoutParams(-1, -1));
            brandLogo = findViewById(R.id.brand_logo);
            subTitleView = findViewById(R.id.ad_subtitle);
            titleView = findViewById(R.id.ad_title);
            playButton = findViewById(R.id.play_btn);
            playButton.setOnClickListener(this);
        }

        @Override
        public void attachTo(RedPacketPlayerController controller) {
            this.controller = controller;
        }

        /**
         * Builds a new list on each call. The play button is left out because it is reported as
         * the touchable view instead.
         */
        @Override
        public ArrayList<View> getClickableViews() {
            ArrayList<View> views = new ArrayList<>();
            views.add(brandLogo);
            views.add(subTitleView);
            views.add(titleView);
            return views;
        }

        @Override
        public void onClick(View v) {
            // Replay needs attachTo to have run, and otherwise the click is ignored.
            if (v == playButton && controller != null) {
                controller.play();
            }
        }

        @Override
        public void bindAd(FeedAd adData) {
            FeedNativeAd nativeAd = adData != null ? adData.getNativeAd() : null;
            // A null ad or native ad leaves the earlier text and logo in place.
            if (nativeAd == null) {
                return;
            }
            titleView.setText(nativeAd.getTitle());
            subTitleView.setText(nativeAd.getSubTitle());
            Material brand = nativeAd.getBrandLogo();
            // The logo URL is used only when the material exists and is valid, and otherwise an
            // empty URL is passed to the image loader.
            String brandUrl = brand != null && brand.isValid() ? brand.getUrl() : "";
            Providers.getInstance(getContext()).getImageLoader().loadImage(brandLogo, brandUrl, null);
        }

        @Override
        public View getTouchableView() {
            return playButton;
        }
    }
}
