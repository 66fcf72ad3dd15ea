package com.heytap.mid_kit.common.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.widget.TextView;

public class TextViewForAndroidPUtil {
    /**
     * Sets the line height on Android P (API 28) when the app targets API 28 or higher.
     */
    @SuppressLint("InlinedApi")
    public static void setSpanText(TextView textView, int fontSize) {
        int targetSdkVersion = textView.getContext().getApplicationInfo().targetSdkVersion;
        // Only when the device runs exactly API 28 and the app targets 28 or above; the line
        // height is three times fontSize, e.g. 14 gives 42 pixels.
        if (targetSdkVersion >= 28 && Build.VERSION.SDK_INT == 28) {
            textView.setLineHeight(fontSize * 3);
        }
    }
}
