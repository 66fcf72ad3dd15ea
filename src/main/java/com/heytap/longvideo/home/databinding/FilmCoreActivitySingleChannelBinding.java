/*
 * Binds a layout whose root is a CoordinatorLayout holding one required FrameLayout: inflate
 * builds the view tree detached, optionally adds it to the given parent, then bind finds the child
 * by id and wraps both. The root is exposed twice, through getRoot and as viewRoot, and both are
 * the same object.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilmCoreActivitySingleChannelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout viewRoot;

  private FilmCoreActivitySingleChannelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout container, @NonNull CoordinatorLayout viewRoot) {
    this.rootView = rootView;
    this.container = container;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCoreActivitySingleChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCoreActivitySingleChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards lets the inflater size the root
    // from the parent's layout params while still returning the root itself, which is what bind
    // needs; inflating straight into the parent would return the parent.
    View root = inflater.inflate(2131558908, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCoreActivitySingleChannelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = 2131362602;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This cast runs only after the container is found, so a missing container is reported
      // before a root of the wrong type would raise ClassCastException.
      CoordinatorLayout viewRoot = (CoordinatorLayout) rootView;

      return new FilmCoreActivitySingleChannelBinding((CoordinatorLayout) rootView, container,
          viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
