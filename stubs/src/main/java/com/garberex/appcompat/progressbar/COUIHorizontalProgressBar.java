// Stand-in for the maker's UI widget library (com.garberex.appcompat): a horizontal progress bar.

package com.garberex.appcompat.progressbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class COUIHorizontalProgressBar extends ProgressBar {
    public COUIHorizontalProgressBar(Context context) {
        super(context);
    }

    public COUIHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIHorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ColorStateList progressColor;
    private int barBackgroundColor;

    public void setProgressColor(ColorStateList color) { progressColor = color; }

    public ColorStateList getProgressColor() { return progressColor; }

    public void setBarBackgroundColor(int color) { barBackgroundColor = color; }

    /** The track colour behind the progress, by state. */
    public void setBackgroundColor(ColorStateList color) {
        if (color != null) {
            barBackgroundColor = color.getDefaultColor();
        }
    }

    public void setProgress(int progress, boolean animate) { setProgress(progress); }
}
