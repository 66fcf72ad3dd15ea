/*
 * Binds the emoji delete item layout, whose root is a single RelativeLayout exposed both as the
 * root and as the delete grid item. inflate creates that view and bind wraps it by a direct cast,
 * with no child lookups.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentEmojiDeleteItemLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout deleteGridItem;

    private YoliWidgetCommentEmojiDeleteItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout deleteGridItem) {
        this.rootView = rootView;
        this.deleteGridItem = deleteGridItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliWidgetCommentEmojiDeleteItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliWidgetCommentEmojiDeleteItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false in the inflater call, so the parent only supplies layout params
        // and addView decides attachment.
        View root = inflater.inflate(R.layout.yoli_widget_comment_emoji_delete_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliWidgetCommentEmojiDeleteItemLayoutBinding bind(@NonNull View rootView) {
        // Explicit null guard; with nothing to look up, this is the only error bind raises on its
        // own.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The delete item is the root, so it is cast rather than found by id; a different root
        // type throws ClassCastException.
        RelativeLayout deleteGridItem = (RelativeLayout) rootView;

        return new YoliWidgetCommentEmojiDeleteItemLayoutBinding((RelativeLayout) rootView, deleteGridItem);
    }
}
