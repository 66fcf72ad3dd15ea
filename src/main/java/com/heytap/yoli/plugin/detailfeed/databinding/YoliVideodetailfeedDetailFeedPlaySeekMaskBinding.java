/*
 * Wraps a layout with no named child views: the binding holds only the root View, which comes
 * either from inflate or from the caller via bind.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class YoliVideodetailfeedDetailFeedPlaySeekMaskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private YoliVideodetailfeedDetailFeedPlaySeekMaskBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedDetailFeedPlaySeekMaskBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedDetailFeedPlaySeekMaskBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached separately when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(2131560289, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedDetailFeedPlaySeekMaskBinding bind(@NonNull View rootView) {
    // This null check is all bind does; any View type is accepted because the root is stored as a
    // plain View.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new YoliVideodetailfeedDetailFeedPlaySeekMaskBinding(rootView);
  }
}
