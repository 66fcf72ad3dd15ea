package com.ixtavio.ca.ui.common.util;

import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Paths of shapes with smooth ("continuous") corners: each rounded corner eases into the straight
 * edge over a longer stretch than a circular arc, so no kink shows where the curve meets the side.
 */
public class ShapePathUtilities {
    /** How far a smooth corner reaches along each side, as a multiple of the radius. */
    private static final float SMOOTH_EXTENT = 1.28f;
    /** Where the two control points of each corner's cubic sit between its ends and the corner. */
    private static final float SMOOTH_CONTROL = 0.64f;

    private ShapePathUtilities() {
    }

    /**
     * Builds a round-rect path in {@code rect} whose chosen corners are smooth corners of the given
     * radius; the other corners stay square.
     *
     * @param path reused when given (it is reset first); a new path otherwise
     * @return the path
     */
    @NonNull
    public static Path getRoundRectPath(@Nullable Path path, @NonNull RectF rect, float radius,
                                        boolean topLeft, boolean topRight,
                                        boolean bottomLeft, boolean bottomRight) {
        if (path == null) {
            path = new Path();
        } else {
            path.reset();
        }
        float left = rect.left;
        float top = rect.top;
        float right = rect.right;
        float bottom = rect.bottom;
        // A corner may reach at most half of the shorter side, so two corners on a side never overlap.
        float extent = Math.max(0, Math.min(radius * SMOOTH_EXTENT, Math.min(rect.width(), rect.height()) / 2f));
        float tl = topLeft ? extent : 0;
        float tr = topRight ? extent : 0;
        float bl = bottomLeft ? extent : 0;
        float br = bottomRight ? extent : 0;
        float c = SMOOTH_CONTROL;

        path.moveTo(left + tl, top);
        path.lineTo(right - tr, top);
        if (tr > 0) {
            path.cubicTo(right - tr * (1 - c), top, right, top + tr * (1 - c), right, top + tr);
        }
        path.lineTo(right, bottom - br);
        if (br > 0) {
            path.cubicTo(right, bottom - br * (1 - c), right - br * (1 - c), bottom, right - br, bottom);
        }
        path.lineTo(left + bl, bottom);
        if (bl > 0) {
            path.cubicTo(left + bl * (1 - c), bottom, left, bottom - bl * (1 - c), left, bottom - bl);
        }
        path.lineTo(left, top + tl);
        if (tl > 0) {
            path.cubicTo(left, top + tl * (1 - c), left + tl * (1 - c), top, left + tl, top);
        }
        path.close();
        return path;
    }
}
