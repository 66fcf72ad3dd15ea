/*
 * Wraps a layout whose LinearLayout root holds one LottieAnimationView and two AppCompatTextViews,
 * under the same child ids as FilmDetailFastforwardViewDetailpageBinding but inflated from a
 * different layout resource. inflate produces the view tree and bind resolves the three children
 * into final fields. bind checks only the ids and the root type, not which resource was inflated,
 * and it throws a NullPointerException naming the first missing child.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.longvideo.detail.R;

/**
 * Instances exist only through bind; each field refers to a view inside the root returned by
 * getRoot.
 */
public final class FilmDetailFastforwardViewFullscreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView speedFastForward;

  @NonNull
  public final AppCompatTextView tvTipDescription;

  @NonNull
  public final AppCompatTextView tvTipSpeed;

  private FilmDetailFastforwardViewFullscreenBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView speedFastForward, @NonNull AppCompatTextView tvTipDescription,
      @NonNull AppCompatTextView tvTipSpeed) {
    this.rootView = rootView;
    this.speedFastForward = speedFastForward;
    this.tvTipDescription = tvTipDescription;
    this.tvTipSpeed = tvTipSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailFastforwardViewFullscreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailFastforwardViewFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params, and the layout root is
    // returned.
    View root = inflater.inflate(R.layout.film_detail_fastforward_view_fullscreen, parent, false);
    // Manual attachment; a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailFastforwardViewFullscreenBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups go in a fixed order and stop at the first failure, leaving that id in id for the
    // message.
    missingId: {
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

      // The cast to LinearLayout throws ClassCastException if the root has any other type.
      return new FilmDetailFastforwardViewFullscreenBinding((LinearLayout) rootView,
          speedFastForward, tvTipDescription, tvTipSpeed);
    }
    // For example, if tv_tip_description is absent, the message names that id, and tv_tip_speed is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
