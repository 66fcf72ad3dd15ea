/*
 * Keeps typed references to every view of one downloaded-item row. These include a check box,
 * content container, two image views, two plain views, a relative container and three text labels.
 * inflate builds the row from its layout resource and calls bind. bind finds each child by ID in a
 * fixed sequence and builds the instance only when all ten are found. A missing one raises an
 * exception carrying its resource name. Every field is final and set once in the private
 * constructor, so an adapter can hold the binding for a row and reuse the same view references.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.detail.R;

public final class FilmDetailOfflineItemDownloadedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUICheckBox checkBox;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DrawableView dvRedDot;

  @NonNull
  public final View foldOne;

  @NonNull
  public final View foldTwo;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final DrawableView thumbnailCard;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubTitleSoncdePart;

  @NonNull
  public final TextView tvTitle;

  private FilmDetailOfflineItemDownloadedBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUICheckBox checkBox, @NonNull LinearLayout contentLayout,
      @NonNull DrawableView dvRedDot, @NonNull View foldOne, @NonNull View foldTwo,
      @NonNull RelativeLayout relative, @NonNull DrawableView thumbnailCard,
      @NonNull TextView tvSubTitle, @NonNull TextView tvSubTitleSoncdePart,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.dvRedDot = dvRedDot;
    this.foldOne = foldOne;
    this.foldTwo = foldTwo;
    this.relative = relative;
    this.thumbnailCard = thumbnailCard;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitleSoncdePart = tvSubTitleSoncdePart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailOfflineItemDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the row's XML layout parameters are not resolved against a
    // container; the three-argument form is the one to use inside a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailOfflineItemDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment is handled below so that bind
    // always gets the row's own root instead of the parent.
    View root = inflater.inflate(R.layout.film_detail_offline_item_downloaded, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws a NullPointerException at this call, so attaching
      // needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailOfflineItemDownloadedBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Each lookup first stores its ID in id, so after a break id names the first missing view; if
    // several are absent, the order of the lookups decides which one is reported.
    missingId: {
      id = R.id.check_box;
      COUICheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dv_red_dot;
      DrawableView dvRedDot = ViewBindings.findChildViewById(rootView, id);
      if (dvRedDot == null) {
        break missingId;
      }

      id = R.id.fold_one;
      View foldOne = ViewBindings.findChildViewById(rootView, id);
      if (foldOne == null) {
        break missingId;
      }

      id = R.id.fold_two;
      View foldTwo = ViewBindings.findChildViewById(rootView, id);
      if (foldTwo == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.thumbnail_card;
      DrawableView thumbnailCard = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailCard == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_soncde_part;
      TextView tvSubTitleSoncdePart = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleSoncdePart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The row's top-level element must be a ConstraintLayout, or this cast throws
      // ClassCastException rather than the missing-view error.
      return new FilmDetailOfflineItemDownloadedBinding((ConstraintLayout) rootView, checkBox,
          contentLayout, dvRedDot, foldOne, foldTwo, relative, thumbnailCard, tvSubTitle,
          tvSubTitleSoncdePart, tvTitle);
    }
    // Resolving the ID to its resource name makes the exception message name the view instead of
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
