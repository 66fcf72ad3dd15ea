/*
 * Exposes typed references for one special card item: two DrawableView children, a title text, and
 * the ConstraintLayout root, which is also published as rootLayout. inflate creates the views
 * detached, adds them to the parent only when asked, then calls bind. bind looks up the image, the
 * tag and the title by id and takes the root by cast between the second and third lookups. It
 * throws naming the first id not found.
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
import com.heytap.yoli.longvideo.datalist.R;

/**
 * A view binding for com.heytap.yoli.longvideo.datalist.R.layout.film_home_item_special_card_item_layout
 */
public final class FilmHomeItemSpecialCardItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView ivImg1;

  @NonNull
  public final DrawableView ivTag;

  /**
   * Same view as rootView, taken from the root by cast rather than by id.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvTitle1;

  private FilmHomeItemSpecialCardItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView ivImg1, @NonNull DrawableView ivTag,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.ivImg1 = ivImg1;
    this.ivTag = ivTag;
    this.rootLayout = rootLayout;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeItemSpecialCardItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeItemSpecialCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; the addView below does that only on
    // request.
    View root = inflater.inflate(R.layout.film_home_item_special_card_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeItemSpecialCardItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the failing lookup's id. For example, if iv_img1 and iv_tag resolve
    // but tv_title1 does not, the message names tv_title1.
    missingId: {
      id = R.id.iv_img1;
      DrawableView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      DrawableView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // The cast sits between lookups, so a missing iv_img1 or iv_tag is still reported first.
      // With a non-ConstraintLayout root and a missing tv_title1, though, the ClassCastException
      // is thrown instead of the missing-id report.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Every lookup succeeded, so all four fields are non-null as annotated.
      return new FilmHomeItemSpecialCardItemLayoutBinding((ConstraintLayout) rootView, ivImg1,
          ivTag, rootLayout, tvTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
