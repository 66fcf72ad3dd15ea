/*
 * Wraps a layout whose entire content is a single TextView root; inflate builds it, and bind only
 * checks for null and casts.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class YoliVideodetailfeedDetailFeedPlayerSeekTipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private YoliVideodetailfeedDetailFeedPlayerSeekTipBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedDetailFeedPlayerSeekTipBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedDetailFeedPlayerSeekTipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below when attachToParent is true,
    // with a non-null parent.
    View root = inflater.inflate(2131560294, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedDetailFeedPlayerSeekTipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here; a null root was already
    // rejected above.
    return new YoliVideodetailfeedDetailFeedPlayerSeekTipBinding((TextView) rootView);
  }
}
