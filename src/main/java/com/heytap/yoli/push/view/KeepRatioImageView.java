/*
 * Sizes a view so its height follows its width by a stored ratio: setAspectRatio2 records the
 * ratio and asks for a new layout, and onMeasure applies it.
 */
package com.heytap.yoli.push.view;

import android.content.Context;
import android.util.AttributeSet;

import com.heytap.common.image.widget.DrawableView;

public class KeepRatioImageView extends DrawableView {

    private int ratioWidth;

    private int ratioHeight;

    public KeepRatioImageView(Context context) {
        super(context);
    }

    public KeepRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeepRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAspectRatio2(int ratioWidth, int ratioHeight) {
        if (this.ratioWidth != ratioWidth || this.ratioHeight != ratioHeight) {
            this.ratioWidth = ratioWidth;
            this.ratioHeight = ratioHeight;
            requestLayout();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A zero or negative part, including the unset default of 0, keeps the parent's own
        // measuring.
        if (ratioWidth <= 0 || ratioHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Integer math truncates: width 1080 at 16:9 gives 1080 * 9 / 16 = 607.
            int height = width * ratioHeight / ratioWidth;
            setMeasuredDimension(width, height);
        }
    }
}
