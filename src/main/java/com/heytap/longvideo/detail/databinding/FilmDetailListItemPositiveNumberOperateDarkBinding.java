/*
 * Holds typed references to the card, tag view and episode text of the
 * film_detail_list_item_positive_number_operate_dark layout. Its fields and lookup order match the
 * operate item, but it inflates the dark layout resource. bind either returns a holder with every
 * field non-null or throws a NullPointerException that names the missing view. Callers use
 * getRoot, or the identical root field, to reach the item's top view.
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

public final class FilmDetailListItemPositiveNumberOperateDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUICardView cvRoot;

  @NonNull
  public final DrawableView ivTag;

  /**
   * This is the same instance as rootView. It is obtained by casting the bound view, so it is
   * never null once bind returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvEpisode;

  private FilmDetailListItemPositiveNumberOperateDarkBinding(@NonNull ConstraintLayout rootView,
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
  public static FilmDetailListItemPositiveNumberOperateDarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailListItemPositiveNumberOperateDarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The explicit addView that follows does the
    // attaching and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.film_detail_list_item_positive_number_operate_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailListItemPositiveNumberOperateDarkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if cv_root and tv_episode are both missing, id
    // is still R.id.cv_root at the break, so only cv_root is named, and tv_episode surfaces once
    // that is fixed.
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

      // Throws ClassCastException for a non-ConstraintLayout root, after cv_root and iv_tag have
      // already been checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_episode;
      TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      return new FilmDetailListItemPositiveNumberOperateDarkBinding((ConstraintLayout) rootView,
          cvRoot, ivTag, root, tvEpisode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
