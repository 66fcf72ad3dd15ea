// Stand-in for the maker's UI widget library (com.garberex.appcompat): a circular progress bar.

package com.garberex.appcompat.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class COUICircleProgressBar extends ProgressBar {
    public COUICircleProgressBar(Context context) {
        super(context);
    }

    public COUICircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUICircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int bgCircleColor;
    private int progressBarColor;

    public void setProgressBarBgCircleColor(int color) { bgCircleColor = color; }

    public void setProgressBarColor(int color) { progressBarColor = color; }
}
