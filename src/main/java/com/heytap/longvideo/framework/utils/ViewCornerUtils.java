package com.heytap.longvideo.framework.utils;

import android.graphics.Outline;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a view (and what it draws, a player's surface too) to a round rectangle.
 */
public final class ViewCornerUtils {

    private ViewCornerUtils() {
    }

    /** Corners of {@code radiusDp}; 0 or less takes the rounding off again. */
    public static void setCornerRadius(View view, int radiusDp) {
        if (view == null) {
            return;
        }
        if (radiusDp <= 0) {
            view.setClipToOutline(false);
            view.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            return;
        }
        final float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp,
                view.getResources().getDisplayMetrics());
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
