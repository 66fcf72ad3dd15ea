/*
 * Binds the yoli_videodetailfeed_fragment_multi_type_combined_detail_feed layout, whose root is a
 * CallbackTouchEventConstraintLayout. Both inflate overloads pass the new tree to bind. bind
 * checks ten child ids one at a time, takes the root itself as rootLayout partway through, and
 * throws a NullPointerException that names the first id it cannot find. Only when every lookup
 * succeeds does the private constructor run, so all eleven public fields are non-null on a
 * returned binding. getRoot returns the custom root type, so callers need no cast.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.scrollview.COUINestedScrollView;
import com.garberex.appcompat.tintimageview.COUITintImageView;
import com.heytap.mid_kit.common.view.PlayerTitleBarView;
import com.heytap.yoli.plugin.detailfeed.R;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.view.CallbackTouchEventConstraintLayout;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.view.CallbackTouchEventFrameLayout;
import com.heytap.yoli.ttad.ad.playerview.HeytapPlayerView;

public final class YoliVideodetailfeedFragmentMultiTypeCombinedDetailFeedBinding implements ViewBinding {
  /**
   * The declared root type is the custom touch-callback layout, so the tree inflated from this
   * layout must have that class at its root.
   */
  @NonNull
  private final CallbackTouchEventConstraintLayout rootView;

  @NonNull
  public final CallbackTouchEventFrameLayout detailFeedVideoCardContainer;

  /**
   * This is looked up by its own id, so it is a different view from rootLayout, even though both
   * have the same class.
   */
  @NonNull
  public final CallbackTouchEventConstraintLayout multiTypeMainLayout;

  /**
   * This is typed as a plain View, so only View methods are reachable here without a cast.
   */
  @NonNull
  public final View multiTypeScrollViewContent;

  @NonNull
  public final ConstraintLayout nextVideoTipsContainer;

  @NonNull
  public final COUITintImageView nextVideoTipsIcon;

  @NonNull
  public final HeytapPlayerView playbackDetailExoplayerview;

  @NonNull
  public final ConstraintLayout playbackDetailPlay;

  @NonNull
  public final FrameLayout relativeContainer;

  /**
   * This is the root itself, so it is the same object getRoot returns; it has no lookup and no id.
   */
  @NonNull
  public final CallbackTouchEventConstraintLayout rootLayout;

  @NonNull
  public final COUINestedScrollView scrollView;

  @NonNull
  public final PlayerTitleBarView titleBar;

  private YoliVideodetailfeedFragmentMultiTypeCombinedDetailFeedBinding(
      @NonNull CallbackTouchEventConstraintLayout rootView,
      @NonNull CallbackTouchEventFrameLayout detailFeedVideoCardContainer,
      @NonNull CallbackTouchEventConstraintLayout multiTypeMainLayout,
      @NonNull View multiTypeScrollViewContent,
      @NonNull ConstraintLayout nextVideoTipsContainer,
      @NonNull COUITintImageView nextVideoTipsIcon,
      @NonNull HeytapPlayerView playbackDetailExoplayerview,
      @NonNull ConstraintLayout playbackDetailPlay, @NonNull FrameLayout relativeContainer,
      @NonNull CallbackTouchEventConstraintLayout rootLayout,
      @NonNull COUINestedScrollView scrollView, @NonNull PlayerTitleBarView titleBar) {
    this.rootView = rootView;
    this.detailFeedVideoCardContainer = detailFeedVideoCardContainer;
    this.multiTypeMainLayout = multiTypeMainLayout;
    this.multiTypeScrollViewContent = multiTypeScrollViewContent;
    this.nextVideoTipsContainer = nextVideoTipsContainer;
    this.nextVideoTipsIcon = nextVideoTipsIcon;
    this.playbackDetailExoplayerview = playbackDetailExoplayerview;
    this.playbackDetailPlay = playbackDetailPlay;
    this.relativeContainer = relativeContainer;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public CallbackTouchEventConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedFragmentMultiTypeCombinedDetailFeedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedFragmentMultiTypeCombinedDetailFeedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can compute the root's layout params. Attachment
    // is done below, and a true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_fragment_multi_type_combined_detail_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedFragmentMultiTypeCombinedDetailFeedBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing view
    // in this order. Only that view is reported, even if later ones are missing too.
    missingId: {
      id = R.id.detail_feed_video_card_container;
      // findChildViewById returns null for an absent id. A view that has the id but a different
      // class fails this assignment with ClassCastException.
      CallbackTouchEventFrameLayout detailFeedVideoCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailFeedVideoCardContainer == null) {
        break missingId;
      }

      id = R.id.multi_type_main_layout;
      CallbackTouchEventConstraintLayout multiTypeMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiTypeMainLayout == null) {
        break missingId;
      }

      id = R.id.multi_type_scroll_view_content;
      View multiTypeScrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (multiTypeScrollViewContent == null) {
        break missingId;
      }

      id = R.id.next_video_tips_container;
      ConstraintLayout nextVideoTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextVideoTipsContainer == null) {
        break missingId;
      }

      id = R.id.next_video_tips_icon;
      COUITintImageView nextVideoTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextVideoTipsIcon == null) {
        break missingId;
      }

      id = R.id.playback_detail_exoplayerview;
      HeytapPlayerView playbackDetailExoplayerview = ViewBindings.findChildViewById(rootView, id);
      if (playbackDetailExoplayerview == null) {
        break missingId;
      }

      id = R.id.playback_detail_play;
      ConstraintLayout playbackDetailPlay = ViewBindings.findChildViewById(rootView, id);
      if (playbackDetailPlay == null) {
        break missingId;
      }

      id = R.id.relative_container;
      FrameLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      // This cast runs after eight lookups, so if the root has the wrong class, any missing view
      // among those eight is reported first; otherwise this line throws ClassCastException.
      CallbackTouchEventConstraintLayout rootLayout = (CallbackTouchEventConstraintLayout) rootView;

      id = R.id.scrollView;
      COUINestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      PlayerTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new YoliVideodetailfeedFragmentMultiTypeCombinedDetailFeedBinding(
          (CallbackTouchEventConstraintLayout) rootView, detailFeedVideoCardContainer,
          multiTypeMainLayout, multiTypeScrollViewContent, nextVideoTipsContainer,
          nextVideoTipsIcon, playbackDetailExoplayerview, playbackDetailPlay, relativeContainer,
          rootLayout, scrollView, titleBar);
    }
    // This is reached only by a break. getResourceName turns the failing numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
