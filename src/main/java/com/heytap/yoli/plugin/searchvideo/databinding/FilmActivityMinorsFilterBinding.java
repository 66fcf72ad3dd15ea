/*
 * Binds the film_activity_minors_filter layout to typed fields. inflate expands the layout without
 * attaching it, adds it to the parent only when asked, and then calls bind. bind casts the root to
 * CoordinatorLayout and looks up the one required child. If that child is missing, bind throws a
 * NullPointerException naming its resource, so a caller gets either a binding with every field set
 * or no binding at all.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.searchvideo.R;

public final class FilmActivityMinorsFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorContainer;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  private FilmActivityMinorsFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorContainer,
      @NonNull FrameLayout frameLayoutContainer) {
    this.rootView = rootView;
    // This is the same object as rootView, because bind passes the cast root for both.
    this.coordinatorContainer = coordinatorContainer;
    this.frameLayoutContainer = frameLayoutContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmActivityMinorsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmActivityMinorsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, and the addView below does the attaching. With
    // attachToParent true, a null parent throws in addView.
    View root = inflater.inflate(R.layout.film_activity_minors_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmActivityMinorsFilterBinding bind(@NonNull View rootView) {
    // If the root is not a CoordinatorLayout, this cast throws ClassCastException before any child
    // lookup.
    CoordinatorLayout coordinatorContainer = (CoordinatorLayout) rootView;

    int id;
    missingId: {
      id = R.id.frameLayout_container;
      FrameLayout frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      return new FilmActivityMinorsFilterBinding((CoordinatorLayout) rootView, coordinatorContainer,
          frameLayoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
