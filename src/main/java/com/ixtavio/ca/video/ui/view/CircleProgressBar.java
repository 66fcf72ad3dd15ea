/*
 * Progress bar drawn by a single RingLoadingDrawable, installed as the indeterminate or the
 * progress drawable according to the indeterminate flag. setBgCircleColor sets the drawable's
 * circle colour, setCircleColor its arc colour, and setStrokeWidth its stroke.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircleProgressBar extends ProgressBar {

    private final RingLoadingDrawable ringDrawable;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read after the superclass has applied the attributes, so it reflects the layout's
        // setting.
        boolean indeterminate = isIndeterminate();
        ringDrawable = new RingLoadingDrawable(indeterminate);

        if (indeterminate) {
            setIndeterminateDrawable(ringDrawable);
        } else {
            setProgressDrawable(ringDrawable);
        }
    }

    public void setBgCircleColor(int color) {
        ringDrawable.setCircleColor(color);
    }

    public void setCircleColor(int color) {
        ringDrawable.setArcColor(color);
    }

    public void setStrokeWidth(float width) {
        ringDrawable.setStrokeWidth(width);
    }

}
