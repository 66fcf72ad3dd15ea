/*
 * Gives typed access to the episode dialog layout. inflate builds the tree from
 * R.layout.film_core_episode_dialog, and bind resolves the toolbar and the tab view under its
 * root. The tab view is wrapped in its own StTabLinkViewpagerBinding, so its children are reached
 * through the tab field rather than directly.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;
import com.heytap.yoli.component.databinding.StTabLinkViewpagerBinding;
import com.heytap.yoli.component.view.toolbar.COUIDialogToolBar;

public final class FilmCoreEpisodeDialogBinding implements ViewBinding {
    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final COUIDialogToolBar dialogToolbar;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final StTabLinkViewpagerBinding tab;

    private FilmCoreEpisodeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content, @NonNull COUIDialogToolBar dialogToolbar, @NonNull StTabLinkViewpagerBinding tab) {
        this.rootView = rootView;
        this.content = content;
        this.dialogToolbar = dialogToolbar;
        this.tab = tab;
    }

    @NonNull
    public static FilmCoreEpisodeDialogBinding bind(@NonNull View view) {
        // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when all children exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = R.id.dialog_toolbar;
        COUIDialogToolBar dialogToolbar = (COUIDialogToolBar) ViewBindings.findChildViewById(view, i);
        if (dialogToolbar != null) {
            i = R.id.tab;
            // The tab view is found as a plain View and then handed to the nested binding class's
            // bind.
            View tabView = ViewBindings.findChildViewById(view, i);
            if (tabView != null) {
                return new FilmCoreEpisodeDialogBinding(constraintLayout, constraintLayout, dialogToolbar, StTabLinkViewpagerBinding.bind(tabView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FilmCoreEpisodeDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FilmCoreEpisodeDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Layout params come from the parent, but the view is added only when attachToParent is
        // true, and that case requires a non-null parent.
        View root = layoutInflater.inflate(R.layout.film_core_episode_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
