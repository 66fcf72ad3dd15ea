/*
 * Gives typed access to the views of the film_special_list_item_2_grad_item_layout layout. Its
 * root is a ConstraintLayout holding two DrawableView children and three TextView children.
 * Callers either call one of the two inflate methods, which both end in bind, or pass an already
 * inflated view straight to bind. bind looks up every child by ID once and throws if any is
 * absent, so an instance only exists once all six fields hold views.
 */
package com.heytap.longvideo.home.databinding;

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
import com.heytap.longvideo.home.R;

public final class FilmSpecialListItem2GradItemLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as rootLayout. It is kept private and handed out through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView ivImg1;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DrawableView tagImg;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvSubTitle1;

  @NonNull
  public final TextView tvTitle1;

  private FilmSpecialListItem2GradItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView ivImg1, @NonNull ConstraintLayout rootLayout,
      @NonNull DrawableView tagImg, @NonNull TextView tvContent1, @NonNull TextView tvSubTitle1,
      @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.ivImg1 = ivImg1;
    this.rootLayout = rootLayout;
    this.tagImg = tagImg;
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
  public static FilmSpecialListItem2GradItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmSpecialListItem2GradItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking for no attachment lets the inflater build the root's layout
    // params from parent. The add is done by hand below so that bind receives the item root rather
    // than the parent. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.film_special_list_item_2_grad_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmSpecialListItem2GradItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit. Each lookup first stores its ID in id, and a
    // null result breaks out with id still naming the view that was not found among the
    // descendants of rootView.
    missingId: {
      id = R.id.iv_img1;
      DrawableView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      // The root doubles as rootLayout. This cast throws ClassCastException if the view is not a
      // ConstraintLayout, and it only runs after iv_img1 has been found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tagImg;
      DrawableView tagImg = ViewBindings.findChildViewById(rootView, id);
      if (tagImg == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_subTitle1;
      TextView tvSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      return new FilmSpecialListItem2GradItemLayoutBinding((ConstraintLayout) rootView, ivImg1,
          rootLayout, tagImg, tvContent1, tvSubTitle1, tvTitle1);
    }
    // Reached only through a break. For example, if tv_content1 is absent, id still holds
    // R.id.tv_content1, and the exception message ends with the resource name that getResourceName
    // returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
