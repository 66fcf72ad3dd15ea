/*
 * Binds the search-history expand row, a RelativeLayout root containing one AppCompatImageView
 * exposed as expandImage. inflate creates the tree and bind finds the image once, so callers reuse
 * the reference instead of searching the hierarchy each time.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchvideoSearchHistoryExpandBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView expandImage;

    private YoliSearchvideoSearchHistoryExpandBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView expandImage) {
        this.rootView = rootView;
        this.expandImage = expandImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliSearchvideoSearchHistoryExpandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoSearchHistoryExpandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation, and attaching is left to the check
        // below so the root is not added twice.
        View root = inflater.inflate(R.layout.yoli_searchvideo_search_history_expand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliSearchvideoSearchHistoryExpandBinding bind(@NonNull View rootView) {
        int id;
        // There is one lookup: success returns the binding built with the root cast to
        // RelativeLayout, and failure breaks out with id still set to expand_image for the error
        // message.
        missingId: {
            id = R.id.expand_image;
            AppCompatImageView expandImage = ViewBindings.findChildViewById(rootView, id);
            if (expandImage == null) {
                break missingId;
            }
            return new YoliSearchvideoSearchHistoryExpandBinding((RelativeLayout) rootView, expandImage);
        }
        // Turning the id into its resource name gives a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
