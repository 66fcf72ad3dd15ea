/*
 * Binds the default film-card item layout to typed view references, the same way as the
 * card-content binding but with fewer views. inflate builds the tree from
 * R.layout.item_selected_film_card_default and passes its root to bind. bind finds six required
 * descendants by ID, uses the root itself as the root layout, and builds the binding through the
 * private constructor. A missing view ends binding with a NullPointerException that names its
 * resource.
 */
package com.heytap.yoli.selectedfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.textview.COUITextView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.selectedfilm.R;

public final class ItemSelectedFilmCardDefaultBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DrawableView ivSelectedFilmItemBackground;

    @NonNull
    public final FrameLayout selectedFilmItemContent;

    @NonNull
    public final View selectedFilmItemMask;

    /**
     * The same FrameLayout as rootView, because bind casts the root into this field instead of
     * searching for it.
     */
    @NonNull
    public final FrameLayout selectedFilmItemRootLayout;

    @NonNull
    public final COUITextView tvSelectedFilmItemDefaultSummary;

    @NonNull
    public final COUITextView tvSelectedFilmItemDefaultTitle;

    @NonNull
    public final COUITextView tvSelectedFimItemNumber;

    /**
     * Called only from bind, and only once every lookup has succeeded, so each field is non-null.
     */
    private ItemSelectedFilmCardDefaultBinding(@NonNull FrameLayout rootView,
            @NonNull DrawableView ivSelectedFilmItemBackground,
            @NonNull FrameLayout selectedFilmItemContent, @NonNull View selectedFilmItemMask,
            @NonNull FrameLayout selectedFilmItemRootLayout,
            @NonNull COUITextView tvSelectedFilmItemDefaultSummary,
            @NonNull COUITextView tvSelectedFilmItemDefaultTitle,
            @NonNull COUITextView tvSelectedFimItemNumber) {
        this.rootView = rootView;
        this.ivSelectedFilmItemBackground = ivSelectedFilmItemBackground;
        this.selectedFilmItemContent = selectedFilmItemContent;
        this.selectedFilmItemMask = selectedFilmItemMask;
        this.selectedFilmItemRootLayout = selectedFilmItemRootLayout;
        this.tvSelectedFilmItemDefaultSummary = tvSelectedFilmItemDefaultSummary;
        this.tvSelectedFilmItemDefaultTitle = tvSelectedFilmItemDefaultTitle;
        this.tvSelectedFimItemNumber = tvSelectedFimItemNumber;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectedFilmCardDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectedFilmCardDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams, but the view is not attached here. If attachToParent
        // is true, parent must be non-null for the addView call that follows.
        View root = inflater.inflate(R.layout.item_selected_film_card_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the six children in order, and id keeps the ID being tried. The first null result
     * breaks out of the labeled block, so the exception names the first missing view. For example,
     * with the summary text view absent, the background, content and mask lookups succeed, and the
     * message names tv_selected_film_item_default_summary. The root must be a FrameLayout.
     */
    @NonNull
    public static ItemSelectedFilmCardDefaultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_selected_film_item_background;
            DrawableView ivSelectedFilmItemBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedFilmItemBackground == null) {
                break missingId;
            }

            id = R.id.selected_film_item_content;
            FrameLayout selectedFilmItemContent = ViewBindings.findChildViewById(rootView, id);
            if (selectedFilmItemContent == null) {
                break missingId;
            }

            id = R.id.selected_film_item_mask;
            View selectedFilmItemMask = ViewBindings.findChildViewById(rootView, id);
            if (selectedFilmItemMask == null) {
                break missingId;
            }

            // findChildViewById does not match the root itself, so the root is cast instead. This
            // step cannot trigger the missing-view path.
            FrameLayout selectedFilmItemRootLayout = (FrameLayout) rootView;

            id = R.id.tv_selected_film_item_default_summary;
            COUITextView tvSelectedFilmItemDefaultSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedFilmItemDefaultSummary == null) {
                break missingId;
            }

            id = R.id.tv_selected_film_item_default_title;
            COUITextView tvSelectedFilmItemDefaultTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedFilmItemDefaultTitle == null) {
                break missingId;
            }

            id = R.id.tv_selected_fim_item_number;
            COUITextView tvSelectedFimItemNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedFimItemNumber == null) {
                break missingId;
            }

            // Reached only when all six lookups found a view. The root is passed both as rootView
            // and as selectedFilmItemRootLayout.
            return new ItemSelectedFilmCardDefaultBinding((FrameLayout) rootView,
                    ivSelectedFilmItemBackground, selectedFilmItemContent, selectedFilmItemMask,
                    selectedFilmItemRootLayout, tvSelectedFilmItemDefaultSummary,
                    tvSelectedFilmItemDefaultTitle, tvSelectedFimItemNumber);
        }
        // Resolves the last ID tried into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
