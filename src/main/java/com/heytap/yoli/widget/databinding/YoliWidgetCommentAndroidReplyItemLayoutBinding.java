/*
 * Holds typed references to the eleven child views of the reply item layout resource. inflate
 * builds the tree from that resource and hands the root to bind, which finds every view by id in
 * field order and stops at the first absent one, throwing with that id's name. No field aliases
 * the root, which is reached only through getRoot(). The fields are final and set once in the
 * private constructor, so a binding cannot be repointed at other views.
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
import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentAndroidReplyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animThumbUp;

  @NonNull
  public final DrawableView ivAvatar;

  @NonNull
  public final ImageView ivShowMoreButton;

  /**
   * Held as a plain View, so whatever view type carries this id satisfies bind.
   */
  @NonNull
  public final View thumbUpPlaceholder;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvExpandTime;

  @NonNull
  public final TextView tvShowMore;

  /**
   * Typed as ImageView: the view with id tv_thumbup must be an ImageView or subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvThumbup;

  @NonNull
  public final TextView tvThumbupCount;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private YoliWidgetCommentAndroidReplyItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animThumbUp, @NonNull DrawableView ivAvatar,
      @NonNull ImageView ivShowMoreButton, @NonNull View thumbUpPlaceholder,
      @NonNull TextView tvContent, @NonNull TextView tvExpand, @NonNull TextView tvExpandTime,
      @NonNull TextView tvShowMore, @NonNull ImageView tvThumbup, @NonNull TextView tvThumbupCount,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.animThumbUp = animThumbUp;
    this.ivAvatar = ivAvatar;
    this.ivShowMoreButton = ivShowMoreButton;
    this.thumbUpPlaceholder = thumbUpPlaceholder;
    this.tvContent = tvContent;
    this.tvExpand = tvExpand;
    this.tvExpandTime = tvExpandTime;
    this.tvShowMore = tvShowMore;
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
  public static YoliWidgetCommentAndroidReplyItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no layout params from a
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentAndroidReplyItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false: the parent, if given, only shapes layout params, and addView below
    // attaches the root. attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.yoli_widget_comment_android_reply_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentAndroidReplyItemLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the exit after the block report the exact view
      // that failed.
      id = R.id.anim_thumb_up;
      LottieAnimationView animThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (animThumbUp == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      DrawableView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_show_more_button;
      ImageView ivShowMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMoreButton == null) {
        break missingId;
      }

      id = R.id.thumb_up_placeholder;
      View thumbUpPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (thumbUpPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_expand_time;
      TextView tvExpandTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandTime == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tv_thumbup;
      ImageView tvThumbup = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbup == null) {
        break missingId;
      }

      id = R.id.tv_thumbup_count;
      TextView tvThumbupCount = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbupCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups pass, so a root of the wrong type
      // clears every lookup and then fails with ClassCastException rather than the missing-view
      // error.
      return new YoliWidgetCommentAndroidReplyItemLayoutBinding((ConstraintLayout) rootView,
          animThumbUp, ivAvatar, ivShowMoreButton, thumbUpPlaceholder, tvContent, tvExpand,
          tvExpandTime, tvShowMore, tvThumbup, tvThumbupCount, tvUserName);
    }
    // Example: with tv_content absent, the first four lookups succeed and id holds R.id.tv_content
    // when the block is left. The message names that id, and the six later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
