/*
 * Wraps the film_home_item_vip_status_icon_mango layout: a LinearLayout root, exposed both through
 * getRoot and as iconLayout, holding a DrawableView itemImage and a TextView itemSubTitle1. Either
 * inflate overload builds the tree and calls bind. bind casts the root first, then looks up the
 * two children in order. It throws a NullPointerException naming the first resource ID it cannot
 * find.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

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
import com.heytap.yoli.longvideo.datalist.R;

public final class FilmHomeItemVipStatusIconMangoBinding implements ViewBinding {
    /**
     * Holds the same object as iconLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout iconLayout;

    @NonNull
    public final DrawableView itemImage;

    @NonNull
    public final TextView itemSubTitle1;

    private FilmHomeItemVipStatusIconMangoBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout iconLayout, @NonNull DrawableView itemImage,
            @NonNull TextView itemSubTitle1) {
        this.rootView = rootView;
        this.iconLayout = iconLayout;
        this.itemImage = itemImage;
        this.itemSubTitle1 = itemSubTitle1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmHomeItemVipStatusIconMangoBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null, so no LayoutParams are generated for the root at inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmHomeItemVipStatusIconMangoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used for LayoutParams here; the return value is the inflated root,
        // and attachment, if asked for, happens through addView with a parent that must not be
        // null.
        View root = inflater.inflate(R.layout.film_home_item_vip_status_icon_mango, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmHomeItemVipStatusIconMangoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A root that is not a LinearLayout throws ClassCastException before either child is
            // searched for.
            LinearLayout iconLayout = (LinearLayout) rootView;

            // Assigning id first means a failed lookup leaves exactly this ID for the error
            // message.
            id = R.id.itemImage;
            DrawableView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.itemSubTitle1;
            // A missing itemSubTitle1 is only detected after itemImage was found; if both are
            // absent, the message names itemImage.
            TextView itemSubTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (itemSubTitle1 == null) {
                break missingId;
            }

            return new FilmHomeItemVipStatusIconMangoBinding((LinearLayout) rootView, iconLayout,
                    itemImage, itemSubTitle1);
        }
        // The resource name, rather than the raw integer, goes into the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
