/*
 * Binds a layout with a FrameLayout root holding a horizontal load indicator, a COUIRecyclerView
 * and a promotion TextView. Both inflate overloads delegate to bind. bind fetches the three
 * children in that order and throws a NullPointerException naming the first missing id; otherwise
 * the private constructor stores them.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.mine.view.HorizontalLoadIndicator;
import com.support.appcompat.R;

public final class YoliMinetabAppAdvertiseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final HorizontalLoadIndicator indicator;

    @NonNull
    public final COUIRecyclerView rvAppAdvertise;

    @NonNull
    public final TextView tvPromotion;

    private YoliMinetabAppAdvertiseBinding(@NonNull FrameLayout rootView,
            @NonNull HorizontalLoadIndicator indicator, @NonNull COUIRecyclerView rvAppAdvertise,
            @NonNull TextView tvPromotion) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.rvAppAdvertise = rvAppAdvertise;
        this.tvPromotion = tvPromotion;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMinetabAppAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree; the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMinetabAppAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, so it returns the inflated view; attaching is done
        // below by addView.
        View root = inflater.inflate(2131560062, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMinetabAppAdvertiseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This id comes from the imported support R class, while the other two lookups use
            // numeric literals.
            id = R.id.indicator;
            HorizontalLoadIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = 2131365121;
            COUIRecyclerView rvAppAdvertise = ViewBindings.findChildViewById(rootView, id);
            if (rvAppAdvertise == null) {
                break missingId;
            }

            id = 2131366652;
            TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
            if (tvPromotion == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException, but only after all three
            // children were found.
            return new YoliMinetabAppAdvertiseBinding((FrameLayout) rootView, indicator,
                    rvAppAdvertise, tvPromotion);
        }
        // id still holds the failed lookup, so the message names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
