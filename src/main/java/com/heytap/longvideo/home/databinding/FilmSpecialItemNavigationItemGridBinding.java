/*
 * Binds the layout film_special_item_navigation_item_grid: a LinearLayout root holding an image
 * view, iv_img_1, and a title text view, tv_title_1. bind checks the image first and then the
 * title. It either returns a binding that holds the root twice, as rootView and rootLayout, or
 * throws an exception naming the first child it cannot find.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.home.R;

/**
 * A view binding class for the layout 2131559145
 */
public final class FilmSpecialItemNavigationItemGridBinding implements ViewBinding {
    /**
     * Same object as rootLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root view itself
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The first view with id 2131363795
     */
    @NonNull
    public final DrawableView ivImg1;

    /**
     * The first view with id 2131366770
     */
    @NonNull
    public final TextView tvTitle1;

    /**
     * Arguments come from bind in lookup order; the image, held in bind's local named inflate, is
     * stored in ivImg1.
     */
    private FilmSpecialItemNavigationItemGridBinding(
            @NonNull LinearLayout rootView,
            @NonNull DrawableView ivImg1, @NonNull LinearLayout rootLayout,
            @NonNull TextView tvTitle1) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.ivImg1 = ivImg1;
        this.tvTitle1 = tvTitle1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmSpecialItemNavigationItemGridBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmSpecialItemNavigationItemGridBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A true attachToParent requires a non-null parent. The root is added afterwards so that
        // bind gets this layout's root and not the parent.
        View root = inflater.inflate(R.layout.film_special_item_navigation_item_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmSpecialItemNavigationItemGridBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            // The local named inflate holds the image view; it has nothing to do with the inflate
            // methods above.
            DrawableView inflate = ViewBindings.findChildViewById(rootView, R.id.iv_img_1);
            if (inflate == null) {
                id = R.id.iv_img_1;
                break missingId;
            }
            // The root is cast here, between the two lookups, so a root that is not a LinearLayout
            // throws a ClassCastException only after iv_img_1 has been found.
            LinearLayout rootLayout = (LinearLayout) rootView;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, R.id.tv_title_1);
            if (tvTitle1 == null) {
                id = R.id.tv_title_1;
                break missingId;
            }
            return new FilmSpecialItemNavigationItemGridBinding((LinearLayout) rootView,
                    inflate,rootLayout,  tvTitle1);
        }
        // Example: a root that lacks tv_title_1 produces a message containing the resource name of
        // R.id.tv_title_1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
