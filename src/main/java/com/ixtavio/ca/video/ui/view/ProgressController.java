/*
 * Maps playback events onto a PlayerProgressBar on a 0 to 1000 scale and shows buffering as
 * secondary progress. onPlay starts a ProgressHandler tick on the main looper, and the handler
 * keeps calling updateProgress. Pause, error, reset and completion stop the ticking by removing
 * message 0. getDuration can replace the player's duration with the bar's configured one.
 */
package com.ixtavio.ca.video.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ixtavio.ca.ui.common.view.PlayerController;
import com.ixtavio.cmn.an.logan.LogTool;

class ProgressController extends PlayerController {

    public final PlayerProgressBar progressBar;

    @SuppressLint("HandlerLeak")
    private final Handler progressHandler = new ProgressHandler(this, Looper.getMainLooper());

    @Override
    public void onReset() {
        // Max is fixed at 1000, so every progress value set below is in tenths of a percent.
        progressHandler.removeMessages(0);
        progressBar.setEnabled(false);
        progressBar.setProgress(0);
        progressBar.setSecondaryProgress(0);
        progressBar.setMax(1000);
    }

    @Override
    public void onReady() {
    }

    @Override
    public long getDuration() {
        // A non-positive value means the player has no duration yet, so the configured one is
        // used. For example, an actual 30000 ms with a configured 15000 ms returns 15000 when the
        // flag is on and 30000 when it is off.
        long actualDuration = super.getDuration();
        if (actualDuration <= 0) { // 还没有数据
            return PlayerProgressBar.getDurationOf(progressBar);
        }
        if (PlayerProgressBar.isUseConfigDuration(progressBar) && PlayerProgressBar.getDurationOf(progressBar) < actualDuration) {
            return PlayerProgressBar.getDurationOf(progressBar);
        } else {
            return actualDuration;
        }
    }

    @Override
    public void onPause() {
        progressHandler.removeMessages(0);
    }

    @Override
    public void onPlay() {
        // A hidden bar starts no ticking. Ticking begins only on a later onPlay while the bar is
        // visible.
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressHandler.sendEmptyMessageDelayed(0, 10);
        }
    }

    @Override
    public void onError(int errorCode, int errorExtra, Bundle extra, Throwable throwable) {
        progressHandler.removeMessages(0);
    }

    @Override
    public void onCompletion() {
        // 播放完成，可能还没有一秒到整秒
        progressHandler.removeMessages(0);
        // 进度条在播放完成时的满值
        setProgressFromPosition(100, 100);
    }

    public ProgressController(PlayerProgressBar progressView, Context context) {
        super(context);
        progressBar = progressView;
    }

    public static void triggerUpdate(ProgressController instance) {
        instance.updateProgress();
    }

    private void updateProgress() {
        // The bar's controller is this instance, so position, duration and buffer all come from
        // this controller, including the substituted duration.
        if (PlayerProgressBar.getControllerOf(progressBar) != null && progressBar.getVisibility() == View.VISIBLE) {
            final long pos = PlayerProgressBar.getControllerOf(progressBar).getCurrentPosition();
            final long duration = PlayerProgressBar.getControllerOf(progressBar).getDuration();
            final int percent = PlayerProgressBar.getControllerOf(progressBar).getBufferPercentage();
            setProgressFromPosition(pos, duration);
            // A buffer percent from 0 to 100 is scaled to the 1000 max, so 45 becomes 450.
            progressBar.setSecondaryProgress(percent * 1000 / 100);
            LogTool.d("ProgressBarView", "updateProgress: current = " + pos +", duration = " + duration);
        }
    }

    private void setProgressFromPosition(long pos, long duration) {
        // A zero or negative duration leaves the progress unchanged. Otherwise, position 7500 of
        // 15000 gives 500, and a position past a shortened duration gives more than 1000, which
        // ProgressBar clamps to its max.
        if (duration > 0) {
            final long ratio = 1000 * pos / duration;
            progressBar.setProgress((int) ratio);
        }
    }
}
