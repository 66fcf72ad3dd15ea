package com.rallerel.imgo.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** Null-safe helpers for the player's display view and its overlays. */
public class DisplayViewUtils {

    /** Detaches view from its parent, if it has one. */
    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /** Whether child is a direct child of parent. */
    public static boolean hasChild(ViewGroup parent, View child) {
        return parent != null && child != null && child.getParent() == parent;
    }
}
