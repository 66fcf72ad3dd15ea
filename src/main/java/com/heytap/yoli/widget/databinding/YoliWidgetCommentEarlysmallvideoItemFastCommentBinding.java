/*
 * Binds the fast-comment item layout, whose root is itself a single AppCompatTextView, so the only
 * view field and the root are the same object. inflate produces the view and bind wraps it without
 * any child lookups.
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

public final class YoliWidgetCommentEarlysmallvideoItemFastCommentBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView fastCommentContent;

    private YoliWidgetCommentEarlysmallvideoItemFastCommentBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView fastCommentContent) {
        this.rootView = rootView;
        this.fastCommentContent = fastCommentContent;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliWidgetCommentEarlysmallvideoItemFastCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliWidgetCommentEarlysmallvideoItemFastCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind gets the text view itself even when a parent is
        // passed.
        View root = inflater.inflate(R.layout.yoli_widget_comment_earlysmallvideo_item_fast_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliWidgetCommentEarlysmallvideoItemFastCommentBinding bind(@NonNull View rootView) {
        // The only check is this explicit null test; with no child ids to resolve, the message
        // names just the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The text view is the root, so it is cast rather than searched for; a root of another
        // type throws ClassCastException here.
        AppCompatTextView fastCommentContent = (AppCompatTextView) rootView;

        return new YoliWidgetCommentEarlysmallvideoItemFastCommentBinding((AppCompatTextView) rootView, fastCommentContent);
    }
}
