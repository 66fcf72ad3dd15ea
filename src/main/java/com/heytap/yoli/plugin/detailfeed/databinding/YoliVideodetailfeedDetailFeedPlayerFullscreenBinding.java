/*
 * Wraps a layout whose entire content is a single ImageView root; inflate builds it, and bind only
 * checks for null and casts.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class YoliVideodetailfeedDetailFeedPlayerFullscreenBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private YoliVideodetailfeedDetailFeedPlayerFullscreenBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedDetailFeedPlayerFullscreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedDetailFeedPlayerFullscreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below when attachToParent is true,
    // with a non-null parent.
    View root = inflater.inflate(2131560292, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedDetailFeedPlayerFullscreenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here; a null root was already
    // rejected above.
    return new YoliVideodetailfeedDetailFeedPlayerFullscreenBinding((ImageView) rootView);
  }
}
