/*
 * Binds the editable search-history item, a RelativeLayout root holding a deleteRoot
 * RelativeLayout and a historyText TextView. Both inflate overloads finish in bind, which looks up
 * the two children in order and throws if either is absent, so callers get either non-null fields
 * or an exception.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchvideoSearchHistoryItemEditBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout deleteRoot;

    @NonNull
    public final TextView historyText;

    private YoliSearchvideoSearchHistoryItemEditBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout deleteRoot, @NonNull TextView historyText) {
        this.rootView = rootView;
        this.deleteRoot = deleteRoot;
        this.historyText = historyText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliSearchvideoSearchHistoryItemEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoSearchHistoryItemEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params; attaching happens below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.yoli_searchvideo_search_history_item_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliSearchvideoSearchHistoryItemEditBinding bind(@NonNull View rootView) {
        int id;
        // delete_root is checked before history_text, so if both are missing the exception names
        // delete_root. If only the text is missing, the delete container is found and then dropped
        // when the exception is thrown.
        missingId: {
            id = R.id.delete_root;
            RelativeLayout deleteRoot = ViewBindings.findChildViewById(rootView, id);
            if (deleteRoot == null) {
                break missingId;
            }
            id = R.id.history_text;
            TextView historyText = ViewBindings.findChildViewById(rootView, id);
            if (historyText == null) {
                break missingId;
            }
            return new YoliSearchvideoSearchHistoryItemEditBinding((RelativeLayout) rootView, deleteRoot, historyText);
        }
        // When control falls out of the labelled block, id still holds the view whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
