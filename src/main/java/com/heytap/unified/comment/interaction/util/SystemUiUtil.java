/*
 * Static helpers that hide the status and navigation bars through system UI flags on a window's
 * decor view, keep them hidden by listening for visibility changes, exclude screen edges from
 * system gestures and toggle a window's not-focusable flag.
 */
package com.heytap.unified.comment.interaction.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class SystemUiUtil {
    /**
     * Only the navigation bar is hidden at first. The full immersive sticky set is applied on the
     * first visibility change and on every one after it, and this listener replaces any listener
     * already set on the decor view.
     */
    public static void hideSystemUiPersistently(final Window window) {
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        window.getDecorView().setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int arg0) {
                        int options = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                        window.getDecorView().setSystemUiVisibility(options);
                    }
                });
    }
    /**
     * A null window is ignored. The navigation bar is also made transparent so content drawn
     * behind it shows through.
     */
    public static void applyImmersiveMode(Window window) {
        if (window != null) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }
    /**
     * Does nothing before Android Q. The strips are in raw pixels: 100 on each side and 300 at the
     * bottom. Example: on a 1080 by 2400 display the right strip is (980, 0, 1080, 2400) and the
     * bottom strip is (0, 2100, 1080, 2400).
     */
    public static void setGestureExclusionRects(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        Context context = view.getContext();
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        int sensitiveleft = 100;
        int sensitiveright = 100;
        int sensitivebottom = 300;
        Rect left = new Rect(0, 0, sensitiveleft, height);
        Rect right = new Rect(width - sensitiveright, 0, width, height);
        Rect bottom = new Rect(0, height - sensitivebottom, width, height);
        List<Rect> exclusionRects = new ArrayList<>();
        exclusionRects.add(left);
        exclusionRects.add(right);
        exclusionRects.add(bottom);
        view.setSystemGestureExclusionRects(exclusionRects);
    }

    /**
     * Clearing FLAG_NOT_FOCUSABLE lets the window take focus and key input again.
     */
    public static void clearNotFocusableFlag(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Passing the flag as both value and mask turns on only this flag and leaves the other window
     * flags unchanged.
     */
    public static void setNotFocusableFlag(Window window) {
        window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        );
    }

    /**
     * Unlike hideSystemUiPersistently, this ORs the flags into the view's current visibility, so
     * flags already set stay set. It hides nothing until a visibility change occurs.
     */
    public static void enforceHiddenSystemUi(final View decorView) {
        decorView.setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        decorView.setSystemUiVisibility(
                                decorView.getSystemUiVisibility()
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        );
                    }
                });
    }

    public static void enforceHiddenSystemUiOnWindow(Window window) {
        enforceHiddenSystemUi(window.getDecorView());
    }
}
