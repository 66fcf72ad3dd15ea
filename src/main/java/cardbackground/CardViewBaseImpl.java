/*
 * Implements CardViewImpl by keeping each card's state in a RoundRectDrawable set as the card's
 * background and forwarding getters and setters to it. initBackground creates that drawable and
 * must run before the other calls, because getDelegate casts the background. Setters that change
 * the radius, maximum elevation or restricted padding call updatePadding afterwards, which pushes
 * the drawable's padding and minimum size back into the card through CardViewDelegate.
 */
package cardbackground;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;

import androidx.annotation.Nullable;

public class CardViewBaseImpl implements CardViewImpl {

    /**
     * Does nothing here; CardViewApi17Impl overrides it to install a path-based drawer.
     */
    @Override
    public void initStatic() {
    }

    @Override
    public void initializeCardView(CardViewDelegate cardView) {
        // Assumes initBackground has already set a RoundRectDrawable as the card background.
        RoundRectDrawable card = getDelegate(cardView);
        card.setPreventCornerOverlap(cardView.getPreventCornerOverlap());
        updatePadding(cardView);
    }

    @Override
    public void initBackground(CardViewDelegate cardView, Context context, ColorStateList color, float radius, float elevation, float maxElevation, int shadowLightColor, int shadowDarkColor, Rect contentPadding, int minWidth, int minHeight) {
        // The corner-overlap flag is set on the drawable before it becomes the background and
        // before updatePadding reads its padding.
        RoundRectDrawable background = createDelegate(context, color, radius, elevation, maxElevation, shadowLightColor, shadowDarkColor, contentPadding, minWidth, minHeight);
        background.setPreventCornerOverlap(cardView.getPreventCornerOverlap());
        cardView.setCardBackground(background);
        updatePadding(cardView);
    }

    @Override
    public int[] getStates(CardViewDelegate cardView) {
        return getDelegate(cardView).getStates();
    }

    @Override
    public void setColor(CardViewDelegate cardView, int color) {
        getDelegate(cardView).setColor(color);
    }

    @Override
    public ColorStateList getColorStateList(CardViewDelegate cardView) {
        return getDelegate(cardView).getColorStateList();
    }

    @Override
    public void onDetach(CardViewDelegate cardview) {
    }

    @Override
    public void setRadius(CardViewDelegate cardView, float radius) {
        // updatePadding follows so the card picks up the drawable's padding and minimum size for
        // the new radius.
        getDelegate(cardView).setRadius(radius);
        updatePadding(cardView);
    }

    @Override
    public void setMaxElevation(CardViewDelegate cardView, float maxElevation) {
        getDelegate(cardView).setMaxElevation(maxElevation);
        updatePadding(cardView);
    }

    @Override
    public void setRestrictedPadding(CardViewDelegate cardView) {
        getDelegate(cardView).setRestrictedPadding(cardView.getContentPadding());
        updatePadding(cardView);
    }

    @Override
    public void setBackgroundColor(CardViewDelegate cardView, @Nullable ColorStateList color) {
        getDelegate(cardView).setColorStateList(color);
    }

    @Override
    public float getRadius(CardViewDelegate cardView) {
        return getDelegate(cardView).getRadius();
    }

    @Override
    public float getMaxElevation(CardViewDelegate cardView) {
        return getDelegate(cardView).getMaxElevation();
    }

    @Override
    public void setShadowColor(CardViewDelegate cardView, int color) {
        getDelegate(cardView).setShadowColor(color);
    }

    @Override
    public float getMinWidth(CardViewDelegate cardView) {
        return getDelegate(cardView).getMinWidth();
    }

    @Override
    public float getMinHeight(CardViewDelegate cardView) {
        return getDelegate(cardView).getMinHeight();
    }

    /**
     * Changes only the drawable; the card's shadow padding and minimum size stay as they were
     * until the next updatePadding call.
     */
    @Override
    public void setElevation(CardViewDelegate cardView, float elevation) {
        getDelegate(cardView).setElevation(elevation);
    }

    @Override
    public float getElevation(CardViewDelegate cardView) {
        return getDelegate(cardView).getElevation();
    }

    @Override
    public void updatePadding(CardViewDelegate cardView) {
        // Copies the drawable's padding into the card's shadow padding and its minimum size into
        // the card. Sizes are rounded up, so a minimum width of 10.2 becomes 11 instead of being
        // truncated to 10 and falling below what the drawable needs.
        Rect shadowPadding = new Rect();
        getDelegate(cardView).getPadding(shadowPadding);
        cardView.setMinWidthHeightInternal((int) Math.ceil(getMinWidth(cardView)),
                (int) Math.ceil(getMinHeight(cardView)));
        cardView.setShadowPadding(shadowPadding.left, shadowPadding.top,
                shadowPadding.right, shadowPadding.bottom);
    }

    @Override
    public void setPadding(CardViewDelegate cardView, int topOffset, int bottomOffset) {
        getDelegate(cardView).setPadding(topOffset, bottomOffset);
    }

    public final RoundRectDrawable createDelegate(Context context,
            ColorStateList backgroundColorStateList, float radius, float elevation,
            float maxElevation, int strokeLightColor, int strokeDarkColor, Rect contentPadding,
            int minWidthDimension, int minHeightDimension) {
        return new RoundRectDrawable(context.getResources(), backgroundColorStateList,
                radius, elevation, maxElevation,
                strokeLightColor, strokeDarkColor,
                contentPadding, minWidthDimension, minHeightDimension);
    }

    /**
     * Casts the card background; any other drawable type throws ClassCastException, so this needs
     * initBackground to have run.
     */
    public final RoundRectDrawable getDelegate(CardViewDelegate cardView) {
        return ((RoundRectDrawable) cardView.getCardBackground());
    }

}
