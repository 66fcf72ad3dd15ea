/*
 * Wraps a list item layout whose root is the only view exposed, with no child lookups. bind checks
 * only that the root is non-null and a ConstraintLayout, and the inflate overloads create the root
 * from the layout and pass it to bind.
 */
package com.heytap.yoli.selectedfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.selectedfilm.R;

import java.util.Objects;

public final class TicketStubListMovieItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private TicketStubListMovieItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TicketStubListMovieItemBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView", before the cast can fail.
        Objects.requireNonNull(rootView, "rootView");
        // Any other view type throws ClassCastException.
        return new TicketStubListMovieItemBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static TicketStubListMovieItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TicketStubListMovieItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout parameters. It is added
        // below only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.ticket_stub_list_movie_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
