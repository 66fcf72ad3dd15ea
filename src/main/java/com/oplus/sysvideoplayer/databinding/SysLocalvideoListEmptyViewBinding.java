/*
 * Wraps a ConstraintLayout-rooted empty state for the local video list that holds one page status
 * view. Both inflate methods delegate to bind, which finds that view by id or throws naming the
 * id. It uses the same page status id as the video tab fragment binding.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.STPageStatusView;

public final class SysLocalvideoListEmptyViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final STPageStatusView pageStatus;

    private SysLocalvideoListEmptyViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull STPageStatusView pageStatus) {
        this.rootView = rootView;
        this.pageStatus = pageStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SysLocalvideoListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SysLocalvideoListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so root is this layout's own view, then attaches it below
        // only when asked. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(2131559641, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SysLocalvideoListEmptyViewBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup, the break skips the constructor, and id is left holding the id that
        // could not be found.
        missingId: {
            id = 2131364604;
            STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
            if (pageStatus == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new SysLocalvideoListEmptyViewBinding((ConstraintLayout) rootView, pageStatus);
        }
        // Converts the id to its resource name so the exception message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
