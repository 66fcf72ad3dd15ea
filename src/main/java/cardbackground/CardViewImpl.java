/*
 * Defines the operations a card implementation provides. Each method except initStatic takes the
 * card as a CardViewDelegate, so per-card state is reached through that argument. Most methods
 * read or set one drawing property, and updatePadding refreshes the card's padding and minimum
 * size.
 */
package cardbackground;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;

import androidx.annotation.Nullable;

public interface CardViewImpl {

    int[] getStates(CardViewDelegate cardView);

    void setColor(CardViewDelegate cardView, int color);

    ColorStateList getColorStateList(CardViewDelegate cardView);

    void initializeCardView(CardViewDelegate cardView);

    /**
     * CardViewBaseImpl reads the arguments after elevation, in order, as maximum elevation, shadow
     * light color, shadow dark color, content padding, minimum width and minimum height.
     */
    void initBackground(CardViewDelegate cardView, Context context, ColorStateList backgroundDrawable, float radius, float elevation, float x, int y, int heightDimension, Rect contentPadding, int maxWidthDimension, int maxHeightDimension);

    float getMaxElevation(CardViewDelegate cardView);

    float getMinWidth(CardViewDelegate cardView);

    float getMinHeight(CardViewDelegate cardView);

    float getRadius(CardViewDelegate cardView);

    void setRadius(CardViewDelegate cardView, float radius);

    void setMaxElevation(CardViewDelegate cardView, float maxElevation);

    void onDetach(CardViewDelegate cardView);

    void setRestrictedPadding(CardViewDelegate cardView);

    void initStatic();

    void setBackgroundColor(CardViewDelegate cardView, @Nullable ColorStateList color);

    void setShadowColor(CardViewDelegate cardView, int color);

    void setElevation(CardViewDelegate cardView, float elevation);

    float getElevation(CardViewDelegate cardView);

    void updatePadding(CardViewDelegate cardView);

    void setPadding(CardViewDelegate cardView, int topOffset, int bottomOffset);

}
