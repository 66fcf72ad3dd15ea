package com.heytap.yoli.component.view.switchbutton;

import android.content.Context;
import android.util.AttributeSet;

import com.garberex.appcompat.couiswitch.COUISwitch;

/**
 * The app's on/off switch of the setting rows and panels: the platform switch, checked and
 * listened to like any compound button.
 */
public class YoliSwitch extends COUISwitch {
    public YoliSwitch(Context context) {
        super(context);
    }

    public YoliSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YoliSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
