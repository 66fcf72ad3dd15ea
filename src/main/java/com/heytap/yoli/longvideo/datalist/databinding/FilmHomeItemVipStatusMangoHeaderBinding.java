/*
 * Wraps the film_home_item_vip_status_mango_header layout, a LinearLayout root containing a
 * content LinearLayout, a DrawableView, a WrapSimpleDraweeView and four TextViews, each exposed as
 * a final field. inflate produces the tree and delegates to bind. bind finds the seven children in
 * a fixed order and aborts at the first absent one, with a NullPointerException carrying that
 * view's resource name. Fields are assigned only in the private constructor, which bind calls
 * after every lookup has succeeded, so no half-filled binding exists.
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

public final class FilmHomeItemVipStatusMangoHeaderBinding implements ViewBinding {
    /**
     * Not exposed as a public field; getRoot is the way to reach the root view.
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

    private FilmHomeItemVipStatusMangoHeaderBinding(@NonNull LinearLayout rootView,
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
    public static FilmHomeItemVipStatusMangoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is created without LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmHomeItemVipStatusMangoHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout's own root, and the parent, if present, only
        // shapes its LayoutParams; attaching is done explicitly below.
        View root = inflater.inflate(R.layout.film_home_item_vip_status_mango_header, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmHomeItemVipStatusMangoHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The block label lets every failed lookup share one error path. For example, if
        // tv_sub_title1 is missing, five lookups succeed, id is R.id.tv_sub_title1 at the break,
        // and tvTitle1 is never searched.
        missingId: {
            id = R.id.contentLayout;
            // The lookup searches beneath rootView only, and an ID match of the wrong view type
            // fails with ClassCastException instead of null.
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

            // The Java field is named tvSubTitle1 although the resource ID is tv_sub_title1; the
            // error message uses the resource name.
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

            // The root is cast only after all lookups pass, so a root that is not a LinearLayout
            // surfaces as ClassCastException at this point.
            return new FilmHomeItemVipStatusMangoHeaderBinding((LinearLayout) rootView,
                    contentLayout, ivImg1, ivVipImage, tvButton, tvButtonLabel, tvSubTitle1,
                    tvTitle1);
        }
        // Only reached through break, so id holds the first missing child's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
