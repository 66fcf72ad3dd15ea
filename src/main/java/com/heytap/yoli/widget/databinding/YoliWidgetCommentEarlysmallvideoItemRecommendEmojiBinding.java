/*
 * Binds the recommended-emoji item layout, whose root is a single AppCompatTextView that also
 * serves as the emoji text field. inflate creates that view and bind wraps it directly, with no
 * child lookups and no missing-id path.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentEarlysmallvideoItemRecommendEmojiBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView emojiTv;

    private YoliWidgetCommentEarlysmallvideoItemRecommendEmojiBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView emojiTv) {
        this.rootView = rootView;
        this.emojiTv = emojiTv;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliWidgetCommentEarlysmallvideoItemRecommendEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliWidgetCommentEarlysmallvideoItemRecommendEmojiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the returned root is the text view itself rather than
        // the parent.
        View root = inflater.inflate(R.layout.yoli_widget_comment_earlysmallvideo_item_recommend_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliWidgetCommentEarlysmallvideoItemRecommendEmojiBinding bind(@NonNull View rootView) {
        // Guards the parameter explicitly; since no ids are looked up, this null test is the only
        // failure bind reports itself.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The emoji text is the root, so it is cast instead of found by id; any other root type
        // fails with ClassCastException.
        AppCompatTextView emojiTv = (AppCompatTextView) rootView;

        return new YoliWidgetCommentEarlysmallvideoItemRecommendEmojiBinding((AppCompatTextView) rootView, emojiTv);
    }
}
