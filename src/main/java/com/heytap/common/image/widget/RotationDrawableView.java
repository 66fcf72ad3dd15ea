package com.heytap.common.image.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The drawable view of the film home's history bubble (its picture, iv_pic).
 */
public class RotationDrawableView extends DrawableView {

    public RotationDrawableView(Context context) {
        super(context);
    }

    public RotationDrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotationDrawableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
