// Stand-in for the maker's UI widget library (com.garberex.appcompat): one item of the bottom navigation bar.

package com.garberex.appcompat.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class COUINavigationItemView extends FrameLayout {
    public COUINavigationItemView(Context context) {
        super(context);
    }

    public COUINavigationItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUINavigationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
