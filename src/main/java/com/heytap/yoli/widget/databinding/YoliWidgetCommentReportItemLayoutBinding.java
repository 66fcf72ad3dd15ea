/*
 * Binds a layout with a RelativeLayout root and no referenced children, so the holder exposes only
 * the root. The inflate methods feed the inflated root to bind, which only checks for null and
 * casts.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class YoliWidgetCommentReportItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private YoliWidgetCommentReportItemLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentReportItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentReportItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the RelativeLayout root is what gets returned and bound.
    View root = inflater.inflate(2131560394, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentReportItemLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, this explicit check is the only guard, and a null root
    // yields a NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new YoliWidgetCommentReportItemLayoutBinding((RelativeLayout) rootView);
  }
}
