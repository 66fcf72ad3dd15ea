/*
 * Binds the ticket-stub go-movie item layout, whose root is a ConstraintLayout, to a DrawableView
 * background and a TextView button. inflate builds the tree from
 * R.layout.item_ticket_stub_go_movie_item and passes its root to bind. bind finds both children by
 * ID and builds the binding, or throws a NullPointerException naming the first view it could not
 * find.
 */
package com.heytap.yoli.selectedfilm.databinding;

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
import com.heytap.yoli.selectedfilm.R;

public final class ItemTicketStubGoMovieItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DrawableView goMovieBg;

    /**
     * Typed as a plain TextView, so any TextView subclass declared under go_movie_btn in the
     * layout will bind.
     */
    @NonNull
    public final TextView goMovieBtn;

    private ItemTicketStubGoMovieItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull DrawableView goMovieBg, @NonNull TextView goMovieBtn) {
        this.rootView = rootView;
        this.goMovieBg = goMovieBg;
        this.goMovieBtn = goMovieBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTicketStubGoMovieItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTicketStubGoMovieItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides LayoutParams, and attachment happens only through the explicit
        // addView. Passing true for attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_ticket_stub_go_movie_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Tries go_movie_bg, then go_movie_btn, and id holds the ID being tried. A null result breaks
     * out of the labeled block, so the exception reports the first view that is missing. The root
     * must be a ConstraintLayout.
     */
    @NonNull
    public static ItemTicketStubGoMovieItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.go_movie_bg;
            DrawableView goMovieBg = ViewBindings.findChildViewById(rootView, id);
            if (goMovieBg == null) {
                break missingId;
            }

            id = R.id.go_movie_btn;
            TextView goMovieBtn = ViewBindings.findChildViewById(rootView, id);
            if (goMovieBtn == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded.
            return new ItemTicketStubGoMovieItemBinding((ConstraintLayout) rootView, goMovieBg,
                    goMovieBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
