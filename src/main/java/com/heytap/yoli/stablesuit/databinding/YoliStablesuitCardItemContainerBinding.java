/*
 * Wraps the card item container layout, whose root is also its only bound view. inflate builds the
 * layout and bind casts the root to ConstraintLayout without any child lookups, so rootView and
 * cardContainer end up as the same object.
 */
package com.heytap.yoli.stablesuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.stablesuit.R;

public final class YoliStablesuitCardItemContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  private YoliStablesuitCardItemContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContainer) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliStablesuitCardItemContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliStablesuitCardItemContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.yoli_stablesuit_card_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliStablesuitCardItemContainerBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView". Without this check, the cast below
    // would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a ConstraintLayout.
    ConstraintLayout cardContainer = (ConstraintLayout) rootView;

    return new YoliStablesuitCardItemContainerBinding((ConstraintLayout) rootView, cardContainer);
  }
}
