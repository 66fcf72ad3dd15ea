/*
 * Provides typed references to the views of one downloading-item row: a check box, an image view
 * and three text labels. inflate creates the row from its layout resource and hands the root to
 * bind. bind looks up each child by ID and constructs the binding only when all five exist;
 * otherwise it throws with the first missing name. The fields are final and fixed at construction,
 * and getRoot returns the row container.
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

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.detail.R;

public final class FilmDetailOfflineItemDownloadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUICheckBox checkBox;

  @NonNull
  public final TextView downloadingSubTitlePart2;

  @NonNull
  public final DrawableView thumbnailCard;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private FilmDetailOfflineItemDownloadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUICheckBox checkBox, @NonNull TextView downloadingSubTitlePart2,
      @NonNull DrawableView thumbnailCard, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.downloadingSubTitlePart2 = downloadingSubTitlePart2;
    this.thumbnailCard = thumbnailCard;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailOfflineItemDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's XML layout parameters stay unresolved until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailOfflineItemDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so it is always the row root that reaches bind,
    // while the parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.film_detail_offline_item_downloading, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailOfflineItemDownloadingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // id tracks the lookup in progress, so after a break it identifies the first missing view in
    // the sequence below.
    missingId: {
      id = R.id.check_box;
      COUICheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.downloading_sub_title_part2;
      TextView downloadingSubTitlePart2 = ViewBindings.findChildViewById(rootView, id);
      if (downloadingSubTitlePart2 == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the row's root element is not a ConstraintLayout.
      return new FilmDetailOfflineItemDownloadingBinding((ConstraintLayout) rootView, checkBox,
          downloadingSubTitlePart2, thumbnailCard, tvSubTitle, tvTitle);
    }
    // The integer ID is turned into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
