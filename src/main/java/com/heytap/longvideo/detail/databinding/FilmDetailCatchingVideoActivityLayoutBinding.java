/*
 * Inflates a screen layout whose root is a CoordinatorLayout and binds its single required
 * FrameLayout container. Both inflate overloads end in bind, which throws with the container's
 * resource name if the container is absent.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilmDetailCatchingVideoActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  private FilmDetailCatchingVideoActivityLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameLayoutContainer) {
    this.rootView = rootView;
    this.frameLayoutContainer = frameLayoutContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailCatchingVideoActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailCatchingVideoActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only shapes the root's layout params; the
    // explicit addView does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558956, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailCatchingVideoActivityLayoutBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block, so a missing child is reported right
    // where it is found.
    int id = 2131363404;
    FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
    if (frameLayoutContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with ClassCastException unless the inflated root is a CoordinatorLayout.
    return new FilmDetailCatchingVideoActivityLayoutBinding((CoordinatorLayout) rootView,
        frameLayoutContainer);
  }
}
