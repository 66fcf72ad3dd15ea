// Stand-in for the maker's UI widget library (com.garberex.appcompat): a circular progress ring that can pause.

package com.garberex.appcompat.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class COUICircularProgressBar extends View {
    public COUICircularProgressBar(Context context) {
        super(context);
    }

    public COUICircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUICircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int max = 100;
    private int progress;
    private boolean paused;

    public void setMax(int max) { this.max = max; invalidate(); }

    public int getMax() { return max; }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    /** The ring is drawn at once; the animate flag only says whether the real widget animates. */
    public void setProgress(int progress, boolean animate) { setProgress(progress); }

    public int getProgress() { return progress; }

    public void pause() { paused = true; }

    public void resume() { paused = false; }

    public boolean isPaused() { return paused; }
}
