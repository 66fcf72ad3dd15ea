/*
 * Wraps the inflated snack bar item layout and exposes its LinearLayout root, two ImageViews and
 * three TextViews as typed fields. Callers either use inflate, which inflates the layout and hands
 * the root to bind, or call bind directly on a view inflated elsewhere. bind looks up every child
 * by ID in a fixed order and throws a NullPointerException naming the first ID it cannot find, so
 * a binding it returns never holds a null view.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.widget.R;

public final class YoliWidgetShortcutSnackBarItemNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivCancelView;
    @NonNull
    public final ImageView ivSnackBarIcon;
    @NonNull
    public final LinearLayout snackBar;
    @NonNull
    public final TextView tvSnackBarAction;
    @NonNull
    public final TextView tvSnackBarDescContent;
    @NonNull
    public final TextView tvSnackBarTitleContent;

    private YoliWidgetShortcutSnackBarItemNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancelView, @NonNull ImageView ivSnackBarIcon, @NonNull LinearLayout snackBar, @NonNull TextView tvSnackBarAction, @NonNull TextView tvSnackBarDescContent, @NonNull TextView tvSnackBarTitleContent) {
        this.rootView = rootView;
        this.ivCancelView = ivCancelView;
        this.ivSnackBarIcon = ivSnackBarIcon;
        this.snackBar = snackBar;
        this.tvSnackBarAction = tvSnackBarAction;
        this.tvSnackBarDescContent = tvSnackBarDescContent;
        this.tvSnackBarTitleContent = tvSnackBarTitleContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliWidgetShortcutSnackBarItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliWidgetShortcutSnackBarItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout parameters, and attaches
        // below when asked; this keeps the inflated view, not the parent, as the value passed to
        // bind. If attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.yoli_widget_shortcut_snack_bar_item_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliWidgetShortcutSnackBarItemNewBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, so breaking out of this labelled block
        // leaves id naming the missing view. Lookups run in field order, so only the first absent
        // ID is reported.
        missingId: {
            id = R.id.iv_cancel_view;
            ImageView ivCancelView = ViewBindings.findChildViewById(rootView, R.id.iv_cancel_view);
            if (ivCancelView == null) {

                break missingId;
            }

            id = R.id.iv_snack_bar_icon;
            ImageView ivSnackBarIcon = ViewBindings.findChildViewById(rootView, R.id.iv_snack_bar_icon);
            if (ivSnackBarIcon == null) {

                break missingId;
            }

            // Needs no lookup because the layout root is the snack bar container; a root that is
            // not a LinearLayout throws ClassCastException here.
            LinearLayout snackBar = (LinearLayout) rootView;

            id = R.id.tv_snack_bar_action;
            TextView tvSnackBarAction = ViewBindings.findChildViewById(rootView, R.id.tv_snack_bar_action);
            if (tvSnackBarAction == null) {

                break missingId;
            }

            id = R.id.tv_snack_bar_desc_content;
            TextView tvSnackBarDescContent = ViewBindings.findChildViewById(rootView, R.id.tv_snack_bar_desc_content);
            if (tvSnackBarDescContent == null) {

                break missingId;
            }

            id = R.id.tv_snack_bar_title_content;
            TextView tvSnackBarTitleContent = ViewBindings.findChildViewById(rootView, R.id.tv_snack_bar_title_content);
            if (tvSnackBarTitleContent == null) {

                break missingId;
            }

            return new YoliWidgetShortcutSnackBarItemNewBinding((LinearLayout) rootView, ivCancelView,
                    ivSnackBarIcon, snackBar, tvSnackBarAction, tvSnackBarDescContent,
                    tvSnackBarTitleContent);
        }
        // getResourceName turns the numeric ID into a readable name, for example one ending in
        // id/iv_cancel_view when the cancel icon is absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
