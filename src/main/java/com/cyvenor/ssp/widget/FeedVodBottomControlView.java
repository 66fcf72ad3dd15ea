/*
 * Bottom control bar for video playback: it shows a seek bar with a mirrored mini progress bar,
 * current and total time texts, a title, and back, mute, play/pause, lock, episode and skip
 * buttons, and forwards taps to the attached PlayerControl or to a ViewCallback. The controller
 * drives it through ControlComponent callbacks: setProgress fills the bars, onPlayStateChanged
 * shows, hides or resets them, onPlayerStateChanged syncs mute and cutout padding, and
 * onVisibilityChanged animates the bar in and out. A tracking flag set while the seek bar is
 * dragged keeps setProgress from moving the thumb until the release seeks. The scene value decides
 * whether mute state is shared through AppInfo2 and whether lock and title follow full screen.
 */
package com.cyvenor.ssp.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallerel.imgo.log.Logger2;
import com.rallerel.imgo.util.AppInfo2;
import com.cyvenor.ssp.control.ControlComponent;
import com.cyvenor.ssp.control.PlayerControl;
import com.cyvenor.ssp.util.ActivityUtils;
import com.cyvenor.thirdsdk.playcore.utils.DefinitionUtils;

/**
 * 视频播放 => 底部操作容器View
 */
public class FeedVodBottomControlView extends FrameLayout implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, ControlComponent {

    /**
     * onClick maps this view's id to onBackClicked, and onPlayerStateChanged sets it selected for
     * state 11 and unselected for state 10.
     */
    private ImageView playButton; // 返回按钮
    private ImageView lockButton; // 锁定按钮
    private LinearLayout bottomBar; // 底部信息栏
    private TextView totalTimeText;
    private TextView currentTimeText;
    private SeekBar seekBar; // 进度条
    private TextView titleText; // 标题文本
    private ImageView muteButton; // 静音按钮
    /**
     * Public field; its visibility and selected state are set by onPlayStateChanged and its clicks
     * go to togglePlay.
     */
    public ImageView toggleButton; // 播放/暂停按钮
    private TextView episodeButton; // 选集按钮
    private ProgressBar miniProgressBar; // 小进度条
    private View skipButton; // 跳过按钮
    private PlayerControl playerControl;
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch; while set, setProgress returns at
     * once so the thumb stays under the finger.
     */
    private boolean tracking;
    private boolean keepProgressVisible = false;
    /**
     * 0 until setScene is called; scene 1 shares mute state through AppInfo2 and scene 2 ties lock
     * and title visibility to full screen.
     */
    private int scene;
    private View shadowView;
    /**
     * Mute state shown on muteButton; userMuted records that the mute came from a tap, so a later
     * player state 15 does not undo it.
     */
    private boolean muted = false;
    private boolean userMuted = false;
    public ViewCallback viewCallback;

    public FeedVodBottomControlView(@NonNull Context context) {
        super(context);
        // Starts GONE and stays hidden until onVisibilityChanged is asked to show it; the three
        // constructors repeat the same setup, so edits must be copied to each.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        playButton = findViewById(R.id.iv_back);
        playButton.setOnClickListener(this);
        bottomBar = findViewById(R.id.rl_bottom);
        seekBar = findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(this);
        currentTimeText = findViewById(R.id.tv_current_time);
        totalTimeText = findViewById(R.id.tv_total_time);
        titleText = findViewById(R.id.tv_title);
        muteButton = findViewById(R.id.iv_mute);
        muteButton.setOnClickListener(this);
        miniProgressBar = findViewById(R.id.mini_seekBar);
        toggleButton = findViewById(R.id.toggle_button);
        toggleButton.setOnClickListener(this);
        // Runs before setScene can be called, so scene is 0 and muted is false here, leaving the
        // button unselected.
        updateMuteState();
        lockButton = findViewById(R.id.iv_lock);
        skipButton = findViewById(R.id.tv_skip);
        episodeButton = findViewById(R.id.tv_episode);
        shadowView = findViewById(R.id.shadow_view);
    }

    public FeedVodBottomControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        playButton = findViewById(R.id.iv_back);
        playButton.setOnClickListener(this);
        bottomBar = findViewById(R.id.rl_bottom);
        seekBar = findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(this);
        currentTimeText = findViewById(R.id.tv_current_time);
        totalTimeText = findViewById(R.id.tv_total_time);
        titleText = findViewById(R.id.tv_title);
        muteButton = findViewById(R.id.iv_mute);
        muteButton.setOnClickListener(this);
        miniProgressBar = findViewById(R.id.mini_seekBar);
        toggleButton = findViewById(R.id.toggle_button);
        toggleButton.setOnClickListener(this);
        updateMuteState();
        lockButton = findViewById(R.id.iv_lock);
        skipButton = findViewById(R.id.tv_skip);
        episodeButton = findViewById(R.id.tv_episode);
        shadowView = findViewById(R.id.shadow_view);
    }

    public FeedVodBottomControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        playButton = findViewById(R.id.iv_back);
        playButton.setOnClickListener(this);
        bottomBar = findViewById(R.id.rl_bottom);
        seekBar = findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(this);
        currentTimeText = findViewById(R.id.tv_current_time);
        totalTimeText = findViewById(R.id.tv_total_time);
        titleText = findViewById(R.id.tv_title);
        muteButton = findViewById(R.id.iv_mute);
        muteButton.setOnClickListener(this);
        miniProgressBar = findViewById(R.id.mini_seekBar);
        toggleButton = findViewById(R.id.toggle_button);
        toggleButton.setOnClickListener(this);
        updateMuteState();
        lockButton = findViewById(R.id.iv_lock);
        skipButton = findViewById(R.id.tv_skip);
        episodeButton = findViewById(R.id.tv_episode);
        shadowView = findViewById(R.id.shadow_view);
    }

    /**
     * Used by every constructor; a subclass can override it to supply another layout that carries
     * the same view ids.
     */
    public int getLayoutId() {
        return R.layout.mgtv_ssp_vod_bottom_control_view;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        Logger2.debug("lyzzzzzzzzzz", "onVisibilityChanged:" + isVisible, true);
        if (isVisible) {
            // Show requests are dropped while the player status is 2, 3 or 4, leaving the bar as
            // it was.
            if (playerControl.getPlayerStatus() == 3 || playerControl.getPlayerStatus() == 2 || playerControl.getPlayerStatus() == 4) {
                return;
            }

            // The whole frame is made visible because the constructor and onPlayStateChanged set
            // it GONE; hiding later removes only the bar and shadow.
            setVisibility(VISIBLE);
            bottomBar.setVisibility(VISIBLE);
            shadowView.setVisibility(VISIBLE);
            if (anim != null) {
                bottomBar.startAnimation(anim);
            }

            if (keepProgressVisible) {
                miniProgressBar.setVisibility(View.GONE);
            }

            // 当前界面属于全屏则设置顶部UI
            boolean isFullScreen = isFullScreen();
            // Only scene 2 updates lock and title here, showing them in full screen and hiding
            // them otherwise; other scenes leave them alone.
            if (scene == 2) {
                setTopUiVisible(isFullScreen);
            }

            onUiShown();
        } else {
            // The frame itself stays visible; only the bar and shadow go, and the given animation,
            // if any, is played on the bar.
            bottomBar.setVisibility(GONE);
            shadowView.setVisibility(GONE);
            if (anim != null) {
                bottomBar.startAnimation(anim);
            }

            if (keepProgressVisible) {
                miniProgressBar.setVisibility(View.VISIBLE);
                AlphaAnimation animation = new AlphaAnimation(0.f, 1.f);
                animation.setDuration(300);
                miniProgressBar.startAnimation(animation);
            }

            // Re-reads the mute icon state on hide so that, in scene 1, it matches the value
            // stored in AppInfo2.
            updateMuteState();
        }
    }

    /**
     * 当前控制栏显示回调
     */
    private void onUiShown() {

    }

    /**
     * In scene 1 the field is reloaded from AppInfo2; in other scenes it keeps its own value.
     * Either way the button's selected state is set to match.
     */
    private void updateMuteState() {
        if (scene == 1) {
            muted = AppInfo2.getMuteState();
        }

        // 代码设置选中状态
        if (muted) {
            muteButton.setSelected(true);
        } else {
            muteButton.setSelected(false);
        }
    }

    @Override
    public void setProgress(final int param, final int param2) {
        //  param(总时长), param2(当前播放时间)
        if (tracking) {
            return;
        }

        // Example: param 200000, param2 50000 and a max of 1000 give 0.25 × 1000 = 250 on both
        // bars; the double math keeps the ratio from truncating to 0. A total of 0 or less
        // disables dragging and leaves the old progress.
        if (seekBar != null) {
            if (param > 0) {
                seekBar.setEnabled(true);
                int progress = (int) ((1.0 * param2 / param) * seekBar.getMax());
                seekBar.setProgress(progress);
                miniProgressBar.setProgress(progress);
            } else {
                seekBar.setEnabled(false);
            }

            // The buffered percentage is scaled by ten, so 40 becomes 400; at 95 or more each
            // secondary bar jumps to its own max so it reads as fully buffered.
            int percent = playerControl.getBufferedPercentage();
            if (percent >= 95) {
                seekBar.setSecondaryProgress(seekBar.getMax());
                miniProgressBar.setSecondaryProgress(miniProgressBar.getMax());
            } else {
                seekBar.setSecondaryProgress(percent * 10);
                miniProgressBar.setSecondaryProgress(percent * 10);
            }
        }

        if (currentTimeText != null) {
            // These texts follow the parameter roles stated above, so currentTimeText receives the
            // second argument and totalTimeText the first.
            currentTimeText.setText(DefinitionUtils.formatTime(param2));
        }
        if (totalTimeText != null) {
            totalTimeText.setText(DefinitionUtils.formatTime(param));
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar and unlocking shows it, with no animation; a show still passes
        // through the player status check in onVisibilityChanged.
        onVisibilityChanged(!isLocked, null);
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Shows or hides the lock button and title together; the lock click always reports index 0,
     * and each show installs a new listener in place of the old one.
     */
    public void setTopUiVisible(boolean bool) {
        final int index = 0;
        if (lockButton != null) {
            if (bool) {
                lockButton.setVisibility(VISIBLE);
                lockButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewCallback != null) {
                            viewCallback.onLockClicked(index);
                        }
                    }
                });
            } else {
                lockButton.setVisibility(GONE);
            }
        }

        if (titleText != null) {
            if (bool) {
                titleText.setVisibility(VISIBLE);
            } else {
                titleText.setVisibility(GONE);
            }
        }
    }

    public void setViewCallback(ViewCallback viewCallback) {
        this.viewCallback = viewCallback;
    }

    /**
     * 显示或隐藏锁定、选集、跳过按钮,点击时以 index 回调
     *
     * @param index       回调时传回的位置
     * @param hasDrag     是否显示锁定和跳过按钮
     * @param isTryBuyVal 与 hasDrag 同时为 true 时显示选集按钮
     */
    public void setButtonsVisible(final int index, final boolean hasDrag, final boolean isTryBuyVal) {
        // Each call installs new listeners that capture this call's index, so clicks report the
        // index from the latest call.
        if (lockButton != null) {
            if (hasDrag) {
                lockButton.setVisibility(VISIBLE);
                lockButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewCallback != null) {
                            viewCallback.onLockClicked(index);
                        }
                    }
                });
            } else {
                lockButton.setVisibility(GONE);
            }
        }

        if (episodeButton != null) {
            // Needs both flags; for example hasDrag true with isTryBuyVal false shows lock and
            // skip but hides the episode button.
            if (isTryBuyVal && hasDrag) {
                episodeButton.setVisibility(VISIBLE);
                episodeButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewCallback != null) {
                            viewCallback.onEpisodeClicked(index); //选集回调
                        }
                    }
                });
            } else {
                episodeButton.setVisibility(GONE);
            }
        }

        if (skipButton != null) {
            if (hasDrag) {
                skipButton.setVisibility(VISIBLE);
                skipButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewCallback != null) {
                            viewCallback.onSkipClicked(index);
                        }
                    }
                });
            } else {
                skipButton.setVisibility(GONE);
            }
        }
    }

    @Override
    public void attach(@NonNull PlayerControl playerControl) {
        this.playerControl = playerControl;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) { // 返回
            if (viewCallback != null) {
                viewCallback.onBackClicked();
            }
        } else if (i == R.id.iv_mute) { //静音按钮
            // A tap flips mute and marks it as the user's choice; unmuting also writes false to
            // AppInfo2 in every scene, while muting only updates the field, the button and the
            // player.
            if (muted) {
                this.userMuted = false;
                muted = false;
                muteButton.setSelected(false);
                playerControl.setMute(false);
                AppInfo2.setMuteState(false);
            } else {
                this.userMuted = true;
                muted = true;
                muteButton.setSelected(true);
                playerControl.setMute(true);
            }
        } else if (i == R.id.toggle_button) { // 播放/暂停按钮
            playerControl.togglePlay();
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // State 14 forces mute and 15 clears it unless the user muted by tap; in scene 1 the
        // result is also stored in AppInfo2. Every state, listed or not, then goes through the
        // cutout padding step below.
        switch (playerState) {
            case 11:
                playButton.setSelected(true);
                break;
            case 10:
                playButton.setSelected(false);
                break;
            case 14:
                muted = true;
                muteButton.setSelected(true);
                if (scene == 1) {
                    AppInfo2.setMuteState(true);
                }

                break;
            case 15:
                if (!userMuted) {
                    muted = false;
                    muteButton.setSelected(false);
                    if (scene == 1) {
                        AppInfo2.setMuteState(false);
                    }
                }
                break;
        }

        // 尝试适配到刘海
        final Activity activity = ActivityUtils.getActivity(getContext());
        // Padding depends on the requested orientation: with a cutout height of 80, landscape pads
        // the left edge of both bars by 80, reverse landscape pads the right edge, and portrait
        // clears the padding. Other orientations leave padding unchanged.
        if (activity != null && playerControl.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = playerControl.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                bottomBar.setPadding(0, 0, 0, 0);
                miniProgressBar.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                bottomBar.setPadding(cutoutHeight, 0, 0, 0);
                miniProgressBar.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                bottomBar.setPadding(0, 0, cutoutHeight, 0);
                miniProgressBar.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States 0, 2, 3, 4, 11 and 12 hide the bar and zero both bars; 5 and 13 hide it without
        // clearing progress. Unlisted states change nothing.
        switch (playState) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 11:
            case 12:
                setVisibility(GONE);
                miniProgressBar.setProgress(0);
                miniProgressBar.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                toggleButton.setVisibility(GONE);
                break;
            case 8:
                // State 8 restarts the controller's progress updates and shows the toggle
                // selected; 7 and 9 show it unselected.
                playerControl.startProgress();
                toggleButton.setSelected(true);
                toggleButton.setVisibility(VISIBLE);
                break;
            case 7:
            case 9:
                toggleButton.setVisibility(VISIBLE);
                toggleButton.setSelected(false);
                break;
            case 5:
            case 13:
                setVisibility(GONE);
                toggleButton.setVisibility(GONE);
                break;
        }
    }

    public boolean isFullScreen() {
        // Returns false before attach, so in scene 2 lock and title stay hidden until a controller
        // is present.
        return playerControl != null && playerControl.isFullScreen();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Calls from setProgress arrive with fromUser false and return here, so only drags update
        // the time text.
        if (!fromUser) {
            return;
        }

        long duration = playerControl.getVideoTotalTime();
        // long arithmetic keeps duration times progress from overflowing int; for example duration
        // 200000 with progress 250 of 1000 gives 50000.
        long newPosition = (duration * progress) / this.seekBar.getMax();
        if (currentTimeText != null) {
            // While dragging, the preview position is written into currentTimeText.
            currentTimeText.setText(DefinitionUtils.formatTime((int) newPosition));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the controller's progress updates and fade-out so the bar stays on screen and the
        // thumb is not moved during the drag.
        tracking = true;
        playerControl.stopProgress();
        playerControl.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = playerControl.getVideoTotalTime();
        // Uses the same mapping as onProgressChanged; the seek is requested before tracking is
        // cleared and progress updates and fade-out restart.
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        playerControl.seekTo((int) newPosition);
        tracking = false;
        playerControl.startProgress();
        playerControl.startFadeOut();
    }

    /**
     * Lock, episode and skip report the index passed to setButtonsVisible, or 0 for the lock
     * button set up by setTopUiVisible.
     */
    public interface ViewCallback {
        void onLockClicked(int index);

        void onEpisodeClicked(int index);

        void onBackClicked();

        void onSkipClicked(int index);
    }
}
