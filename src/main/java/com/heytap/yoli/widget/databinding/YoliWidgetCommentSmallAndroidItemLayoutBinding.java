/*
 * Binds a ConstraintLayout-rooted layout with nine referenced children: a Lottie animation view, a
 * DrawableView portrait, a plain placeholder view, five TextViews and one ImageView. Both inflate
 * methods inflate without attaching, optionally add the root to a parent, and hand it to bind.
 * bind fetches each child by id in a fixed order and passes all nine, together with the cast root,
 * to the private constructor. The first lookup that returns null ends the search, and bind throws
 * with that view's resource name, so a holder exists only when all nine views are present.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.common.image.widget.DrawableView;

public final class YoliWidgetCommentSmallAndroidItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animThumbUp;

  @NonNull
  public final DrawableView ivPortrait;

  /**
   * Typed as a plain View, so any kind of view carrying this id satisfies the binding.
   */
  @NonNull
  public final View thumbUpPlaceholder;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvExpandTime;

  /**
   * Despite the tv prefix this field is an ImageView; a view with this id of any other class fails
   * the typed lookup in bind.
   */
  @NonNull
  public final ImageView tvThumbup;

  @NonNull
  public final TextView tvThumbupCount;

  @NonNull
  public final TextView tvUserName;

  private YoliWidgetCommentSmallAndroidItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animThumbUp, @NonNull DrawableView ivPortrait,
      @NonNull View thumbUpPlaceholder, @NonNull TextView tvContent, @NonNull TextView tvExpand,
      @NonNull TextView tvExpandTime, @NonNull ImageView tvThumbup,
      @NonNull TextView tvThumbupCount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.animThumbUp = animThumbUp;
    this.ivPortrait = ivPortrait;
    this.thumbUpPlaceholder = thumbUpPlaceholder;
    this.tvContent = tvContent;
    this.tvExpand = tvExpand;
    this.tvExpandTime = tvExpandTime;
    this.tvThumbup = tvThumbup;
    this.tvThumbupCount = tvThumbupCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentSmallAndroidItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentSmallAndroidItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate from attaching, so the ConstraintLayout root is what bind
    // receives.
    View root = inflater.inflate(2131560396, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentSmallAndroidItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // Lookups run in field order; if, say, ivPortrait is absent, animThumbUp has already been
      // found but is discarded, and the second id ends up in the error message.
      id = 2131362041;
      // The result type is inferred from this declaration, so a view with this id that is not a
      // LottieAnimationView throws ClassCastException instead of the missing-view error.
      LottieAnimationView animThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (animThumbUp == null) {
        break missingId;
      }

      id = 2131363837;
      DrawableView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = 2131365752;
      View thumbUpPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (thumbUpPlaceholder == null) {
        break missingId;
      }

      id = 2131366482;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = 2131366540;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = 2131366543;
      TextView tvExpandTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandTime == null) {
        break missingId;
      }

      id = 2131366760;
      ImageView tvThumbup = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbup == null) {
        break missingId;
      }

      id = 2131366761;
      TextView tvThumbupCount = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbupCount == null) {
        break missingId;
      }

      id = 2131366786;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new YoliWidgetCommentSmallAndroidItemLayoutBinding((ConstraintLayout) rootView,
          animThumbUp, ivPortrait, thumbUpPlaceholder, tvContent, tvExpand, tvExpandTime, tvThumbup,
          tvThumbupCount, tvUserName);
    }
    // id holds the id of the first view not found, because each step reassigns it just before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
