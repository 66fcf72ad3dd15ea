/*
 * Binds the ad list layout, whose root RelativeLayout doubles as the ad container. inflate builds
 * it detached and adds it to parent only on request; bind checks for null, casts the root and
 * stores it under both fields.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.longvideo.detail.R;

public final class FilmDetailItemAdListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, with no child looked up by id.
   */
  @NonNull
  public final RelativeLayout adContainer;

  private FilmDetailItemAdListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailItemAdListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailItemAdListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent, when given, supplies only layout parameters.
    View root = inflater.inflate(R.layout.film_detail_item_ad_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailItemAdListLayoutBinding bind(@NonNull View rootView) {
    // Null rootView fails here with the message rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than RelativeLayout throws ClassCastException.
    RelativeLayout adContainer = (RelativeLayout) rootView;

    return new FilmDetailItemAdListLayoutBinding((RelativeLayout) rootView, adContainer);
  }
}
