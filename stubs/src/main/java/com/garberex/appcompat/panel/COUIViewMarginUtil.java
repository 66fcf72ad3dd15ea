// Stand-in for the maker's UI widget library (com.garberex.appcompat): sets view margins.
package com.garberex.appcompat.panel;

import android.view.View;
import android.view.ViewGroup;

public final class COUIViewMarginUtil {
    public static final int MARGIN_LEFT = 0;
    public static final int MARGIN_TOP = 1;
    public static final int MARGIN_RIGHT = 2;
    public static final int MARGIN_BOTTOM = 3;

    private COUIViewMarginUtil() {
    }

    public static void setMargin(View view, int type, int value) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        switch (type) {
            case MARGIN_LEFT: lp.leftMargin = value; break;
            case MARGIN_TOP: lp.topMargin = value; break;
            case MARGIN_RIGHT: lp.rightMargin = value; break;
            default: lp.bottomMargin = value; break;
        }
        view.setLayoutParams(lp);
    }
}
