/*
 * A frame layout that clips its children to its public outline provider while a positive radius is
 * set, and turns outline clipping off for zero or negative radii.
 */
package com.teltenix.ViewGroup;

import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class CornerFragment extends FrameLayout {

    public ViewOutlineProvider outlineProvider;

    private float radius;

    public void setRadius(float f) {
        this.radius = f;
        if (f > 0) {
            setOutlineProvider(outlineProvider);
            setClipToOutline(true);
        } else {
            setOutlineProvider(null);
            setClipToOutline(false);
        }
    }

    protected CornerFragment() {
        super(null);
    }
}
