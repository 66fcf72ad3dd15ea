/*
 * Gives typed access to the views of the film_home_list_squared_item_2n layout, including an
 * included sub-layout exposed as its own binding. inflate builds the tree without attaching,
 * optionally adds it to the parent, then hands the root to bind. bind resolves ten children by id
 * in the order the fields are declared, stops at the first absent one and reports it by resource
 * name. The root is cast rather than looked up and also serves as rootLayout.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.framework.databinding.FilmFrameworkListSubtitleLabelBinding;
import com.heytap.yoli.longvideo.datalist.R;

public final class FilmHomeListSquaredItem2nBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView coverGradient;

  @NonNull
  public final DrawableView ivImg1;

  @NonNull
  public final DrawableView ivTag;

  @NonNull
  public final DrawableView ivTagLeft;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Not a separate child: bind casts the root view into this field, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A binding rather than a view; its views are reached through this object, which is built from
   * the child found under sub_title_label_layout.
   */
  @NonNull
  public final FilmFrameworkListSubtitleLabelBinding subTitleLabelLayout;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvSubTitle1;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final FrameLayout yoliFilmListGuideAnchor;

  private FilmHomeListSquaredItem2nBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView coverGradient, @NonNull DrawableView ivImg1,
      @NonNull DrawableView ivTag, @NonNull DrawableView ivTagLeft,
      @NonNull LottieAnimationView lottieView, @NonNull ConstraintLayout rootLayout,
      @NonNull FilmFrameworkListSubtitleLabelBinding subTitleLabelLayout,
      @NonNull TextView tvContent1, @NonNull TextView tvSubTitle1, @NonNull TextView tvTitle1,
      @NonNull FrameLayout yoliFilmListGuideAnchor) {
    this.rootView = rootView;
    this.coverGradient = coverGradient;
    this.ivImg1 = ivImg1;
    this.ivTag = ivTag;
    this.ivTagLeft = ivTagLeft;
    this.lottieView = lottieView;
    this.rootLayout = rootLayout;
    this.subTitleLabelLayout = subTitleLabelLayout;
    this.tvContent1 = tvContent1;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvTitle1 = tvTitle1;
    this.yoliFilmListGuideAnchor = yoliFilmListGuideAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeListSquaredItem2nBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeListSquaredItem2nBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.film_home_list_squared_item_2n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeListSquaredItem2nBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored in id before its lookup, so the code after the labeled block can name
    // whichever view broke the chain. Views after the first missing one are never checked.
    missingId: {
      id = R.id.cover_gradient;
      DrawableView coverGradient = ViewBindings.findChildViewById(rootView, id);
      if (coverGradient == null) {
        break missingId;
      }

      id = R.id.iv_img_1;
      DrawableView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      DrawableView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_tag_left;
      DrawableView ivTagLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTagLeft == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // Cast of the root itself; a root of another type throws ClassCastException instead of the
      // missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sub_title_label_layout;
      View subTitleLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLabelLayout == null) {
        break missingId;
      }
      // Exceptions from the nested bind pass straight through; the missingId handling covers only
      // lookups made in this method.
      FilmFrameworkListSubtitleLabelBinding binding_subTitleLabelLayout = FilmFrameworkListSubtitleLabelBinding.bind(subTitleLabelLayout);

      id = R.id.tv_content_1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_1;
      TextView tvSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.yoli_film_list_guide_anchor;
      FrameLayout yoliFilmListGuideAnchor = ViewBindings.findChildViewById(rootView, id);
      if (yoliFilmListGuideAnchor == null) {
        break missingId;
      }

      return new FilmHomeListSquaredItem2nBinding((ConstraintLayout) rootView, coverGradient,
          ivImg1, ivTag, ivTagLeft, lottieView, rootLayout, binding_subTitleLabelLayout,
          tvContent1, tvSubTitle1, tvTitle1, yoliFilmListGuideAnchor);
    }
    // Only a break reaches this line, with id still holding the failed lookup, e.g. the tv_title_1
    // id when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
