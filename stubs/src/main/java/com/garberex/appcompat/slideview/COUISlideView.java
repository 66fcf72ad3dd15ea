// Stand-in for the maker's UI widget library (com.garberex.appcompat): a list row that slides to reveal actions.

package com.garberex.appcompat.slideview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class COUISlideView extends LinearLayout {
    public COUISlideView(Context context) {
        super(context);
    }

    public COUISlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUISlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View contentView;

    public void setContentView(View view) {
        removeAllViews();
        contentView = view;
        if (view != null) {
            addView(view);
        }
    }

    public View getContentView() { return contentView; }

    public void setSlideEnable(boolean enable) {
    }
}
