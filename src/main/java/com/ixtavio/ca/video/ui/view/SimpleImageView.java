/*
 * Image view that fills its placeholder with one of two stored colours, chosen by a dark flag, and
 * then switches on a fixed mask colour. Both colours start from the same colour resource, so light
 * and dark look alike until setPlaceholderColors is called.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.ixtavio.ca.ui.common.view.SimpleRoundImageView;

public class SimpleImageView extends SimpleRoundImageView {

    private @ColorInt
    int activeColor;
    private @ColorInt
    int inactiveColor;

    public SimpleImageView(Context context) {
        this(context, null);
    }

    /**
     * Only stores the colours; nothing is redrawn until applyPlaceholderState runs again.
     */
    public void setPlaceholderColors(@ColorInt int activeColor, @ColorInt int inactiveColor) {
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
    }

    public SimpleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources res = getResources();
        // Without resources both colours keep their default of 0, which a ColorDrawable draws as
        // fully transparent.
        if (res == null) {
            return;
        }
        activeColor = res.getColor(R.color.color_333333);
        inactiveColor = res.getColor(R.color.color_333333);
    }



    public void applyPlaceholderState(boolean isDark) {
        // Callers pass the day colour first and the night colour second.
        if (isDark) {
            setPlaceholderImage(new ColorDrawable(inactiveColor));
        } else {
            setPlaceholderImage(new ColorDrawable(activeColor));
        }
        setMaskColor(Color.parseColor("#08000000"));
        setMaskEnabled(true);
    }
}
