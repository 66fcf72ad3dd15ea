/*
 * Gives typed access to the views of the downloaded-list screen: toolbar, bottom navigation,
 * empty-state container, list and a text label. inflate creates the tree from the layout resource
 * and delegates to bind. bind looks up each child by ID in a fixed order and builds the binding
 * only once all are present. Otherwise it throws, naming the first ID it could not find. The
 * fields are final and assigned once, and getRoot exposes the top-level container.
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

public final class FilmDetailOfflineFragmentMineDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StActivityToolbarBinding appbar;

  @NonNull
  public final COUINavigationView bottomNavigation;

  @NonNull
  public final ConstraintLayout clEmptyView;

  @NonNull
  public final COUIPercentWidthRecyclerView recyclerView;

  @NonNull
  public final TextView tvSpace;

  private FilmDetailOfflineFragmentMineDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull StActivityToolbarBinding appbar, @NonNull COUINavigationView bottomNavigation,
      @NonNull ConstraintLayout clEmptyView, @NonNull COUIPercentWidthRecyclerView recyclerView,
      @NonNull TextView tvSpace) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomNavigation = bottomNavigation;
    this.clEmptyView = clEmptyView;
    this.recyclerView = recyclerView;
    this.tvSpace = tvSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailOfflineFragmentMineDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's XML layout parameters unresolved until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailOfflineFragmentMineDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is always this layout's root; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.film_detail_offline_fragment_mine_download, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailOfflineFragmentMineDownloadBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Because id is set just before each lookup, a break leaves it naming the first missing view
    // in the order below.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The toolbar include is converted into its own binding immediately, ahead of the remaining
      // lookups.
      StActivityToolbarBinding binding_appbar = StActivityToolbarBinding.bind(appbar);

      id = R.id.bottom_navigation;
      COUINavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.cl_empty_view;
      ConstraintLayout clEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      COUIPercentWidthRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_space;
      TextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      // A top-level element other than ConstraintLayout makes this cast throw ClassCastException.
      return new FilmDetailOfflineFragmentMineDownloadBinding((ConstraintLayout) rootView,
          binding_appbar, bottomNavigation, clEmptyView, recyclerView, tvSpace);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
