/*
 * Binds the layout_drama_episode_panel_recommend layout, a ConstraintLayout with an image, a play
 * icon, a title and three text labels for status, total episode count and a tag. inflate creates
 * the layout detached, optionally attaches it, and passes the root to bind. bind resolves six
 * child ids in order and builds the binding only when all of them exist. Otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.heytap.yoli.playlet.databinding;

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
import com.heytap.yoli.playlet.R;

public final class LayoutDramaEpisodePanelRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dramaStatus;

  @NonNull
  public final TextView dramaTotalEpisode;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final DrawableView ellatiaImage;

  @NonNull
  public final TextView ellatiaTitle;

  /**
   * Holds the view with id tv_short_drama_tag; the field name does not follow that id, so search
   * by the id when tracing this view in the layout.
   */
  @NonNull
  public final TextView tvTellaToTag;

  private LayoutDramaEpisodePanelRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dramaStatus, @NonNull TextView dramaTotalEpisode,
      @NonNull ImageView ivPlay, @NonNull DrawableView ellatiaImage,
      @NonNull TextView ellatiaTitle, @NonNull TextView tvTellaToTag) {
    this.rootView = rootView;
    this.dramaStatus = dramaStatus;
    this.dramaTotalEpisode = dramaTotalEpisode;
    this.ivPlay = ivPlay;
    this.ellatiaImage = ellatiaImage;
    this.ellatiaTitle = ellatiaTitle;
    this.tvTellaToTag = tvTellaToTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDramaEpisodePanelRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDramaEpisodePanelRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_drama_episode_panel_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDramaEpisodePanelRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child that is missing.
    int id;
    missingId: {
      // Checks run in this order: drama_status, drama_total_episode, iv_play, ellatia_image,
      // ellatia_title, tv_short_drama_tag; with iv_play and ellatia_title both missing, the error
      // names iv_play.
      id = R.id.drama_status;
      TextView dramaStatus = ViewBindings.findChildViewById(rootView, id);
      if (dramaStatus == null) {
        break missingId;
      }

      id = R.id.drama_total_episode;
      TextView dramaTotalEpisode = ViewBindings.findChildViewById(rootView, id);
      if (dramaTotalEpisode == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ellatia_image;
      DrawableView ellatiaImage = ViewBindings.findChildViewById(rootView, id);
      if (ellatiaImage == null) {
        break missingId;
      }

      id = R.id.ellatia_title;
      TextView ellatiaTitle = ViewBindings.findChildViewById(rootView, id);
      if (ellatiaTitle == null) {
        break missingId;
      }

      // The id looked up here differs from the field name tvTellaToTag, so renaming either one
      // requires checking the other.
      id = R.id.tv_short_drama_tag;
      TextView tvTellaToTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTellaToTag == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all six lookups, so a root of the wrong type fails
      // here with ClassCastException.
      return new LayoutDramaEpisodePanelRecommendBinding((ConstraintLayout) rootView, dramaStatus,
          dramaTotalEpisode, ivPlay, ellatiaImage, ellatiaTitle, tvTellaToTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
