// Stand-in for com.youth.banner:banner 1.4.x's Banner view (a banner view library whose releases
// no reachable registry serves): a frame holding the indicator strip in its private "indicator"
// field, the one part of it the app reaches (by reflection).
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class Banner extends FrameLayout {

    private final LinearLayout indicator;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator = new LinearLayout(context);
        addView(indicator);
    }
}
