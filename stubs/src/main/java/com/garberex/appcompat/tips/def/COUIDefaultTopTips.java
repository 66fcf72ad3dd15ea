// Stand-in for the maker's UI widget library (com.garberex.appcompat): a tip bar shown at the top of a page.
package com.garberex.appcompat.tips.def;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class COUIDefaultTopTips extends COUIDefaultTopTipsView {
    public COUIDefaultTopTips(Context context) {
        super(context);
    }

    public COUIDefaultTopTips(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIDefaultTopTips(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public View getContentView() { return this; }
}
