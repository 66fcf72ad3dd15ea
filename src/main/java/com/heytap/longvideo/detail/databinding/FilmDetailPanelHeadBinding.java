/*
 * Gives typed access to a panel header layout, inflated from layout resource 2131559024, that has
 * a ConstraintLayout root and two TextView children. inflate produces the tree and hands the root
 * to bind. bind finds panelCloseTv and then panelTitle by id, and only when both exist does it
 * build the binding. Otherwise it throws with the resource name of the first one missing.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilmDetailPanelHeadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView panelCloseTv;

    @NonNull
    public final TextView panelTitle;

    /**
     * Private, so only bind constructs it, once both text views are found.
     */
    private FilmDetailPanelHeadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView panelCloseTv,
            @NonNull TextView panelTitle) {
        this.rootView = rootView;
        this.panelCloseTv = panelCloseTv;
        this.panelTitle = panelTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmDetailPanelHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates without attaching and then adds the root manually, so bind gets the layout
     * root. attachToParent set to true needs a non-null parent for parent.addView.
     */
    @NonNull
    public static FilmDetailPanelHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131559024, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the missing id, or ClassCastException if the root is not
     * a ConstraintLayout or a child is not a TextView.
     */
    @NonNull
    public static FilmDetailPanelHeadBinding bind(@NonNull View rootView) {
        // Look up each required child view; the first one missing leaves the block with its id.
        int id;
        // id is set before each lookup, so a break reports the one that failed. If both views are
        // absent, only 2131364612 is named, because the lookup of 2131364631 is never reached.
        missingId: {
            id = 2131364612;
            TextView panelCloseTv = ViewBindings.findChildViewById(rootView, id);
            if (panelCloseTv == null) {
                break missingId;
            }

            id = 2131364631;
            TextView panelTitle = ViewBindings.findChildViewById(rootView, id);
            if (panelTitle == null) {
                break missingId;
            }

            // The root is cast only here, after both lookups, unlike the bindings that cast it
            // partway through for a layoutRoot field.
            return new FilmDetailPanelHeadBinding((ConstraintLayout) rootView, panelCloseTv, panelTitle);
        }
        // Turns the failing id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
