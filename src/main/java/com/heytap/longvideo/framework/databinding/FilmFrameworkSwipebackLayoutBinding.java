/*
 * Wraps the swipe-back layout, whose outermost view is itself a SwipeBackLayout, so the binding
 * has no child lookups. rootView and swipe refer to one object, and bind never throws for missing
 * views.
 */
package com.heytap.longvideo.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.longvideo.framework.R;
import com.heytap.longvideo.framework.widget.swipebacklayout.SwipeBackLayout;

public final class FilmFrameworkSwipebackLayoutBinding implements ViewBinding {
  @NonNull
  private final SwipeBackLayout rootView;

  @NonNull
  public final SwipeBackLayout swipe;

  private FilmFrameworkSwipebackLayoutBinding(@NonNull SwipeBackLayout rootView,
      @NonNull SwipeBackLayout swipe) {
    this.rootView = rootView;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeBackLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmFrameworkSwipebackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmFrameworkSwipebackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate helpers, parent only supplies layout parameters; the next step adds
    // the root when asked.
    View root = inflater.inflate(R.layout.film_framework_swipeback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmFrameworkSwipebackLayoutBinding bind(@NonNull View rootView) {
    // A null argument fails here with a NullPointerException whose message is "rootView", before
    // any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a SwipeBackLayout.
    SwipeBackLayout swipe = (SwipeBackLayout) rootView;

    return new FilmFrameworkSwipebackLayoutBinding((SwipeBackLayout) rootView, swipe);
  }
}
