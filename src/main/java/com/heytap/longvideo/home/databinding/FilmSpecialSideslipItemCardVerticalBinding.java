/*
 * Gives typed access to the views of the vertical side-slip card layout. Callers either inflate
 * the layout, optionally adding it to a parent, or bind a root that is already inflated. bind
 * looks up each required child by ID and returns the binding only when all of them are found. The
 * root ConstraintLayout is exposed twice, as getRoot() and as rootLayout.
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

public final class FilmSpecialSideslipItemCardVerticalBinding implements ViewBinding {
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

  private FilmSpecialSideslipItemCardVerticalBinding(@NonNull ConstraintLayout rootView,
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
  public static FilmSpecialSideslipItemCardVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's own root layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmSpecialSideslipItemCardVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that the parent's layout params still apply.
    // Attaching is done by addView, which throws a NullPointerException when attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.film_special_sideslip_item_card_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmSpecialSideslipItemCardVerticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found,
    // so the error below can name it.
    missingId: {
      id = R.id.iv_img1;
      DrawableView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      // rootLayout is the root view itself and is not looked up. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tagImg;
      DrawableView tagImg = ViewBindings.findChildViewById(rootView, id);
      if (tagImg == null) {
        break missingId;
      }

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

      return new FilmSpecialSideslipItemCardVerticalBinding((ConstraintLayout) rootView, ivImg1,
          rootLayout, tagImg, tvContent1, tvSubTitle1, tvTitle1);
    }
    // getResourceName turns the int ID into its package:type/name form for the message. Throwing
    // here means bind never returns a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
