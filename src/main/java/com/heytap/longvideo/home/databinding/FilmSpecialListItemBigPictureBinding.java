/*
 * Gives typed access to the views of the film_special_list_item_big_picture layout. Its root is a
 * ConstraintLayout holding the two DrawableView children ivImg and ivTag and three TextView
 * children. Either inflate method inflates the layout and delegates to bind, and bind accepts an
 * existing view as well. bind finds each child by ID, stops at the first one that is missing, and
 * names it in a NullPointerException.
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

public final class FilmSpecialListItemBigPictureBinding implements ViewBinding {
  /**
   * Holds the same object as rootLayout, and is exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView ivImg;

  @NonNull
  public final DrawableView ivTag;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private FilmSpecialListItemBigPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView ivImg, @NonNull DrawableView ivTag,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvContent,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivTag = ivTag;
    this.rootLayout = rootLayout;
    this.tvContent = tvContent;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmSpecialListItemBigPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmSpecialListItemBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still produces layout params that fit parent. The
    // manual addView keeps the return value equal to the item root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.film_special_list_item_big_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmSpecialListItemBigPictureBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id before searching rootView's descendants. A null result
    // breaks out of the block with that ID kept for the error message.
    missingId: {
      id = R.id.iv_img;
      DrawableView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      DrawableView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // The root itself is rootLayout. A root that is not a ConstraintLayout fails here with
      // ClassCastException once iv_img and iv_tag have been found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FilmSpecialListItemBigPictureBinding((ConstraintLayout) rootView, ivImg, ivTag,
          rootLayout, tvContent, tvSubTitle, tvTitle);
    }
    // Reached only through a break. For example, a layout missing tv_subTitle leaves id equal to
    // R.id.tv_subTitle, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
