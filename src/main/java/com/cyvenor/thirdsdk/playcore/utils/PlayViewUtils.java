package com.cyvenor.thirdsdk.playcore.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Null-safe view helpers of the player UI: adding a view to a container (taking it out of its
 * old parent first), removing it, and switching visibility only when it changes.
 */
public class PlayViewUtils {

    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static boolean isShown(View view) {
        return view != null && view.getParent() != null && view.getVisibility() == View.VISIBLE;
    }

    /** Adds child to parent; a child attached elsewhere is detached first. */
    public static void addChild(ViewGroup parent, View child, ViewGroup.LayoutParams lp) {
        if (parent == null || child == null) {
            return;
        }
        ViewParent old = child.getParent();
        if (old == parent) {
            return;
        }
        if (old instanceof ViewGroup) {
            ((ViewGroup) old).removeView(child);
        }
        if (lp != null) {
            parent.addView(child, lp);
        } else {
            parent.addView(child);
        }
    }

    public static void addToContainer(ViewGroup parent, View child, ViewGroup.LayoutParams lp) {
        addChild(parent, child, lp);
    }

    public static void addView(ViewGroup parent, View child, ViewGroup.LayoutParams lp) {
        addChild(parent, child, lp);
    }

    /** Removes child from parent when it is attached there. */
    public static void removeChild(ViewGroup parent, View child) {
        if (parent == null || child == null || child.getParent() != parent) {
            return;
        }
        parent.removeView(child);
    }

    public static void removeView(ViewGroup parent, View child) {
        removeChild(parent, child);
    }

    public static void removeFromParent(ViewGroup parent, View child) {
        removeChild(parent, child);
    }
}
