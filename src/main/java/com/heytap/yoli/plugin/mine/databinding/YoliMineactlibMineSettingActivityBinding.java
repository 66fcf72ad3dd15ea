/*
 * Binds the mine setting activity layout to typed fields. inflate builds the tree from
 * R.layout.yoli_mineactlib_mine_setting_activity and hands its root to bind. bind looks up the
 * cons_view and root_view children and throws a NullPointerException naming the first one that is
 * absent. The root, cast to CoordinatorLayout, is both what getRoot() returns and the rootLayout
 * field, so the two always refer to one view.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.mine.R;

public final class YoliMineactlibMineSettingActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final ConstraintLayout consView;

  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * The FrameLayout with id root_view, found below the root; it is a different object from
   * rootView_, which getRoot() returns.
   */
  @NonNull
  public final FrameLayout rootView;

  private YoliMineactlibMineSettingActivityBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull ConstraintLayout consView, @NonNull CoordinatorLayout rootLayout,
      @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.consView = consView;
    this.rootLayout = rootLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static YoliMineactlibMineSettingActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineactlibMineSettingActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it, and attaching happens
    // separately below. With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.yoli_mineactlib_mine_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineactlibMineSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still holding the id whose lookup failed, so the
    // message below names the first missing view in lookup order.
    missingId: {
      id = R.id.cons_view;
      ConstraintLayout consView = ViewBindings.findChildViewById(rootView, id);
      if (consView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because it is the rootLayout itself. A root of
      // another type throws ClassCastException here, but only after cons_view has been found.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.root_view;
      FrameLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      return new YoliMineactlibMineSettingActivityBinding((CoordinatorLayout) rootView, consView,
          rootLayout, rootViewLayout);
    }
    // getResourceName turns the int id into its full resource name, for example one ending in
    // id/root_view when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
