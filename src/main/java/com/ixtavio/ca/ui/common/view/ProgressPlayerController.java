/*
 * Extends the player controller with a seek bar and optional current-time and end-time labels. A
 * main-looper handler loop, started on play and stopped on pause, error, completion and reset,
 * polls the player's position, duration and buffer percentage and writes them to the views. User
 * drags on the seek bar go the other way and seek the player. Progress uses a fixed 0 to 1000
 * scale whatever the media length, and subclasses can reformat times or observe progress through
 * the overridable hooks.
 */
package com.ixtavio.ca.ui.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.cmn.an.logan.LogTool;

import java.util.Locale;

public class ProgressPlayerController extends PlayerController {

  private static final String TAG = "ProgressPlayerController";
  private static final int SHOW_PROGRESS = 0;
  /**
   * Seek bar scale, where progress 1000 means the end of the media.
   */
  private static final int SEEK_BAR_MAX = 1000;

  @NonNull
  private SeekBar mSeekBar;
  @Nullable
  private TextView mCurrentTime;
  @Nullable
  private TextView mEndTime;
  /**
   * Upper bound on the polling interval, in ms.
   */
  private long mProgressUpdateMillis = 1000;
  private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener;
  @SuppressLint("HandlerLeak")
  private final Handler mHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      final int what = msg.what;
      switch (what) {
        case SHOW_PROGRESS:
          // Each tick reschedules itself, and the loop runs until removeMessages(SHOW_PROGRESS)
          // drops the pending tick.
          updateProgress();
          msg = obtainMessage(SHOW_PROGRESS);

          // The delay is capped so the next tick lands on the next whole second of playback: at
          // position 12,300 ms with the default 1000 ms interval, the delay is 1000 - 300 = 700
          // ms.
          long delay = Math.min(mProgressUpdateMillis,
              SEEK_BAR_MAX - (getCurrentPosition() % SEEK_BAR_MAX));
          sendMessageDelayed(msg, delay);
          break;
        default:
          break;
      }
    }
  };

  public ProgressPlayerController(@NonNull Context context) {
    super(context);
    // A default seek bar keeps mSeekBar non-null until setSeekBar supplies one; it has no change
    // listener.
    mSeekBar = new SeekBar(context);
  }

  /**
   * Formats milliseconds as H:MM:SS from one hour up, else MM:SS; 3,725,000 ms gives 1:02:05 and
   * 65,000 ms gives 01:05.
   */
  private String formatTime(final long time) {
    final long sec = time / 1000;
    final long second = sec % 60;
    final long minute = sec / 60 % 60;
    final long hour = sec / (60 * 60);
    String ret;
    if (hour > 0) {
      ret = String.format(Locale.US, "%d:%02d:%02d", hour, minute, second);
    } else {
      ret = String.format(Locale.US, "%02d:%02d", minute, second);
    }
    return ret;
  }

  /**
   * Returns the views to an empty state, stops the polling loop and restores the 0 to 1000 scale;
   * called on bind and reset.
   */
  private void resetInternal() {
    mSeekBar.setEnabled(false);
    ViewUtilities.setText(mEndTime, formatEndTime(0));
    ViewUtilities.setText(mCurrentTime, formatCurrentTime(0));
    mHandler.removeMessages(SHOW_PROGRESS);
    mSeekBar.setProgress(0);
    mSeekBar.setSecondaryProgress(0);
    mSeekBar.setMax(SEEK_BAR_MAX);
    onProgressUpdate(0, 0, false);
  }

  private void updateProgress() {
    mSeekBar.setEnabled(true);
    final long current = getCurrentPosition();
    final long duration = getDuration();
    LogTool.d(TAG, "updateProgress: current = " + current + ", duration = " + duration);
    ViewUtilities.setText(mEndTime, formatEndTime(duration));
    ViewUtilities.setText(mCurrentTime, formatCurrentTime(current));
    // A zero duration leaves the bar where it was; otherwise 30,000 ms of 120,000 ms gives
    // progress 250, multiplied in long arithmetic before the divide.
    if (duration > 0) {
      final long pos = SEEK_BAR_MAX * current / duration;
      mSeekBar.setProgress((int) pos);
    }
    final int percent = getBufferPercentage();
    // Buffered percentage on the 0 to 1000 scale, so 40 percent becomes 400.
    mSeekBar.setSecondaryProgress(percent * SEEK_BAR_MAX / 100);
    onProgressUpdate(current, duration, false);
  }

  @Override
  public void bindPlayerView(final MediaPlayerView playerView) {
    super.bindPlayerView(playerView);
    resetInternal();
  }

  @Override
  public void onCompletion() {
    super.onCompletion();
    final long duration = getDuration();
    ViewUtilities.setText(mEndTime, formatEndTime(duration));
    // On completion both labels show the full duration, and the bar is pinned to the end after the
    // loop stops.
    ViewUtilities.setText(mCurrentTime, formatCurrentTime(duration));
    mHandler.removeMessages(SHOW_PROGRESS);
    mSeekBar.setProgress(SEEK_BAR_MAX);
  }

  @Override
  public void onError(final int errorCode, final int curTime,
      final Bundle extra, final Throwable cause) {
    super.onError(errorCode, curTime, extra, cause);
    mHandler.removeMessages(SHOW_PROGRESS);
  }

  @Override
  public void onPause() {
    super.onPause();
    mHandler.removeMessages(SHOW_PROGRESS);
  }

  @Override
  public void onPlay() {
    super.onPlay();
    // The first tick comes 20 ms after play.
    mHandler.sendEmptyMessageDelayed(SHOW_PROGRESS, 20);
  }

  @Override
  public void onReady() {
    super.onReady();
    ViewUtilities.setText(mEndTime, formatEndTime(getDuration()));
    // Seeking is allowed once the player reports ready.
    mSeekBar.setEnabled(true);
  }

  @Override
  public void onReset() {
    super.onReset();
    resetInternal();
  }


  /**
   * A null argument leaves the current seek bar in place. The listener installed here seeks on
   * user drags and forwards every callback to the setOnSeekBarChangeListener listener, read at
   * callback time, so the two setters can be called in either order.
   */
  public ProgressPlayerController setSeekBar(@Nullable final SeekBar seekBar) {
    if (seekBar == null) {
      return this;
    }
    mSeekBar = seekBar;
    mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, final int progress, final boolean fromUser) {
        if (fromUser) {
          final long duration = getDuration();
          // Progress 500 on a 120,000 ms item seeks to 60,000 ms; the result is cast to int.
          final int current = (int) (progress * duration / SEEK_BAR_MAX);
          seekTo(current);
          ViewUtilities.setText(mCurrentTime, formatCurrentTime(current));
          ViewUtilities.setText(mEndTime, formatEndTime(duration));
          // fromSeekBar is true here, so the hook can tell user seeks from polling updates.
          onProgressUpdate(current, duration, true);
        }
        LogTool.d(TAG, "onProgressChanged: progress = " + progress + ", fromUser = " + fromUser);
        if (mOnSeekBarChangeListener != null) {
          mOnSeekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
        LogTool.d(TAG, "onStartTrackingTouch: ");
        if (mOnSeekBarChangeListener != null) {
          mOnSeekBarChangeListener.onStartTrackingTouch(seekBar);
        }
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        LogTool.d(TAG, "onStopTrackingTouch: ");
        if (mOnSeekBarChangeListener != null) {
          mOnSeekBarChangeListener.onStopTrackingTouch(seekBar);
        }
      }
    });
    return this;
  }

  @Override
  public ProgressPlayerController setLoadingView(final @Nullable View loadingView) {
    super.setLoadingView(loadingView);
    return this;
  }

  @Override
  public ProgressPlayerController setPauseView(final @Nullable View pauseView) {
    super.setPauseView(pauseView);
    return this;
  }

  @Override
  public ProgressPlayerController setPlayView(final @Nullable View playView) {
    super.setPlayView(playView);
    return this;
  }

  @Override
  public ProgressPlayerController setReplayView(final @Nullable View replayView) {
    super.setReplayView(replayView);
    return this;
  }

  /**
   * Both label formatters default to formatTime and can be overridden separately.
   */
  public String formatCurrentTime(final long time) {
    return formatTime(time);
  }

  public String formatEndTime(final long time) {
    return formatTime(time);
  }

  /**
   * Called after every poll, user seek and reset; empty by default.
   */
  public void onProgressUpdate(long current, long duration, boolean fromSeekBar) {
  }

  public ProgressPlayerController setCurrentTime(final @Nullable TextView currentTime) {
    mCurrentTime = currentTime;
    return this;
  }

  public ProgressPlayerController setEndTime(final @Nullable TextView endTime) {
    mEndTime = endTime;
    return this;
  }

  public void setOnSeekBarChangeListener(
      SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
    mOnSeekBarChangeListener = onSeekBarChangeListener;
  }

  public void setProgressUpdateMillis(final long progressUpdateMillis) {
    // Not range-checked; the delay is still capped at the time left to the next whole second.
    mProgressUpdateMillis = progressUpdateMillis;
  }
}
