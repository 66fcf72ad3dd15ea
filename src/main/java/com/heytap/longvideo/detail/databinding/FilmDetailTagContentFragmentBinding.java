/*
 * Binds the film_detail_tag_content_fragment layout, a LinearLayout root holding a FrameLayout
 * content container and a COUIDialogToolBar head. inflate builds the tree and delegates to bind.
 * bind looks up panel_content_container and then panel_head, stops at the first one missing and
 * throws with its resource name.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;
import com.heytap.yoli.component.view.toolbar.COUIDialogToolBar;

public final class FilmDetailTagContentFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by the panel_content_container id; the binding only holds the reference and adds no
     * children to it.
     */
    @NonNull
    public final FrameLayout panelContentContainer;

    @NonNull
    public final COUIDialogToolBar panelHead;

    private FilmDetailTagContentFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout panelContentContainer, @NonNull COUIDialogToolBar panelHead) {
        this.rootView = rootView;
        this.panelContentContainer = panelContentContainer;
        this.panelHead = panelHead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmDetailTagContentFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmDetailTagContentFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attaching happens by hand below, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.film_detail_tag_content_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmDetailTagContentFragmentBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // If panel_content_container is missing, panel_head is never searched for, so the error
        // names only the first absent view.
        missingId: {
            id = R.id.panel_content_container;
            FrameLayout panelContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (panelContentContainer == null) {
                break missingId;
            }

            id = R.id.panel_head;
            COUIDialogToolBar panelHead = ViewBindings.findChildViewById(rootView, id);
            if (panelHead == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
            return new FilmDetailTagContentFragmentBinding((LinearLayout) rootView,
                    panelContentContainer, panelHead);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
