/*
 * Wraps the large play button of the selected film detail page so callers get its background image
 * and title text as typed fields. Both inflate methods build the view tree from the layout
 * resource and pass its root to bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first one that is missing. Otherwise it stores the root and the
 * found views in a new instance, whose fields never change after that.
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

import com.garberex.appcompat.textview.COUITextView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.selectedfilm.R;

/**
 * 精选电影详情页大按钮
 */
public final class LayoutSelectedFilmDetailPlayButtonLargeDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DrawableView ivSelectedFilmDetailPlayBg;

    /**
     * This is the same object as rootView: bind takes it from the root cast to ConstraintLayout,
     * not from a child lookup, so there is no missing-view check for it.
     */
    @NonNull
    public final ConstraintLayout layoutSelectedFilmDetailPlay;

    @NonNull
    public final COUITextView tvSelectedFilmDetailPlayButtonTitle;

    /**
     * This constructor is private, so an instance comes only from bind, after both child lookups
     * have succeeded.
     */
    private LayoutSelectedFilmDetailPlayButtonLargeDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull DrawableView ivSelectedFilmDetailPlayBg,
            @NonNull ConstraintLayout layoutSelectedFilmDetailPlay,
            @NonNull COUITextView tvSelectedFilmDetailPlayButtonTitle) {
        this.rootView = rootView;
        this.ivSelectedFilmDetailPlayBg = ivSelectedFilmDetailPlayBg;
        this.layoutSelectedFilmDetailPlay = layoutSelectedFilmDetailPlay;
        this.tvSelectedFilmDetailPlayButtonTitle = tvSelectedFilmDetailPlayButtonTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSelectedFilmDetailPlayButtonLargeDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, the inflater only reads layout parameters from it. The view is
     * attached by the addView call below, and only when attachToParent is true, so a true flag
     * needs a non-null parent.
     */
    @NonNull
    public static LayoutSelectedFilmDetailPlayButtonLargeDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_selected_film_detail_play_button_large_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSelectedFilmDetailPlayButtonLargeDetailBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break, the message below names the view
        // that was not found. Only the first missing id is reported, and later lookups are
        // skipped.
        int id;
        missingId: {
            id = R.id.iv_selected_film_detail_play_bg;
            DrawableView ivSelectedFilmDetailPlayBg = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedFilmDetailPlayBg == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException
            // rather than the missing-view error.
            ConstraintLayout layoutSelectedFilmDetailPlay = (ConstraintLayout) rootView;

            id = R.id.tv_selected_film_detail_play_button_title;
            COUITextView tvSelectedFilmDetailPlayButtonTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedFilmDetailPlayButtonTitle == null) {
                break missingId;
            }

            return new LayoutSelectedFilmDetailPlayButtonLargeDetailBinding((ConstraintLayout) rootView, ivSelectedFilmDetailPlayBg,
                    layoutSelectedFilmDetailPlay, tvSelectedFilmDetailPlayButtonTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
