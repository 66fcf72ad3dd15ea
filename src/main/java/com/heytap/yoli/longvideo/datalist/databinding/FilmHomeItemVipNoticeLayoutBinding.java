/*
 * Wraps the film_home_item_vip_notice_layout layout, whose root is a LinearLayout, and keeps typed
 * references to its ImageView ivDelete and FocusedTextView tvTitle so callers need no repeated
 * findViewById. Both inflate overloads build the view tree and pass it to bind. bind resolves each
 * required child by resource ID in a fixed order and throws a NullPointerException naming the
 * first ID it cannot find. The root view is reused as rootLayout, so the binding holds two fields
 * for the same object.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.longvideo.datalist.R;
import com.heytap.yoli.longvideo.datalist.widget.FocusedTextView;

public final class FilmHomeItemVipNoticeLayoutBinding implements ViewBinding {
    /**
     * Same object as rootLayout; getRoot returns it to meet the ViewBinding contract.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FocusedTextView tvTitle;

    private FilmHomeItemVipNoticeLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDelete, @NonNull LinearLayout rootLayout,
            @NonNull FocusedTextView tvTitle) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmHomeItemVipNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no LayoutParams until the view is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmHomeItemVipNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the inflated root rather than the parent, while
        // still letting a non-null parent supply LayoutParams; attaching is left to the explicit
        // addView below.
        View root = inflater.inflate(R.layout.film_home_item_vip_notice_layout, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmHomeItemVipNoticeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves the ID of the failed
        // lookup for the message at the end of the method.
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }
            // Needs no lookup because the root itself is rootLayout; a root that is not a
            // LinearLayout throws ClassCastException here, after ivDelete was found.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.tvTitle;
            FocusedTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FilmHomeItemVipNoticeLayoutBinding((LinearLayout) rootView, ivDelete,
                    rootLayout, tvTitle);
        }
        // getResourceName turns the numeric ID into its package:type/name form, which makes the
        // exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
