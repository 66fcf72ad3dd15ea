/*
 * Binds the summary-free variant of the publisher item: a ConstraintLayout root with only an
 * avatar image view and a name label. It reuses the avatar and name IDs of the full publisher
 * binding and lacks the divider and summary. inflate creates the item and calls bind. bind checks
 * the two children and throws, naming the first one absent.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;

public final class YoliMinetabItemFollowPublisherNoSummaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DrawableView publisherAvatarView;

    @NonNull
    public final TextView tvPublishName;

    /**
     * Private; bind is the only caller, after both views have been found.
     */
    private YoliMinetabItemFollowPublisherNoSummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull DrawableView publisherAvatarView, @NonNull TextView tvPublishName) {
        this.rootView = rootView;
        this.publisherAvatarView = publisherAvatarView;
        this.tvPublishName = tvPublishName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Root built without a parent, so it has no container layout params and is attached nowhere.
     */
    @NonNull
    public static YoliMinetabItemFollowPublisherNoSummaryBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMinetabItemFollowPublisherNoSummaryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the addView below does, and it needs a non-null parent when
        // attachToParent is true.
        View rootView = inflater.inflate(2131560070, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static YoliMinetabItemFollowPublisherNoSummaryBinding bind(@NonNull View rootView) {
        int id;
        // Only these two IDs are checked, so any extra views under the root are ignored.
        missingId: {
            id = 2131364875;
            DrawableView publisherAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (publisherAvatarView == null) {
                break missingId;
            }
            id = 2131366654;
            TextView tvPublishName = ViewBindings.findChildViewById(rootView, id);
            if (tvPublishName == null) {
                break missingId;
            }
            // Casting the root to ConstraintLayout throws ClassCastException for any other root
            // type, even when both children exist.
            return new YoliMinetabItemFollowPublisherNoSummaryBinding((ConstraintLayout) rootView,
                    publisherAvatarView, tvPublishName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
