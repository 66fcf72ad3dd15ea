/*
 * Binds the detail-page fast-forward overlay: a container layout, a Lottie animation view and two
 * text views for the tip. bind checks the four children in declaration order and stops at the
 * first absent one. Only when all four exist does it build the holder, whose fields are final and
 * set once in the private constructor. The fullscreen variant looks up the same four IDs into
 * same-named fields, though the two holders share no type beyond ViewBinding.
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

public final class SysFastforwardViewDetailpageBinding implements ViewBinding {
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

  /**
   * Private, so that every instance passes through bind's null checks.
   */
  private SysFastforwardViewDetailpageBinding(@NonNull RelativeLayout rootView,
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
  public static SysFastforwardViewDetailpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysFastforwardViewDetailpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The root is added to it only if
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.sys_fastforward_view_detailpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysFastforwardViewDetailpageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The cast needs the layout root to be a RelativeLayout. Anything else throws
      // ClassCastException instead of the missing-ID error.
      return new SysFastforwardViewDetailpageBinding((RelativeLayout) rootView, layoutFastForward,
          speedFastForward, tvTipDescription, tvTipSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
