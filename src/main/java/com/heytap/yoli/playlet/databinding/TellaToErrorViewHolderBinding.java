/*
 * Binds the error view holder layout, a FrameLayout root wrapping one TellaToErrorItemView.
 * inflate reads the layout and passes the root to bind, which casts it, looks up view_error, and
 * either builds the holder or throws with that id's resource name.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.playlet.R;
import com.heytap.yoli.tellaTo.widget.error.TellaToErrorItemView;

public final class TellaToErrorViewHolderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView, exposed under a second name.
     */
    @NonNull
    public final FrameLayout detailFeedContainer;

    @NonNull
    public final TellaToErrorItemView viewError;

    private TellaToErrorViewHolderBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout detailFeedContainer,
            @NonNull TellaToErrorItemView viewError) {
        this.rootView = rootView;
        this.detailFeedContainer = detailFeedContainer;
        this.viewError = viewError;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TellaToErrorViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TellaToErrorViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attaching is done by hand below.
        // attachToParent true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.short_drama_error_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TellaToErrorViewHolderBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The cast runs before the lookup, so a root that is not a FrameLayout fails with
            // ClassCastException even when view_error is present.
            FrameLayout detailFeedContainer = (FrameLayout) rootView;

            id = R.id.view_error;
            // TellaToErrorItemView is the only required child. If it is missing, the exception
            // names view_error.
            TellaToErrorItemView viewError = ViewBindings.findChildViewById(rootView, id);
            if (viewError == null) {
                break missingId;
            }

            return new TellaToErrorViewHolderBinding((FrameLayout) rootView, detailFeedContainer,
                    viewError);
        }
        // Only one id can reach this point, so the message always ends in the resource name of
        // view_error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
