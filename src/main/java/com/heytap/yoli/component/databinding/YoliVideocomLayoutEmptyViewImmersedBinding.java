/*
 * Binds the yoli_videocom_layout_empty_view_immersed layout, whose root is itself an
 * STPageStatusView, so no child ids are looked up. bind only checks for null and casts, and stores
 * the same object as both the root and the pageStatus field.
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

public final class YoliVideocomLayoutEmptyViewImmersedBinding implements ViewBinding {
  @NonNull
  private final STPageStatusView rootView;

  @NonNull
  public final STPageStatusView pageStatus;

  private YoliVideocomLayoutEmptyViewImmersedBinding(@NonNull STPageStatusView rootView,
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
  public static YoliVideocomLayoutEmptyViewImmersedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomLayoutEmptyViewImmersedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. With attachToParent true, parent must be non-null and receives the view
    // through addView.
    View root = inflater.inflate(R.layout.yoli_videocom_layout_empty_view_immersed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomLayoutEmptyViewImmersedBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null argument would produce a holder whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // pageStatus and the root are the same instance. A root that is not an STPageStatusView fails
    // here with ClassCastException.
    STPageStatusView pageStatus = (STPageStatusView) rootView;

    return new YoliVideocomLayoutEmptyViewImmersedBinding((STPageStatusView) rootView, pageStatus);
  }
}
