// Stand-in for the maker's UI widget library (com.garberex.appcompat): a picker of hours and minutes for a time limit.
package com.garberex.appcompat.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class COUITimeLimitPicker extends LinearLayout {
    public interface OnTimeChangedListener {
        void onTimeChanged(COUITimeLimitPicker picker, int hours, int minutes);
    }

    private final COUINumberPicker hourPicker;
    private final COUINumberPicker minutePicker;
    private OnTimeChangedListener onTimeChangedListener;

    public COUITimeLimitPicker(Context context) {
        this(context, null);
    }

    public COUITimeLimitPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUITimeLimitPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        hourPicker = new COUINumberPicker(context);
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        minutePicker = new COUINumberPicker(context);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        addView(hourPicker);
        addView(minutePicker);
        COUINumberPicker.OnValueChangeListener l = (picker, oldVal, newVal) -> {
            if (onTimeChangedListener != null) {
                onTimeChangedListener.onTimeChanged(this, getCurrentHour(), getCurrentMinute());
            }
        };
        hourPicker.setOnValueChangedListener(l);
        minutePicker.setOnValueChangedListener(l);
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) { onTimeChangedListener = listener; }

    public Integer getCurrentHour() { return hourPicker.getValue(); }

    public void setCurrentHour(Integer hour) { hourPicker.setValue(hour == null ? 0 : hour); }

    public Integer getCurrentMinute() { return minutePicker.getValue(); }

    public void setCurrentMinute(Integer minute) { minutePicker.setValue(minute == null ? 0 : minute); }

    public void setIs24HourView(Boolean is24) {
    }

    /** Shows or hides the unit labels beside the wheels; the stand-in draws no labels. */
    public void setTextVisibility(boolean visible) {
    }

    public COUINumberPicker getHourPicker() { return hourPicker; }

    public COUINumberPicker getMinutePicker() { return minutePicker; }
}
