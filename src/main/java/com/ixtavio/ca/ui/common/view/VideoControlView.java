/*
 * Overlay of video playback controls for a PlayerView. onFinishInflate looks up the child views,
 * wires the full-screen buttons and a tap-to-toggle listener on the overlay itself, and builds a
 * ProgressPlayerController whose playback callbacks show or hide the control layout.
 * bindPlayerView hands that controller to the player, so it has to run after inflation, when the
 * controller exists, and before any full-screen button is clicked. A Handler message hides the
 * controls after a delay, and each show cancels any pending hide.
 */
package com.ixtavio.ca.ui.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.feed.api.view.PlayerView;

public class VideoControlView extends FrameLayout implements View.OnClickListener{

    /**
     * Message code for the delayed hide.
     */
    private static final int FADE_OUT = 1;
    /**
     * Delay in milliseconds before a timed show hides the controls again.
     */
    private static final int FADE_TIMEOUT = 3000;

    /**
     * Each of these lookups may find nothing in the inflated layout, hence nullable.
     */
    @Nullable
    private View mControlLayout;
    @Nullable
    private View mFullScreen;
    @Nullable
    private View mFullScreenExit;
    @Nullable
    private View mFullScreenBack;
    @Nullable
    private View mBackLayout;
    @Nullable
    private TextView mTitle;

    private ProgressPlayerController mPlayerController;

    private PlayerView mPlayerView;
    public VideoControlView(@NonNull Context context) {
        this(context, null);
    }

    public VideoControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private int dp2Px(float dp) {
        return Utils.convertDpToPixel(dp);
    }

    public void bindPlayerView(PlayerView playerView) {
        mPlayerView = playerView;
        // The player drives the controls through the controller that onFinishInflate created.
        mPlayerView.setController(getPlayerController());
    }

    @Override
    public void onClick(View v) {
        // The UI switches only when the player reports that the change succeeded. Either way, the
        // controls are then shown and a fresh 3-second hide is scheduled.
        if (v == mFullScreen) {
            if (mPlayerView.enterFullScreen()) {
                onEnterFullScreen();
            }
        } else if (v == mFullScreenExit || v == mFullScreenBack){
            if (mPlayerView.exitFullScreen()) {
                onExitFullScreen();
            }
        }

        showControlWithTimeout();
    }

    public void onEnterFullScreen() {
        changeFullModeUi(true);
        ViewUtilities.setVisibility(mFullScreenExit, VISIBLE);
        ViewUtilities.setVisibility(mBackLayout, VISIBLE);
        ViewUtilities.setVisibility(mFullScreen, GONE);
    }


    public void onExitFullScreen() {
        changeFullModeUi(false);
        ViewUtilities.setVisibility(mFullScreen, VISIBLE);
        ViewUtilities.setVisibility(mFullScreenExit, GONE);
        ViewUtilities.setVisibility(mBackLayout, GONE);
    }


    /**
     * Full screen uses wider spacing: a 44 dp end margin, a 102 dp tall control group and 44 dp
     * side padding, against 20, 56 and 16 dp otherwise.
     */
    private void changeFullModeUi(boolean isFullMode) {
        View marginView = findViewById(R.id.full_mode_margin_view);
        ViewGroup controlGroup = (ViewGroup) findViewById(R.id.control_group);
        // If either view is missing, the layout is left unchanged.
        if (marginView == null || controlGroup == null) {
            return;
        }
        FrameLayout.LayoutParams marginViewLayoutParams =  (FrameLayout.LayoutParams) marginView.getLayoutParams();
        FrameLayout.LayoutParams controlGroupLayoutParams =  (FrameLayout.LayoutParams) controlGroup.getLayoutParams();
        if (isFullMode) {
            marginViewLayoutParams.setMarginEnd(dp2Px(44));
            controlGroupLayoutParams.height = dp2Px(102);
            controlGroup.setPadding(dp2Px(44), 0, dp2Px(44), 0);
        } else {
            marginViewLayoutParams.setMarginEnd(dp2Px(20));
            controlGroupLayoutParams.height = dp2Px(56);
            controlGroup.setPadding(dp2Px(16), 0, dp2Px(16), 0);
        }
        // Setting the edited params back requests a new layout with them.
        marginView.setLayoutParams(marginViewLayoutParams);
        controlGroup.setLayoutParams(controlGroupLayoutParams);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        View loadingView = findViewById(R.id.progress_loading);
        View playView = findViewById(R.id.play_image);
        View pauseView = findViewById(R.id.pause_image);
        View replayView = findViewById(R.id.replay_image);
        TextView currentTimeView = (TextView) findViewById(R.id.current_time);
        TextView endTimeView = (TextView) findViewById(R.id.end_time);
        SeekBar seekBar = (SeekBar) findViewById(R.id.seekbar);

        mControlLayout = findViewById(R.id.control_layout);
        mFullScreen = findViewById(R.id.full_screen);
        mFullScreenExit = findViewById(R.id.full_screen_exit);
        mFullScreenBack = findViewById(R.id.full_screen_back);

        mBackLayout = findViewById(R.id.video_player_back_layout);
        mTitle = (TextView)findViewById(R.id.video_player_video_title);

        ViewUtilities.setOnClickListener(mFullScreen,this);
        ViewUtilities.setOnClickListener(mFullScreenExit,this);
        ViewUtilities.setOnClickListener(mFullScreenBack,this);

        // A tap on the overlay hides the controls when they are on screen and otherwise shows them
        // with the timeout.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlLayout != null && mControlLayout.isShown()) {
                    hideControl();
                } else {
                    showControlWithTimeout();
                }

            }
        });

        (mPlayerController = new ProgressPlayerController(getContext()) {

            // Completion, error, pause and reset keep the controls up with no timeout, while play
            // hides them.
            @Override
            public void onCompletion() {
                super.onCompletion();
                showControlAways();
            }

            @Override
            public void onError(int what, int extra, Bundle info, Throwable e) {
                super.onError(what, extra, info, e);
                showControlAways();
            }

            @Override
            public void onPause() {
                super.onPause();
                showControlAways();
            }

            @Override
            public void onPlay() {
                super.onPlay();
                hideControl();
            }

            @Override
            public void onReset() {
                super.onReset();
                showControlAways();
            }

            @Override
            public boolean showMobileConfirm() {
                // When the parent shows the mobile-network confirmation, the controls are hidden
                // and true is returned.
                if (super.showMobileConfirm()) {
                    hideControl();
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onProgressUpdate(long currentTime, long duration, boolean isProgressUpdate) {
                // Only updates flagged as progress updates show the controls, each one restarting
                // the 3-second hide; this override does not call super.
                if (isProgressUpdate) {
                    showControlWithTimeout();
                }

            }
        })
        .setLoadingView(loadingView)
                .setPlayView(playView)
                .setPauseView(pauseView)
                .setReplayView(replayView)
                .setCurrentTime(currentTimeView)
                .setEndTime(endTimeView)
                .setSeekBar(seekBar);

        View mobileConfirmView = findViewById(R.id.mobile_confirm_view);
        // The confirm view is attached only if it implements IMobileConfirm.
        if (mobileConfirmView instanceof PlayerController.IMobileConfirm) {
            mPlayerController.setMobileConfirm((PlayerController.IMobileConfirm) mobileConfirmView);
        }
    }

    private void showControlAways() {
        showControl(0);
    }

    private void showControlWithTimeout() {
        showControl(FADE_TIMEOUT);
    }

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == FADE_OUT) {
                hideControl();
            }
        }
    };

    /**
     * Zero means shown until something hides it, and any other value is a delay in milliseconds.
     * Pending FADE_OUT messages are removed first, so only the latest call's timeout counts.
     */
    private void showControl(int fadeTimeout) {
        ViewUtilities.setVisibility(mControlLayout, VISIBLE);
        mHandler.removeMessages(FADE_OUT);
        if (fadeTimeout != 0) {
            Message message = mHandler.obtainMessage(FADE_OUT);
            mHandler.sendMessageDelayed(message, fadeTimeout);
        }

    }

    private void hideControl() {
        ViewUtilities.setVisibility(mControlLayout, GONE);
    }
    public void setTitle(String title){
        if(mTitle!= null){
            mTitle.setText(title);
        }
    }
    public ProgressPlayerController getPlayerController() {
        return mPlayerController;
    }
}
