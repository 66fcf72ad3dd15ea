/*
 * Wraps a layout whose root is a CoordinatorLayout holding one FrameLayout, and gives typed access
 * to both. Each inflate overload builds the view tree and hands it to bind. bind looks up the
 * required child and throws if it is absent. The constructor is private and only bind calls it, so
 * every instance holds non-null view references.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilmCybebexActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorContainer;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  private FilmCybebexActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorContainer,
      @NonNull FrameLayout frameLayoutContainer) {
    this.rootView = rootView;
    // Same object as rootView, because bind casts the root itself into this field, so both names
    // point at one view.
    this.coordinatorContainer = coordinatorContainer;
    this.frameLayoutContainer = frameLayoutContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCybebexActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCybebexActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater size the root from the
    // parent's layout params without attaching it. Attachment happens separately below, and that
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(2131559160, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCybebexActivityBinding bind(@NonNull View rootView) {
    CoordinatorLayout coordinatorContainer = (CoordinatorLayout) rootView;

    int id;
    // id is set before the lookup so that, after breaking out of this block, the exception below
    // can name exactly the view that was not found.
    missingId: {
      id = 2131363404;
      FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, 2131363404);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      return new FilmCybebexActivityBinding((CoordinatorLayout) rootView, coordinatorContainer,
          frameLayoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
