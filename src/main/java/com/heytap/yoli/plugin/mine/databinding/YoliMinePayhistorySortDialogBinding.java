/*
 * Binds the pay-history sort dialog, whose ConstraintLayout root holds two CheckedTextView sort
 * options and two text views. `bind` looks them up in field order and builds the instance only
 * when all four are found. Otherwise it throws a NullPointerException naming the first absent id.
 * Both `inflate` overloads end in `bind`, so a layout edit that drops or renames one of these ids
 * fails as soon as the dialog is inflated.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.mine.R;

public final class YoliMinePayhistorySortDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CheckedTextView, so callers get checked-state methods on both sort options without
   * casting.
   */
  @NonNull
  public final CheckedTextView payhistorySortFarNear;

  @NonNull
  public final CheckedTextView payhistorySortNearFar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  private YoliMinePayhistorySortDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView payhistorySortFarNear, @NonNull CheckedTextView payhistorySortNearFar,
      @NonNull TextView textView, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.payhistorySortFarNear = payhistorySortFarNear;
    this.payhistorySortNearFar = payhistorySortNearFar;
    this.textView = textView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinePayhistorySortDialogBinding bind(@NonNull View rootView) {
    // If payhistory_sort_near_far is absent, `id` still holds that id when the block breaks, and
    // textView and textView3 are never searched.
    int id;
    missingId: {
      id = R.id.payhistory_sort_far_near;
      CheckedTextView payhistorySortFarNear = ViewBindings.findChildViewById(rootView, id);
      if (payhistorySortFarNear == null) {
        break missingId;
      }

      id = R.id.payhistory_sort_near_far;
      CheckedTextView payhistorySortNearFar = ViewBindings.findChildViewById(rootView, id);
      if (payhistorySortNearFar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException.
      return new YoliMinePayhistorySortDialogBinding((ConstraintLayout) rootView,
          payhistorySortFarNear, payhistorySortNearFar, textView, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YoliMinePayhistorySortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinePayhistorySortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If `attachToParent` is true, `parent` must be non-null or `addView` below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.yoli_mine_payhistory_sort_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
