/*
 * Draws a video control bar over a player, with play/pause, expand and collapse buttons, a title,
 * time labels, a main seek bar mirrored by a secondary one, and a loading spinner. The constructor
 * inflates the views and wires their listeners. A FunPlayer is then attached through setPlayer,
 * which copies its MediaPlayer and FSIVideoPlayer into fields that each handler checks for null
 * before use. Durations and positions come from the MediaPlayer in milliseconds and are used
 * directly as seek bar range and progress, with formatTime turning them into hh:mm:ss labels.
 * Dragging the main bar seeks only after show() has been called.
 */
package com.obrilor.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.milavia.xm.FSIVideoPlayer;

import playback.PlaybackLifecycle;

public class FunPlayerController extends FrameLayout implements PlaybackLifecycle {

    public Context context;
    public FSIVideoPlayer videoPlayer;
    /**
     * Null until setPlayer supplies it; every use of it in this class is guarded by a null check.
     */
    public MediaPlayer mediaPlayer;
    public FunPlayer player;
    public ImageView expandButton;
    public ImageView collapseButton;
    public ImageView playButton;
    public TextView currentTimeView;
    public TextView durationView;
    public SeekBar progressSeekBar;
    public SeekBar secondarySeekBar;
    public ProgressBar loadingProgressBar;
    /**
     * Set to true by show(); onStopTrackingTouch seeks only while it is true.
     */
    public boolean shown = false;
    public TextView titleView;

    /**
     * Delegates with null attributes, so creating the view in code builds it the same way as from
     * XML.
     */
    public FunPlayerController(Context context) {
        this(context, null);
    }

    public FunPlayerController(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Running init() in the constructor means all view fields are assigned before any caller
        // can reach them.
        init();
    }

    /**
     * 初始化控制器
     */
    public final void init() {
        // findViews must run first, because initListeners dereferences the views it assigns and
        // would throw a NullPointerException otherwise.
        findViews();
        initListeners();
    }

    public void setVideoName(String name) {
        // A null or empty name leaves the current title text unchanged.
        if (!TextUtils.isEmpty(name)) {
            titleView.setText(name);
        }
    }

    /**
     * 查找视图控件
     */
    public final void findViews() {
        // Passing this as the root attaches the layout as a child of this FrameLayout, so the
        // returned root is this view and the lookups search the inflated tree.
        View root = LayoutInflater.from(context).inflate(R.layout.activity_video_demo1, this);
        playButton = (ImageView) root.findViewById(R.id.iv_playpause);
        expandButton = (ImageView) root.findViewById(R.id.iv_expand);
        currentTimeView = root.findViewById(R.id.tv_playtime);
        durationView = root.findViewById(R.id.tv_duration);
        progressSeekBar = (SeekBar) root.findViewById(R.id.sb_progress);
        secondarySeekBar = root.findViewById(R.id.sb_secondary_progress);
        loadingProgressBar = (ProgressBar) root.findViewById(R.id.pb_loading);
        collapseButton = root.findViewById(R.id.iv_unexpand);
        titleView = root.findViewById(R.id.tv_title);
    }

    public void hideLoading() {
        if (loadingProgressBar != null) {
            loadingProgressBar.setVisibility(GONE);
        }
    }

    /**
     * Repeats the range setup that setPlayer does, so the duration label and both bar maxima
     * reflect MediaPlayer.getDuration() at the time of showing; progress values then map
     * one-to-one to playback milliseconds.
     */
    public void show() {
        shown = true;
        setVisibility(View.VISIBLE);
        if (mediaPlayer != null) {
            durationView.setText(formatTime(mediaPlayer.getDuration()));
            progressSeekBar.setMax((int) mediaPlayer.getDuration());
            secondarySeekBar.setMax((int) mediaPlayer.getDuration());
        }
    }

    /**
     * Posts one task to this view's message queue, which copies the current position into both
     * bars once per call. The change on the main bar fires onProgressChanged and so updates the
     * elapsed time label. Exceptions thrown by the MediaPlayer while its position is read are
     * printed and dropped.
     */
    public void startProgressUpdates() {
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mediaPlayer != null){
                        progressSeekBar.setProgress((int) mediaPlayer.getCurrentPosition());
                        secondarySeekBar.setProgress((int) mediaPlayer.getCurrentPosition());
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Simulates a tap, so it runs the same play/pause toggle as the click listener below.
     */
    public void clickPlayButton(){
        if (playButton != null) {
            playButton.performClick();
        }
    }

    /**
     * 初始化监听器
     */
    public final void initListeners() {
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both players must be attached, otherwise the tap does nothing.
                if (mediaPlayer != null && videoPlayer != null) {
                    // After a pause the play icon is shown, and after a start the pause icon, so
                    // the icon names what the next tap will do. The FSIVideoPlayer gets
                    // onActivityPause or onActivityResume to match.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        playButton.setImageResource(R.drawable.ic_play_background);
                        videoPlayer.onActivityPause();
                    } else {
                        mediaPlayer.start();
                        playButton.setImageResource(R.drawable.ic_pause_background);
                        videoPlayer.onActivityResume();
                    }
                }
            }
        });

        // Expand and collapse each call toggleFullScreen and then swap which of the two buttons is
        // visible, so only one is shown at a time. The title is visible only in the expanded
        // state. The visibility swap happens even when no player is attached.
        expandButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player != null) {
                    player.toggleFullScreen();
                }
                titleView.setVisibility(View.VISIBLE);
                expandButton.setVisibility(View.GONE);
                collapseButton.setVisibility(View.VISIBLE);
            }
        });

        collapseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player != null) {
                    player.toggleFullScreen();
                }
                expandButton.setVisibility(View.VISIBLE);
                collapseButton.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
            }
        });

        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label shows the bar's progress, so while dragging it follows the target time.
                currentTimeView.setText(formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The spinner stays visible after the drag ends until hideLoading is called,
                // because nothing in this listener hides it.
                loadingProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A seek happens only while the controller is shown and a media player is set.
                if (player != null && shown && mediaPlayer != null) {
                    // The two-argument seekTo exists only from API 26. SEEK_CLOSEST lands on the
                    // exact requested millisecond, while the older one-argument call may land on a
                    // nearby sync frame.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mediaPlayer.seekTo(progressSeekBar.getProgress(), MediaPlayer.SEEK_CLOSEST);
                    } else {
                        mediaPlayer.seekTo(progressSeekBar.getProgress());
                    }
                }
            }
        });
    }

    /**
     * 设置播放器
     */
    public void setPlayer(FunPlayer player) {
        // player must be non-null, since it is dereferenced right away.
        this.mediaPlayer = player.getMediaPlayer();
        this.videoPlayer = player.getFSVideoPlayer();
        this.player = player;
        // Ranges are set only when the views exist and the MediaPlayer is attached.
        if (progressSeekBar != null && mediaPlayer != null) {
            progressSeekBar.setMax((int) mediaPlayer.getDuration());
            secondarySeekBar.setMax((int) mediaPlayer.getDuration());
            durationView.setText(formatTime(mediaPlayer.getDuration()));
        }
    }


    /**
     * 格式化时间（时:分:秒）
     */
    public final String formatTime(long ms) {
        // Integer division and remainders split the milliseconds. For example, 3,725,000 ms gives
        // 3725 s, 62 min and 1 h, then 2 min and 5 s after the remainders, so the result is
        // 01:02:05.
        long seconds = ms / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        minutes = minutes % 60;
        seconds = seconds % 60;

        String hourString = String.valueOf(hours);
        // Each part is padded to two digits only when it is under 10. Hours are not capped, so 100
        // hours prints as 100:00:00.
        if (hours < 10) {
            hourString = "0" + hourString;
        }
        String minuteString = String.valueOf(minutes);
        if (minutes < 10) {
            minuteString = "0" + minuteString;
        }
        String secondString = String.valueOf(seconds);
        if (seconds < 10) {
            secondString = "0" + secondString;
        }

        return hourString + ":" + minuteString + ":" + secondString;
    }
}
