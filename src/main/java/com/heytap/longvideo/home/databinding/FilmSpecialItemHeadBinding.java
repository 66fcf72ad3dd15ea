/*
 * Binds the layout film_special_item_head, rooted in a FrameLayout, to its four children: two
 * plain views, a DrawableView and an inner ConstraintLayout found by the id root_layout. Either
 * inflate overload leads to bind, which checks the children in a fixed order. bind either returns
 * a binding whose fields never change or throws an exception naming the first child it cannot
 * find.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.home.R;

/**
 * A view binding class for the layout 2131559144
 */
public final class FilmSpecialItemHeadBinding implements ViewBinding {
    /**
     * The outer FrameLayout that getRoot returns. It is a different view from rootLayout, which is
     * a child found by id below this root.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The first view with id 2131363743
     */
    @NonNull
    public final View ivBottom;

    /**
     * The first view with id 2131363794
     */
    @NonNull
    public final DrawableView ivImg;

    /**
     * The first view with id 2131363903
     */
    @NonNull
    public final View ivTop;

    /**
     * The first view with id 2131365097
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Called only by bind, after every argument has been found.
     */
    private FilmSpecialItemHeadBinding(
            @NonNull FrameLayout rootView,
            @NonNull View ivBottom, @NonNull DrawableView ivImg,
            @NonNull View ivTop, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.ivBottom = ivBottom;
        this.ivImg = ivImg;
        this.ivTop = ivTop;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmSpecialItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmSpecialItemHeadBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is added to parent after inflation, and only when attachToParent is true, which
        // then requires parent to be non-null.
        View root = inflater.inflate(R.layout.film_special_item_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every field here comes from a lookup below the root; the root itself is only cast to
     * FrameLayout at the end.
     */
    @NonNull
    public static FilmSpecialItemHeadBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            // iv_bottom and iv_top are held as plain View, so a view of any type with those ids
            // satisfies the lookup.
            View ivBottom = ViewBindings.findChildViewById(rootView, R.id.iv_bottom);
            if (ivBottom == null) {
                id = R.id.iv_bottom;
                break missingId;
            }
            DrawableView ivImg = ViewBindings.findChildViewById(rootView, R.id.iv_img);
            if (ivImg == null) {
                id = R.id.iv_img;
                break missingId;
            }
            View ivTop = ViewBindings.findChildViewById(rootView, R.id.iv_top);
            if (ivTop == null) {
                id = R.id.iv_top;
                break missingId;
            }
            // Example: if the first three children are found and root_layout is absent, id becomes
            // R.id.root_layout and the block is left before the binding is built.
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, R.id.root_layout);
            if (rootLayout == null) {
                id = R.id.root_layout;
                break missingId;
            }
            // The cast runs only after all four lookups succeed, so a root of the wrong type shows
            // up as a ClassCastException, not as a missing-view error.
            return new FilmSpecialItemHeadBinding((FrameLayout) rootView, ivBottom, ivImg, ivTop,
                    rootLayout);
        }
        // Converts the failing id to its resource name for the thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
