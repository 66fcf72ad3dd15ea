/*
 * Binds the film_home_list_item_video_window layout: a ConstraintLayout root holding a
 * ChannelPlayerView, a DrawableView, card views, album texts, a ReserveComponentButton, a mask
 * view and an included subtitle label layout. bind looks up twelve children beneath the root and
 * wraps the subtitle label view in FilmFrameworkListSubtitleLabelBinding. It builds the instance
 * only when all twelve are found; otherwise the first missing ID goes into a NullPointerException.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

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
import com.heytap.longvideo.framework.databinding.FilmFrameworkListSubtitleLabelBinding;
import com.heytap.yoli.component.view.button.ReserveComponentButton;
import com.heytap.yoli.longvideo.datalist.R;
import com.heytap.yoli.longvideo.datalist.ui.play.view.ChannelPlayerView;

public final class FilmHomeListItemVideoWindowBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the same view into root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutAlbum;

  @NonNull
  public final DrawableView ivBottomSmallImg;

  @NonNull
  public final COUICardView ivBottomSmallImgLayout;

  /**
   * Found by ID like the rest. This binding only holds the reference and does not start or manage
   * playback.
   */
  @NonNull
  public final ChannelPlayerView player;

  @NonNull
  public final ReserveComponentButton rlTelveNexContainer;

  /**
   * The root view itself, not a child.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Despite its name, this is a COUICardView child found by ID, distinct from both rootView and
   * root.
   */
  @NonNull
  public final COUICardView rootLayout;

  @NonNull
  public final ConstraintLayout rootLayoutContent;

  /**
   * A nested binding for the included subtitle label layout; its views are reached through it.
   */
  @NonNull
  public final FilmFrameworkListSubtitleLabelBinding subTitleLabelLayout;

  @NonNull
  public final TextView tvAlbumScore;

  @NonNull
  public final TextView tvAlbumTitle;

  @NonNull
  public final TextView tvInformation;

  /**
   * Typed as plain View, so any view class carrying the viewMask ID satisfies the lookup.
   */
  @NonNull
  public final View viewMask;

  private FilmHomeListItemVideoWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutAlbum, @NonNull DrawableView ivBottomSmallImg,
      @NonNull COUICardView ivBottomSmallImgLayout, @NonNull ChannelPlayerView player,
      @NonNull ReserveComponentButton rlTelveNexContainer, @NonNull ConstraintLayout root,
      @NonNull COUICardView rootLayout, @NonNull ConstraintLayout rootLayoutContent,
      @NonNull FilmFrameworkListSubtitleLabelBinding subTitleLabelLayout,
      @NonNull TextView tvAlbumScore, @NonNull TextView tvAlbumTitle,
      @NonNull TextView tvInformation, @NonNull View viewMask) {
    this.rootView = rootView;
    this.constraintLayoutAlbum = constraintLayoutAlbum;
    this.ivBottomSmallImg = ivBottomSmallImg;
    this.ivBottomSmallImgLayout = ivBottomSmallImgLayout;
    this.player = player;
    this.rlTelveNexContainer = rlTelveNexContainer;
    this.root = root;
    this.rootLayout = rootLayout;
    this.rootLayoutContent = rootLayoutContent;
    this.subTitleLabelLayout = subTitleLabelLayout;
    this.tvAlbumScore = tvAlbumScore;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvInformation = tvInformation;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeListItemVideoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be turned into layout params until a
    // parent assigns some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeListItemVideoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The local root here is the inflated view, not the field of the same name. The parent
    // supplies layout params, and a true attachToParent needs it to be non-null for addView.
    View root = inflater.inflate(R.layout.film_home_list_item_video_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeListItemVideoWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it holds the failed ID. Lookups follow field
    // order and stop at the first gap.
    missingId: {
      id = R.id.constraintLayoutAlbum;
      ConstraintLayout constraintLayoutAlbum = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutAlbum == null) {
        break missingId;
      }

      id = R.id.ivBottomSmallImg;
      DrawableView ivBottomSmallImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomSmallImg == null) {
        break missingId;
      }

      id = R.id.ivBottomSmallImgLayout;
      COUICardView ivBottomSmallImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomSmallImgLayout == null) {
        break missingId;
      }

      id = R.id.player;
      ChannelPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rlTelveNexContainer;
      ReserveComponentButton rlTelveNexContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTelveNexContainer == null) {
        break missingId;
      }

      // root is rootView cast, done after five lookups succeed. A root that is not a
      // ConstraintLayout throws a ClassCastException here instead of reaching the message below.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rootLayout;
      COUICardView rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rootLayoutContent;
      ConstraintLayout rootLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutContent == null) {
        break missingId;
      }

      id = R.id.subTitleLabelLayout;
      View subTitleLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLabelLayout == null) {
        break missingId;
      }
      // Built only after the subtitle view is found. Checks on its inner views happen in
      // FilmFrameworkListSubtitleLabelBinding.bind, not through this block's break.
      FilmFrameworkListSubtitleLabelBinding binding_subTitleLabelLayout = FilmFrameworkListSubtitleLabelBinding.bind(subTitleLabelLayout);

      id = R.id.tvAlbumScore;
      TextView tvAlbumScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumScore == null) {
        break missingId;
      }

      id = R.id.tvAlbumTitle;
      TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      id = R.id.tvInformation;
      TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new FilmHomeListItemVideoWindowBinding((ConstraintLayout) rootView,
          constraintLayoutAlbum, ivBottomSmallImg, ivBottomSmallImgLayout, player,
          rlTelveNexContainer, root, rootLayout, rootLayoutContent, binding_subTitleLabelLayout,
          tvAlbumScore, tvAlbumTitle, tvInformation, viewMask);
    }
    // For example, a missing viewMask leaves id at R.id.viewMask, and getResourceName makes the
    // message "Missing required view with ID: <package>:id/viewMask".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
