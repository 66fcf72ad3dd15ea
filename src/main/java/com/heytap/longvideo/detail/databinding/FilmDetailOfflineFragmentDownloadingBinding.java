/*
 * Holds final references to every view of the downloading-list screen: toolbar, bottom navigation,
 * divider, info bar, list, two text labels and empty-state container. Callers can then use these
 * views directly without calling findViewById each time. Both inflate overloads build the tree
 * from the layout resource and pass its root to bind. bind resolves each child by ID and
 * constructs the instance only when every one is found. The private constructor sets each field
 * once, so a binding always points at the same views, and getRoot returns the top-level container
 * to attach or use as content.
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

public final class FilmDetailOfflineFragmentDownloadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the included toolbar's own binding rather than a plain view, so the toolbar's inner
   * views are reached through this field.
   */
  @NonNull
  public final StActivityToolbarBinding appbar;

  @NonNull
  public final COUINavigationView bottomNavigation;

  @NonNull
  public final View diverLine;

  @NonNull
  public final ConstraintLayout downloadingInfoView;

  @NonNull
  public final COUIPercentWidthRecyclerView recyclerView;

  @NonNull
  public final TextView tvPauseOrResume;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final ConstraintLayout viewEmpty;

  private FilmDetailOfflineFragmentDownloadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull StActivityToolbarBinding appbar, @NonNull COUINavigationView bottomNavigation,
      @NonNull View diverLine, @NonNull ConstraintLayout downloadingInfoView,
      @NonNull COUIPercentWidthRecyclerView recyclerView, @NonNull TextView tvPauseOrResume,
      @NonNull TextView tvSpace, @NonNull ConstraintLayout viewEmpty) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomNavigation = bottomNavigation;
    this.diverLine = diverLine;
    this.downloadingInfoView = downloadingInfoView;
    this.recyclerView = recyclerView;
    this.tvPauseOrResume = tvPauseOrResume;
    this.tvSpace = tvSpace;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailOfflineFragmentDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not resolved against any
    // container; prefer the three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailOfflineFragmentDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching layout parameters are built; attaching is done
    // separately because inflating with attach set to true would return the parent, not the
    // layout's own root that bind needs.
    View root = inflater.inflate(R.layout.film_detail_offline_fragment_downloading, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException, so
      // a parent is required whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailOfflineFragmentDownloadingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the first ID that was
    // not found; the lookup order therefore decides which ID is reported when several are absent.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The include is wrapped in its nested binding as soon as it is found, before any of the
      // later views are looked up.
      StActivityToolbarBinding binding_appbar = StActivityToolbarBinding.bind(appbar);

      id = R.id.bottom_navigation;
      COUINavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.diver_line;
      View diverLine = ViewBindings.findChildViewById(rootView, id);
      if (diverLine == null) {
        break missingId;
      }

      id = R.id.downloading_info_view;
      ConstraintLayout downloadingInfoView = ViewBindings.findChildViewById(rootView, id);
      if (downloadingInfoView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      COUIPercentWidthRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_pause_or_resume;
      TextView tvPauseOrResume = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseOrResume == null) {
        break missingId;
      }

      id = R.id.tv_space;
      TextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.view_empty;
      ConstraintLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout; any other root
      // type fails here with a ClassCastException instead of the missing-view error.
      return new FilmDetailOfflineFragmentDownloadingBinding((ConstraintLayout) rootView,
          binding_appbar, bottomNavigation, diverLine, downloadingInfoView, recyclerView,
          tvPauseOrResume, tvSpace, viewEmpty);
    }
    // Converts the numeric ID into its full resource name so the exception identifies the view by
    // name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
