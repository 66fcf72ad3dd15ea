/*
 * Helpers that change how a single view reacts to touch and ignore a null view. One passes the
 * view to StViewScaleUtils with false, and the other installs a touch listener made by
 * ScaleTouchHelper.
 */
package com.heytap.longvideo.framework.utils;

import android.view.View;

import com.heytap.yoli.component.utils.ScaleTouchHelper;
import com.heytap.yoli.component.utils.StViewScaleUtils;

public class ViewUtils {

    public ViewUtils() {
    }

    public static void disableScale(View view) {
        if (view == null) {
            return;
        }

        StViewScaleUtils.attachScaleTouchListeners(new View[]{view}, false);
    }

    @SuppressWarnings("unused")
    public static void setDefaultTouchListener(View view) {
        if (view == null) {
            return;
        }

        view.setOnTouchListener(ScaleTouchHelper.createTouchListener());
    }

}
