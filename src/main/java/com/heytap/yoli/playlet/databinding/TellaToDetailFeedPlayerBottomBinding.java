/*
 * Wraps the short_drama_detail_feed_player_bottom layout, whose root must be a LinearLayout,
 * together with its TimeSeekBar child. Both inflate overloads feed into bind. bind casts the root,
 * looks up the progress bar by id, and throws with the resource name if the bar is absent.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.browser.player.ui.widget.TimeSeekBar;
import com.heytap.yoli.playlet.R;

public final class TellaToDetailFeedPlayerBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object that getRoot returns, taken from the root by a cast rather than found by id.
   */
  @NonNull
  public final LinearLayout detailFeedBottomBarContainer;

  /**
   * The only child that bind must find. If it is absent, no binding is created.
   */
  @NonNull
  public final TimeSeekBar playerUiProgress;

  private TellaToDetailFeedPlayerBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailFeedBottomBarContainer,
      @NonNull TimeSeekBar playerUiProgress) {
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
  public static TellaToDetailFeedPlayerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TellaToDetailFeedPlayerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent set to false so that the returned view is the layout root. A
    // non-null parent still supplies layout params, and it is attached by addView below only on
    // request.
    View root = inflater.inflate(R.layout.short_drama_detail_feed_player_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TellaToDetailFeedPlayerBottomBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // The cast happens before any id is set. A non-LinearLayout root therefore throws
      // ClassCastException here instead of reaching the missing-id path.
      LinearLayout detailFeedBottomBarContainer = (LinearLayout) rootView;

      id = R.id.player_ui_progress;
      TimeSeekBar playerUiProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerUiProgress == null) {
        break missingId;
      }

      return new TellaToDetailFeedPlayerBottomBinding((LinearLayout) rootView,
          detailFeedBottomBarContainer, playerUiProgress);
    }
    // Reached only by the break above, so id is always R.id.player_ui_progress at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
