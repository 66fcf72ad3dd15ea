/*
 * Draws a ProgressBar with a light bitmap that sweeps across the filled part. A ProgressHandler
 * message calls startScan and reposts itself every 500 ms until progress reaches max. The first
 * message is sent 200 ms after construction and again on each attach. startScan runs one shared
 * animator that moves scanX from 0 to the screen width in 800 ms. onDraw paints the bitmap at
 * scanX only while it lies inside the filled length. Detaching removes the queued message, which
 * pauses the loop.
 */
package com.heytap.player.widget;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.heytap.player.R;

import java.lang.ref.WeakReference;

/**
 * 进度条，带扫光效果
 */
public class FlashProgressBar extends ProgressBar {

    /**
     * Timings in milliseconds: one sweep, the gap between rescan ticks, the delay before the first
     * tick and before each sweep, and the progress animation length.
     */
    private final static int SCAN_DURATION = 800;
    private final static int SCAN_DELAY = 500;
    private final static int SCAN_START_DELAY = 200;
    private final static int PROGRESS_DURATION = 1000;
    private Context context;
    private Bitmap flashBitmap;
    private Paint paint;
    private float scanX;
    private ValueAnimator scanAnimator;
    private ValueAnimator progressAnimator;
    private boolean progressAnimating = false;
    private int pendingProgress;
    private Display display;
    private Handler handler;
    /**
     * Becomes true on the first animation frame and is never reset; before that, onDraw paints no
     * sweep.
     */
    private boolean scanActive = false;
    /**
     * Screen width in pixels, read once; 0 means it has not been read yet.
     */
    private int screenWidth;


    public FlashProgressBar(Context context) {
        this(context, null);
    }

    public FlashProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public abstract class BaseAnimatorListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    public static class ProgressHandler extends Handler {

        /**
         * Weak, so a queued message does not keep a detached bar alive; a tick does nothing once
         * the bar is collected.
         */
        public WeakReference<FlashProgressBar> barRef;

        public ProgressHandler(FlashProgressBar progressBar) {
            barRef = new WeakReference<>(progressBar);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (barRef.get() != null) {
                barRef.get().startScan();
                // The loop stops reposting at full progress; after that, only onAttachedToWindow
                // starts it again.
                if (barRef.get().getProgress() != barRef.get().getMax()) {
                    sendMessageDelayed(Message.obtain(), SCAN_DELAY);
                }
            }
        }
    }

    private int getScreentWidth() {
        if (screenWidth == 0) {
            screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }

    public FlashProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is not passed on; the superclass always gets 0.
        super(context, attrs, 0);
        paint = new Paint();
        flashBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.play_progress_circle_scan);
        this.context = context;
        handler = new ProgressHandler(this);
        // Starts the rescan loop without waiting for attach.
        handler.sendMessageDelayed(new Message(), SCAN_START_DELAY);
    }

    private void initProgressAnimator() {
        progressAnimator = new ValueAnimator();
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                FlashProgressBar.super.setProgress((Integer) arg0.getAnimatedValue());
            }
        });
        progressAnimator.addListener(new BaseAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                progressAnimating = false;
                if (pendingProgress > getProgress()) {
                    progressAnimator.start();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                progressAnimating = true;
            }
        });
        progressAnimator.setEvaluator(new IntEvaluator());
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setDuration((long) PROGRESS_DURATION);
    }


    public void stopProgressAnimation() {
        if (!progressAnimating) {
            return;
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressAnimating = false;
    }


    public void startScan() {
        // At full progress a running sweep is cancelled; the check below may still restart it if
        // scanX sits at either end.
        if (getProgress() == getMax() && scanAnimator != null) {
            scanAnimator.cancel();
        }
        if (scanAnimator == null) {
            // Created once and reused, so at most one sweep runs. Its range uses the screen width,
            // not this view's width.
            scanAnimator = ValueAnimator.ofInt(0, getScreentWidth());
            scanAnimator.setDuration(SCAN_DURATION);
            scanAnimator.setInterpolator(new LinearInterpolator());
            scanAnimator.setStartDelay(SCAN_START_DELAY);
            scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator arg0) {
                    scanX = (int) arg0.getAnimatedValue();
                    scanActive = true;
                    invalidate();
                }
            });
        }

        // A sweep starts only from rest: after a finished sweep, with scanX at the screen width,
        // or before the first frame. A tick during a sweep does nothing.
        if (scanX == getScreentWidth() || (scanX == 0 && !scanActive)) {
            scanAnimator.start();
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (handler != null) {
            // Restarts the rescan loop; any queued tick is dropped first so only one loop runs.
            handler.removeCallbacksAndMessages(null);
            handler.sendMessageDelayed(Message.obtain(), SCAN_START_DELAY);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (progressAnimator != null) {
            progressAnimator.addListener(null);
            progressAnimator.cancel();
        }
        if (handler != null) {
            // Removes the pending scan message, which pauses the rescan loop until the next attach.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getProgress() != getMax() && scanActive) {
            // Paints only while the bitmap ends within the filled length. Example: width 1000 px,
            // max 100, progress 40 and a 50 px bitmap give 40*1000/100-50 = 350, so the light
            // shows for scanX 0 to 350 and is hidden for the rest of the sweep.
            if (scanX <= getProgress() * getWidth() / getMax() - flashBitmap.getWidth()) {
                if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    // In RTL the x position is mirrored against the cached screen width, so the
                    // light moves in from the right.
                    canvas.drawBitmap(flashBitmap, screenWidth - scanX, 0, paint);
                } else {
                    canvas.drawBitmap(flashBitmap, scanX, 0, paint);
                }
            }
        }
    }

    @Override
    public void setMax(int max) {
        // Changes to max or progress are ignored while progressAnimating is true.
        if (!progressAnimating) {
            super.setMax(max);
        }
    }

    @Override
    public void setProgress(int progress) {
        if (!progressAnimating) {
            super.setProgress(progress);
            // Each direct progress update also nudges the sweep; once progress equals max, this
            // cancels it.
            startScan();
            invalidate();
        }
    }


}
