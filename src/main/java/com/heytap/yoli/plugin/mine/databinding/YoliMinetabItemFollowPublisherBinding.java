/*
 * Binds one publisher list item: a ConstraintLayout holding a divider, an avatar image view and
 * two labels for the name and a summary. inflate creates the item and passes its root to bind.
 * bind checks the four children in a fixed order and throws at the first one missing, naming its
 * resource. The private constructor stores the found views in final fields, and getRoot returns
 * the item root.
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
import com.support.appcompat.R;

public final class YoliMinetabItemFollowPublisherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Any view type passes as the divider, since the field is a plain View. Its ID comes from the
     * imported appcompat R class.
     */
    @NonNull
    public final View dividerLine;

    @NonNull
    public final DrawableView publisherAvatarView;

    @NonNull
    public final TextView tvPublishName;

    @NonNull
    public final TextView tvPublishSummary;

    private YoliMinetabItemFollowPublisherBinding(@NonNull ConstraintLayout rootView,
            @NonNull View dividerLine, @NonNull DrawableView publisherAvatarView,
            @NonNull TextView tvPublishName, @NonNull TextView tvPublishSummary) {
        this.rootView = rootView;
        this.dividerLine = dividerLine;
        this.publisherAvatarView = publisherAvatarView;
        this.tvPublishName = tvPublishName;
        this.tvPublishSummary = tvPublishSummary;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * For a root built without a parent; in a list, the three-argument form with the container as
     * parent gives the root that container's layout params.
     */
    @NonNull
    public static YoliMinetabItemFollowPublisherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMinetabItemFollowPublisherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false here, so the layout params come from parent; the manual addView below
        // needs parent to be non-null when attachToParent is true.
        View rootView = inflater.inflate(2131560069, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static YoliMinetabItemFollowPublisherBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first, so an item layout lacking both the divider and the avatar reports the
            // divider.
            id = R.id.divider_line;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }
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
            // The summary is the last required view; a layout without it fails here, and the
            // no-summary binding exists for the layout that drops it.
            id = 2131366655;
            TextView tvPublishSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvPublishSummary == null) {
                break missingId;
            }
            return new YoliMinetabItemFollowPublisherBinding((ConstraintLayout) rootView,
                    dividerLine, publisherAvatarView, tvPublishName, tvPublishSummary);
        }
        // Builds a readable message from the failing ID; the loop never reaches this line when
        // every lookup succeeds.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
