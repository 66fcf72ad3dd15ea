// Stand-in for the maker's UI widget library (com.garberex.appcompat): a selectable chip.

package com.garberex.appcompat.chip;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatCheckBox;

public class COUIChip extends AppCompatCheckBox {
    public COUIChip(Context context) {
        super(context);
    }

    public COUIChip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIChip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int checkedBackgroundColor;

    public void setCheckedBackgroundColor(int color) { checkedBackgroundColor = color; }

    public void setUncheckedBackgroundColor(int color) {
    }

    public void setCheckedTextColor(int color) {
    }

    public void setUncheckedTextColor(int color) {
    }
}
