package com.ixtavio.ca.core.monitor;

import android.graphics.Rect;

import androidx.annotation.Nullable;

/**
 * An ad view that knows its visible area, which the blocking (confirmation) dialog checks before
 * it is shown.
 */
public interface BlockingDialogHost {
    /** The part of the view on screen; null when it is not visible. */
    void setVisibleRect(@Nullable Rect rect);

    Rect getVisibleRect();

    /** Where the last touch on the view was, in its own coordinates. */
    float getClickX();

    float getClickY();
}
