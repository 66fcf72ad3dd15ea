/*
 * Gives typed access to the views of the film_home_list_squared_item_3n layout, whose
 * sub_title_label_layout child is exposed as a nested FilmFrameworkListSubtitleLabelBinding.
 * inflate builds the tree detached, adds it to the parent only on request and then calls bind, so
 * both entry points share the same checks. bind looks up eight children by id, casts the root to
 * ConstraintLayout for both rootView and rootLayout, and throws at the first missing id.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.framework.databinding.FilmFrameworkListSubtitleLabelBinding;
import com.heytap.yoli.longvideo.datalist.R;

public final class FilmHomeListSquaredItem3nBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the child views below are found by searching under it.
   */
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

  /**
   * Holds the root itself after a cast in bind, so it and getRoot refer to one object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Wrapped binding for an included layout, not a plain view.
   */
  @NonNull
  public final FilmFrameworkListSubtitleLabelBinding subTitleLabelLayout;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvSubTitle1;

  @NonNull
  public final TextView tvTitle1;

  private FilmHomeListSquaredItem3nBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView coverGradient, @NonNull DrawableView ivImg1,
      @NonNull DrawableView ivTag, @NonNull DrawableView ivTagLeft,
      @NonNull ConstraintLayout rootLayout,
      @NonNull FilmFrameworkListSubtitleLabelBinding subTitleLabelLayout,
      @NonNull TextView tvContent1, @NonNull TextView tvSubTitle1, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.coverGradient = coverGradient;
    this.ivImg1 = ivImg1;
    this.ivTag = ivTag;
    this.ivTagLeft = ivTagLeft;
    this.rootLayout = rootLayout;
    this.subTitleLabelLayout = subTitleLabelLayout;
    this.tvContent1 = tvContent1;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeListSquaredItem3nBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeListSquaredItem3nBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; an attachToParent of true with a null parent makes the addView call throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.film_home_list_squared_item_3n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeListSquaredItem3nBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the absent view for the
    // error message.
    int id;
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

      // No lookup here: the root must already be a ConstraintLayout, otherwise ClassCastException
      // is thrown before later ids are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sub_title_label_layout;
      View subTitleLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLabelLayout == null) {
        break missingId;
      }
      // The nested bind works on the found child; anything it throws is not caught here.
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

      return new FilmHomeListSquaredItem3nBinding((ConstraintLayout) rootView, coverGradient,
          ivImg1, ivTag, ivTagLeft, rootLayout, binding_subTitleLabelLayout, tvContent1,
          tvSubTitle1, tvTitle1);
    }
    // Entered only through a break. For example, an absent tv_content_1 leaves id at that value,
    // and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
