/*
 * Gives typed access to the refresh header layout, whose top element is a LinearLayout holding a
 * Lottie loading animation and a text view. Both inflate overloads build the layout and pass its
 * top view to bind. bind looks up the two children by id, casts the root, and either returns a
 * complete binding or throws.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.yoli.component.R;

public final class StRefreshLayoutHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView loading;

    @NonNull
    public final TextView tvRefresh;

    private StRefreshLayoutHeaderBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView loading, @NonNull TextView tvRefresh) {
        this.rootView = rootView;
        this.loading = loading;
        this.tvRefresh = tvRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StRefreshLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StRefreshLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach set to false lets the inflater build layout params from
        // parent without adding the view. When requested, addView below does the attaching, and
        // parent must be non-null in that case.
        View root = inflater.inflate(R.layout.st_refresh_layout_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StRefreshLayoutHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Both lookups are nested, so the constructor runs only when every lookup succeeds. Any
        // null falls through to the break, and id still holds the id last searched.
        missingId: {
            id = R.id.loading;
            LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading != null) {
                id = R.id.tv_refresh;
                TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
                if (tvRefresh != null) {
                    // The cast throws ClassCastException unless the view handed to bind is a
                    // LinearLayout, as the inflated header's top element is.
                    return new StRefreshLayoutHeaderBinding((LinearLayout) rootView, loading, tvRefresh);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
