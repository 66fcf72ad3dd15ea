/*
 * Wraps the short_drama_detail_view_holder layout: a ConstraintLayout root holding a player view,
 * a cover or controller view and an error view. Both inflate overloads go through bind. bind casts
 * the root and then looks up the three children in a fixed order. It stops at the first one that
 * is missing and throws an exception naming that id, so a binding exists only when every child was
 * found.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.playlet.R;
import com.heytap.yoli.tellaTo.detailfeed.widget.SmallVideoFeedsPlayerView;
import com.heytap.yoli.tellaTo.widget.TellaToDetailControllerView;
import com.heytap.yoli.tellaTo.widget.error.TellaToErrorItemView;

public final class TellaToDetailViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, assigned by a cast in bind, not a distinct child view.
   */
  @NonNull
  public final ConstraintLayout detailFeedContainer;

  /**
   * The player view inside the holder. It is the first child bind searches for, so its absence is
   * the one reported even if the others are missing too.
   */
  @NonNull
  public final SmallVideoFeedsPlayerView detailFeedPlayer;

  /**
   * Found under the id short_drama_detail_cover_view, so the field name and the layout id differ.
   */
  @NonNull
  public final TellaToDetailControllerView tellaToDetailCoverView;

  /**
   * The last child that is checked. A binding is created only if this view and both lookups before
   * it succeed.
   */
  @NonNull
  public final TellaToErrorItemView viewPlayError;

  private TellaToDetailViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detailFeedContainer,
      @NonNull SmallVideoFeedsPlayerView detailFeedPlayer,
      @NonNull TellaToDetailControllerView tellaToDetailCoverView,
      @NonNull TellaToErrorItemView viewPlayError) {
    this.rootView = rootView;
    this.detailFeedContainer = detailFeedContainer;
    this.detailFeedPlayer = detailFeedPlayer;
    this.tellaToDetailCoverView = tellaToDetailCoverView;
    this.viewPlayError = viewPlayError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TellaToDetailViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TellaToDetailViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. Attachment happens only below, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.short_drama_detail_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TellaToDetailViewHolderBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child
      // lookup runs.
      ConstraintLayout detailFeedContainer = (ConstraintLayout) rootView;

      id = R.id.detail_feed_player;
      SmallVideoFeedsPlayerView detailFeedPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailFeedPlayer == null) {
        break missingId;
      }

      // Overwriting id before the lookup keeps the failure message accurate. If the player is
      // found but this view is missing, the exception names short_drama_detail_cover_view.
      id = R.id.short_drama_detail_cover_view;
      TellaToDetailControllerView tellaToDetailCoverView = ViewBindings.findChildViewById(rootView, id);
      if (tellaToDetailCoverView == null) {
        break missingId;
      }

      id = R.id.view_play_error;
      TellaToErrorItemView viewPlayError = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayError == null) {
        break missingId;
      }

      return new TellaToDetailViewHolderBinding((ConstraintLayout) rootView, detailFeedContainer,
          detailFeedPlayer, tellaToDetailCoverView, viewPlayError);
    }
    // Converts the last id that was tried into package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
