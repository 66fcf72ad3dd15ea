// Stand-in for the maker's UI widget library (com.garberex.appcompat): builds round-rect paths.
package com.garberex.appcompat.roundRect;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public class COUIRoundRectUtil {
    private static final COUIRoundRectUtil INSTANCE = new COUIRoundRectUtil();

    public static COUIRoundRectUtil getInstance() {
        return INSTANCE;
    }

    public Path getPath(RectF rect, float radius) {
        Path path = new Path();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        return path;
    }

    public Path getPath(Rect rect, float radius) {
        return getPath(new RectF(rect), radius);
    }

    public Path getPath(float left, float top, float right, float bottom, float radius) {
        return getPath(new RectF(left, top, right, bottom), radius);
    }

    /** A round rect whose corners are rounded only where asked (top left, top right, bottom left, bottom right). */
    public Path getPath(float left, float top, float right, float bottom, float radius,
                        boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        float tl = topLeft ? radius : 0f;
        float tr = topRight ? radius : 0f;
        float bl = bottomLeft ? radius : 0f;
        float br = bottomRight ? radius : 0f;
        Path path = new Path();
        path.addRoundRect(new RectF(left, top, right, bottom),
                new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        return path;
    }
}
