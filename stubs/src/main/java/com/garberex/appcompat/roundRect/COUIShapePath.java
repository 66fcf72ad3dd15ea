// Stand-in for the maker's UI widget library (com.garberex.appcompat): builds round-rect paths with separate corner radii.
package com.garberex.appcompat.roundRect;

import android.graphics.Path;
import android.graphics.RectF;

public final class COUIShapePath {
    private COUIShapePath() {
    }

    /** A round rect whose top corners have {@code topRadius} and bottom corners {@code bottomRadius}. */
    public static Path getRoundRectPath(Path path, RectF rect, float topRadius, float bottomRadius) {
        Path p = path == null ? new Path() : path;
        p.reset();
        p.addRoundRect(rect, new float[]{topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius}, Path.Direction.CW);
        return p;
    }

    public static Path getRoundRectPath(Path path, RectF rect, float radius, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        Path p = path == null ? new Path() : path;
        p.reset();
        float tl = topLeft ? radius : 0;
        float tr = topRight ? radius : 0;
        float bl = bottomLeft ? radius : 0;
        float br = bottomRight ? radius : 0;
        p.addRoundRect(rect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        return p;
    }
}
