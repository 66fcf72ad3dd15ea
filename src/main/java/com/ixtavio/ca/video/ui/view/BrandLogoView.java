/*
 * Brand logo image view whose only addition is switching its placeholder drawable and mask
 * together; applyNightMode reuses that switch.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 品牌标识logo页面
 */

public class BrandLogoView extends SimpleImageView {

    public BrandLogoView(Context context) {
        super(context);
    }

    public BrandLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandLogoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyPlaceholderState(boolean isPlaceholder) {
        // true selects the night placeholder with the mask on, false the day placeholder with it
        // off. Each call sets both drawable and mask, so no part of the previous state lingers.
        if (isPlaceholder) {
            setPlaceholderImage(R.drawable.il_small_placeholder_card_logo_night);
            setMaskEnabled(true);
        } else {
            setPlaceholderImage(R.drawable.il_small_placeholder_card_logo);
            setMaskEnabled(false);
        }
    }

    /** Night mode for the logo: the night drawable with the mask, as applyPlaceholderState picks it. */
    public void applyNightMode(boolean nightMode) {
        applyPlaceholderState(nightMode);
    }
}
