/*
 * Binds the page loading layout to typed fields: a constraint-layout root holding a text view and
 * a circular progress bar. Callers either use one of the two inflate methods, both of which end in
 * bind, or pass an already inflated view straight to bind. bind looks up each child by resource id
 * and throws if one is absent, so a returned binding has every field set.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar;

/**
 * @Desc 页面loading布局文件
 */
public final class StCouiLoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout layoutLoading;
    @NonNull
    public final TextView loadingText;
    @NonNull
    public final YoliCircleProgressBar loadingView;
    @NonNull
    private final ConstraintLayout rootView;

    private StCouiLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutLoading, @NonNull TextView loadingText, @NonNull YoliCircleProgressBar loadingView) {
        this.rootView = rootView;
        this.layoutLoading = layoutLoading;
        this.loadingText = loadingText;
        this.loadingView = loadingView;
    }

    @NonNull
    public static StCouiLoadingBinding bind(@NonNull View rootView) {
        // The root itself serves as layoutLoading, so that field and getRoot return the same
        // object. A root that is not a ConstraintLayout fails here with a ClassCastException.
        ConstraintLayout layoutLoading = (ConstraintLayout) rootView;
        // i always holds the id of the lookup in progress, so on failure the message names the
        // first missing view.
        int i = 2131364181;
        TextView loadingText = ViewBindings.findChildViewById(rootView, i);
        if (loadingText != null) {
            // Example: if the text view is found but the progress bar is not, i already holds this
            // second id when the throw is reached.
            i = 2131364182;
            YoliCircleProgressBar loadingView = ViewBindings.findChildViewById(rootView, i);
            if (loadingView != null) {
                return new StCouiLoadingBinding((ConstraintLayout) rootView, layoutLoading, loadingText, loadingView);
            }
        }
        // getResourceName turns the numeric id back into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static StCouiLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StCouiLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with the parent but attachToRoot false. The parent then supplies
        // layout params for the root's layout attributes without the root being added to it.
        View root = inflater.inflate(2131559592, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
