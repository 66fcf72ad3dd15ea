/*
 * Wraps the film_home_item_vip_status_icon layout, a LinearLayout item holding a DrawableView and
 * a TextView. bind reuses the root as iconLayout, then resolves itemImage and itemSubTitle1 in
 * that order. If either is missing, it throws a NullPointerException with the resource name of the
 * first one not found. inflate only builds the tree and calls bind.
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

public final class FilmHomeItemVipStatusIconBinding implements ViewBinding {
    /**
     * Same view as iconLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout iconLayout;

    @NonNull
    public final DrawableView itemImage;

    @NonNull
    public final TextView itemSubTitle1;

    private FilmHomeItemVipStatusIconBinding(@NonNull LinearLayout rootView,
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
    public static FilmHomeItemVipStatusIconBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmHomeItemVipStatusIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the item root itself; if attaching is requested, addView
        // below does it and then needs a non-null parent.
        View root = inflater.inflate(R.layout.film_home_item_vip_status_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmHomeItemVipStatusIconBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException even when both children exist; id is still unassigned here, which
            // compiles because no break comes before its first assignment.
            LinearLayout iconLayout = (LinearLayout) rootView;

            id = R.id.itemImage;
            // Searches only below the root; a matching view of a type other than DrawableView
            // throws ClassCastException.
            DrawableView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.itemSubTitle1;
            TextView itemSubTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (itemSubTitle1 == null) {
                break missingId;
            }

            return new FilmHomeItemVipStatusIconBinding((LinearLayout) rootView, iconLayout,
                    itemImage, itemSubTitle1);
        }
        // Reached only through a break, with id set to R.id.itemImage or R.id.itemSubTitle1,
        // whichever lookup returned null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
