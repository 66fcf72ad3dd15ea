/*
 * Implements a card frame whose background, corners, shadow and size limits are produced by one
 * shared CardViewApi17Impl. That impl reads and changes this card through the delegate. The
 * constructor reads the CustomCardView attributes, picks a background from the theme brightness
 * when none is set, and hands everything to initBackground. The real View padding is set only
 * through the delegate: it is the card insets (or the impl's shadow padding) plus contentPadding.
 * Public setPadding calls are therefore turned into card insets. onMeasure raises the measure
 * specs to at least the impl's minimum size.
 */
package com.heytap.yoli.component.view.cardview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cardbackground.CardViewApi17Impl;
import cardbackground.CardViewDelegate;
import cardbackground.CardViewImpl;

import com.heytap.yoli.R;

public class STCustomCardView extends FrameLayout {
    /**
     * A one-attribute array used to read the theme's colorBackground at index 0.
     */
    private static final int[] COLOR_BACKGROUND_ATTR = {android.R.attr.colorBackground};
    private static final CardViewImpl IMPL;

    static {
        // A single impl instance serves every card and is set up once, when the class loads. It
        // receives the card through the delegate argument on each call.
        IMPL = new CardViewApi17Impl();
        IMPL.initStatic();
    }

    private boolean useCompatPadding;
    private boolean preventCornerOverlap;

    /**
     * Inner spacing added on top of the insets. Writing the field directly does not re-pad the
     * view; use setContentPadding.
     */
    public final Rect contentPadding = new Rect();
    /**
     * Per-side overrides for the shadow padding. A side holding Integer.MIN_VALUE is unset, and
     * the impl's value is used for it.
     */
    private final Rect cardInsets = new Rect();

    private final CardViewDelegate delegate = new CardViewDelegate() {
        public Drawable cardBackground;

        @Override
        public void setCardBackground(Drawable drawable) {
            cardBackground = drawable;
            // The drawable also becomes this view's background.
            setBackgroundDrawable(drawable);
        }

        // Can only raise a minimum above the minWidth and minHeight fields. For example, with
        // minWidth 100 a request of 80 is ignored and 120 is applied. It goes through super, so
        // the fields keep the requested values.
        @Override
        public void setMinWidthHeightInternal(int width, int height) {
            if (width > minWidth) {
                superSetMinimumWidth(width);
            }
            if (height > minHeight) {
                superSetMinimumHeight(height);
            }
        }

        // Each side is the card inset if one is set, otherwise the impl's value, plus
        // contentPadding. For example, impl left 6 with an unset inset and content 10 gives 16; an
        // inset of 0 gives 10.
        @Override
        public void setShadowPadding(int left, int top, int right, int bottom) {
            int lf = resolveInset(left, cardInsets.left);
            int rf = resolveInset(right, cardInsets.right);
            int tf = resolveInset(top, cardInsets.top);
            int bf = resolveInset(bottom, cardInsets.bottom);

            superSetPadding(lf + contentPadding.left, tf + contentPadding.top,
                    rf + contentPadding.right, bf + contentPadding.bottom);
        }


        public final int resolveInset(int content, int set) {
            return set != Integer.MIN_VALUE ? set : content;
        }

        @Override
        public Drawable getCardBackground() {
            return cardBackground;
        }

        @Override
        public boolean getPreventCornerOverlap() {
            return STCustomCardView.this.getPreventCornerOverlap();
        }

        // Hands the impl the card-inset rectangle, the same object this view changes, not
        // contentPadding.
        @Override
        public Rect getContentPadding() {
            return cardInsets;
        }
    };


    public STCustomCardView(@NonNull Context context) {
        this(context, null);
    }

    public STCustomCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.STCustomCardViewStyle);
    }

    public STCustomCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.CustomCardView, defStyleAttr, R.style.STCustomCardViewStyle);

        ColorStateList bgColor;
        if (ta.hasValue(R.styleable.CustomCardView_cardBackgroundColor)) {
            bgColor = ta.getColorStateList(R.styleable.CustomCardView_cardBackgroundColor);
        } else {
            // There isn't one set, so we'll compute one based on the theme
            TypedArray aa = getContext().obtainStyledAttributes(COLOR_BACKGROUND_ATTR);
            // If the theme lacks colorBackground, the default 0 has brightness 0, so
            // color_write_f2 is chosen.
            int themeColorBackground = aa.getColor(0, 0);
            aa.recycle();

            // Pick a color based on the brightness of the theme background
            float[] hsv = new float[3];
            Color.colorToHSV(themeColorBackground, hsv);
            // Compares the HSV value (brightness) of the theme background. For a white background
            // the value is 1.0, which is above 0.5, so color_black_f6 is used.
            int bgColorValue = hsv[2] > 0.5 ? getResources().getColor(R.color.color_black_f6)
                    : getResources().getColor(R.color.color_write_f2);
            bgColor = ColorStateList.valueOf(bgColorValue);
        }

        float radius = ta.getDimension(R.styleable.CustomCardView_cardCornerRadius, 0);
        float elevation = ta.getDimension(R.styleable.CustomCardView_cardElevation, 0);
        float maxElevation = ta.getDimension(R.styleable.CustomCardView_cardMaxElevation, 0);
        useCompatPadding = ta.getBoolean(R.styleable.CustomCardView_cardUseCompatPadding, false);
        preventCornerOverlap = ta.getBoolean(R.styleable.CustomCardView_cardPreventCornerOverlap,
                true);

        // Each side uses contentPadding unless its own attribute is set.
        int defaultPadding = ta.getDimensionPixelSize(R.styleable.CustomCardView_contentPadding, 0);
        contentPadding.left = ta.getDimensionPixelSize(R.styleable.CustomCardView_contentPaddingLeft, defaultPadding);
        contentPadding.top = ta.getDimensionPixelSize(R.styleable.CustomCardView_contentPaddingTop, defaultPadding);
        contentPadding.right = ta.getDimensionPixelSize(R.styleable.CustomCardView_contentPaddingRight, defaultPadding);
        contentPadding.bottom = ta.getDimensionPixelSize(R.styleable.CustomCardView_contentPaddingBottom, defaultPadding);

        // Keeps maxElevation at least equal to elevation; for example, 8 and 4 become 8 and 8.
        if (elevation > maxElevation) {
            maxElevation = elevation;
        }

        // These are read before initBackground, because the delegate compares the impl's
        // minimum-size requests against them.
        minWidth = ta.getDimensionPixelSize(R.styleable.CustomCardView_android_minWidth, 0);
        minHeight = ta.getDimensionPixelSize(R.styleable.CustomCardView_android_minHeight, 0);

        // NO_COLOR (Integer.MIN_VALUE) and a width of -1 mark the edge as not set.
        int edgeColor = ta.getColor(R.styleable.CustomCardView_cardEdgeColor, NO_COLOR);
        int edgeWidth = ta.getDimensionPixelSize(R.styleable.CustomCardView_cardEdgeWidth, -1);

        // The shared inset defaults to Integer.MIN_VALUE, so sides stay unset unless an attribute
        // gives a value; per-side attributes override the shared one.
        int insets = ta.getDimensionPixelSize(R.styleable.CustomCardView_cardInsets, Integer.MIN_VALUE);
        cardInsets.left = ta.getDimensionPixelSize(R.styleable.CustomCardView_cardInsetsLeft, insets);
        cardInsets.top = ta.getDimensionPixelSize(R.styleable.CustomCardView_cardInsetsTop, insets);
        cardInsets.right = ta.getDimensionPixelSize(R.styleable.CustomCardView_cardInsetsRight, insets);
        cardInsets.bottom = ta.getDimensionPixelSize(R.styleable.CustomCardView_cardInsetsBottom, insets);


        int shadowStartColor = ta.getColor(R.styleable.CustomCardView_shadowStartColorx, NO_COLOR);
        int shadowEndColor = ta.getColor(R.styleable.CustomCardView_shadowEndColorx, NO_COLOR);

        // Every value is copied out by this point, so the array can be recycled before
        // initBackground.
        ta.recycle();

        IMPL.initBackground(delegate, context, bgColor, radius, elevation, maxElevation, edgeColor, edgeWidth, cardInsets, shadowStartColor, shadowEndColor);
    }

    public void setCardInsets(int left, int top, int right, int bottom) {
        cardInsets.set(left, top, right, bottom);
        // Asks the impl to re-pad, which ends in the delegate's setShadowPadding with the new
        // insets.
        IMPL.setRestrictedPadding(delegate);
    }

    public void setCardInsetsRelative(int start, int top, int end, int bottom) {
        // In RTL, start maps to the right side; start 8 and end 0 become left 0 and right 8.
        if (getLayoutDirection() != LAYOUT_DIRECTION_RTL) {
            cardInsets.set(start, top, end, bottom);
        } else {
            cardInsets.set(end, top, start, bottom);
        }
        IMPL.setRestrictedPadding(delegate);
    }

    /**
     * The first argument is the left padding.
     */
    public void setContentPadding(int originPadding, int top, int right, int bottom) {
        contentPadding.set(originPadding, top, right, bottom);
        IMPL.updatePadding(delegate);
    }

    @NonNull
    public ColorStateList getCardBackgroundColor() {
        return IMPL.getColorStateList(delegate);
    }

    public int getContentPaddingBottom() {
        return contentPadding.bottom;
    }

    public int getContentPaddingLeft() {
        return contentPadding.left;
    }

    public int getContentPaddingRight() {
        return contentPadding.right;
    }

    public int getContentPaddingTop() {
        return contentPadding.top;
    }

    public float getRadius() {
        return IMPL.getRadius(delegate);
    }

    public boolean getUseCompatPadding() {
        return useCompatPadding;
    }

    public void setCardBackgroundColor(@ColorInt int color) {
        IMPL.setBackgroundColor(delegate, ColorStateList.valueOf(color));
    }

    public void setCardBackgroundColor(@Nullable ColorStateList color) {
        IMPL.setBackgroundColor(delegate, color);
    }

    public void setShadowSize(int x, int y) {
        IMPL.setPadding(delegate, x, y);
    }

    public float getCardElevation() {
        return IMPL.getElevation(delegate);
    }

    public float getMaxCardElevation() {
        return IMPL.getMaxElevation(delegate);
    }

    public boolean getPreventCornerOverlap() {
        return preventCornerOverlap;
    }

    public int[] getShadowColors() {
        return IMPL.getStates(delegate);
    }

    public void setCardEdgeColor(int mBackground) {
        IMPL.setColor(delegate, mBackground);
    }

    public void setCardEdgeWidth(int mStrokeWidth) {
        IMPL.setShadowColor(delegate, mStrokeWidth);
    }

    public void setCardElevation(float elevation) {
        IMPL.setElevation(delegate, elevation);
    }

    public void setMaxCardElevation(float maxElevation) {
        IMPL.setMaxElevation(delegate, maxElevation);
    }

    /**
     * Stores the value so the delegate's later comparisons use it.
     */
    @Override
    public void setMinimumWidth(int minWidth) {
        this.minWidth = minWidth;
        super.setMinimumWidth(minWidth);
    }

    @Override
    public void setMinimumHeight(int minHeight) {
        this.minHeight = minHeight;
        super.setMinimumHeight(minHeight);
    }

    public void setPreventCornerOverlap(boolean preventCornerOverlap) {
        // Rebuilds through the impl only when the value actually changes.
        if (preventCornerOverlap != this.preventCornerOverlap) {
            this.preventCornerOverlap = preventCornerOverlap;
            IMPL.initializeCardView(delegate);
        }
    }

    public void setRadius(float radius) {
        IMPL.setRadius(delegate, radius);
    }

    public void setUseCompatPadding(boolean useCompatPadding) {
        // Calls the impl only when the value changes.
        if (this.useCompatPadding != useCompatPadding) {
            this.useCompatPadding = useCompatPadding;
            IMPL.onDetach(delegate);
        }
    }

    /**
     * Padding set by callers or layout becomes card insets, and the View's real padding is then
     * derived from them.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        setCardInsets(left, top, right, bottom);
    }

    /**
     * The only route to View.setPadding, used by the delegate.
     */
    private void superSetPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        setCardInsetsRelative(start, top, end, bottom);
    }

    /**
     * The requested minimum sizes; the delegate never lowers below these.
     */
    public int minWidth, minHeight;
    public static final int NO_COLOR = Integer.MIN_VALUE;

    /**
     * Only AT_MOST and EXACTLY specs are changed, while UNSPECIFIED passes through. For example,
     * EXACTLY 50 with an impl minimum of 60.3 becomes EXACTLY 61.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newWidthMeasureSpec = widthMeasureSpec;
        int newHeightMeasureSpec = heightMeasureSpec;
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthSpecMode == MeasureSpec.AT_MOST || widthSpecMode == MeasureSpec.EXACTLY) {
            newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    Math.max((int) Math.ceil(IMPL.getMinWidth(delegate)),
                            MeasureSpec.getSize(widthMeasureSpec)), widthSpecMode);
        }
        int heightSpecMode = MeasureSpec.getMode(newHeightMeasureSpec);
        if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.EXACTLY) {
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    Math.max((int) Math.ceil(IMPL.getMinHeight(delegate)),
                            MeasureSpec.getSize(heightMeasureSpec)), heightSpecMode);
        }
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec);
    }

    /**
     * Skips the override so the minWidth field keeps the requested value.
     */
    private void superSetMinimumWidth(int minWidth) {
        super.setMinimumWidth(minWidth);
    }

    private void superSetMinimumHeight(int minHeight) {
        super.setMinimumHeight(minHeight);
    }
}
