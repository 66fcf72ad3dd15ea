package com.ixtavio.ca.biz.cmn.splash.ui.api.params;

import android.graphics.Rect;

import androidx.annotation.Nullable;

/**
 * How the app lets the splash animate into a linked ad: the safe area (window coordinates) that
 * the linked ad must lie in; with none, the animation does not run.
 */
public class LinkConfigParams {
    @Nullable
    public final Rect safeRect;

    public LinkConfigParams(@Nullable Rect safeRect) {
        this.safeRect = safeRect;
    }

    @Override
    public String toString() {
        return "LinkConfigParams{safeRect=" + safeRect + '}';
    }
}
