/*
 * Binds one comment list item, whose root is a ConstraintLayout, to typed views: an author image,
 * an avatar, the comment text, a name, and a like area made of a count, a static image, a Lottie
 * animation and a container. inflate inflates the item layout and passes it to bind. bind resolves
 * eight children by id in order and throws naming the first one missing. viewLayout is not
 * searched for; it is the root itself, so getRoot and viewLayout return the same object.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.common.comment.micro.widget.CommentTextView;

public final class YoliWidgetCommentEarlysmallvideoItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView author;

  @NonNull
  public final DrawableView avatar;

  @NonNull
  public final CommentTextView content;

  @NonNull
  public final AppCompatTextView likeCount;

  @NonNull
  public final AppCompatImageView likeImg;

  @NonNull
  public final LottieAnimationView likeImgAnim;

  @NonNull
  public final ConstraintLayout likeLayout;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ConstraintLayout viewLayout;

  private YoliWidgetCommentEarlysmallvideoItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView author, @NonNull DrawableView avatar, @NonNull CommentTextView content,
      @NonNull AppCompatTextView likeCount, @NonNull AppCompatImageView likeImg,
      @NonNull LottieAnimationView likeImgAnim, @NonNull ConstraintLayout likeLayout,
      @NonNull AppCompatTextView name, @NonNull ConstraintLayout viewLayout) {
    this.rootView = rootView;
    this.author = author;
    this.avatar = avatar;
    this.content = content;
    this.likeCount = likeCount;
    this.likeImg = likeImg;
    this.likeImgAnim = likeImgAnim;
    this.likeLayout = likeLayout;
    this.name = name;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentEarlysmallvideoItemCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentEarlysmallvideoItemCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true the view is added afterwards, which requires
    // a non-null parent.
    View root = inflater.inflate(2131560375, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentEarlysmallvideoItemCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362100;
      ImageView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = 2131362128;
      DrawableView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // This id is taken from the androidx.transition R class rather than a numeric constant, so
      // the content view must use that library's content id.
      id = R.id.content;
      // findChildViewById infers its return type from this variable, so a view of another class
      // under this id fails here with ClassCastException rather than returning null.
      CommentTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131364072;
      AppCompatTextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = 2131364076;
      AppCompatImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = 2131364077;
      LottieAnimationView likeImgAnim = ViewBindings.findChildViewById(rootView, id);
      if (likeImgAnim == null) {
        break missingId;
      }

      id = 2131364078;
      ConstraintLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = 2131364446;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // findChildViewById skips the root itself, so the root is cast directly instead of being
      // searched for.
      ConstraintLayout viewLayout = (ConstraintLayout) rootView;

      return new YoliWidgetCommentEarlysmallvideoItemCommentBinding((ConstraintLayout) rootView,
          author, avatar, content, likeCount, likeImg, likeImgAnim, likeLayout, name, viewLayout);
    }
    // Reached only when a break left the labeled block, with id set to the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
