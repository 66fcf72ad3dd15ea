/*
 * Runs a countdown on an Android Handler and reports progress through two abstract callbacks.
 * start() fixes a deadline on the elapsedRealtime clock and posts the first message right away.
 * Each message handled calls onTick with the milliseconds left and posts the next message, or
 * calls onFinish once the deadline has passed, which ends the chain. start(), cancel() and the
 * handler all lock on the timer instance, so the shared finishTime and cancelled fields are never
 * read halfway through a change.
 */
package com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 毫秒为单位
 */
public abstract class CountDownTimer2 {

    /**
     * Total countdown duration in millis.
     */
    private final long millisInFuture;

    /**
     * The interval in millis that the user receives callbacks
     */
    private final long countDownInterval;

    /**
     * Deadline in elapsedRealtime millis. Every tick measures the time left against it, so a late
     * message does not add drift to the ticks that follow.
     */
    private long finishTime;

    private boolean cancelled = false;

    public CountDownTimer2(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * 终止倒计时
     */
    public synchronized final void cancel() {
        // The flag catches a message that was already dequeued and is waiting for this lock;
        // removeMessages only drops messages still queued.
        cancelled = true;
        handler.removeMessages(MSG);
    }

    /**
     * 开始倒计时
     */
    public synchronized final CountDownTimer2 start() {
        cancelled = false;
        // With zero or negative duration, onFinish runs synchronously inside start() and onTick is
        // never called.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        // elapsedRealtime is monotonic, so changes to the wall clock do not move the deadline.
        finishTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.sendMessage(handler.obtainMessage(MSG));
        return this;
    }

    /**
     * 回调
     *
     * @param millisUntilFinished
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * 结束时候回调
     */
    public abstract void onFinish();

    private static final int MSG = 1;

    // handles counting down
    private Handler handler = new Handler() {

        // The Handler is created by a field initializer, so it binds to the Looper of the thread
        // that constructs the timer, and both callbacks run on that thread.
        @Override
        public void handleMessage(Message msg) {

            synchronized (CountDownTimer2.this) {
                // 已取消则停止
                if (cancelled) {
                    return;
                }

                final long millisUntilFinished = finishTime - SystemClock.elapsedRealtime();

                if (millisUntilFinished <= 0) {
                    onFinish();
                } else {
                    final long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisUntilFinished);

                    // take into account user's onTick taking time to execute
                    final long delay;
                    final long runTime = SystemClock.elapsedRealtime() - lastTickStart;

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    if (millisUntilFinished < countDownInterval) {
                        // Less than one interval is left, so the handler waits only for the rest,
                        // clamped at 0, and the next message lands at the deadline and triggers
                        // onFinish. Example: 300 ms left, interval 1000, onTick took 50 ms, so the
                        // delay is 250.
                        long d = millisUntilFinished - runTime;
                        delay = d >= 0 ? d : 0;
                    } else {
                        // If onTick overran, whole intervals are added to skip the missed ticks.
                        // Example: interval 1000, runTime 2300 gives -1300, then -300, then a
                        // delay of 700.
                        long d = countDownInterval - runTime;
                        while (d < 0) {
                            d += countDownInterval;
                        }
                        delay = d;
                    }
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
}
