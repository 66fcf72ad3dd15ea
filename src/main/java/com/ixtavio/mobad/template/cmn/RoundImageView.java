package com.ixtavio.mobad.template.cmn;

import android.content.Context;

/** An image with the given corner radius (px). */
public class RoundImageView extends RoundedImageBase {

    public RoundImageView(Context context, int radius) {
        super(context);
        setCornerRadius(radius);
    }
}
