package com.ixtavio.mobad.template.cmn;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.ixtavio.mobad.template.cmn.baseview.BaseBlockView;

/**
 * A container (or a plain coloured shape) whose drawing and children are clipped to a rounded
 * rectangle. setRadius and setCornerRadius are the two names its callers use for the radius.
 */
public class RoundedView extends BaseBlockView {

    public RoundedView(Context context) {
        super(context);
    }

    /** The corner radius in px. */
    public void setCornerRadius(final int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    /** The corner radius in px (as setCornerRadius). */
    public void setRadius(int radius) {
        setCornerRadius(radius);
    }
}
