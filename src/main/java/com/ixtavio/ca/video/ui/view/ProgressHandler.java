/*
 * Tick source for ProgressController. Each message 0 updates the bar and schedules the next
 * message for the following whole second of playback, and the cycle continues until the controller
 * removes message 0.
 */
package com.ixtavio.ca.video.ui.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ProgressHandler extends Handler {
    public final ProgressController owner;

    public ProgressHandler(ProgressController progressController, Looper looper) {
        super(looper);
        owner = progressController;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            if (PlayerProgressBar.getControllerOf(owner.progressBar) != null) {
                ProgressController.triggerUpdate(owner);
                // 每秒最多一次更新，对齐下一个整秒
                final long nextDelay = 1000 - PlayerProgressBar.getControllerOf(owner.progressBar).getCurrentPosition() % 1000;
                sendMessageDelayed(obtainMessage(0), nextDelay);
            }
        }
    }
}
