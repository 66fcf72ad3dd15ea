package com.renvivel.viewgroup.dynamicview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Corner ad layout of an e-commerce ad (corner style 6).
 */
public class Electroniclayout extends FlipRelative {

    public Electroniclayout(@NonNull Context context) {
        super(context);
    }

    public Electroniclayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Electroniclayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
