// Stand-in for the maker's UI widget library (com.garberex.appcompat): an easing curve for animations.
package com.garberex.appcompat.animation;

import android.view.animation.PathInterpolator;

public class COUIEaseInterpolator extends PathInterpolator {
    public COUIEaseInterpolator() {
        super(0.33f, 0f, 0.67f, 1f);
    }
}
