/*
 * Binds the yoli_videocom_layout_empty_view_new layout, where the root view is the
 * STPageStatusView and no child ids are searched. inflate hands the root to bind, which rejects
 * null, casts and stores that one object in both rootView and pageStatus.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.component.R;
import com.heytap.yoli.component.view.STPageStatusView;

public final class YoliVideocomLayoutEmptyViewNewBinding implements ViewBinding {
  @NonNull
  private final STPageStatusView rootView;

  @NonNull
  public final STPageStatusView pageStatus;

  private YoliVideocomLayoutEmptyViewNewBinding(@NonNull STPageStatusView rootView,
      @NonNull STPageStatusView pageStatus) {
    this.rootView = rootView;
    this.pageStatus = pageStatus;
  }

  @Override
  @NonNull
  public STPageStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomLayoutEmptyViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomLayoutEmptyViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. With attachToParent true, parent must be non-null and gets
    // the view through addView.
    View root = inflater.inflate(R.layout.yoli_videocom_layout_empty_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomLayoutEmptyViewNewBinding bind(@NonNull View rootView) {
    // Both casts below accept null, so this check is what stops a holder from being built around
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type raises ClassCastException here. getRoot and pageStatus both
    // return this same instance afterwards.
    STPageStatusView pageStatus = (STPageStatusView) rootView;

    return new YoliVideocomLayoutEmptyViewNewBinding((STPageStatusView) rootView, pageStatus);
  }
}
