package com.cyvenor.thirdsdk.playcore.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Adds and removes a child view safely: a child is taken from any parent it still has before it
 * is added, and removing a child that is not there does nothing.
 */
public class ViewHelper {

    public static void addView(ViewGroup parent, View child, ViewGroup.LayoutParams params) {
        if (parent == null || child == null) {
            return;
        }
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        parent.addView(child, params);
    }

    public static void removeView(ViewGroup parent, View child) {
        if (parent == null || child == null || child.getParent() != parent) {
            return;
        }
        parent.removeView(child);
    }
}
