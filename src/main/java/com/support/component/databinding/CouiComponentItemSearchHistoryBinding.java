/*
 * Binds the coui_component_item_search_history layout, whose top view is itself a COUIChip. The
 * binding therefore has no child fields, and bind does no id lookups; it only checks and casts the
 * root.
 */
package com.support.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.chip.COUIChip;
import com.support.component.R;

public final class CouiComponentItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final COUIChip rootView;

  private CouiComponentItemSearchHistoryBinding(@NonNull COUIChip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public COUIChip getRoot() {
    return rootView;
  }

  @NonNull
  public static CouiComponentItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouiComponentItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.coui_component_item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouiComponentItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Only null is rejected here; any non-null view goes on to the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a COUIChip.
    return new CouiComponentItemSearchHistoryBinding((COUIChip) rootView);
  }
}
