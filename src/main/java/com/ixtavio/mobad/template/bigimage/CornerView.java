package com.ixtavio.mobad.template.bigimage;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.ixtavio.mobad.base.thread.MainThreadExecutor;
import com.ixtavio.mobad.template.Template;

/**
 * The corner badge of a video template: the seconds left of the ad's video (initialSeconds until
 * setDuration gives the video's length). While on screen it counts down once a second and reports
 * the time played to its progress listener.
 */
public class CornerView extends TextView {
    private int durationMs;
    private int playedMs;
    private ProgressBarView.Listener progressListener;
    private Template.TemplateListener listener;
    private boolean ticking;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (playedMs >= durationMs) {
                ticking = false;
                return;
            }
            playedMs = Math.min(durationMs, playedMs + 1000);
            show();
            if (progressListener != null) {
                progressListener.onProgress(playedMs);
            }
            MainThreadExecutor.postDelayed(this, 1000);
        }
    };

    private CornerView(Context context, int initialSeconds) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        setGravity(Gravity.CENTER);
        durationMs = initialSeconds * 1000;
        show();
    }

    public static CornerView create(Context context, int initialSeconds) {
        return new CornerView(context, initialSeconds);
    }

    public void setListener(Template.TemplateListener listener) {
        this.listener = listener;
    }

    public void setProgressListener(ProgressBarView.Listener listener) {
        this.progressListener = listener;
    }

    /** The video's length in ms; the badge starts again from it. */
    public void setDuration(int durationMs) {
        this.durationMs = durationMs;
        playedMs = 0;
        show();
        if (isAttachedToWindow() && !ticking) {
            ticking = true;
            MainThreadExecutor.postDelayed(tick, 1000);
        }
    }

    private void show() {
        setText(String.valueOf((durationMs - playedMs + 999) / 1000));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!ticking && playedMs < durationMs) {
            ticking = true;
            MainThreadExecutor.postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        MainThreadExecutor.removeCallbacks(tick);
        ticking = false;
        super.onDetachedFromWindow();
    }
}
