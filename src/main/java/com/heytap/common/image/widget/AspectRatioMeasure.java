package com.heytap.common.image.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * Measure specs for a view that keeps an aspect ratio (width / height): the dimension whose layout
 * size is 0 or wrap_content is derived from the other, padding left out of the ratio.
 */
public final class AspectRatioMeasure {

    private AspectRatioMeasure() {
    }

    /** Width and height measure specs, updated in place. */
    public static class Spec {
        public int width;
        public int height;
    }

    public static void updateMeasureSpec(Spec spec, float aspectRatio, @Nullable ViewGroup.LayoutParams layoutParams,
                                         int widthPadding, int heightPadding) {
        if (aspectRatio <= 0 || layoutParams == null) {
            return;
        }
        if (shouldAdjust(layoutParams.height)) {
            int widthSpecSize = View.MeasureSpec.getSize(spec.width);
            int desiredHeight = (int) ((widthSpecSize - widthPadding) / aspectRatio + heightPadding);
            int resolvedHeight = View.resolveSize(desiredHeight, spec.height);
            spec.height = View.MeasureSpec.makeMeasureSpec(resolvedHeight, View.MeasureSpec.EXACTLY);
        } else if (shouldAdjust(layoutParams.width)) {
            int heightSpecSize = View.MeasureSpec.getSize(spec.height);
            int desiredWidth = (int) ((heightSpecSize - heightPadding) * aspectRatio + widthPadding);
            int resolvedWidth = View.resolveSize(desiredWidth, spec.width);
            spec.width = View.MeasureSpec.makeMeasureSpec(resolvedWidth, View.MeasureSpec.EXACTLY);
        }
    }

    private static boolean shouldAdjust(int layoutDimension) {
        return layoutDimension == 0 || layoutDimension == ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
