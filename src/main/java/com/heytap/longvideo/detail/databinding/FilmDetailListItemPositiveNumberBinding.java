/*
 * Binds the film_detail_list_item_positive_number resource: an ImageView, a DrawableView and a
 * TextView under a ConstraintLayout root, with the root also held in the public field root. Either
 * inflate overload inflates the resource and passes the root to bind. bind searches the three
 * children in order and throws a NullPointerException naming the first missing one, so every
 * instance it returns has all its views.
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

public final class FilmDetailListItemPositiveNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNumberDownloadStatus;

  @NonNull
  public final DrawableView ivTag;

  /**
   * Same view as rootView and getRoot; bind casts it from the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvEpisode;

  private FilmDetailListItemPositiveNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNumberDownloadStatus, @NonNull DrawableView ivTag,
      @NonNull ConstraintLayout root, @NonNull TextView tvEpisode) {
    this.rootView = rootView;
    this.ivNumberDownloadStatus = ivNumberDownloadStatus;
    this.ivTag = ivTag;
    this.root = root;
    this.tvEpisode = tvEpisode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailListItemPositiveNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailListItemPositiveNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; when attachToParent is true, the root is added to the
    // parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.film_detail_list_item_positive_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailListItemPositiveNumberBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.iv_number_download_status;
      ImageView ivNumberDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberDownloadStatus == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      DrawableView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; the constructor call
      // below repeats the same cast.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_episode;
      TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      return new FilmDetailListItemPositiveNumberBinding((ConstraintLayout) rootView,
          ivNumberDownloadStatus, ivTag, root, tvEpisode);
    }
    // Example: a missing iv_tag breaks with id at R.id.iv_tag after iv_number_download_status was
    // found, and tv_episode is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
