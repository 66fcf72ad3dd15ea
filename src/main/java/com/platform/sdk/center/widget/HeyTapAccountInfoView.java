package com.platform.sdk.center.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base of the account info views (game, theme): a vertical LinearLayout that, when made, fills
 * itself with the layout its subclass inflates in {@link #inflateView}.
 */
public abstract class HeyTapAccountInfoView extends LinearLayout {

    public HeyTapAccountInfoView(Context context) {
        this(context, null);
    }

    public HeyTapAccountInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflateView(context);
    }

    /** Inflates this view's own layout into it. */
    public abstract void inflateView(Context context);
}
