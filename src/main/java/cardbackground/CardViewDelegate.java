/*
 * Lets the card implementation read the card's background, content padding and overlap flag, and
 * push back a background, shadow padding and minimum size.
 */
package cardbackground;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public interface CardViewDelegate {

    boolean getPreventCornerOverlap();

    Drawable getCardBackground();

    Rect getContentPadding();

    void setShadowPadding(int left, int top, int right, int bottom);

    void setCardBackground(Drawable drawable);

    void setMinWidthHeightInternal(int width, int height);
}
