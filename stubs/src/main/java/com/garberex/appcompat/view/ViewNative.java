// Stand-in for the maker's UI widget library (com.garberex.appcompat): sets the scroll offsets of a view.
package com.garberex.appcompat.view;

import android.view.View;

public final class ViewNative {
    private ViewNative() {
    }

    public static void setScrollX(View view, int x) {
        if (view != null) {
            view.setScrollX(x);
        }
    }

    public static void setScrollY(View view, int y) {
        if (view != null) {
            view.setScrollY(y);
        }
    }
}
