package com.renvivel.viewgroup.dynamicview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Corner ad layout with a large icon (corner style 4).
 */
public class LargeIconCornerView extends FlipFramelayout {
    public int displayMode;

    public LargeIconCornerView(@NonNull Context context) {
        super(context);
    }

    public LargeIconCornerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LargeIconCornerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The corner style the layout shows (4: large icon). */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }
}
