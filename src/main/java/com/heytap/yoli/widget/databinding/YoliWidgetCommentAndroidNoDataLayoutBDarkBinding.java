/*
 * Wraps a layout that has no required children: bind only casts the root to ConstraintLayout and
 * exposes it both through getRoot and through the emptyFooter field.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class YoliWidgetCommentAndroidNoDataLayoutBDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyFooter;

  private YoliWidgetCommentAndroidNoDataLayoutBDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyFooter) {
    this.rootView = rootView;
    this.emptyFooter = emptyFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentAndroidNoDataLayoutBDarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentAndroidNoDataLayoutBDarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root for bind; with attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(2131560362, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentAndroidNoDataLayoutBDarkBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks are this explicit null test, which throws with the
    // message rootView, and the casts below, which throw ClassCastException for other root types.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new YoliWidgetCommentAndroidNoDataLayoutBDarkBinding((ConstraintLayout) rootView,
        (ConstraintLayout) rootView);
  }
}
