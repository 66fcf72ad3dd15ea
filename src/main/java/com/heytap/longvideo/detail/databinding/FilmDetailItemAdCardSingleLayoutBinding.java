/*
 * Binds the single-ad card layout, whose root COUICardView is itself the ad container. inflate
 * creates the layout detached, attaches it on request and passes it to bind, which does no child
 * lookups and only checks, casts and wraps the root.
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

public final class FilmDetailItemAdCardSingleLayoutBinding implements ViewBinding {
  @NonNull
  private final COUICardView rootView;

  /**
   * Refers to the root card itself, not to a child found by id.
   */
  @NonNull
  public final COUICardView adContainer;

  private FilmDetailItemAdCardSingleLayoutBinding(@NonNull COUICardView rootView,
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
  public static FilmDetailItemAdCardSingleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailItemAdCardSingleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the optional add below stays under the caller's attachToParent
    // flag.
    View root = inflater.inflate(R.layout.film_detail_item_ad_card_single_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailItemAdCardSingleLayoutBinding bind(@NonNull View rootView) {
    // Without child lookups this check is the only guard before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a COUICardView, or the cast throws ClassCastException.
    COUICardView adContainer = (COUICardView) rootView;

    return new FilmDetailItemAdCardSingleLayoutBinding((COUICardView) rootView, adContainer);
  }
}
