/*
 * Gives typed access to the text-variant refresh header: a RelativeLayout root holding a
 * LinearLayout, two Lottie animation views and a text view. The inflate overloads build the layout
 * detached and optionally add it to a parent, then hand the layout's top view to bind. bind
 * resolves the four children in a fixed order and stops at the first one missing. It then throws
 * with that view's resource name, so a caller either gets every field filled or gets no binding at
 * all.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.yoli.component.R;

public final class StRefreshLayoutTextHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout layoutRefresh;

    @NonNull
    public final LottieAnimationView loading;

    /**
     * A second LottieAnimationView, looked up separately from loading under its own id.
     */
    @NonNull
    public final LottieAnimationView tvAnim;

    @NonNull
    public final TextView tvRefresh;

    private StRefreshLayoutTextHeaderBinding(@NonNull RelativeLayout rootView,
                                             @NonNull LinearLayout layoutRefresh,
                                             @NonNull LottieAnimationView loading,
                                             @NonNull LottieAnimationView tvAnim,
                                             @NonNull TextView tvRefresh) {
        this.rootView = rootView;
        this.layoutRefresh = layoutRefresh;
        this.loading = loading;
        this.tvAnim = tvAnim;
        this.tvRefresh = tvRefresh;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StRefreshLayoutTextHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the header without a container; the returned root is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StRefreshLayoutTextHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // parent is used only for layout params here; attaching happens through addView, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.st_refresh_layout_text_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StRefreshLayoutTextHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The search order is layout_refresh, loading, tv_anim, tv_refresh. If both layout_refresh
        // and tv_anim are missing, the message names only layout_refresh, because the search stops
        // at the first failure.
        missingId: {
            id = R.id.layout_refresh;
            LinearLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
            if (layoutRefresh != null) {
                id = R.id.loading;
                LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
                if (loading != null) {
                    id = R.id.tv_anim;
                    LottieAnimationView tvAnim = ViewBindings.findChildViewById(rootView, id);
                    if (tvAnim != null) {
                        id = R.id.tv_refresh;
                        TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
                        if (tvRefresh != null) {
                            // All four children were found, so the root is cast and wrapped; a
                            // root that is not a RelativeLayout raises ClassCastException here.
                            return new StRefreshLayoutTextHeaderBinding((RelativeLayout) rootView, layoutRefresh, loading,
                                    tvAnim, tvRefresh);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
