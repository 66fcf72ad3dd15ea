/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout: a
 * bottom-bar frame, a comment container, a title-bar container and a divider. Callers get an
 * instance either through one of the inflate overloads or by passing an already inflated root to
 * bind, and both routes end in bind. bind looks up each child by ID and fails fast if any of them
 * is absent. Once built, the instance only hands out the views it found and never inflates or
 * looks anything up again.
 */
package com.heytap.unified.comment.base.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class UnifiedCommentActivityBaseCommentBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout activityBottomBarRootLayout;

    @NonNull
    public final FrameLayout commentContainer;

    @NonNull
    public final FrameLayout titleBarContainer;

    @NonNull
    public final View titleBarDivider;

    private UnifiedCommentActivityBaseCommentBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout activityBottomBarRootLayout, @NonNull FrameLayout commentContainer,
            @NonNull FrameLayout titleBarContainer, @NonNull View titleBarDivider) {
        this.rootView = rootView;
        this.activityBottomBarRootLayout = activityBottomBarRootLayout;
        this.commentContainer = commentContainer;
        this.titleBarContainer = titleBarContainer;
        this.titleBarDivider = titleBarDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnifiedCommentActivityBaseCommentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnifiedCommentActivityBaseCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent, so
        // attaching is done by hand below. When attachToParent is true, parent must be non-null or
        // addView throws a NullPointerException.
        View root = inflater.inflate(2131559838, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnifiedCommentActivityBaseCommentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, and a null result breaks out of the block. For
        // example, if the comment container is absent, id still holds that container's ID when the
        // exception after the block is built.
        missingId: {
            id = 2131361905;
            FrameLayout activityBottomBarRootLayout = rootView.findViewById(2131361905);
            if (activityBottomBarRootLayout == null) {
                break missingId;
            }

            id = 2131362553;
            FrameLayout commentContainer = rootView.findViewById(2131362553);
            if (commentContainer == null) {
                break missingId;
            }

            id = 2131365803;
            FrameLayout titleBarContainer = rootView.findViewById(2131365803);
            if (titleBarContainer == null) {
                break missingId;
            }

            id = 2131365804;
            View titleBarDivider = rootView.findViewById(2131365804);
            if (titleBarDivider == null) {
                break missingId;
            }

            // The cast assumes the bound root is a LinearLayout; a root of any other type throws
            // ClassCastException here.
            return new UnifiedCommentActivityBaseCommentBinding((LinearLayout) rootView,
                    activityBottomBarRootLayout, commentContainer, titleBarContainer, titleBarDivider);
        }
        // Only reached after a break; turns the recorded numeric ID into its resource name so the
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
