package com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.widget;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.ixtavio.ca.core.innerapi.provider.params.RoundCornerParams;

/**
 * Clips what a view draws to a rectangle (the whole view when none is set) with the given
 * rounded corners. The view calls {@link #draw(Canvas)} before drawing its content.
 */
class VideoClipHelper {
    private final View view;
    private final Path path = new Path();
    private final RectF bounds = new RectF();
    private Rect clipRect;
    private RoundCornerParams roundCorner;

    VideoClipHelper(View view) {
        this.view = view;
    }

    void setClipRect(Rect clipRect) {
        this.clipRect = clipRect == null ? null : new Rect(clipRect);
        view.invalidate();
    }

    void setRoundCorner(RoundCornerParams params) {
        this.roundCorner = params;
        view.invalidate();
    }

    void draw(Canvas canvas) {
        if (clipRect == null && roundCorner == null) {
            return;
        }
        if (clipRect != null) {
            bounds.set(clipRect);
        } else {
            bounds.set(0, 0, view.getWidth(), view.getHeight());
        }
        path.reset();
        if (roundCorner != null) {
            float[] radii = {
                    roundCorner.topLeft, roundCorner.topLeft,
                    roundCorner.topRight, roundCorner.topRight,
                    roundCorner.bottomRight, roundCorner.bottomRight,
                    roundCorner.bottomLeft, roundCorner.bottomLeft};
            path.addRoundRect(bounds, radii, Path.Direction.CW);
        } else {
            path.addRect(bounds, Path.Direction.CW);
        }
        canvas.clipPath(path);
    }
}
