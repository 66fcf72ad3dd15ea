/*
 * Binds a ConstraintLayout-rooted film category card to its cover image, tag image, gradient
 * overlay, three text views and an embedded subtitle label block. bind searches children by id in
 * field order and treats the root itself as filmCategoryContainer. It wraps the label view in a
 * FilmFrameworkListSubtitleLabelBinding. The first id whose view is absent ends the search and is
 * reported by resource name in the thrown exception, and inflate ends in the same bind.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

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
import com.heytap.longvideo.framework.databinding.FilmFrameworkListSubtitleLabelBinding;
import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchvideoFilmCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView coverGradient;

  /**
   * Same object as the root; bind assigns it from the cast root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout filmCategoryContainer;

  @NonNull
  public final DrawableView iv;

  @NonNull
  public final DrawableView ivTag;

  /**
   * A nested binding built from the view with id sub_title_label_layout; the label's inner views
   * are reached through this field.
   */
  @NonNull
  public final FilmFrameworkListSubtitleLabelBinding subTitleLabelLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgramInfo;

  @NonNull
  public final TextView tvSubTitle;

  private YoliSearchvideoFilmCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView coverGradient, @NonNull ConstraintLayout filmCategoryContainer,
      @NonNull DrawableView iv, @NonNull DrawableView ivTag,
      @NonNull FilmFrameworkListSubtitleLabelBinding subTitleLabelLayout,
      @NonNull TextView tvName, @NonNull TextView tvProgramInfo, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.coverGradient = coverGradient;
    this.filmCategoryContainer = filmCategoryContainer;
    this.iv = iv;
    this.ivTag = ivTag;
    this.subTitleLabelLayout = subTitleLabelLayout;
    this.tvName = tvName;
    this.tvProgramInfo = tvProgramInfo;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliSearchvideoFilmCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliSearchvideoFilmCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done afterwards by addView, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.yoli_searchvideo_film_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliSearchvideoFilmCategoryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // cover_gradient is looked up first, so a layout missing several views reports this one if
      // it is among them.
      id = R.id.cover_gradient;
      DrawableView coverGradient = ViewBindings.findChildViewById(rootView, id);
      if (coverGradient == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException after cover_gradient is found and before iv is checked.
      ConstraintLayout filmCategoryContainer = (ConstraintLayout) rootView;

      id = R.id.iv;
      DrawableView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      DrawableView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.sub_title_label_layout;
      // Found as a plain View and null-checked before wrapping, so a missing label block is
      // reported under sub_title_label_layout before the nested bind is tried.
      View subTitleLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLabelLayout == null) {
        break missingId;
      }
      FilmFrameworkListSubtitleLabelBinding binding_subTitleLabelLayout = FilmFrameworkListSubtitleLabelBinding.bind(subTitleLabelLayout);

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_program_info;
      TextView tvProgramInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramInfo == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // rootView is cast again here, so filmCategoryContainer and the root field end up holding
      // the same object.
      return new YoliSearchvideoFilmCategoryItemBinding((ConstraintLayout) rootView, coverGradient,
          filmCategoryContainer, iv, ivTag, binding_subTitleLabelLayout, tvName, tvProgramInfo,
          tvSubTitle);
    }
    // id is the last one assigned before the break; for example, it is tv_name when iv and ivTag
    // were found but tv_name was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
