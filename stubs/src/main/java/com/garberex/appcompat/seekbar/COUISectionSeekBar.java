// Stand-in for the maker's UI widget library (com.garberex.appcompat): a seek bar that snaps to sections.
package com.garberex.appcompat.seekbar;

import android.content.Context;
import android.util.AttributeSet;

public class COUISectionSeekBar extends COUISeekBar {
    private int sectionCount;

    public COUISectionSeekBar(Context context) {
        super(context);
    }

    public COUISectionSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUISectionSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNumber(int count) {
        sectionCount = count;
        setMax(Math.max(0, count - 1));
    }

    public int getNumber() { return sectionCount; }
}
