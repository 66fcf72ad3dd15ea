/*
 * Binds the sys_activity_local_video_setting layout, whose CoordinatorLayout root is held
 * privately as coordinatorRoot and also exposed as rootLayout. The public rootView field is not
 * that root but a descendant FrameLayout with id root_view. consView is a ConstraintLayout with id
 * cons_view.
 */
package com.oplus.sysvideoplayer.databinding;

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

import com.oplus.sysvideoplayer.R;

public final class SysActivityLocalVideoSettingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final ConstraintLayout consView;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final FrameLayout rootView;

  private SysActivityLocalVideoSettingBinding(@NonNull CoordinatorLayout coordinatorRoot,
      @NonNull ConstraintLayout consView, @NonNull CoordinatorLayout rootLayout,
      @NonNull FrameLayout rootView) {
    this.coordinatorRoot = coordinatorRoot;
    this.consView = consView;
    this.rootLayout = rootLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return coordinatorRoot;
  }

  @NonNull
  public static SysActivityLocalVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysActivityLocalVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.sys_activity_local_video_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysActivityLocalVideoSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cons_view;
      ConstraintLayout consView = ViewBindings.findChildViewById(rootView, id);
      if (consView == null) {
        break missingId;
      }

      // The cast runs after cons_view is found, so a missing cons_view is reported by name before
      // a root of the wrong type raises ClassCastException.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.root_view;
      FrameLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      // rootLayout is passed as both the first and third arguments, so getRoot and the rootLayout
      // field return the same object.
      return new SysActivityLocalVideoSettingBinding(rootLayout, consView,
          rootLayout, rootViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
