/*
 * Binds the layout for one item of a sliding ad row; its root is a COUICardView that also serves
 * as the ad container. inflate builds the view detached and adds it to parent only on request,
 * then bind checks for null, casts the root and stores it twice.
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

public final class FilmDetailItemAdCardSlideItemLayoutBinding implements ViewBinding {
  @NonNull
  private final COUICardView rootView;

  /**
   * Same view as rootView; the binding has no separate child view.
   */
  @NonNull
  public final COUICardView adContainer;

  private FilmDetailItemAdCardSlideItemLayoutBinding(@NonNull COUICardView rootView,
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
  public static FilmDetailItemAdCardSlideItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailItemAdCardSlideItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Created without attaching; parent, when present, only provides layout parameters.
    View root = inflater.inflate(R.layout.film_detail_item_ad_card_slide_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailItemAdCardSlideItemLayoutBinding bind(@NonNull View rootView) {
    // Null rootView is rejected with the message rootView before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    COUICardView adContainer = (COUICardView) rootView;

    // Both fields receive the same card, cast once more for the constructor.
    return new FilmDetailItemAdCardSlideItemLayoutBinding((COUICardView) rootView, adContainer);
  }
}
