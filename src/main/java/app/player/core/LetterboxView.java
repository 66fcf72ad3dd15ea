/*
 * Draws black bars that frame a centered video area inside this view, treating the width and
 * height given through setVideoSize as pixel sizes within the view. While either size is zero or
 * below, nothing is painted, and the center-display getters fall back to the view's own size.
 */
package app.player.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class LetterboxView extends View {
    public float videoWidth, videoHeight;
    public LetterboxView(Context context) {
        super(context);
    }
    /**
     * Layout and redraw are requested only when the size actually changes, so repeated calls with
     * the same values cost nothing.
     */
    public void setVideoSize(float w, float h) {
        if(w != videoWidth || h != videoHeight) {
            videoWidth = w;
            videoHeight = h;
            requestLayout();
            invalidate();
        }
    }
    public int getCenterDisplayH() {
        return videoHeight > 0 ? (int)videoHeight : getHeight();
    }
    public int getCenterDisplayW() {
        return videoWidth > 0 ? (int)videoWidth : getWidth();
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(videoWidth > 0 && videoHeight> 0) {
            canvas.drawColor(Color.TRANSPARENT);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            //黑边
            if(videoHeight < getHeight()){
                // For a 1920-pixel-high view and a 608-pixel-high video, each bar is (1920 - 608)
                // / 2 = 656 pixels: one from the top edge and one up from the bottom edge.
                float x = (getHeight() - videoHeight)/2;
                canvas.drawRect(new RectF(0, 0, getWidth(), x), paint);
                canvas.drawRect(new RectF(0, getHeight() - x, getWidth(), getHeight()), paint);
            }
            // Side bars are checked separately, so a video smaller in both directions gets all
            // four bars, overlapping at the corners.
            if(videoWidth < getWidth()) {
                float y = (getWidth() - videoWidth)/2;
                canvas.drawRect(new RectF(0, 0, y, getHeight()), paint);
                canvas.drawRect(new RectF(getWidth() - y, 0, getWidth(), getHeight()), paint);
            }
        }
    }
}
