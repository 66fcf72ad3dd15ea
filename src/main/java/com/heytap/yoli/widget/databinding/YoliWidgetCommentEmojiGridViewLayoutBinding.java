/*
 * Binds the emoji grid layout, whose root is a single GridView exposed both as the root and as the
 * grid field. inflate creates the view and bind wraps it by a direct cast, without child lookups.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentEmojiGridViewLayoutBinding implements ViewBinding {
    @NonNull
    private final GridView rootView;

    @NonNull
    public final GridView emojiGridView;

    private YoliWidgetCommentEmojiGridViewLayoutBinding(@NonNull GridView rootView, @NonNull GridView emojiGridView) {
        this.rootView = rootView;
        this.emojiGridView = emojiGridView;
    }

    @Override
    @NonNull
    public GridView getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliWidgetCommentEmojiGridViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliWidgetCommentEmojiGridViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.yoli_widget_comment_emoji_gridview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliWidgetCommentEmojiGridViewLayoutBinding bind(@NonNull View rootView) {
        // Explicit null guard on the parameter; no id lookups follow, so there is no missing-view
        // message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The grid is the root itself, so it is cast directly; a root of another type fails with
        // ClassCastException.
        GridView emojiGridView = (GridView) rootView;

        return new YoliWidgetCommentEmojiGridViewLayoutBinding((GridView) rootView, emojiGridView);
    }
}
