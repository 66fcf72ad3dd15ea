/*
 * Holds typed references to the top banner layout: its root ConstraintLayout and the LongBanner
 * child. Both inflate overloads create the views detached and optionally add them to a parent.
 * They then pass the created root to bind, which looks up the banner and casts the root.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.longvideo.datalist.R;
import com.heytap.yoli.longvideo.datalist.widget.LongBanner;

/**
 * A view binding for com.heytap.yoli.longvideo.datalist.R.layout.film_home_item_container_top_banner
 */
public final class FilmHomeItemContainerTopBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LongBanner bannerView;

  /**
   * Same object as rootView, published under this name by the cast in bind.
   */
  @NonNull
  public final ConstraintLayout root;

  private FilmHomeItemContainerTopBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LongBanner bannerView, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeItemContainerTopBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a root with no parent, so no layout params are derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeItemContainerTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater derive layout params from the parent
    // without adding the view. Adding is left to the explicit addView below, so it happens only
    // when requested.
    View root = inflater.inflate(R.layout.film_home_item_container_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeItemContainerTopBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerView;
      LongBanner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Any other type fails here with
      // ClassCastException rather than with the missing-id exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FilmHomeItemContainerTopBannerBinding((ConstraintLayout) rootView, bannerView,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
