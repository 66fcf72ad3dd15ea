/*
 * Inflates a list item layout with a ConstraintLayout root and binds six required descendants: two
 * DrawableView images, an inner ConstraintLayout and three text views. bind checks them in field
 * order and stops at the first one missing, throwing with that view's resource name. A returned
 * binding therefore always has every field set, so an adapter can use the fields without null
 * checks.
 */
package com.heytap.longvideo.detail.databinding;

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

public final class FilmDetailCatchingVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView dvImage;

  @NonNull
  public final DrawableView ivTag;

  @NonNull
  public final ConstraintLayout roundLayout;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoInfo;

  private FilmDetailCatchingVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView dvImage, @NonNull DrawableView ivTag,
      @NonNull ConstraintLayout roundLayout, @NonNull TextView tvHint, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoInfo) {
    this.rootView = rootView;
    this.dvImage = dvImage;
    this.ivTag = ivTag;
    this.roundLayout = roundLayout;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.tvVideoInfo = tvVideoInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailCatchingVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailCatchingVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attachToRoot is false; addView attaches
    // the root afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558958, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailCatchingVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id left at the failing view. For example, if dvImage and
    // ivTag are found but roundLayout is not, the message names roundLayout's ID and the three
    // text views are never searched.
    missingId: {
      id = 2131363028;
      DrawableView dvImage = ViewBindings.findChildViewById(rootView, id);
      if (dvImage == null) {
        break missingId;
      }

      id = 2131363895;
      DrawableView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = 2131365110;
      ConstraintLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      id = 2131366580;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = 2131366769;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131366794;
      TextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; roundLayout is a separate ConstraintLayout
      // found inside it, not the root.
      return new FilmDetailCatchingVideoItemBinding((ConstraintLayout) rootView, dvImage, ivTag,
          roundLayout, tvHint, tvTitle, tvVideoInfo);
    }
    // Only reached via a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
