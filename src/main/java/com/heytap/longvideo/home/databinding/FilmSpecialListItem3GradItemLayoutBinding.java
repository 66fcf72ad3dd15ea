/*
 * Gives typed access to the views of the film_special_list_item_3_grad_item_layout layout. Its
 * root is a ConstraintLayout holding three DrawableView children, one of them the coverGradient
 * view, and three TextView children. Both inflate methods inflate the layout and then delegate to
 * bind, which can also be called directly on a view inflated elsewhere. bind resolves each child
 * by ID in a fixed order and throws on the first one it cannot find, so every public field of a
 * built instance refers to a view.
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

public final class FilmSpecialListItem3GradItemLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as rootLayout, and is returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView coverGradient;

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

  private FilmSpecialListItem3GradItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView coverGradient, @NonNull DrawableView ivImg1,
      @NonNull ConstraintLayout rootLayout, @NonNull DrawableView tagImg,
      @NonNull TextView tvContent1, @NonNull TextView tvSubTitle1, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.coverGradient = coverGradient;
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
  public static FilmSpecialListItem3GradItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmSpecialListItem3GradItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive the root's layout params, and attachment happens separately so
    // that bind sees the inflated root. A true attachToParent with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.film_special_list_item_3_grad_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmSpecialListItem3GradItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, so only the first missing view is reported. For example, if
    // both coverGradient and tagImg are absent, the message names coverGradient because the block
    // is left at that first check.
    missingId: {
      id = R.id.coverGradient;
      DrawableView coverGradient = ViewBindings.findChildViewById(rootView, id);
      if (coverGradient == null) {
        break missingId;
      }

      id = R.id.iv_img1;
      DrawableView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      // The root is reused as rootLayout. The cast throws ClassCastException when the layout root
      // is not a ConstraintLayout, but only after coverGradient and iv_img1 were found.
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

      return new FilmSpecialListItem3GradItemLayoutBinding((ConstraintLayout) rootView,
          coverGradient, ivImg1, rootLayout, tagImg, tvContent1, tvSubTitle1, tvTitle1);
    }
    // id still holds whichever ID failed, and getResourceName turns it into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
