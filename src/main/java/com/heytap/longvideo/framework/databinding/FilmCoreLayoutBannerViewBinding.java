/*
 * Binds the banner item layout, whose ConstraintLayout root holds an image view, a subscribe
 * TextView, a title container and the title and subtitle texts. bind looks up the five children by
 * id in order and passes them to the private constructor. If any child is absent it throws with
 * that id's resource name, so a returned binding always has every field set.
 */
package com.heytap.longvideo.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.framework.R;

public final class FilmCoreLayoutBannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView bannerImageView;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final TextView tvBannerSubTitle;

  @NonNull
  public final TextView tvBannerTitle;

  /**
   * Private, and bind is its only caller, so nulls never reach these fields.
   */
  private FilmCoreLayoutBannerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView bannerImageView, @NonNull TextView btnSubscribe,
      @NonNull LinearLayout llTitleContainer, @NonNull TextView tvBannerSubTitle,
      @NonNull TextView tvBannerTitle) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.btnSubscribe = btnSubscribe;
    this.llTitleContainer = llTitleContainer;
    this.tvBannerSubTitle = tvBannerSubTitle;
    this.tvBannerTitle = tvBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root lacks parent layout params until it
   * is added somewhere.
   */
  @NonNull
  public static FilmCoreLayoutBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCoreLayoutBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when a parent is given, so the parent only supplies layout params. The
    // later addView requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.film_core_layout_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCoreLayoutBannerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on a null result the break leaves id naming the missing view.
    // For example, if only the subtitle is absent, id equals its resource id and the message names
    // it.
    missingId: {
      id = R.id.banner_image_view;
      DrawableView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.ll_title_container;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_banner_sub_title;
      TextView tvBannerSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_banner_title;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException here.
      return new FilmCoreLayoutBannerViewBinding((ConstraintLayout) rootView, bannerImageView,
          btnSubscribe, llTitleContainer, tvBannerSubTitle, tvBannerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
