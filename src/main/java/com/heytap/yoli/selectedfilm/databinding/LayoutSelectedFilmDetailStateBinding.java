/*
 * Binds the state layer of the selected film detail page. It has a loading block with a progress
 * bar and a caption, and a loading-failure block with a title, a subtitle and a button. Inflating
 * reads the state layout resource and passes its root to bind. bind resolves the seven required
 * children in a fixed order, stops at the first one that is absent, and throws a
 * NullPointerException carrying that view's resource name. When all seven are present, it stores
 * them with the root in one instance whose references never change.
 */
package com.heytap.yoli.selectedfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.textview.COUITextView;
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar;
import com.heytap.yoli.selectedfilm.R;

/**
 * 精选电影详情页状态，如错误状态、loading状态
 */
public final class LayoutSelectedFilmDetailStateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final COUIButton btSelectedFilmDetailStateSetting;

    @NonNull
    public final ConstraintLayout selectedFilmDetailStateLoadingFailLayout;

    @NonNull
    public final ConstraintLayout selectedFilmDetailStateLoadingLayout;

    @NonNull
    public final YoliCircleProgressBar selectedFilmDetailStateLoadingProgressBar;

    /**
     * This is not a child: bind assigns the root itself, so this field and getRoot return the same
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout selectedFilmDetailStateRootLayout;

    @NonNull
    public final COUITextView tvSelectedFilmDetailStateLoadingSub;

    @NonNull
    public final COUITextView tvSelectedFilmDetailStateSubTitle;

    @NonNull
    public final COUITextView tvSelectedFilmDetailStateTitle;

    /**
     * Private, so instances come only from bind, after every required view has been found. The
     * argument order matches the field order above.
     */
    private LayoutSelectedFilmDetailStateBinding(@NonNull FrameLayout rootView,
            @NonNull COUIButton btSelectedFilmDetailStateSetting,
            @NonNull ConstraintLayout selectedFilmDetailStateLoadingFailLayout,
            @NonNull ConstraintLayout selectedFilmDetailStateLoadingLayout,
            @NonNull YoliCircleProgressBar selectedFilmDetailStateLoadingProgressBar,
            @NonNull FrameLayout selectedFilmDetailStateRootLayout,
            @NonNull COUITextView tvSelectedFilmDetailStateLoadingSub,
            @NonNull COUITextView tvSelectedFilmDetailStateSubTitle,
            @NonNull COUITextView tvSelectedFilmDetailStateTitle) {
        this.rootView = rootView;
        this.btSelectedFilmDetailStateSetting = btSelectedFilmDetailStateSetting;
        this.selectedFilmDetailStateLoadingFailLayout = selectedFilmDetailStateLoadingFailLayout;
        this.selectedFilmDetailStateLoadingLayout = selectedFilmDetailStateLoadingLayout;
        this.selectedFilmDetailStateLoadingProgressBar = selectedFilmDetailStateLoadingProgressBar;
        this.selectedFilmDetailStateRootLayout = selectedFilmDetailStateRootLayout;
        this.tvSelectedFilmDetailStateLoadingSub = tvSelectedFilmDetailStateLoadingSub;
        this.tvSelectedFilmDetailStateSubTitle = tvSelectedFilmDetailStateSubTitle;
        this.tvSelectedFilmDetailStateTitle = tvSelectedFilmDetailStateTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSelectedFilmDetailStateBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSelectedFilmDetailStateBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent is used only for layout parameters here. Attaching happens on the next
        // lines, and needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_selected_film_detail_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSelectedFilmDetailStateBinding bind(@NonNull View rootView) {
        // Set before each lookup. When a lookup returns null, the break leaves the labeled block
        // with id still naming that view, and the message below reports it. Example: if only the
        // progress bar is missing, the button and both containers resolve, then id becomes
        // R.id.selected_film_detail_state_loading_progress_bar. Its lookup returns null and the
        // exception names that entry. The caption and the two titles are never checked.
        int id;
        missingId: {
            id = R.id.bt_selected_film_detail_state_setting;
            // findChildViewById is generic, so this assignment casts. A view of another type under
            // this id throws ClassCastException instead of the missing-view error.
            COUIButton btSelectedFilmDetailStateSetting = ViewBindings.findChildViewById(rootView, id);
            if (btSelectedFilmDetailStateSetting == null) {
                break missingId;
            }

            id = R.id.selected_film_detail_state_loading_fail_layout;
            ConstraintLayout selectedFilmDetailStateLoadingFailLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectedFilmDetailStateLoadingFailLayout == null) {
                break missingId;
            }

            id = R.id.selected_film_detail_state_loading_layout;
            ConstraintLayout selectedFilmDetailStateLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectedFilmDetailStateLoadingLayout == null) {
                break missingId;
            }

            id = R.id.selected_film_detail_state_loading_progress_bar;
            YoliCircleProgressBar selectedFilmDetailStateLoadingProgressBar = ViewBindings.findChildViewById(rootView,
                    id);
            if (selectedFilmDetailStateLoadingProgressBar == null) {
                break missingId;
            }

            // The root cast sets no id and has no null check. A root that is not a FrameLayout
            // throws ClassCastException here.
            FrameLayout selectedFilmDetailStateRootLayout = (FrameLayout) rootView;

            id = R.id.tv_selected_film_detail_state_loading_sub;
            COUITextView tvSelectedFilmDetailStateLoadingSub = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedFilmDetailStateLoadingSub == null) {
                break missingId;
            }

            id = R.id.tv_selected_film_detail_state_sub_title;
            COUITextView tvSelectedFilmDetailStateSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedFilmDetailStateSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_selected_film_detail_state_title;
            COUITextView tvSelectedFilmDetailStateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedFilmDetailStateTitle == null) {
                break missingId;
            }

            return new LayoutSelectedFilmDetailStateBinding((FrameLayout) rootView, btSelectedFilmDetailStateSetting,
                    selectedFilmDetailStateLoadingFailLayout, selectedFilmDetailStateLoadingLayout,
                    selectedFilmDetailStateLoadingProgressBar, selectedFilmDetailStateRootLayout,
                    tvSelectedFilmDetailStateLoadingSub, tvSelectedFilmDetailStateSubTitle,
                    tvSelectedFilmDetailStateTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
