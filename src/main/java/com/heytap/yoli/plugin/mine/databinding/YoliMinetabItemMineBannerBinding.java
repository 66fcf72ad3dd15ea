/*
 * Gives typed, non-null handles to the five child views of a layout whose root is a
 * ConstraintLayout: a page indicator, two plain views, a frame layout and a banner view. Both
 * inflate methods end in bind, which looks up each child once and refuses to build the object if
 * any child is absent. After that, callers read the public fields directly. An instance never
 * changes once created.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.indicator.COUIPageIndicator;
import com.heytap.yoli.component.view.yolibanner.YoliBanner;
import com.support.appcompat.R;

public final class YoliMinetabItemMineBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final COUIPageIndicator indicator;

    @NonNull
    public final View maskEnd;

    @NonNull
    public final View maskStart;

    @NonNull
    public final FrameLayout roundLayout;

    @NonNull
    public final YoliBanner tileBanner;

    /**
     * Only bind calls this, and it passes views that have already been null-checked.
     */
    private YoliMinetabItemMineBannerBinding(@NonNull ConstraintLayout rootView, @NonNull COUIPageIndicator indicator, @NonNull View maskEnd, @NonNull View maskStart, @NonNull FrameLayout roundLayout, @NonNull YoliBanner tileBanner) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.maskEnd = maskEnd;
        this.maskStart = maskStart;
        this.roundLayout = roundLayout;
        this.tileBanner = tileBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMinetabItemMineBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMinetabItemMineBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params can be generated. Attaching happens
        // separately and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131560079, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMinetabItemMineBannerBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            // The indicator's id comes from the imported support library's R class, not from a
            // literal, so the layout must declare the indicator with that library's id.
            id = R.id.indicator;
            COUIPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = 2131364247;
            View maskEnd = ViewBindings.findChildViewById(rootView, id);
            if (maskEnd == null) {
                break missingId;
            }

            id = 2131364249;
            View maskStart = ViewBindings.findChildViewById(rootView, id);
            if (maskStart == null) {
                break missingId;
            }

            id = 2131365107;
            // The same numeric id is bound as a ConstraintLayout in the history item bindings. The
            // FrameLayout type here holds only for this layout, and a different class would fail
            // the cast.
            FrameLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
            if (roundLayout == null) {
                break missingId;
            }

            id = 2131365775;
            YoliBanner tileBanner = ViewBindings.findChildViewById(rootView, id);
            if (tileBanner == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new YoliMinetabItemMineBannerBinding((ConstraintLayout) rootView, indicator,
                    maskEnd, maskStart, roundLayout, tileBanner);
        }
        // Reached only after a lookup failed; id still holds the value of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
