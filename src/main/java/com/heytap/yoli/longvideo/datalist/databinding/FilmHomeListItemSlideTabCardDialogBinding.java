/*
 * Holds typed references to the views of the film_home_list_item_slide_tab_card_dialog layout.
 * Both inflate overloads end in bind, which looks up each required child by ID and calls the
 * private constructor only after all of them are found, so no field of an instance is null. If a
 * view is missing, bind throws a NullPointerException that names its resource ID.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.longvideo.datalist.R;

public final class FilmHomeListItemSlideTabCardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView coverGradient;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final DrawableView ivImg1;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout roundLayout;

  @NonNull
  public final DrawableView tagImg;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle1;

  private FilmHomeListItemSlideTabCardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView coverGradient, @NonNull RelativeLayout imageLayout,
      @NonNull DrawableView ivImg1, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout roundLayout, @NonNull DrawableView tagImg,
      @NonNull TextView tvContent1, @NonNull TextView tvDesc, @NonNull TextView tvTag,
      @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.coverGradient = coverGradient;
    this.imageLayout = imageLayout;
    this.ivImg1 = ivImg1;
    this.rootLayout = rootLayout;
    this.roundLayout = roundLayout;
    this.tagImg = tagImg;
    this.tvContent1 = tvContent1;
    this.tvDesc = tvDesc;
    this.tvTag = tvTag;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeListItemSlideTabCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its layout_
    // attributes stay unapplied until some parent assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeListItemSlideTabCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching waits for the
    // next step. When attachToParent is true the parent must be non-null, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.film_home_list_item_slide_tab_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if a view is missing, the root is already attached when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FilmHomeListItemSlideTabCardDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so at a break id holds the ID that failed. The first
    // missing view in this order is the one reported.
    missingId: {
      id = R.id.coverGradient;
      // findChildViewById searches beneath the root, not the root itself, which is why rootLayout
      // is taken by a cast rather than a lookup.
      DrawableView coverGradient = ViewBindings.findChildViewById(rootView, id);
      if (coverGradient == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.iv_img1;
      DrawableView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      // Reached only after the three lookups above succeed. A root that is not a ConstraintLayout
      // fails here with a ClassCastException, not with the message below.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.round_layout;
      ConstraintLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      id = R.id.tagImg;
      DrawableView tagImg = ViewBindings.findChildViewById(rootView, id);
      if (tagImg == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      return new FilmHomeListItemSlideTabCardDialogBinding((ConstraintLayout) rootView,
          coverGradient, imageLayout, ivImg1, rootLayout, roundLayout, tagImg, tvContent1, tvDesc,
          tvTag, tvTitle1);
    }
    // Runs only through a break. getResourceName gives a package:type/entry name, so a missing
    // tvDesc yields "Missing required view with ID: <package>:id/tvDesc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
