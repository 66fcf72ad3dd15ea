/*
 * Binds the film_detail_tablet_choose_episode_dialog layout, a ConstraintLayout root that holds a
 * COUIDialogToolBar and an included tab layout. bind finds the toolbar first and then the tab
 * view. It wraps the tab view in its own StTabLinkViewpagerBinding, so the included layout's inner
 * views are reached through the tab field. A missing view ends the lookups and raises an exception
 * naming its id; otherwise all fields are set.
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

public final class FilmDetailTabletChooseEpisodeDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final COUIDialogToolBar dialogToolbar;

    /**
     * Not a view but the nested binding built from the included layout's top view.
     */
    @NonNull
    public final StTabLinkViewpagerBinding tab;

    private FilmDetailTabletChooseEpisodeDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull COUIDialogToolBar dialogToolbar, @NonNull StTabLinkViewpagerBinding tab) {
        this.rootView = rootView;
        this.dialogToolbar = dialogToolbar;
        this.tab = tab;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmDetailTabletChooseEpisodeDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmDetailTabletChooseEpisodeDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attaching happens by hand below, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.film_detail_tablet_choose_episode_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmDetailTabletChooseEpisodeDialogBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.dialog_toolbar;
            COUIDialogToolBar dialogToolbar = ViewBindings.findChildViewById(rootView, id);
            if (dialogToolbar == null) {
                break missingId;
            }

            id = R.id.tab;
            // Fetched as a plain View because the included layout's own binding, not this class,
            // handles its inner views.
            View tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }
            // Runs only after the tab view is confirmed present; lookups inside the included
            // layout happen within that binding's bind.
            StTabLinkViewpagerBinding binding_tab = StTabLinkViewpagerBinding.bind(tab);

            return new FilmDetailTabletChooseEpisodeDialogBinding((ConstraintLayout) rootView,
                    dialogToolbar, binding_tab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
