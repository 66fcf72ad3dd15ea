// Stand-in for the maker's UI widget library (com.garberex.appcompat): a button that shows a download/installation progress.

package com.garberex.appcompat.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class COUILoadProgress extends Button {
    public COUILoadProgress(Context context) {
        super(context);
    }

    public COUILoadProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUILoadProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static final int DEFAULT_UNDEFINE = 0;
    public static final int DEFAULT_DOWNING = 1;
    public static final int DEFAULT_PAUSE = 2;
    public static final int DEFAULT_INSTALLING = 3;

    public interface OnStateChangeListener {
        void onStateChanged(COUILoadProgress progress, int state);
    }

    protected int mState;
    private int max = 100;
    private int progress;
    private OnStateChangeListener onStateChangeListener;

    public void setState(int state) {
        if (this.mState != state) {
            this.mState = state;
            if (onStateChangeListener != null) {
                onStateChangeListener.onStateChanged(this, state);
            }
        }
    }

    public int getState() { return mState; }

    /** A tap moves a download on: started when idle or paused, paused while it runs. */
    public void toggle() {
        setState(mState == DEFAULT_DOWNING ? DEFAULT_PAUSE : DEFAULT_DOWNING);
    }

    public void setMax(int max) { this.max = max; }

    public int getMax() { return max; }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() { return progress; }

    public void setOnStateChangeListener(OnStateChangeListener listener) { onStateChangeListener = listener; }
}
