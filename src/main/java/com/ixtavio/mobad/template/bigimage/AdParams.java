package com.ixtavio.mobad.template.bigimage;

import android.content.Context;
import android.util.DisplayMetrics;

/** The space (px) a host gives a big image template; by default the whole screen. */
public class AdParams {
    public final int width;
    public final int height;

    public AdParams(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdParams createDefault(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new AdParams(metrics.widthPixels, metrics.heightPixels);
    }
}
