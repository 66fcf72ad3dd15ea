/*
 * Binds the fake-commit empty layout, a ConstraintLayout root that embeds a loading layout. bind
 * finds the embedded view by id and passes it to the loading layout's own binding class, so this
 * holder exposes a nested binding rather than a raw view. Callers reach the loading widgets
 * through that nested binding's fields.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.databinding.StCouiLoadingBinding;
import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentFakeCommitEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the embedded loading layout; its inner views are resolved by
     * StCouiLoadingBinding.bind, not by this class.
     */
    @NonNull
    public final StCouiLoadingBinding webviewLoading;

    private YoliWidgetCommentFakeCommitEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull StCouiLoadingBinding webviewLoading) {
        this.rootView = rootView;
        this.webviewLoading = webviewLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliWidgetCommentFakeCommitEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliWidgetCommentFakeCommitEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.yoli_widget_comment_fake_commit_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliWidgetCommentFakeCommitEmptyBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id was not found.
        int id;
        missingId: {
            id = R.id.webview_loading;
            // Found as a plain View because only its presence is checked here; typed access comes
            // from the nested bind call that follows.
            View webviewLoading = ViewBindings.findChildViewById(rootView, id);
            if (webviewLoading == null) {
                break missingId;
            }

            // Runs only after the embedded view is found; an exception thrown inside this nested
            // bind propagates as-is instead of producing the missing-id message below.
            StCouiLoadingBinding binding_webviewLoading = StCouiLoadingBinding.bind(webviewLoading);

            return new YoliWidgetCommentFakeCommitEmptyBinding((ConstraintLayout) rootView, binding_webviewLoading);
        }
        // Only a break reaches here, so id is always webview_loading and the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
