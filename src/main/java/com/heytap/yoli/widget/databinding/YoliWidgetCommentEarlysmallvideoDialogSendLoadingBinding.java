/*
 * Binds a layout with no required child views: inflate inflates the resource, and bind just wraps
 * the root, which must be a ConstraintLayout.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class YoliWidgetCommentEarlysmallvideoDialogSendLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private YoliWidgetCommentEarlysmallvideoDialogSendLoadingBinding(
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentEarlysmallvideoDialogSendLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentEarlysmallvideoDialogSendLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131560374, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentEarlysmallvideoDialogSendLoadingBinding bind(
      @NonNull View rootView) {
    // With no children to look up, this check is the only failure path besides the cast. A null
    // root is reported as a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new YoliWidgetCommentEarlysmallvideoDialogSendLoadingBinding((ConstraintLayout) rootView);
  }
}
