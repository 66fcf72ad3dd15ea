package com.ixtavio.mobad.template.cmn;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** A plain view whose drawing (its background colour) is clipped to a rounded rectangle. */
public class RoundedView extends View {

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
}
