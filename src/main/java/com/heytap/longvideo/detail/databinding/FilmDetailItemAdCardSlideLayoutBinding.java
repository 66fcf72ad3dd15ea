/*
 * Binds the sliding ad layout, whose root is a RecyclerView exposed as adContainer. inflate
 * creates it detached, attaches it on request and passes it to bind, which checks for null and
 * casts; there are no child lookups.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.heytap.longvideo.detail.R;

public final class FilmDetailItemAdCardSlideLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The RecyclerView root itself, so callers set its adapter and layout manager on this reference.
   */
  @NonNull
  public final RecyclerView adContainer;

  private FilmDetailItemAdCardSlideLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailItemAdCardSlideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailItemAdCardSlideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here; the optional add below happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.film_detail_item_ad_card_slide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailItemAdCardSlideLayoutBinding bind(@NonNull View rootView) {
    // The only guard before the cast, since no child lookup touches rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RecyclerView.
    RecyclerView adContainer = (RecyclerView) rootView;

    return new FilmDetailItemAdCardSlideLayoutBinding((RecyclerView) rootView, adContainer);
  }
}
