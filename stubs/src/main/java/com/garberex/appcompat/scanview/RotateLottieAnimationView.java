// Stand-in for the maker's UI widget library (com.garberex.appcompat): a Lottie animation view that turns with the screen.

package com.garberex.appcompat.scanview;

import android.content.Context;
import android.util.AttributeSet;
import com.airbnb.lottie.LottieAnimationView;

public class RotateLottieAnimationView extends LottieAnimationView {
    public RotateLottieAnimationView(Context context) {
        super(context);
    }

    public RotateLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
