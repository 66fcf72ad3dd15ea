// Stand-in for the maker's UI widget library (com.garberex.appcompat): a scroll view with spring overscroll.

package com.garberex.appcompat.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.core.widget.NestedScrollView;

public class COUINestedScrollView extends NestedScrollView {
    public COUINestedScrollView(Context context) {
        super(context);
    }

    public COUINestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUINestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The maker's spring-aware smooth scroll; plain smooth scrolling here. */
    public void smoothCOUIScrollBy(int dx, int dy) {
        smoothScrollBy(dx, dy);
    }

    /** The same over scrollDurationMs. */
    public void smoothCOUIScrollBy(int dx, int dy, int scrollDurationMs) {
        smoothScrollBy(dx, dy, scrollDurationMs);
    }
}
