/*
 * Wraps the root of the yoli_videodetailfeed_immersedhorizontal_activity_fragment_main layout, a
 * RelativeLayout that doubles as fragmentContainer. The inflate overloads hand the tree to bind,
 * which performs no child lookups.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedImmersedhorizontalActivityFragmentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, so getRoot and this field return the same view.
   */
  @NonNull
  public final RelativeLayout fragmentContainer;

  private YoliVideodetailfeedImmersedhorizontalActivityFragmentMainBinding(
      @NonNull RelativeLayout rootView, @NonNull RelativeLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedImmersedhorizontalActivityFragmentMainBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedImmersedhorizontalActivityFragmentMainBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_immersedhorizontal_activity_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedImmersedhorizontalActivityFragmentMainBinding bind(
      @NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check makes a null root fail with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout fragmentContainer = (RelativeLayout) rootView;

    return new YoliVideodetailfeedImmersedhorizontalActivityFragmentMainBinding((RelativeLayout) rootView,
        fragmentContainer);
  }
}
