/*
 * Binds one emoji grid cell: a RelativeLayout root holding a single TextView for the emoji.
 * inflate creates the cell and bind finds the text view by id, throwing with the resource name if
 * it is absent, then exposes both the cell and its text view as final fields.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentEmojiItemLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView emojiGridItem;

    /**
     * The root under a second name, not a looked-up child, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final RelativeLayout emojiGridItemLayout;

    private YoliWidgetCommentEmojiItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView emojiGridItem,
            @NonNull RelativeLayout emojiGridItemLayout) {
        this.rootView = rootView;
        this.emojiGridItem = emojiGridItem;
        this.emojiGridItemLayout = emojiGridItemLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliWidgetCommentEmojiItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliWidgetCommentEmojiItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.yoli_widget_comment_emoji_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliWidgetCommentEmojiItemLayoutBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id was not found.
        int id;
        // A single lookup, so the only break possible leaves id at emoji_grid_item and the error
        // names that resource.
        missingId: {
            id = R.id.emoji_grid_item;
            TextView emojiGridItem = ViewBindings.findChildViewById(rootView, id);
            if (emojiGridItem == null) {
                break missingId;
            }

            // Cast directly because it is the root; this step cannot reach the missing-view path,
            // only a ClassCastException for a root that is not a RelativeLayout.
            RelativeLayout emojiGridItemLayout = (RelativeLayout) rootView;

            return new YoliWidgetCommentEmojiItemLayoutBinding((RelativeLayout) rootView, emojiGridItem, emojiGridItemLayout);
        }
        // Reached only when the emoji text view was not found; getResourceName makes the message
        // name it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
