package com.renvivel.viewgroup.dynamicview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Corner ad layout of corner style 8; it can fade out as it closes.
 */
public class FlingCornerView extends FlipFramelayout {
    private boolean closeAnimation;

    public FlingCornerView(@NonNull Context context) {
        super(context);
    }

    public FlingCornerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FlingCornerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** true: the layout fades out when it disappears. */
    public void setCloseAnimation(boolean closeAnimation) {
        this.closeAnimation = closeAnimation;
    }

    @Override
    public void disappear(boolean animate) {
        if (closeAnimation) {
            Animation out = new AlphaAnimation(1f, 0f);
            out.setDuration(300L);
            startAnimation(out);
        }
        super.disappear(animate);
    }
}
