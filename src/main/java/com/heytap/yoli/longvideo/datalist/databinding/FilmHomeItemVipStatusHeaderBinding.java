/*
 * Wraps the film_home_item_vip_status_header layout, a LinearLayout root holding a content
 * LinearLayout, a DrawableView, a WrapSimpleDraweeView and four TextViews, each exposed as a final
 * public field. inflate creates the view tree and hands it to bind. bind resolves the seven
 * children in the order they are declared and stops at the first one it cannot find, reporting
 * that view's resource name in a NullPointerException. Every field is set once in the private
 * constructor, so a binding object either has all of its views or is never created.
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
import com.heytap.longvideo.framework.widget.WrapSimpleDraweeView;
import com.heytap.yoli.longvideo.datalist.R;

public final class FilmHomeItemVipStatusHeaderBinding implements ViewBinding {
    /**
     * Only reference to the root view, since none of the public fields point at it; getRoot
     * returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final DrawableView ivImg1;

    @NonNull
    public final WrapSimpleDraweeView ivVipImage;

    @NonNull
    public final TextView tvButton;

    @NonNull
    public final TextView tvButtonLabel;

    @NonNull
    public final TextView tvSubTitle1;

    @NonNull
    public final TextView tvTitle1;

    private FilmHomeItemVipStatusHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull DrawableView ivImg1,
            @NonNull WrapSimpleDraweeView ivVipImage, @NonNull TextView tvButton,
            @NonNull TextView tvButtonLabel, @NonNull TextView tvSubTitle1,
            @NonNull TextView tvTitle1) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.ivImg1 = ivImg1;
        this.ivVipImage = ivVipImage;
        this.tvButton = tvButton;
        this.tvButtonLabel = tvButtonLabel;
        this.tvSubTitle1 = tvSubTitle1;
        this.tvTitle1 = tvTitle1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmHomeItemVipStatusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent is given, so the root gets no LayoutParams from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmHomeItemVipStatusHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so the inflated root, not the parent, is returned,
        // while a non-null parent still supplies LayoutParams; the attach happens by hand below.
        View root = inflater.inflate(R.layout.film_home_item_vip_status_header, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException, so
        // callers must pair true with a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmHomeItemVipStatusHeaderBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break carries the missing view's ID. For
        // example, if tvButton is absent, the lookups for contentLayout, ivImg1 and ivVipImage
        // succeed, id equals R.id.tvButton, and the last three lookups never run.
        missingId: {
            id = R.id.contentLayout;
            // findChildViewById searches the views under rootView, not rootView itself, and its
            // generic result is cast to the declared type, so a view of another type with this ID
            // fails with ClassCastException rather than returning null.
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.iv_img_1;
            DrawableView ivImg1 = ViewBindings.findChildViewById(rootView, id);
            if (ivImg1 == null) {
                break missingId;
            }

            id = R.id.iv_vip_image;
            // WrapSimpleDraweeView comes from a separate framework package, but it is looked up
            // like any other child view.
            WrapSimpleDraweeView ivVipImage = ViewBindings.findChildViewById(rootView, id);
            if (ivVipImage == null) {
                break missingId;
            }

            id = R.id.tvButton;
            TextView tvButton = ViewBindings.findChildViewById(rootView, id);
            if (tvButton == null) {
                break missingId;
            }

            id = R.id.tvButtonLabel;
            TextView tvButtonLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvButtonLabel == null) {
                break missingId;
            }

            id = R.id.tv_sub_title1;
            TextView tvSubTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle1 == null) {
                break missingId;
            }

            id = R.id.tvTitle1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            // The root is cast only after all seven lookups succeed; a root of another type throws
            // ClassCastException here.
            return new FilmHomeItemVipStatusHeaderBinding((LinearLayout) rootView, contentLayout,
                    ivImg1, ivVipImage, tvButton, tvButtonLabel, tvSubTitle1, tvTitle1);
        }
        // Reached only through a break, so id always names the first child that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
