/*
 * Binds a layout whose root is a single ImageView, so the root is the whole binding and no child
 * lookups occur. bind never throws the missing-view exception used by the sibling bindings. It
 * fails only on a null root or on a root that is not an ImageView.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.longvideo.detail.R;

import java.util.Objects;

public final class MenuItemLegibilityBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView ivVipLegibility;

    private MenuItemLegibilityBinding(@NonNull ImageView rootView,
                                      @NonNull ImageView ivVipLegibility) {
        this.rootView = rootView;
        this.ivVipLegibility = ivVipLegibility;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuItemLegibilityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuItemLegibilityBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_item_legibility, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuItemLegibilityBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is "rootView", before
        // the cast below is tried.
        Objects.requireNonNull(rootView, "rootView");

        // ivVipLegibility and getRoot() are the same object, since both come from casting the one
        // root view.
        ImageView ivVipLegibility = (ImageView) rootView;

        return new MenuItemLegibilityBinding((ImageView) rootView, ivVipLegibility);
    }
}
