package com.heytap.yoli.component.view.near_circle_progress;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The app's round loading indicator: an indeterminate circular progress bar whose colour can be
 * set.
 */
public class YoliCircleProgressBar extends ProgressBar {

    public YoliCircleProgressBar(Context context) {
        this(context, null);
    }

    public YoliCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public YoliCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }

    public void setCircleColor(int color) {
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    private int strokeWidth;

    /** The ring's stroke width in px; the platform spinner that draws the ring keeps its own. */
    public void setStrokeWidth(int width) {
        strokeWidth = width;
    }

    /** The colour of the given colour resource in this view's theme. */
    public int resolveColor(int colorRes) {
        return getContext().getColor(colorRes);
    }
}
