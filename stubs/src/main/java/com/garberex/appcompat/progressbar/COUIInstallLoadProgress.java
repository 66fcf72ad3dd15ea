// Stand-in for the maker's UI widget library (com.garberex.appcompat): a download/installation progress button with text.

package com.garberex.appcompat.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import com.garberex.appcompat.progressbar.COUILoadProgress;

public class COUIInstallLoadProgress extends COUILoadProgress {
    public COUIInstallLoadProgress(Context context) {
        super(context);
    }

    public COUIInstallLoadProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIInstallLoadProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String text;
    private int textColor;

    public void setText(String text) {
        this.text = text;
        super.setText(text);
    }

    public void setTextId(int resId) { setText(getResources().getString(resId)); }

    public void setTextColor(int color) {
        textColor = color;
        super.setTextColor(color);
    }

    public void setBtnTextColor(int color) { setTextColor(color); }

    public void setLoadStyle(int style) {
    }

    public void setThemeColor(int color) {
    }

    public void setThemeSecondaryColor(int color) {
    }

    public void setDefaultTextSize(int size) {
    }

    public void setTouchModeHeight(int height) {
    }
}
