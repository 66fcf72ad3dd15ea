/*
 * Binds a layout whose root is a LimitScrollChildNestedScrollView holding two RecyclerViews. Both
 * inflate overloads end in bind, which resolves the children, and the private constructor only
 * stores them. A caller can also pass an already inflated root straight to bind. The root is
 * stored twice, as rootView and as svRoot, so svRoot and getRoot() return the same object.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.video.view.LimitScrollChildNestedScrollView;

public final class CalneTroPlayEndVerticalBinding implements ViewBinding {
  @NonNull
  private final LimitScrollChildNestedScrollView rootView;

  @NonNull
  public final LimitScrollChildNestedScrollView svRoot;

  @NonNull
  public final RecyclerView sysRecommendListRv;

  @NonNull
  public final RecyclerView calneTroPlayControlRv;

  private CalneTroPlayEndVerticalBinding(@NonNull LimitScrollChildNestedScrollView rootView,
      @NonNull LimitScrollChildNestedScrollView svRoot, @NonNull RecyclerView sysRecommendListRv,
      @NonNull RecyclerView calneTroPlayControlRv) {
    this.rootView = rootView;
    this.svRoot = svRoot;
    this.sysRecommendListRv = sysRecommendListRv;
    this.calneTroPlayControlRv = calneTroPlayControlRv;
  }

  @Override
  @NonNull
  public LimitScrollChildNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalneTroPlayEndVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalneTroPlayEndVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, so the parent only supplies layout params,
    // and it is then added by hand below. If attachToParent is true while parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(2131559670, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalneTroPlayEndVerticalBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    LimitScrollChildNestedScrollView svRoot = (LimitScrollChildNestedScrollView) rootView;

    int id;
    // A failed lookup breaks out of this block, skipping the return. id still holds the ID just
    // tried, and the code after the block names it in the exception. Lookups run in the order
    // shown, so if both children are absent, the first lookup's ID is the one reported.
    missingId: {
      id = 2131365606;
      RecyclerView sysRecommendListRv = ViewBindings.findChildViewById(rootView, id);
      if (sysRecommendListRv == null) {
        break missingId;
      }

      id = 2131365615;
      RecyclerView calneTroPlayControlRv = ViewBindings.findChildViewById(rootView, id);
      if (calneTroPlayControlRv == null) {
        break missingId;
      }

      return new CalneTroPlayEndVerticalBinding((LimitScrollChildNestedScrollView) rootView, svRoot,
          sysRecommendListRv, calneTroPlayControlRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
