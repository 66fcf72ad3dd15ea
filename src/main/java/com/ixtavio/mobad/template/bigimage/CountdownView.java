package com.ixtavio.mobad.template.bigimage;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.mobad.core.model.AdInfo;
import com.ixtavio.mobad.template.Template;
import com.ixtavio.mobad.template.data.AdItem;

/**
 * The countdown layer of a video template (width x height px): the ad's video length (its item's A,
 * in ms) as a clock that runs while started and not paused or stopped, shown as the seconds left in
 * the top right corner. Its listener is told when the clock runs (onResume) and halts (onPause); it
 * halts by itself at the end.
 */
public class CountdownView extends RelativeLayout {

    public interface Listener {
        void onResume();

        void onPause();
    }

    private final AdInfo adInfo;
    private final TextView timeView;
    private Listener countdownListener;
    private Template.TemplateListener listener;
    private int durationMs;
    private long elapsedBefore;
    private long runningSince;
    private boolean started;
    private boolean running;

    private CountdownView(Context context, int width, int height, AdInfo adInfo) {
        super(context);
        this.adInfo = adInfo;
        timeView = new TextView(context);
        timeView.setTextColor(Color.WHITE);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        timeView.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_TOP);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.topMargin = WinMgrTool.dip2px(context, 12);
        params.rightMargin = WinMgrTool.dip2px(context, 12);
        addView(timeView, params);
    }

    public static CountdownView create(Context context, int width, int height, AdInfo adInfo) {
        return new CountdownView(context, width, height, adInfo);
    }

    public void setListener(Template.TemplateListener listener) {
        this.listener = listener;
    }

    public void setCountdownListener(Listener listener) {
        this.countdownListener = listener;
    }

    public void bindAdData(AdItem item) {
        durationMs = item.A;
        update();
    }

    public int getElapsed() {
        long elapsed = elapsedBefore + (running ? SystemClock.elapsedRealtime() - runningSince : 0);
        return (int) Math.min(elapsed, durationMs);
    }

    public int getDuration() {
        return durationMs;
    }

    /** Shows the seconds left; at the end the clock halts. */
    public void update() {
        int left = durationMs - getElapsed();
        timeView.setText(String.valueOf((left + 999) / 1000));
        if (running && left <= 0) {
            stop();
        }
    }

    /** Moves the clock to progress ms played. */
    public void seekTo(int progress) {
        elapsedBefore = progress;
        if (running) {
            runningSince = SystemClock.elapsedRealtime();
        }
        update();
    }

    /** Runs the clock from the start. */
    public void start() {
        started = true;
        elapsedBefore = 0;
        running = false;
        run();
    }

    /** Runs the clock on, if it was started. */
    public void resume() {
        if (started && !running && getElapsed() < durationMs) {
            run();
        }
    }

    public void pause() {
        halt();
    }

    public void stop() {
        halt();
    }

    public void destroy() {
        halt();
        started = false;
        countdownListener = null;
        listener = null;
    }

    private void run() {
        running = true;
        runningSince = SystemClock.elapsedRealtime();
        if (countdownListener != null) {
            countdownListener.onResume();
        }
    }

    private void halt() {
        if (!running) {
            return;
        }
        elapsedBefore += SystemClock.elapsedRealtime() - runningSince;
        running = false;
        if (countdownListener != null) {
            countdownListener.onPause();
        }
    }
}
