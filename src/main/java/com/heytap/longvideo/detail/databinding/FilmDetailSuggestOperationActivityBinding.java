/*
 * Wraps the film_detail_suggest_operation_activity layout, whose top view is a RelativeLayout, and
 * exposes its single required child ivSource. inflate builds the tree and delegates to bind. bind
 * finds iv_source below the root or throws with that id's resource name, so a returned binding
 * never holds a null view.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

public final class FilmDetailSuggestOperationActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivSource;

    private FilmDetailSuggestOperationActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivSource) {
        this.rootView = rootView;
        this.ivSource = ivSource;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmDetailSuggestOperationActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmDetailSuggestOperationActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is done by hand below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.film_detail_suggest_operation_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmDetailSuggestOperationActivityBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // With a single lookup, breaking out of this block always means iv_source was not found.
        missingId: {
            id = R.id.iv_source;
            AppCompatImageView ivSource = ViewBindings.findChildViewById(rootView, id);
            if (ivSource == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
            return new FilmDetailSuggestOperationActivityBinding((RelativeLayout) rootView, ivSource);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
