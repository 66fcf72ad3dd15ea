// Stand-in for the maker's UI widget library (com.garberex.appcompat): a popup window.
package com.garberex.appcompat.poplist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

public class COUIPopupWindow extends PopupWindow {
    public COUIPopupWindow(Context context) {
        super(context);
    }

    public COUIPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIPopupWindow(android.view.View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public void setDismissTouchOutside(boolean dismiss) {
        setOutsideTouchable(dismiss);
        setFocusable(dismiss);
    }
}
