/*
 * Binds the film_detail_list_item_positive_load_more_operate resource: a COUICardView, a
 * DrawableView, a LottieAnimationView and a TextView under a ConstraintLayout root that is also
 * exposed as loadingRoot. Both inflate overloads inflate the resource and call bind. bind returns
 * an instance only after all four children are found, and the first absent one ends the search
 * with a NullPointerException. getRoot and loadingRoot therefore return the same view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.detail.R;

public final class FilmDetailListItemPositiveLoadMoreOperateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUICardView cvRoot;

  @NonNull
  public final DrawableView ivTag;

  /**
   * Typed as LottieAnimationView, so the view at the loading id must be that class or a subclass,
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView loading;

  /**
   * The layout root rather than a child, so it needs no lookup and is never null once bind
   * succeeds.
   */
  @NonNull
  public final ConstraintLayout loadingRoot;

  @NonNull
  public final TextView tvEpisode;

  private FilmDetailListItemPositiveLoadMoreOperateBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUICardView cvRoot, @NonNull DrawableView ivTag,
      @NonNull LottieAnimationView loading, @NonNull ConstraintLayout loadingRoot,
      @NonNull TextView tvEpisode) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.ivTag = ivTag;
    this.loading = loading;
    this.loadingRoot = loadingRoot;
    this.tvEpisode = tvEpisode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailListItemPositiveLoadMoreOperateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailListItemPositiveLoadMoreOperateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent is honoured by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.film_detail_list_item_positive_load_more_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailListItemPositiveLoadMoreOperateBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing id is reported below.
    int id;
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

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Taken by a cast because findChildViewById only searches below the root; id still holds
      // R.id.loading here, which does no harm because the next step assigns the tv_episode id
      // before its lookup.
      ConstraintLayout loadingRoot = (ConstraintLayout) rootView;

      id = R.id.tv_episode;
      TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      return new FilmDetailListItemPositiveLoadMoreOperateBinding((ConstraintLayout) rootView,
          cvRoot, ivTag, loading, loadingRoot, tvEpisode);
    }
    // For example, if cv_root is absent, the first break fires with id at R.id.cv_root and no
    // later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
