/*
 * Binds the trivia-list item layout, whose root is a ConstraintLayout, to its two DrawableView
 * children. inflate builds the tree from R.layout.item_selected_film_trivia_list and passes its
 * root to bind. bind finds both views by ID or throws a NullPointerException naming the first one
 * missing.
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

public final class ItemSelectedFilmTriviaListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DrawableView bgSelectedFilmTrivia;

    @NonNull
    public final DrawableView ivSelectedFilmTrivia;

    private ItemSelectedFilmTriviaListBinding(@NonNull ConstraintLayout rootView,
            @NonNull DrawableView bgSelectedFilmTrivia, @NonNull DrawableView ivSelectedFilmTrivia) {
        this.rootView = rootView;
        this.bgSelectedFilmTrivia = bgSelectedFilmTrivia;
        this.ivSelectedFilmTrivia = ivSelectedFilmTrivia;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectedFilmTriviaListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectedFilmTriviaListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent build LayoutParams. An
        // attachToParent of true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_selected_film_trivia_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks bg_selected_film_trivia first, then iv_selected_film_trivia. Whichever lookup fails
     * first leaves its ID in id, so only that view is named in the error. The root must be a
     * ConstraintLayout, or the cast below throws ClassCastException.
     */
    @NonNull
    public static ItemSelectedFilmTriviaListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bg_selected_film_trivia;
            DrawableView bgSelectedFilmTrivia = ViewBindings.findChildViewById(rootView, id);
            if (bgSelectedFilmTrivia == null) {
                break missingId;
            }

            id = R.id.iv_selected_film_trivia;
            DrawableView ivSelectedFilmTrivia = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedFilmTrivia == null) {
                break missingId;
            }

            // Reached only when both children were found.
            return new ItemSelectedFilmTriviaListBinding((ConstraintLayout) rootView,
                    bgSelectedFilmTrivia, ivSelectedFilmTrivia);
        }
        // Converts the failed ID into its resource name so the message says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
