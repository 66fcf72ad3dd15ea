/*
 * Holds typed references to the card, download-status image, tag view and episode text of the
 * film_detail_list_item_positive_number_dark layout, so a caller finds each view once rather than
 * on every use. Both inflate overloads build the view tree and pass its root to bind, and bind can
 * also be called on a tree inflated elsewhere. bind resolves each required child in a fixed order
 * and either returns a holder with every field set or throws.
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

import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.detail.R;

public final class FilmDetailListItemPositiveNumberDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUICardView cvRoot;

  @NonNull
  public final ImageView ivNumberDownloadStatus;

  @NonNull
  public final DrawableView ivTag;

  /**
   * Points to the same ConstraintLayout as rootView and getRoot; bind gets it by casting the bound
   * view, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvEpisode;

  private FilmDetailListItemPositiveNumberDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUICardView cvRoot, @NonNull ImageView ivNumberDownloadStatus,
      @NonNull DrawableView ivTag, @NonNull ConstraintLayout root, @NonNull TextView tvEpisode) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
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
  public static FilmDetailListItemPositiveNumberDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailListItemPositiveNumberDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are built from it. Attaching is
    // left to the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.film_detail_list_item_positive_number_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailListItemPositiveNumberDarkBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves the first absent child's id for
    // the message. For example, if only iv_tag is missing, cv_root and iv_number_download_status
    // resolve, id is R.id.iv_tag at the break, and that name is reported.
    missingId: {
      id = R.id.cv_root;
      COUICardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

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

      // If the root is not a ConstraintLayout, this throws ClassCastException instead of the
      // missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_episode;
      TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      return new FilmDetailListItemPositiveNumberDarkBinding((ConstraintLayout) rootView, cvRoot,
          ivNumberDownloadStatus, ivTag, root, tvEpisode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
