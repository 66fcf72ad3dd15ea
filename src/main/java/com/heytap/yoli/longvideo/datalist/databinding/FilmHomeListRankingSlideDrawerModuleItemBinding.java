/*
 * Wraps one item of the ranking slide drawer, a ConstraintLayout root holding a poster image, a
 * tag image, a title row and four text views. inflate expands the layout and passes the root to
 * bind. bind fills the seven child fields by id in declaration order and stops at the first one
 * that is absent, reporting it by resource name. Unlike the other ConstraintLayout bindings here,
 * no field aliases the root, so it is reachable only through getRoot.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;

public final class FilmHomeListRankingSlideDrawerModuleItemBinding implements ViewBinding {
    /**
     * The inflated root; no public field refers to it, so callers use getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DrawableView ivRankingSlideImgVer;

    @NonNull
    public final DrawableView ivRankingSlideTagVer;

    @NonNull
    public final LinearLayout llRankingSlideTitleLayout;

    @NonNull
    public final TextView tvRankingSlideNameVer;

    @NonNull
    public final TextView tvRankingSlidePositionVer;

    @NonNull
    public final TextView tvRankingSlideShortInfoVer;

    @NonNull
    public final TextView tvRankingSlideWordsVer;

    /**
     * Private; every argument comes from bind after a successful lookup.
     */
    private FilmHomeListRankingSlideDrawerModuleItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull DrawableView ivRankingSlideImgVer, @NonNull DrawableView ivRankingSlideTagVer,
            @NonNull LinearLayout llRankingSlideTitleLayout,
            @NonNull TextView tvRankingSlideNameVer,
            @NonNull TextView tvRankingSlidePositionVer,
            @NonNull TextView tvRankingSlideShortInfoVer,
            @NonNull TextView tvRankingSlideWordsVer) {
        this.rootView = rootView;
        this.ivRankingSlideImgVer = ivRankingSlideImgVer;
        this.ivRankingSlideTagVer = ivRankingSlideTagVer;
        this.llRankingSlideTitleLayout = llRankingSlideTitleLayout;
        this.tvRankingSlideNameVer = tvRankingSlideNameVer;
        this.tvRankingSlidePositionVer = tvRankingSlidePositionVer;
        this.tvRankingSlideShortInfoVer = tvRankingSlideShortInfoVer;
        this.tvRankingSlideWordsVer = tvRankingSlideWordsVer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmHomeListRankingSlideDrawerModuleItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the item is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmHomeListRankingSlideDrawerModuleItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false here so bind receives the item root, not the parent; the optional
        // addView then performs the attach. attachToParent true requires a non-null parent.
        View root = inflater.inflate(2131559112, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmHomeListRankingSlideDrawerModuleItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The seven lookups run in field order, each assigning id first. If
            // ivRankingSlideTagVer is absent, id still holds its value when the block breaks, and
            // the message names that view.
            id = 2131363856;
            DrawableView ivRankingSlideImgVer = ViewBindings.findChildViewById(rootView, id);
            if (ivRankingSlideImgVer == null) {
                break missingId;
            }

            id = 2131363857;
            DrawableView ivRankingSlideTagVer = ViewBindings.findChildViewById(rootView, id);
            if (ivRankingSlideTagVer == null) {
                break missingId;
            }

            id = 2131364151;
            // The expected class comes from the declared variable type, so a view of another class
            // under this id throws ClassCastException rather than returning null.
            LinearLayout llRankingSlideTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (llRankingSlideTitleLayout == null) {
                break missingId;
            }

            id = 2131366668;
            TextView tvRankingSlideNameVer = ViewBindings.findChildViewById(rootView, id);
            if (tvRankingSlideNameVer == null) {
                break missingId;
            }

            id = 2131366669;
            TextView tvRankingSlidePositionVer = ViewBindings.findChildViewById(rootView, id);
            if (tvRankingSlidePositionVer == null) {
                break missingId;
            }

            id = 2131366670;
            TextView tvRankingSlideShortInfoVer = ViewBindings.findChildViewById(rootView, id);
            if (tvRankingSlideShortInfoVer == null) {
                break missingId;
            }

            id = 2131366671;
            // Last check; past this point every field is non-null, which is what the @NonNull
            // fields promise.
            TextView tvRankingSlideWordsVer = ViewBindings.findChildViewById(rootView, id);
            if (tvRankingSlideWordsVer == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the item layout's root is not a
            // ConstraintLayout.
            return new FilmHomeListRankingSlideDrawerModuleItemBinding((ConstraintLayout) rootView,
                    ivRankingSlideImgVer, ivRankingSlideTagVer, llRankingSlideTitleLayout,
                    tvRankingSlideNameVer, tvRankingSlidePositionVer, tvRankingSlideShortInfoVer,
                    tvRankingSlideWordsVer);
        }
        // Runs only after a break, with id left at the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
