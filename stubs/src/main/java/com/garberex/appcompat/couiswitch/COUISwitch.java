// Stand-in for the maker's UI widget library (com.garberex.appcompat): a switch.

package com.garberex.appcompat.couiswitch;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.SwitchCompat;

public class COUISwitch extends SwitchCompat {
    public COUISwitch(Context context) {
        super(context);
    }

    public COUISwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUISwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoadingStyle(boolean loading) {
    }

    public void setShouldPlaySound(boolean play) {
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
    }
}
