/*
 * Draws onto a Canvas within set bounds and returns an int array of pixels for a requested size.
 */
package app.image4;

import android.graphics.Canvas;

public interface CanvasDrawer {

    void draw(Canvas canvas);

    void setBounds(int x, int y, int w, int h);

    int[] getPixels(int width, int height);
}
