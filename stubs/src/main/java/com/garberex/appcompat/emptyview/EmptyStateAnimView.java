// Stand-in for the maker's UI widget library (com.garberex.appcompat): the animation of an empty-state page.

package com.garberex.appcompat.emptyview;

import android.content.Context;
import android.util.AttributeSet;
import com.airbnb.lottie.LottieAnimationView;

public class EmptyStateAnimView extends LottieAnimationView {
    public EmptyStateAnimView(Context context) {
        super(context);
    }

    public EmptyStateAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyStateAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
