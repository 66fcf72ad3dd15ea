// Stand-in for the maker's UI widget library (com.garberex.appcompat): the content column of a bottom-sheet panel.

package com.garberex.appcompat.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class COUIPanelContentLayout extends LinearLayout {
    public COUIPanelContentLayout(Context context) {
        super(context);
    }

    public COUIPanelContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIPanelContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLayoutAtMaxHeight(boolean atMax) {
    }
}
