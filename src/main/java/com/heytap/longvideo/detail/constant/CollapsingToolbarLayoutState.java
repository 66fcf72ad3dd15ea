/*
 * Source-only int constants for a collapsing toolbar's four states, numbered 0 to 3 in order from
 * fully collapsed to fully expanded.
 */
package com.heytap.longvideo.detail.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef(
        {
                CollapsingToolbarLayoutState.COLLAPSED,
                CollapsingToolbarLayoutState.COLLAPSING,
                CollapsingToolbarLayoutState.EXPANDING,
                CollapsingToolbarLayoutState.EXPANDED
        }
)
public @interface CollapsingToolbarLayoutState {
    // Only lint enforces these values; the annotation is discarded after compiling, so any int
    // still compiles where one is expected.
    int COLLAPSED = 0;
    int COLLAPSING = 1;
    int EXPANDING = 2;
    int EXPANDED = 3;
}
