/*
 * Records the screen's short and long side in pixels into two static fields, so initScreenSize
 * must run before they are read; until then both are 0. The real display size is preferred, with
 * the resource display metrics used when any exception occurs, and the larger side becomes
 * longSide whatever the orientation.
 */
package com.renvivel.mgutil;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public final class ScreenUtils2 {

    public static int shortSide;
    public static int longSide;

    public static void initScreenSize(Context context) {
        int screenWidth;
        int screenHeight;
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = windowManager.getDefaultDisplay();
            //刘海,全面屏态下  真实尺寸
            d.getMetrics(new DisplayMetrics());
            Point realSize = new Point();
            // getRealSize includes areas taken by system bars, unlike the resource metrics used in
            // the fallback.
            d.getRealSize(realSize);
            screenWidth = realSize.x;
            screenHeight = realSize.y;
        } catch (Exception ex) {
            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        }
        // A fixed order results: 1080x2400 in portrait or 2400x1080 in landscape both give
        // shortSide 1080 and longSide 2400.
        if (screenWidth <= screenHeight) {
            int t = screenWidth;
            screenWidth = screenHeight;
            screenHeight = t;
        }
        shortSide = screenHeight;
        longSide = screenWidth;
    }
}
