/*
 * Holds typed references to the views of the yoli_videodetailfeed_film_view_holder layout. Both
 * inflate overloads build the view tree and pass it to bind, which can also be called alone on a
 * tree inflated elsewhere. bind looks up four child views by id, reuses the root as
 * detailFeedContainer, and only then builds the instance. If any lookup fails it throws, so a
 * returned binding never holds a null field.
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
import com.heytap.yoli.plugin.detailfeed.widget.DetailFeedFilmPlayerView;

public final class YoliVideodetailfeedFilmViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DetailFeedContentInfoView contentInfoView;

  /**
   * This is the same object as the root returned by getRoot, because bind casts the root instead
   * of searching for it.
   */
  @NonNull
  public final ConstraintLayout detailFeedContainer;

  @NonNull
  public final DetailFeedPanelMenuView panelMenuView;

  @NonNull
  public final DetailFeedFilmPlayerView playerView;

  @NonNull
  public final ConstraintLayout yoliVideoDetailFeedItemControllerLayer;

  private YoliVideodetailfeedFilmViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull DetailFeedContentInfoView contentInfoView,
      @NonNull ConstraintLayout detailFeedContainer, @NonNull DetailFeedPanelMenuView panelMenuView,
      @NonNull DetailFeedFilmPlayerView playerView,
      @NonNull ConstraintLayout yoliVideoDetailFeedItemControllerLayer) {
    this.rootView = rootView;
    this.contentInfoView = contentInfoView;
    this.detailFeedContainer = detailFeedContainer;
    this.panelMenuView = panelMenuView;
    this.playerView = playerView;
    this.yoliVideoDetailFeedItemControllerLayer = yoliVideoDetailFeedItemControllerLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedFilmViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedFilmViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false stops
    // the inflater from attaching the view itself; if attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_film_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedFilmViewHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a break leaves the block, id still holds
    // the first missing view in this order, and that is the only one reported.
    missingId: {
      id = R.id.contentInfoView;
      // findChildViewById searches below the root and returns null when the id is absent; a view
      // of a different class fails this assignment with ClassCastException.
      DetailFeedContentInfoView contentInfoView = ViewBindings.findChildViewById(rootView, id);
      if (contentInfoView == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      ConstraintLayout detailFeedContainer = (ConstraintLayout) rootView;

      id = R.id.panelMenuView;
      DetailFeedPanelMenuView panelMenuView = ViewBindings.findChildViewById(rootView, id);
      if (panelMenuView == null) {
        break missingId;
      }

      id = R.id.player_view;
      DetailFeedFilmPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.yoli_video_detail_feed_item_controller_layer;
      ConstraintLayout yoliVideoDetailFeedItemControllerLayer = ViewBindings.findChildViewById(rootView, id);
      if (yoliVideoDetailFeedItemControllerLayer == null) {
        break missingId;
      }

      return new YoliVideodetailfeedFilmViewHolderBinding((ConstraintLayout) rootView,
          contentInfoView, detailFeedContainer, panelMenuView, playerView,
          yoliVideoDetailFeedItemControllerLayer);
    }
    // This is reached only through a break; getResourceName turns the numeric id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
