/*
 * Binds a layout whose only field is its own root, a FrameLayout. inflate builds the tree from
 * R.layout.yoli_mineactlib_minors_secret_security_activity, and bind wraps that root without
 * looking up any child, so no missing-view error can come from this binding.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.plugin.mine.R;

public final class YoliMineactlibMinorsSecretSecurityActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  /**
   * Holds the same object as rootView_; both are the cast root view.
   */
  @NonNull
  public final FrameLayout rootView;

  private YoliMineactlibMinorsSecretSecurityActivityBinding(@NonNull FrameLayout rootView_,
      @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static YoliMineactlibMinorsSecretSecurityActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineactlibMinorsSecretSecurityActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yoli_mineactlib_minors_secret_security_activity, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineactlibMinorsSecretSecurityActivityBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument, and casting null succeeds, so without
    // this check the binding would be built holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout rootViewLayout = (FrameLayout) rootView;

    return new YoliMineactlibMinorsSecretSecurityActivityBinding((FrameLayout) rootView,
        rootViewLayout);
  }
}
