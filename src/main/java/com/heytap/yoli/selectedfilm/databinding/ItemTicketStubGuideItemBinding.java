/*
 * Binds the ticket-stub guide item layout, whose root is a ConstraintLayout, to its single
 * required DrawableView. inflate builds the tree from R.layout.item_ticket_stub_guide_item and
 * passes its root to bind. bind finds the child by ID or throws a NullPointerException that names
 * the missing resource.
 */
package com.heytap.yoli.selectedfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.selectedfilm.R;

public final class ItemTicketStubGuideItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DrawableView guideRootView;

    private ItemTicketStubGuideItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull DrawableView guideRootView) {
        this.rootView = rootView;
        this.guideRootView = guideRootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTicketStubGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTicketStubGuideItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for LayoutParams without attaching. If attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.item_ticket_stub_guide_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only one view is looked up, so a plain null check replaces the labeled block used when there
     * are several lookups. The root must be a ConstraintLayout for the final cast.
     */
    @NonNull
    public static ItemTicketStubGuideItemBinding bind(@NonNull View rootView) {
        int id = R.id.guide_root_view;
        DrawableView guideRootView = ViewBindings.findChildViewById(rootView, id);
        if (guideRootView == null) {
            // Resolves guide_root_view's numeric ID into its resource name for the error message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemTicketStubGuideItemBinding((ConstraintLayout) rootView, guideRootView);
    }
}
