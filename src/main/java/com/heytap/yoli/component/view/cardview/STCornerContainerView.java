/*
 * Implements a FrameLayout that clips itself and its children to a rounded outline. The radius
 * comes from the CustomCardView cardCornerRadius attribute, falling back to
 * st_card_default_corner_radius. One RoundOutlineProvider is kept, and setCornerRadius changes its
 * radius and then installs it again.
 */
package com.heytap.yoli.component.view.cardview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cardbackground.RoundOutlineProvider;

import com.heytap.yoli.R;

public class STCornerContainerView extends FrameLayout {

    private final RoundOutlineProvider outlineProvider;

    public STCornerContainerView(@NonNull Context context) {
        this(context, null);
    }

    public void setCornerRadius(float radius) {
        outlineProvider.setRadius(radius);
        // Installing the provider again makes the view rebuild its outline, so the new radius
        // takes effect.
        setOutlineProvider(outlineProvider);
        setClipToOutline(true);
    }

    public float getCornerRadius() {
        return outlineProvider.getRadius();
    }

    public STCornerContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The theme attribute STCustomCardViewStyle supplies default attribute values.
        this(context, attrs, R.attr.STCustomCardViewStyle);
    }

    public STCornerContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomCardView, defStyleAttr, R.style.STCustomCardViewStyle);
        // The fallback dimension is a whole-pixel size that is widened to a float.
        float radius = a.getDimension(R.styleable.CustomCardView_cardCornerRadius, getResources().getDimensionPixelSize(R.dimen.st_card_default_corner_radius));

        outlineProvider = new RoundOutlineProvider(radius);
        setOutlineProvider(outlineProvider);
        setClipToOutline(true);
        a.recycle();
    }
}
