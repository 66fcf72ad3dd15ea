/*
 * Binds the film_detail_list_item_positive_dialog resource to typed fields: a DrawableView, an
 * ImageView and a TextView under a ConstraintLayout root, with the root also exposed as the public
 * field root. Callers inflate through either overload, both of which end in bind, or bind an
 * existing root directly. bind builds the binding only when all three children are found and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.heytap.longvideo.detail.databinding;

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

import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.detail.R;

public final class FilmDetailListItemPositiveDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView ivChooseTag;

  @NonNull
  public final ImageView ivNumberDownloadStatus;

  /**
   * Same object as rootView; bind takes it from the root by a cast and does not search for it by
   * id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvChooseEpisode;

  private FilmDetailListItemPositiveDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView ivChooseTag, @NonNull ImageView ivNumberDownloadStatus,
      @NonNull ConstraintLayout root, @NonNull TextView tvChooseEpisode) {
    this.rootView = rootView;
    this.ivChooseTag = ivChooseTag;
    this.ivNumberDownloadStatus = ivNumberDownloadStatus;
    this.root = root;
    this.tvChooseEpisode = tvChooseEpisode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailListItemPositiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailListItemPositiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it shape the root's layout parameters, and
    // the addView below is the only place the view is attached.
    View root = inflater.inflate(R.layout.film_detail_list_item_positive_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailListItemPositiveDialogBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.iv_choose_tag;
      DrawableView ivChooseTag = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseTag == null) {
        break missingId;
      }

      id = R.id.iv_number_download_status;
      ImageView ivNumberDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberDownloadStatus == null) {
        break missingId;
      }

      // The cast sits between lookups but leaves id unchanged; a root that is not a
      // ConstraintLayout raises ClassCastException here, not the missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_choose_episode;
      TextView tvChooseEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseEpisode == null) {
        break missingId;
      }

      return new FilmDetailListItemPositiveDialogBinding((ConstraintLayout) rootView, ivChooseTag,
          ivNumberDownloadStatus, root, tvChooseEpisode);
    }
    // Example: with iv_choose_tag and iv_number_download_status present but tv_choose_episode
    // absent, the third break fires and the message names tv_choose_episode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
