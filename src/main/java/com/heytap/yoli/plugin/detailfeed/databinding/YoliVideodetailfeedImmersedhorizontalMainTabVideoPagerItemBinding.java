/*
 * Holds typed references to the children of the video pager item layout: the nested author row, a
 * fullscreen player, a screen lock button and a title bar. inflate inflates the item layout and
 * delegates to bind. bind finds the author row by id and builds its binding through that class's
 * bind before checking the remaining ids in order. Any missing view, here or inside the author
 * row, aborts with a NullPointerException naming it.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.mid_kit.common.view.PlayerTitleBarView;
import com.heytap.yoli.plugin.detailfeed.R;
import com.heytap.yoli.ttad.ad.playerview.FullscreenPlayerView;

public final class YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding: its getRoot is the LinearLayout found under item_author, and its fields are
   * the author views inside that row.
   */
  @NonNull
  public final YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemAuthorBinding itemAuthor;

  /**
   * Not looked up by id; bind assigns the root itself, so this and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  /**
   * Same id name as in the ad pager item binding but typed FullscreenPlayerView, so the two item
   * layouts cannot swap player classes without their bindings failing.
   */
  @NonNull
  public final FullscreenPlayerView playbackDetailExoplayerview;

  @NonNull
  public final ImageView screenLockButton;

  @NonNull
  public final PlayerTitleBarView titleBar;

  private YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemAuthorBinding itemAuthor,
      @NonNull ConstraintLayout itemContainer,
      @NonNull FullscreenPlayerView playbackDetailExoplayerview,
      @NonNull ImageView screenLockButton, @NonNull PlayerTitleBarView titleBar) {
    this.rootView = rootView;
    this.itemAuthor = itemAuthor;
    this.itemContainer = itemContainer;
    this.playbackDetailExoplayerview = playbackDetailExoplayerview;
    this.screenLockButton = screenLockButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the item's own root; attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_immersedhorizontal_main_tab_video_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding bind(
      @NonNull View rootView) {
    int id;
    // The first null lookup breaks to the error path with id naming that view; later ids are not
    // looked up.
    missingId: {
      id = R.id.item_author;
      View itemAuthor = ViewBindings.findChildViewById(rootView, id);
      if (itemAuthor == null) {
        break missingId;
      }
      // This call can throw for a view missing inside the author row, before any of this layout's
      // remaining ids are checked.
      YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemAuthorBinding binding_itemAuthor = YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemAuthorBinding.bind(itemAuthor);

      // A root of another ViewGroup type fails here with ClassCastException, after the author row
      // has already been bound.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.playback_detail_exoplayerview;
      FullscreenPlayerView playbackDetailExoplayerview = ViewBindings.findChildViewById(rootView, id);
      if (playbackDetailExoplayerview == null) {
        break missingId;
      }

      id = R.id.screen_lock_button;
      ImageView screenLockButton = ViewBindings.findChildViewById(rootView, id);
      if (screenLockButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      PlayerTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new YoliVideodetailfeedImmersedhorizontalMainTabVideoPagerItemBinding((ConstraintLayout) rootView,
          binding_itemAuthor, itemContainer, playbackDetailExoplayerview, screenLockButton,
          titleBar);
    }
    // Example: with the author row and player present but title_bar absent, id holds
    // R.id.title_bar when the block exits and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
