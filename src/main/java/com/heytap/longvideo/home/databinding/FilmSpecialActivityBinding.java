/*
 * Binds the layout film_special_activity, whose root is a LinearLayout, to typed fields: the root
 * itself plus the two children fragments_pa and video_frame_layout. Both inflate overloads end in
 * bind. bind checks the two children in order and either builds the binding or throws an exception
 * naming the first child it cannot find.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.home.R;

/**
 * A view binding class for the layout 2131559142
 */
public final class FilmSpecialActivityBinding implements ViewBinding {
    /**
     * Same object as contentsLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root view itself
     */
    @NonNull
    public final LinearLayout contentsLayout;

    /**
     * The first view with id 2131363402
     */
    @NonNull
    public final LinearLayout fragmentsPa;

    /**
     * The first view with id 2131366917
     */
    @NonNull
    public final FrameLayout videoFrameLayout;

    /**
     * Reached only from bind, after both child lookups have succeeded; the body just stores each
     * argument.
     */
    private FilmSpecialActivityBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout contentsLayout, @NonNull LinearLayout fragmentsPa,
            @NonNull FrameLayout videoFrameLayout) {
        this.rootView = rootView;
        this.contentsLayout = contentsLayout;
        this.fragmentsPa = fragmentsPa;
        this.videoFrameLayout = videoFrameLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmSpecialActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent. The root is added only after inflation, so
     * bind receives this layout's root and not the parent.
     */
    @NonNull
    public static FilmSpecialActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.film_special_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmSpecialActivityBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            // The root stands for contentsLayout and is cast rather than looked up, so a root of
            // another type throws a ClassCastException before any child is checked.
            LinearLayout contentsLayout = (LinearLayout) rootView;
            // Example: if video_frame_layout is present but fragments_pa is absent, id is set to
            // R.id.fragments_pa here and the second lookup never runs.
            LinearLayout fragmentsPa = ViewBindings.findChildViewById(rootView, R.id.fragments_pa);
            if (fragmentsPa == null) {
                id = R.id.fragments_pa;
                break missingId;
            }
            FrameLayout videoFrameLayout = ViewBindings.findChildViewById(rootView, R.id.video_frame_layout);
            if (videoFrameLayout == null) {
                id = R.id.video_frame_layout;
                break missingId;
            }
            return new FilmSpecialActivityBinding((LinearLayout) rootView,
                    contentsLayout, fragmentsPa, videoFrameLayout);
        }
        // Reached only after a break; resolves the failing id to its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
