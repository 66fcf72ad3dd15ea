/*
 * Binds the title bar's back image, content RelativeLayout and title text to fields. The layout is
 * inflated straight into a caller-supplied parent, so that parent becomes the root that bind
 * searches under. There is no overload that inflates without a parent.
 */
package com.heytap.unified.comment.base.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class UnifiedCommentBaseCommentTitleBarBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever parent the layout was added into.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextView tvTitle;

    private UnifiedCommentBaseCommentTitleBarBinding(@NonNull View rootView,
            @NonNull ImageView imgBack, @NonNull RelativeLayout rlContent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.rlContent = rlContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UnifiedCommentBaseCommentTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent stops here with a NullPointerException labelled parent, since the layout
        // must go into an existing container.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the children to parent and its return value is
        // ignored. parent is then bound as the root, so the lookups search all of parent's
        // children, not only the ones just inflated.
        inflater.inflate(2131559840, parent);
        return bind(parent);
    }

    @NonNull
    public static UnifiedCommentBaseCommentTitleBarBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so the message after the block names the first view
        // that was not found.
        missingId: {
            id = 2131363588;
            ImageView imgBack = rootView.findViewById(2131363588);
            if (imgBack == null) {
                break missingId;
            }

            id = 2131365072;
            RelativeLayout rlContent = rootView.findViewById(2131365072);
            if (rlContent == null) {
                break missingId;
            }

            id = 2131366769;
            TextView tvTitle = rootView.findViewById(2131366769);
            if (tvTitle == null) {
                break missingId;
            }

            return new UnifiedCommentBaseCommentTitleBarBinding(rootView, imgBack, rlContent,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
