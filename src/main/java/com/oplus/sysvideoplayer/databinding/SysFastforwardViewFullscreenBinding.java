/*
 * Gives typed access to the fullscreen fast-forward overlay, whose root is a RelativeLayout
 * holding a nested RelativeLayout, a Lottie animation and two tip text views. The flow is inflate,
 * then bind, then the constructor: inflate produces the view tree, bind resolves each required
 * child by ID and the constructor stores them in final fields. Callers reach the overlay through
 * getRoot and the public fields, and those references never change after construction.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.oplus.sysvideoplayer.R;

public final class SysFastforwardViewFullscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutFastForward;

  @NonNull
  public final LottieAnimationView speedFastForward;

  @NonNull
  public final AppCompatTextView tvTipDescription;

  @NonNull
  public final AppCompatTextView tvTipSpeed;

  private SysFastforwardViewFullscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutFastForward, @NonNull LottieAnimationView speedFastForward,
      @NonNull AppCompatTextView tvTipDescription, @NonNull AppCompatTextView tvTipSpeed) {
    this.rootView = rootView;
    this.layoutFastForward = layoutFastForward;
    this.speedFastForward = speedFastForward;
    this.tvTipDescription = tvTipDescription;
    this.tvTipSpeed = tvTipSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SysFastforwardViewFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root's layout params are not generated
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysFastforwardViewFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sys_fastforward_view_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysFastforwardViewFullscreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so a break out of the labelled block leaves id
      // pointing at the view that was absent.
      id = R.id.layout_fast_forward;
      RelativeLayout layoutFastForward = ViewBindings.findChildViewById(rootView, id);
      if (layoutFastForward == null) {
        break missingId;
      }

      id = R.id.speed_fast_forward;
      LottieAnimationView speedFastForward = ViewBindings.findChildViewById(rootView, id);
      if (speedFastForward == null) {
        break missingId;
      }

      id = R.id.tv_tip_description;
      AppCompatTextView tvTipDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDescription == null) {
        break missingId;
      }

      id = R.id.tv_tip_speed;
      AppCompatTextView tvTipSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvTipSpeed == null) {
        break missingId;
      }

      return new SysFastforwardViewFullscreenBinding((RelativeLayout) rootView, layoutFastForward,
          speedFastForward, tvTipDescription, tvTipSpeed);
    }
    // getResourceName turns the integer ID into its resource name for the message, so the error
    // names the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
