/*
 * Holds typed references to the card, tag view and episode text of the
 * film_detail_list_item_positive_number_operate layout. Unlike the dark number item, it has no
 * download-status image. The inflate overloads build the tree and hand it to bind. bind looks up
 * the children in a fixed order and returns a fully populated holder or throws a
 * NullPointerException that names the first absent view.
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

import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.detail.R;

public final class FilmDetailListItemPositiveNumberOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUICardView cvRoot;

  @NonNull
  public final DrawableView ivTag;

  /**
   * This is the bound root itself, the same object that getRoot returns; it is cast, not searched
   * for by id.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvEpisode;

  private FilmDetailListItemPositiveNumberOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUICardView cvRoot, @NonNull DrawableView ivTag, @NonNull ConstraintLayout root,
      @NonNull TextView tvEpisode) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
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
  public static FilmDetailListItemPositiveNumberOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailListItemPositiveNumberOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params.
    // When attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.film_detail_list_item_positive_number_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailListItemPositiveNumberOperateBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id still names the view that was not found. For example, if tv_episode
    // is absent, cv_root and iv_tag resolve first, so the message reports tv_episode.
    missingId: {
      id = R.id.cv_root;
      COUICardView cvRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      DrawableView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException. This happens after the card
      // and tag lookups, so a missing one of those is reported first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_episode;
      TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      return new FilmDetailListItemPositiveNumberOperateBinding((ConstraintLayout) rootView, cvRoot,
          ivTag, root, tvEpisode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
