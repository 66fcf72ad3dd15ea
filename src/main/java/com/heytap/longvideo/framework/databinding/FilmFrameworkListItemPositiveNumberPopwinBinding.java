/*
 * Binds the film_framework_list_item_positive_number_popwin layout: a ConstraintLayout root
 * holding a COUICardView, an ImageView, a DrawableView and a TextView. The inflate overloads
 * inflate the layout detached, add it to a parent on request, and pass the new root to bind. bind
 * resolves the four children by id in a fixed order, reuses the root itself for the root field,
 * and builds the holder. If any child is missing it throws, naming the first missing id.
 */
package com.heytap.longvideo.framework.databinding;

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
import com.heytap.longvideo.framework.R;

public final class FilmFrameworkListItemPositiveNumberPopwinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUICardView cvRoot;

  @NonNull
  public final ImageView ivNumberDownloadStatus;

  @NonNull
  public final DrawableView ivTag;

  /**
   * root is the same object that getRoot() returns, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvEpisode;

  private FilmFrameworkListItemPositiveNumberPopwinBinding(@NonNull ConstraintLayout rootView,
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
  public static FilmFrameworkListItemPositiveNumberPopwinBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument overload passes a null parent, so the root is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmFrameworkListItemPositiveNumberPopwinBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here root is the new layout's top view. bind later stores it as both rootView and the root
    // field.
    View root = inflater.inflate(R.layout.film_framework_list_item_positive_number_popwin, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmFrameworkListItemPositiveNumberPopwinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is cv_root, iv_number_download_status, iv_tag, tv_episode. For example,
      // with iv_tag and tv_episode both absent, the exception names iv_tag.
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

      // The root is cast rather than looked up, because findChildViewById skips the view it starts
      // from. A non-ConstraintLayout root throws ClassCastException here, after the first three
      // children have been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_episode;
      TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      return new FilmFrameworkListItemPositiveNumberPopwinBinding((ConstraintLayout) rootView,
          cvRoot, ivNumberDownloadStatus, ivTag, root, tvEpisode);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
