/*
 * Wraps the inflated detail feed item layout and gives typed access to its player, content info
 * view, panel menu and controller layer. Both inflate paths build the view tree from the layout
 * resource and then pass it to bind. bind looks up each required child by id and builds the
 * instance only when every one is found. The root view also serves as detailFeedContainer, so both
 * fields point at the same ConstraintLayout, and all references are fixed once bind returns.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.detailfeed.R;
import com.heytap.yoli.plugin.detailfeed.common.widget.DetailFeedContentInfoView;
import com.heytap.yoli.plugin.detailfeed.common.widget.DetailFeedPanelMenuView;
import com.heytap.yoli.plugin.detailfeed.widget.SmallVideoFeedsPlayerView;

public final class YoliVideodetailfeedDetailFeedViewHolderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as detailFeedContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout detailFeedContainer;

  @NonNull
  public final DetailFeedContentInfoView detailFeedContentInfoView;

  @NonNull
  public final DetailFeedPanelMenuView detailFeedPanelMenuView;

  @NonNull
  public final SmallVideoFeedsPlayerView detailFeedPlayer;

  @NonNull
  public final ConstraintLayout yoliVideoDetailFeedItemControllerLayer;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here.
   */
  private YoliVideodetailfeedDetailFeedViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detailFeedContainer,
      @NonNull DetailFeedContentInfoView detailFeedContentInfoView,
      @NonNull DetailFeedPanelMenuView detailFeedPanelMenuView,
      @NonNull SmallVideoFeedsPlayerView detailFeedPlayer,
      @NonNull ConstraintLayout yoliVideoDetailFeedItemControllerLayer) {
    this.rootView = rootView;
    this.detailFeedContainer = detailFeedContainer;
    this.detailFeedContentInfoView = detailFeedContentInfoView;
    this.detailFeedPanelMenuView = detailFeedPanelMenuView;
    this.detailFeedPlayer = detailFeedPlayer;
    this.yoliVideoDetailFeedItemControllerLayer = yoliVideoDetailFeedItemControllerLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static YoliVideodetailfeedDetailFeedViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedDetailFeedViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view; the add happens just below when asked.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_detail_feed_view_holder, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedDetailFeedViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource id.
    int id;
    missingId: {
      // The container needs no lookup because it is the root itself; a layout root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout detailFeedContainer = (ConstraintLayout) rootView;

      // The lookups run in this order, so when several children are absent the error names the
      // first of them, here the content info view.
      id = R.id.detailFeedContentInfoView;
      DetailFeedContentInfoView detailFeedContentInfoView = ViewBindings.findChildViewById(rootView, id);
      if (detailFeedContentInfoView == null) {
        break missingId;
      }

      id = R.id.detailFeedPanelMenuView;
      DetailFeedPanelMenuView detailFeedPanelMenuView = ViewBindings.findChildViewById(rootView, id);
      if (detailFeedPanelMenuView == null) {
        break missingId;
      }

      id = R.id.detailFeedPlayer;
      SmallVideoFeedsPlayerView detailFeedPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailFeedPlayer == null) {
        break missingId;
      }

      id = R.id.yoliVideoDetailFeedItemControllerLayer;
      ConstraintLayout yoliVideoDetailFeedItemControllerLayer = ViewBindings.findChildViewById(rootView, id);
      if (yoliVideoDetailFeedItemControllerLayer == null) {
        break missingId;
      }

      return new YoliVideodetailfeedDetailFeedViewHolderBinding((ConstraintLayout) rootView,
          detailFeedContainer, detailFeedContentInfoView, detailFeedPanelMenuView, detailFeedPlayer,
          yoliVideoDetailFeedItemControllerLayer);
    }
    // getResourceName returns the full package:type/name form of the id, so the message points at
    // the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
