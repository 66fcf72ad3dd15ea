/*
 * Null-tolerant helpers for common View operations. The add and remove helpers catch failures from
 * the ViewGroup, such as adding a child that already has a parent, and log them instead of
 * throwing. Other helpers change visibility or alpha only when the value differs, report whether a
 * view is attached and visible, and hit-test a point against a view's rectangle on screen.
 */
package com.renvivel.mgutil;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;

/**
 * @Description: 有关View操作的处理
 */
public class ViewUtils {
    private static final String              TAG    = "ViewUtil";

    public static void addViewSafe(ViewGroup viewGroup,View childView){
        if (viewGroup == null||childView == null){
            return;
        }
        try {
            viewGroup.addView(childView);
        }catch (Exception e){
            SourceKitLogger.d(TAG,"excepton=" +e.getMessage());
        }
    }

    public static void removeViewSafe(ViewGroup viewGroup,View childView){
        if (viewGroup == null||childView == null){
            return;
        }
        try {
            viewGroup.removeView(childView);
        }catch (Throwable e){
            SourceKitLogger.d(TAG,"removeView=" +e.getMessage());
        }
    }

    public static void addViewWithParams(ViewGroup viewGroup,View childView,ViewGroup.LayoutParams p){
        if (viewGroup == null||childView == null||p == null){
            return;
        }
        try {
            viewGroup.addView(childView,p);
        }catch (Exception e){
            SourceKitLogger.d(TAG,"excepton=" +e.getMessage());
        }
    }



    /**
     * Returns true only when the visibility actually changed, which lets callers run follow-up
     * work just once.
     */
    public static boolean setVisibilityIfChanged(@Nullable View v, int visibility) {
        if (v == null)
            return false;
        if (v.getVisibility() == visibility)
            return false;

        v.setVisibility(visibility);
        return true;
    }

    public static void setAlphaSafe(View view, float alpha) {
        if (view == null) {
            return;
        }
        if (alpha == view.getAlpha()) {
            return;
        }
        try {
            view.setAlpha(alpha);
        } catch (Exception ex) {
        }
    }

    /**
     * Requires a parent, window attachment and the view's own VISIBLE state; the visibility of its
     * ancestors is not checked.
     */
    public static boolean isViewAttached(View view) {
        if (view == null) {
            return false;
        }
        ViewParent parent = view.getParent();
        boolean isAttached = view.isAttachedToWindow();
        boolean isShown = view.getVisibility() == View.VISIBLE;

        return parent != null && isAttached && isShown;
    }

    /**
     * The view must be non-null. The point is compared in screen coordinates, as from
     * getRawX/getRawY, and the edges count as inside: with left 100 and width 50, x 150 hits and
     * 150.5 misses.
     */
    public static boolean isPointInView(View view, float eventX, float eventY) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        RectF area = new RectF();

        return !(eventX < left)
                && !(eventX > (left + view.getWidth()))
                && !(eventY < top)
                && !(eventY > (top + view.getHeight()));
    }
}
