package com.renvivel.viewgroup.dynamicview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Corner ad layout of corner style 20 (a running text line).
 */
public class MarqueeCornerView extends FlipFramelayout {

    public MarqueeCornerView(@NonNull Context context) {
        super(context);
    }

    public MarqueeCornerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeCornerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
