/*
 * Wraps a layout with a LinearLayout root that holds one LottieAnimationView and two
 * AppCompatTextViews. Both inflate overloads inflate the layout detached, attach it only on
 * request and then call bind. bind resolves the three children in a fixed order and either returns
 * an instance whose fields are all non-null or throws a NullPointerException naming the first
 * child not found.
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
 * The constructor is private, so the three view fields are set once by bind and never change.
 */
public final class FilmDetailFastforwardViewDetailpageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView speedFastForward;

  @NonNull
  public final AppCompatTextView tvTipDescription;

  @NonNull
  public final AppCompatTextView tvTipSpeed;

  private FilmDetailFastforwardViewDetailpageBinding(@NonNull LinearLayout rootView,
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
  public static FilmDetailFastforwardViewDetailpageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailFastforwardViewDetailpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.film_detail_fastforward_view_detailpage, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailFastforwardViewDetailpageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves id at the lookup that failed: speed_fast_forward first, then
    // tv_tip_description, then tv_tip_speed.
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

      // Reached only when all three children were found; the root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new FilmDetailFastforwardViewDetailpageBinding((LinearLayout) rootView,
          speedFastForward, tvTipDescription, tvTipSpeed);
    }
    // Names the failed id, for example the tv_tip_speed entry when only that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
