// Stand-in for the maker's UI widget library (com.garberex.appcompat): the page-dot row of a banner.
package com.garberex.appcompat.banner;

import android.content.Context;
import android.util.AttributeSet;
import com.garberex.appcompat.indicator.COUIPageIndicator;

public class COUIPageIndicatorKit extends COUIPageIndicator {
    public COUIPageIndicatorKit(Context context) {
        super(context);
    }

    public COUIPageIndicatorKit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIPageIndicatorKit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
