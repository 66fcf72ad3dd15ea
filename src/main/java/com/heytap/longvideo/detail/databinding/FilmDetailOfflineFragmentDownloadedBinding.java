/*
 * Binds the downloaded-list screen layout. inflate builds the tree, and bind collects the toolbar,
 * the bottom navigation, the percent-width recycler view, two text views and a nested
 * ConstraintLayout. The toolbar comes from an included layout, so bind finds its container as a
 * plain View and hands it to StActivityToolbarBinding.bind, keeping that nested binding instead of
 * a view. Lookups stop at the first absent ID and throw a NullPointerException naming it.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.bottomnavigation.COUINavigationView;
import com.garberex.appcompat.grid.COUIPercentWidthRecyclerView;
import com.heytap.longvideo.detail.R;
import com.heytap.yoli.component.databinding.StActivityToolbarBinding;

public final class FilmDetailOfflineFragmentDownloadedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding, not a view; reach the toolbar's children through its own fields.
     */
    @NonNull
    public final StActivityToolbarBinding appbar;

    @NonNull
    public final COUINavigationView bottomNavigation;

    @NonNull
    public final COUIPercentWidthRecyclerView recyclerView;

    @NonNull
    public final TextView tvDownloadMore;

    @NonNull
    public final TextView tvSpace;

    /**
     * A second ConstraintLayout beneath the root, a different object from rootView.
     */
    @NonNull
    public final ConstraintLayout viewEmpty;

    private FilmDetailOfflineFragmentDownloadedBinding(@NonNull ConstraintLayout rootView,
            @NonNull StActivityToolbarBinding appbar, @NonNull COUINavigationView bottomNavigation,
            @NonNull COUIPercentWidthRecyclerView recyclerView, @NonNull TextView tvDownloadMore,
            @NonNull TextView tvSpace, @NonNull ConstraintLayout viewEmpty) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.bottomNavigation = bottomNavigation;
        this.recyclerView = recyclerView;
        this.tvDownloadMore = tvDownloadMore;
        this.tvSpace = tvSpace;
        this.viewEmpty = viewEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmDetailOfflineFragmentDownloadedBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmDetailOfflineFragmentDownloadedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params, and addView attaches the root below so
        // bind receives this layout's root. A null parent with attachToParent set to true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.film_detail_offline_fragment_downloaded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmDetailOfflineFragmentDownloadedBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.appbar;
            // Typed as View because only the include's container is needed here; its children are
            // bound in the next step.
            View appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }
            // Runs before the other lookups, so anything it throws surfaces ahead of the checks on
            // bottom_navigation and the rest.
            StActivityToolbarBinding appbody = StActivityToolbarBinding.bind(appbar);

            // The resource ID bottom_navigation maps to the field bottomNavigation.
            id = R.id.bottom_navigation;
            COUINavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            COUIPercentWidthRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvDownloadMore;
            TextView tvDownloadMore = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadMore == null) {
                break missingId;
            }

            id = R.id.tvSpace;
            TextView tvSpace = ViewBindings.findChildViewById(rootView, id);
            if (tvSpace == null) {
                break missingId;
            }

            id = R.id.viewEmpty;
            ConstraintLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
            if (viewEmpty == null) {
                break missingId;
            }

            // appbody, the nested binding, is what the appbar field receives.
            return new FilmDetailOfflineFragmentDownloadedBinding((ConstraintLayout) rootView, appbody,
                    bottomNavigation, recyclerView, tvDownloadMore, tvSpace, viewEmpty);
        }
        // Reached only by a break. For example, if appbar is present but recyclerView is absent,
        // id is R.id.recyclerView here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
