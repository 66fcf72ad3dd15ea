/*
 * Binds a layout whose whole tree is one STPageStatusView, so bind does no child lookups: it only
 * checks for null and casts. rootView and pageStatus end up as the same object, and getRoot
 * returns it typed as STPageStatusView.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedDetaillistBottomStatusItemBinding implements ViewBinding {
  @NonNull
  private final STPageStatusView rootView;

  @NonNull
  public final STPageStatusView pageStatus;

  private YoliVideodetailfeedDetaillistBottomStatusItemBinding(@NonNull STPageStatusView rootView,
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
  public static YoliVideodetailfeedDetaillistBottomStatusItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedDetaillistBottomStatusItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below adds it only when attachToParent is true, and in
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_detaillist_bottom_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedDetaillistBottomStatusItemBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with a NullPointerException carrying the text
    // rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the page status view itself; a root of any other type throws ClassCastException
    // here.
    STPageStatusView pageStatus = (STPageStatusView) rootView;

    return new YoliVideodetailfeedDetaillistBottomStatusItemBinding((STPageStatusView) rootView,
        pageStatus);
  }
}
