// Stand-in for the maker's UI widget library (com.garberex.appcompat): a wheel that picks a number (an android NumberPicker).
package com.garberex.appcompat.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class COUINumberPicker extends NumberPicker {
    public interface OnValueChangeListener {
        void onValueChange(COUINumberPicker picker, int oldVal, int newVal);
    }

    private boolean hasBackground;

    public COUINumberPicker(Context context) {
        super(context);
    }

    public COUINumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUINumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        super.setOnValueChangedListener(listener == null ? null : (picker, oldVal, newVal) -> listener.onValueChange(this, oldVal, newVal));
    }

    public void setHasBackground(boolean hasBackground) { this.hasBackground = hasBackground; }

    public boolean getHasBackground() { return hasBackground; }

    public void setPickerNormalColor(int color) {
    }

    public void setPickerFocusColor(int color) {
    }

    public void setUnitText(String text) {
    }
}
