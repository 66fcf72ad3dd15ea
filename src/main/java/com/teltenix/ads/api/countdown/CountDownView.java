/*
 * Shows a seconds countdown overlay in a container and calls onCountdownFinished once the count
 * reaches zero. start() adds the inflated view on the UI thread and schedules a java.util.Timer
 * task that first runs after 500 ms and then every second. Each run happens on the timer thread
 * and posts a check to a main-looper handler. On the main thread that check either shows and
 * decrements the count or, at zero, stops the timer, removes the overlay and calls the subclass.
 * The task and the handler hold the view only weakly, so they stop acting on it once it is
 * collected. cancel() and stopTimer() end the ticking.
 */
package com.teltenix.ads.api.countdown;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvivel.mgutil.SourceKitLogger;
import com.renvivel.mgutil.DensityUtils;
import com.renvivel.mgutil.MainThreadUtils;
import com.renvivel.mgutil.ViewUtils;
import com.teltenix.ads.api.AdListener;
import com.teltenix.ads.api.render.AdWidgetInfo;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public abstract class CountDownView {
    private long remainingSeconds = 0;//剩余的时间，倒计时
    private Context context;
    private View countView;
    private TextView countText;
    private ViewGroup container;
    private boolean showTimer = false;
    private boolean running = false;
    private Timer timer;
    /**
     * Bound to the main looper, so the posted checks run on the UI thread. A message with what 301
     * would call tick, and both cancel and stopTimer remove any such pending messages.
     */
    private Handler handler = new CountDownHandler(Looper.getMainLooper(), this);
    public String adId;

    private AdListener listener;


    /**
     * 初始化
     *
     * @param context
     * @param container 承载的view容器
     * @param adId      广告id
     */
    public CountDownView(Context context, ViewGroup container, @NonNull String adId) {
        this.container = container;
        this.context = context;
        this.adId = adId;
        // Inflated without a parent, so the view is attached only when start adds it to the
        // container.
        countView = LayoutInflater.from(context).inflate(R.layout.video_countdown, null);
        countText = (TextView) countView
                .findViewById(R.id.ad_mid_count_text);
        running = false;
        // The timer overlay is on by default, so start attaches the view unless
        // setShowTimer(false) is called first.
        showTimer = true;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void hide() {
        if (countView != null) {
            countView.setVisibility(View.GONE);
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * 停止定时器
     */
    public void cancel() {
        // Unlike the finish path, cancel neither removes the overlay nor calls
        // onCountdownFinished. A check that was already posted is dropped because timer is null by
        // then.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

        running = false;
        handler.removeMessages(301);
    }


    public void show() {
        if (countView != null) {
            countView.setVisibility(View.VISIBLE);
        }
    }

    public void setShowTimer(boolean showTimer) {
        this.showTimer = showTimer;

    }

    /**
     * 开始倒计时
     *
     * @param seconds
     */
    public void start(int seconds) {
        // A second start while one is running is ignored, even with a different seconds value;
        // cancel must run first.
        if (running) {
            return;
        }
        SourceKitLogger.d("NorsaTixCountDownView", "NorsaTixCountDownView start");
        running = true;
        remainingSeconds = seconds;
        // The view fills the container, with right-top gravity and 10 dp top and right margins;
        // the runnable below captures these params.
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.RIGHT | Gravity.TOP;
        params.topMargin = params.rightMargin = DensityUtils.dpToPx(context, 10.0F);
        countText
                .setText(String.valueOf(remainingSeconds));
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (CountDownView.this.showTimer) {
                    ViewUtils.removeViewSafe(CountDownView.this.container,
                            CountDownView.this.countView);
                    ViewUtils.addViewWithParams(CountDownView.this.container,
                            CountDownView.this.countView, params);
                }
            }
        });
        // Any earlier timer is discarded so that only one task feeds checks to the handler.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        timer = new Timer("mgmiad");
        TimerTask task = new CountDownTask(CountDownView.this);
        // Example for start(3): the checks at 0.5, 1.5 and 2.5 s show 3, 2 and 1 and each lowers
        // the count, and the check at 3.5 s finds 0 and finishes.
        timer.schedule(task, 500, 1000);
        // The listener is told once per start, right after scheduling, with this view's adId.
        if (listener != null) {
            listener.onAdListener(AdListener.EventType.AD_COUNTDOWN_NOTIFY, new AdWidgetInfo(adId));
        }

    }

    /**
     * Static bridge used by CountDownHandler for what-301 messages.
     */
    public static void tick(CountDownView norsaTixCountDownView) {
        norsaTixCountDownView.updateCountText();
    }


    /**
     * Static bridge called by CountDownTask on the timer thread.
     */
    public static void checkCountdown(CountDownView norsaTixCountDownView) {
        norsaTixCountDownView.checkTimeout();
    }


    /**
     * The text shows the value before the decrement. The decrement also happens when showTimer is
     * false, so the count still runs down with the overlay hidden.
     */
    private void updateCountText() {
        if (showTimer) {
            context.getResources().getString(R.string.mgmi_video_count);
            countText.setText(
                    String.valueOf(remainingSeconds));
        }
        remainingSeconds -= 1;

    }

    /**
     * Called on the Timer thread; the check is posted to the main thread, where running and the
     * timer are cleared before the removal and finish callback.
     */
    private void checkTimeout() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A check queued before cancel() or a finish is dropped.
                if (timer == null) {
                    return;
                }
                if (remainingSeconds <= 0) {
                    running = false;
                    stopTimer();
                    // The overlay is removed only when showTimer is set, which matches start
                    // adding it only in that case.
                    if (CountDownView.this.container != null && CountDownView.this.countView != null && CountDownView.this.showTimer) {
                        ViewUtils.removeViewSafe(CountDownView.this.container,
                                CountDownView.this.countView);
                    }
                    // Runs on the main thread after running has been cleared and the timer
                    // dropped, so the subclass may call start again from here.
                    onCountdownFinished();
                } else {
                    updateCountText();
                }
            }
        });
    }

    /**
     * Stops ticking but leaves running and the overlay unchanged. Any Throwable raised while
     * cancelling is ignored.
     */
    public void stopTimer() {
        try {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            handler.removeMessages(301);
        } catch (Throwable e) {

        }

    }

    /**
     * Schedules ticks with the same 500/1000 ms timing without touching remainingSeconds, running
     * or the overlay, so counting continues from the current value after stopTimer.
     */
    public void startTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        timer = new Timer("mgmiad");
        TimerTask task = new CountDownTask(CountDownView.this);
        timer.schedule(task, 500, 1000);

    }

    public abstract void onCountdownFinished();

    /**
     *  隐藏显示计时器
     */
    public void hideView() {
        try {
            MainThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.setVisibilityIfChanged(CountDownView.this.countView,View.GONE);
                }
            });
        } catch (Throwable e) {

        }

    }

    /**
     * Acts only on what-301 messages while the view is still reachable, calling tick, which shows
     * and decrements the count.
     */
    public static class CountDownHandler extends Handler {
        public WeakReference<CountDownView> viewRef;

        public CountDownHandler(Looper looper, CountDownView norsaTixCountDownView) {
            super(looper);
            viewRef = new WeakReference<CountDownView>(norsaTixCountDownView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (viewRef != null && viewRef.get() != null && msg.what == 301) {
                tick(viewRef.get());
            }
        }

    }

    /**
     * Runs on the timer thread every second. Once the view has been collected it does nothing,
     * although the timer keeps firing.
     */
    public static class CountDownTask extends TimerTask {
        private WeakReference<CountDownView> viewRef;

        public CountDownTask(CountDownView norsaTixCountDownView) {
            viewRef = new WeakReference<CountDownView>(norsaTixCountDownView);
        }

        @Override
        public void run() {
            if (viewRef == null) {
                return;
            }
            CountDownView norsaTixCountDownView = viewRef.get();
            if (norsaTixCountDownView != null) {
                checkCountdown(norsaTixCountDownView);
            }
        }
    }
}
