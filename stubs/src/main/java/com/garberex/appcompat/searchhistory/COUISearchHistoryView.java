// Stand-in for the maker's UI widget library (com.garberex.appcompat): a titled list of past searches.

package com.garberex.appcompat.searchhistory;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class COUISearchHistoryView extends LinearLayout {
    public COUISearchHistoryView(Context context) {
        super(context);
    }

    public COUISearchHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUISearchHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final COUIFlowLayout flowLayout = new COUIFlowLayout(getContext());

    {
        setOrientation(VERTICAL);
        addView(flowLayout);
    }

    public COUIFlowLayout getFlowLayout() { return flowLayout; }

    public COUIFlowLayout getCOUIFlowLayout() { return flowLayout; }
}
