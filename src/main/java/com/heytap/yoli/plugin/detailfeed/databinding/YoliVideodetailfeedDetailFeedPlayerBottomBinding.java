/*
 * Binds a LinearLayout-rooted bottom bar that holds a TimeSeekBar. bind exposes the root twice, as
 * rootView and as detailFeedBottomBarContainer, and looks up only the seek bar by id, throwing
 * with its resource name if it is absent.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.browser.player.ui.widget.TimeSeekBar;

public final class YoliVideodetailfeedDetailFeedPlayerBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as the root, not a separate child view.
   */
  @NonNull
  public final LinearLayout detailFeedBottomBarContainer;

  @NonNull
  public final TimeSeekBar playerUiProgress;

  private YoliVideodetailfeedDetailFeedPlayerBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailFeedBottomBarContainer, @NonNull TimeSeekBar playerUiProgress) {
    this.rootView = rootView;
    this.detailFeedBottomBarContainer = detailFeedBottomBarContainer;
    this.playerUiProgress = playerUiProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedDetailFeedPlayerBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedDetailFeedPlayerBottomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the view is added to parent below only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(2131560290, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedDetailFeedPlayerBottomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // The cast comes before id is set, so a root that is not a LinearLayout throws
      // ClassCastException, never the missing-view exception.
      LinearLayout detailFeedBottomBarContainer = (LinearLayout) rootView;

      id = 2131364769;
      TimeSeekBar playerUiProgress = (TimeSeekBar) ViewBindings.findChildViewById(rootView, 2131364769);
      if (playerUiProgress == null) {
        break missingId;
      }

      return new YoliVideodetailfeedDetailFeedPlayerBottomBinding((LinearLayout) rootView,
          detailFeedBottomBarContainer, playerUiProgress);
    }
    // Only the seek bar lookup can break out of the block, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
