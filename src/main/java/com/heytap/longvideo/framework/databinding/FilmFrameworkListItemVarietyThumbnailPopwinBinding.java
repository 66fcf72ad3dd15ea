/*
 * Binds the views of the variety thumbnail pop-window list item layout to typed fields, so callers
 * reach them without their own lookups. Callers either inflate the layout, which hands the new
 * tree to bind, or pass an already inflated tree straight to bind. bind resolves nine child views
 * by ID in a fixed order and fails fast on the first one it cannot find, so a constructed binding
 * holds every view.
 */
package com.heytap.longvideo.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.framework.R;

public final class FilmFrameworkListItemVarietyThumbnailPopwinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView ivImg;

  @NonNull
  public final DrawableView ivImgDownloadStatus;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivImgGrayCover;

  @NonNull
  public final DrawableView ivTag;

  /**
   * Set from the same cast as rootView in bind, so it refers to the layout root itself rather than
   * to a child.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ImageView subTitleBg;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvTitle;

  private FilmFrameworkListItemVarietyThumbnailPopwinBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView ivImg, @NonNull DrawableView ivImgDownloadStatus,
      @NonNull View ivImgGrayCover, @NonNull DrawableView ivTag, @NonNull ConstraintLayout root,
      @NonNull TextView subTitle, @NonNull ImageView subTitleBg,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvPlayCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivImgDownloadStatus = ivImgDownloadStatus;
    this.ivImgGrayCover = ivImgGrayCover;
    this.ivTag = ivTag;
    this.root = root;
    this.subTitle = subTitle;
    this.subTitleBg = subTitleBg;
    this.titleLayout = titleLayout;
    this.tvPlayCount = tvPlayCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmFrameworkListItemVarietyThumbnailPopwinBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmFrameworkListItemVarietyThumbnailPopwinBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the inflater's attach flag false lets the root get layout
    // parameters built from parent. The add below does the attaching, so the view handed to bind
    // is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.film_framework_list_item_variety_thumbnail_popwin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmFrameworkListItemVarietyThumbnailPopwinBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so the throw below
    // runs with id still holding the missing ID. For example, if iv_tag is absent, the first three
    // lookups pass and the error names iv_tag.
    missingId: {
      id = R.id.iv_img;
      DrawableView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img_download_status;
      DrawableView ivImgDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivImgDownloadStatus == null) {
        break missingId;
      }

      id = R.id.iv_img_gray_cover;
      View ivImgGrayCover = ViewBindings.findChildViewById(rootView, id);
      if (ivImgGrayCover == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      DrawableView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly, which throws ClassCastException if the
      // layout's outermost view is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.sub_title_bg;
      ImageView subTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (subTitleBg == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FilmFrameworkListItemVarietyThumbnailPopwinBinding((ConstraintLayout) rootView,
          ivImg, ivImgDownloadStatus, ivImgGrayCover, ivTag, root, subTitle, subTitleBg,
          titleLayout, tvPlayCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
