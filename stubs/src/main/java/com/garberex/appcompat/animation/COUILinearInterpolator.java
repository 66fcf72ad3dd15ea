// Stand-in for the maker's UI widget library (com.garberex.appcompat): an easing curve for animations.
package com.garberex.appcompat.animation;

import android.view.animation.PathInterpolator;

public class COUILinearInterpolator extends PathInterpolator {
    public COUILinearInterpolator() {
        super(0f, 0f, 1f, 1f);
    }
}
