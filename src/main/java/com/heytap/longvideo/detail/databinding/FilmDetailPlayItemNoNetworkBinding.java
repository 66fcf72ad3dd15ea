/*
 * Binds the film__detail__play_item__no_network layout, a FrameLayout root with eight required
 * children: an ImageButton, a LinearLayout, a LinearLayoutCompat and five TextViews. inflate
 * builds the tree and hands it to bind, and bind can also be called on a tree that already exists.
 * bind looks the eight views up one at a time and either stores them all through the private
 * constructor or throws, naming the first view it did not find.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

/**
 * Every field is final and the constructor is private, so bind is the only way an instance is made
 * and its references never change afterwards.
 */
public final class FilmDetailPlayItemNoNetworkBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton layoutBack;

    @NonNull
    public final LinearLayout layoutNormalView;

    @NonNull
    public final LinearLayoutCompat layoutPipView;

    @NonNull
    public final TextView tvErrorCodeTip;

    @NonNull
    public final TextView tvNetworkSetting;

    @NonNull
    public final TextView tvNoNetworkTip;

    @NonNull
    public final TextView tvPipHint;

    @NonNull
    public final TextView tvPipTitle;

    private FilmDetailPlayItemNoNetworkBinding(@NonNull FrameLayout rootView,
            @NonNull ImageButton layoutBack, @NonNull LinearLayout layoutNormalView,
            @NonNull LinearLayoutCompat layoutPipView, @NonNull TextView tvErrorCodeTip,
            @NonNull TextView tvNetworkSetting, @NonNull TextView tvNoNetworkTip,
            @NonNull TextView tvPipHint, @NonNull TextView tvPipTitle) {
        this.rootView = rootView;
        this.layoutBack = layoutBack;
        this.layoutNormalView = layoutNormalView;
        this.layoutPipView = layoutPipView;
        this.tvErrorCodeTip = tvErrorCodeTip;
        this.tvNetworkSetting = tvNetworkSetting;
        this.tvNoNetworkTip = tvNoNetworkTip;
        this.tvPipHint = tvPipHint;
        this.tvPipTitle = tvPipTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmDetailPlayItemNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root receives no layout params from a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmDetailPlayItemNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This always inflates detached, so the returned view is the layout root that bind expects
        // and not parent; attachment is done by addView instead.
        View root = inflater.inflate(R.layout.film__detail__play_item__no_network, parent, false);
        // A true attachToParent requires a non-null parent; with a null parent, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmDetailPlayItemNoNetworkBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labelled block is a single failure exit: any missing view breaks to the statements
        // after it, and only a complete set of views reaches the return.
        missingId: {
            // Checks run in field order, so if several views are absent only the first in this
            // sequence is reported; for example, losing both tv_pip_hint and tv_pip_title reports
            // tv_pip_hint.
            id = R.id.layout_back;
            // The result is assigned to a typed variable, so a view with this ID but of an
            // unrelated class causes ClassCastException here rather than the missing-view
            // exception.
            ImageButton layoutBack = ViewBindings.findChildViewById(rootView, id);
            if (layoutBack == null) {
                break missingId;
            }

            id = R.id.layout_normal_view;
            LinearLayout layoutNormalView = ViewBindings.findChildViewById(rootView, id);
            if (layoutNormalView == null) {
                break missingId;
            }

            id = R.id.layout_pip_view;
            LinearLayoutCompat layoutPipView = ViewBindings.findChildViewById(rootView, id);
            if (layoutPipView == null) {
                break missingId;
            }

            id = R.id.tv_error_code_tip;
            TextView tvErrorCodeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorCodeTip == null) {
                break missingId;
            }

            id = R.id.tv_network_setting;
            TextView tvNetworkSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkSetting == null) {
                break missingId;
            }

            id = R.id.tv_no_network_tip;
            TextView tvNoNetworkTip = ViewBindings.findChildViewById(rootView, id);
            if (tvNoNetworkTip == null) {
                break missingId;
            }

            id = R.id.tv_pip_hint;
            TextView tvPipHint = ViewBindings.findChildViewById(rootView, id);
            if (tvPipHint == null) {
                break missingId;
            }

            id = R.id.tv_pip_title;
            TextView tvPipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPipTitle == null) {
                break missingId;
            }

            // rootView is cast to FrameLayout only after all eight children are found; a root of
            // another type throws ClassCastException at this point.
            return new FilmDetailPlayItemNoNetworkBinding((FrameLayout) rootView, layoutBack,
                    layoutNormalView, layoutPipView, tvErrorCodeTip, tvNetworkSetting, tvNoNetworkTip,
                    tvPipHint, tvPipTitle);
        }
        // id still holds the ID of the failed lookup, and its resource name in package:type/name
        // form makes the exception message identify the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
