package com.ixtavio.ca.core.monitor;

import android.graphics.Rect;

import androidx.annotation.Nullable;

/**
 * An ad view that knows its visible area and can show the blocking (confirmation) dialog.
 */
public interface BlockingDialogHost {
    /** The part of the view on screen; null when it is not visible. */
    void setVisibleRect(@Nullable Rect rect);

    Rect getVisibleRect();

    /** Shows the blocking dialog; true when it was shown. */
    boolean showBlockingDialog();
}
