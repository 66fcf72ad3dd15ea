/*
 * Binds the ticket-stub item layout, whose root is a ConstraintLayout, to its single
 * TicketStubView. inflate builds the tree from R.layout.item_ticket_stub_item_view and passes its
 * root to bind. bind finds the ticket view by ID or throws a NullPointerException that names the
 * missing resource.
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

import com.heytap.yoli.selectedfilm.R;
import com.heytap.yoli.ui.widget.TicketStubView;

public final class ItemTicketStubItemViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TicketStubView ticketView;

    private ItemTicketStubItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TicketStubView ticketView) {
        this.rootView = rootView;
        this.ticketView = ticketView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTicketStubItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTicketStubItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams, but attachment waits for the explicit addView. An
        // attachToParent of true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_ticket_stub_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A single lookup, so a direct null check stands in for the labeled block used elsewhere. The
     * root must be a ConstraintLayout, or the cast throws ClassCastException.
     */
    @NonNull
    public static ItemTicketStubItemViewBinding bind(@NonNull View rootView) {
        int id = R.id.ticket_view;
        TicketStubView ticketView = ViewBindings.findChildViewById(rootView, id);
        if (ticketView == null) {
            // Turns ticket_view's numeric ID into its resource name so the message identifies the
            // absent view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemTicketStubItemViewBinding((ConstraintLayout) rootView, ticketView);
    }
}
