/*
 * Gives typed access to the episode pop-up layout. inflate builds the tree from
 * R.layout.film_core_layout_episode_pop, and bind looks up the toolbar, the COUIRecyclerView, the
 * message text and the top view under its root. bind returns a binding only when all four are
 * found, so every field is non-null afterwards. Otherwise it throws, naming the first id it could
 * not find.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;
import com.heytap.yoli.component.view.toolbar.COUIDialogToolBar;

public final class FilmCoreLayoutEpisodePopBinding implements ViewBinding {
    @NonNull
    public final COUIDialogToolBar dialogToolbar;

    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final COUIRecyclerView rvPositive;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final View viewTop;

    private FilmCoreLayoutEpisodePopBinding(@NonNull ConstraintLayout rootView, @NonNull COUIDialogToolBar dialogToolbar, @NonNull ConstraintLayout layoutRoot, @NonNull COUIRecyclerView rvPositive, @NonNull TextView tvMsg, @NonNull View viewTop) {
        this.rootView = rootView;
        this.dialogToolbar = dialogToolbar;
        this.layoutRoot = layoutRoot;
        this.rvPositive = rvPositive;
        this.tvMsg = tvMsg;
        this.viewTop = viewTop;
    }

    @NonNull
    public static FilmCoreLayoutEpisodePopBinding bind(@NonNull View view) {
        // i always holds the id of the current lookup so the failure message below can name it,
        // and lookups stop at the first miss.
        int i = R.id.dialog_toolbar;
        COUIDialogToolBar dialogToolbar = (COUIDialogToolBar) ViewBindings.findChildViewById(view, i);
        if (dialogToolbar != null) {
            // The root is cast only after the toolbar is found, so a missing toolbar is reported
            // before a wrong root type would be.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.rv_positive;
            COUIRecyclerView rvPositive = (COUIRecyclerView) ViewBindings.findChildViewById(view, i);
            if (rvPositive != null) {
                i = R.id.tv_msg;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.view_top;
                    View viewTop = ViewBindings.findChildViewById(view, i);
                    if (viewTop != null) {
                        return new FilmCoreLayoutEpisodePopBinding(constraintLayout, dialogToolbar, constraintLayout, rvPositive, textView, viewTop);
                    }
                }
            }
        }
        // For example, with tv_msg absent, dialogToolbar and rvPositive resolve, i is left at
        // R.id.tv_msg, and the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FilmCoreLayoutEpisodePopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FilmCoreLayoutEpisodePopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent only supplies layout params. The view is attached below when
        // attachToParent is true, which requires a non-null parent.
        View root = layoutInflater.inflate(R.layout.film_core_layout_episode_pop, viewGroup, false);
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
