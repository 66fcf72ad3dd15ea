/*
 * A web view that, where force dark is supported, turns off the system's automatic darkening and,
 * in dark mode, paints its own dark background color from resources instead.
 */
package com.heytap.yoli.common.comment.view;

import android.content.Context;
import android.util.AttributeSet;

import com.heytap.yoli.component.h5.SafetyWebView;
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo;
import com.heytap.yoli.component.utils.ComponentUtils;

public class BaseWebview extends SafetyWebView {

    public BaseWebview(Context context) {
        // Chaining here means both constructors apply the theme style.
        this(context, null);
    }

    public BaseWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyThemeStyle();
    }

    private void applyThemeStyle() {
        if (ComponentUtils.INSTANCE.supportsForceDark()) {
            // With force dark off, the system no longer darkens this view.
            setForceDarkAllowed(false);
            if (AppUtilsVideo.isDarkMode(getContext())) {
                setBackgroundColor(getResources().getColor(R.color.color_dark_mode_bg));
            }
        }
    }
}
