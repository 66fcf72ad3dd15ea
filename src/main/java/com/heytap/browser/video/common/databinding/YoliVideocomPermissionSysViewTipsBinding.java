/*
 * Wraps a small tips layout whose ConstraintLayout root contains a single COUIDefaultTopTips view.
 * The inflate overloads build the tree and delegate to bind, which checks that the tips view
 * exists before constructing the holder.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.tips.def.COUIDefaultTopTips;

public final class YoliVideocomPermissionSysViewTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUIDefaultTopTips tipsContent;

  private YoliVideocomPermissionSysViewTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUIDefaultTopTips tipsContent) {
    this.rootView = rootView;
    this.tipsContent = tipsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomPermissionSysViewTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomPermissionSysViewTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned root is the layout itself, and it is
    // attached only on request. A null parent combined with attachToParent set to true fails at
    // addView.
    View root = inflater.inflate(2131560254, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomPermissionSysViewTipsBinding bind(@NonNull View rootView) {
    // With only one required child, the check is inline rather than in a labeled block. A null
    // result means the layout has no view with this ID.
    COUIDefaultTopTips tipsContent = ViewBindings.findChildViewById(rootView, 2131365797);
    if (tipsContent == null) {
      // getResourceName turns the numeric ID into a readable resource name for the exception
      // message.
      String missingId =
          rootView.getResources().getResourceName(2131365797);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only when the tips view was found. The cast requires the root to be a
    // ConstraintLayout.
    return new YoliVideocomPermissionSysViewTipsBinding((ConstraintLayout) rootView, tipsContent);
  }
}
