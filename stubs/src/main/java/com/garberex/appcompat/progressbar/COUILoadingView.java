// Stand-in for the maker's UI widget library (com.garberex.appcompat): a spinning loading indicator.

package com.garberex.appcompat.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class COUILoadingView extends View {
    public COUILoadingView(Context context) {
        super(context);
    }

    public COUILoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUILoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static final int SMALL_TYPE = 0;
    public static final int MEDIUM_TYPE = 1;
    public static final int LARGE_TYPE = 2;

    private int loadingType;

    public void setLoadingType(int type) { loadingType = type; }

    public int getLoadingType() { return loadingType; }

    public void setLoadingViewColor(int color) {
    }

    public void setLoadingViewBgCircleColor(int color) {
    }
}
