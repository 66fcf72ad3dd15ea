/*
 * Wraps the inflated environment change layout, whose root is a CoordinatorLayout, and holds two
 * setting items and a card view found in it. inflate inflates the resource and defers to bind,
 * which looks up the three children in order and returns a complete binding or throws on the first
 * missing one.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.yoli.mine.setting.CommonSettingItemView;
import com.heytap.yoli.plugin.mine.R;

/** Binding for {@code R.layout.yoli_mineactlib_activity_environment_change}. */
public final class YoliMineactlibActivityEnvironmentChangeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Filled from R.id.activity_environment_change_config_center.
   */
  @NonNull
  public final CommonSettingItemView activityEnvironmentChangeConfigCenter;

  @NonNull
  public final CommonSettingItemView activityEnvironmentChangeKkuaChoose;

  /**
   * In this layout content_layout is a card view, while the debug track page uses the same ID for
   * a scroll view.
   */
  @NonNull
  public final COUICardView contentLayout;

  /**
   * Called only by bind after all three lookups succeed; parameter order must match the call
   * there.
   */
  private YoliMineactlibActivityEnvironmentChangeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CommonSettingItemView activityEnvironmentChangeConfigCenter,
      @NonNull CommonSettingItemView activityEnvironmentChangeKkuaChoose,
      @NonNull COUICardView contentLayout) {
    this.rootView = rootView;
    this.activityEnvironmentChangeConfigCenter = activityEnvironmentChangeConfigCenter;
    this.activityEnvironmentChangeKkuaChoose = activityEnvironmentChangeKkuaChoose;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineactlibActivityEnvironmentChangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineactlibActivityEnvironmentChangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; parent only supplies layout params until
    // the explicit addView below.
    View root = inflater.inflate(R.layout.yoli_mineactlib_activity_environment_change, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineactlibActivityEnvironmentChangeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup that failed once the block below is exited by break.
    int id;
    missingId: {
      id = R.id.activity_environment_change_config_center;
      CommonSettingItemView activityEnvironmentChangeConfigCenter = ViewBindings.findChildViewById(rootView, id);
      if (activityEnvironmentChangeConfigCenter == null) {
        break missingId;
      }

      id = R.id.activity_environment_change_kkua_choose;
      CommonSettingItemView activityEnvironmentChangeKkuaChoose = ViewBindings.findChildViewById(rootView, id);
      if (activityEnvironmentChangeKkuaChoose == null) {
        break missingId;
      }

      id = R.id.content_layout;
      COUICardView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Throws a ClassCastException if rootView is not a CoordinatorLayout.
      return new YoliMineactlibActivityEnvironmentChangeBinding((CoordinatorLayout) rootView,
          activityEnvironmentChangeConfigCenter, activityEnvironmentChangeKkuaChoose, contentLayout);
    }
    // Example: a missing content_layout means the first two lookups passed and the third broke
    // out, so the message names content_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
