/*
 * Wraps a layout whose root is a COUICardView and exposes that same card as adContainer. There are
 * no child lookups, so bind only checks for null, casts the root and builds the binding.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.longvideo.detail.R;

public final class FilmDetailItemAdCardLayoutBinding implements ViewBinding {
  @NonNull
  private final COUICardView rootView;

  /**
   * Same object as rootView, so content meant for the ad goes straight into the root card.
   */
  @NonNull
  public final COUICardView adContainer;

  private FilmDetailItemAdCardLayoutBinding(@NonNull COUICardView rootView,
      @NonNull COUICardView adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public COUICardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailItemAdCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailItemAdCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if given, serves only for layout parameters unless attachToParent
    // is true.
    View root = inflater.inflate(R.layout.film_detail_item_ad_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailItemAdCardLayoutBinding bind(@NonNull View rootView) {
    // Explicit null check, since with no child lookups nothing else touches rootView before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a COUICardView throws ClassCastException here.
    COUICardView adContainer = (COUICardView) rootView;

    return new FilmDetailItemAdCardLayoutBinding((COUICardView) rootView, adContainer);
  }
}
