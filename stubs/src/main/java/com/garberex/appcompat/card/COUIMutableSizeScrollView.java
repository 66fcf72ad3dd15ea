// Stand-in for the maker's UI widget library (com.garberex.appcompat): a scroll view with spring overscroll.

package com.garberex.appcompat.card;

import android.content.Context;
import android.util.AttributeSet;
import androidx.core.widget.NestedScrollView;

public class COUIMutableSizeScrollView extends NestedScrollView {
    public COUIMutableSizeScrollView(Context context) {
        super(context);
    }

    public COUIMutableSizeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIMutableSizeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
