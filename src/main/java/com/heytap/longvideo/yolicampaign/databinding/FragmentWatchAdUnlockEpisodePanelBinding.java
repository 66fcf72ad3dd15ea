/*
 * Holds typed references to every required child of the watch-ad unlock-episode panel layout, so
 * callers use fields instead of repeated lookups. inflate builds the layout, optionally attaches
 * it, and hands the root to bind. bind searches for the fourteen children in a fixed order and
 * builds the object only if none is missing. Otherwise it throws, giving the resource name of the
 * first missing id. The root itself is never searched for; it is cast to ConstraintLayout in the
 * final step and later returned by getRoot.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.heytap.longvideo.yolicampaign.R;
import com.heytap.taskForBenefits.workflow.watchAdPanel.ui.HorizontalLoadingStatusView;
import com.heytap.taskForBenefits.workflow.watchAdPanel.ui.WatchAdToUnlockEpisodeProgressBar;
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar;

/**
 * The constructor is private, so only bind can create an instance; all fields are final and stay
 * fixed for the life of the binding.
 */
public final class FragmentWatchAdUnlockEpisodePanelBinding implements ViewBinding {
  /**
   * The layout root. It is not looked up in bind but cast and stored when the object is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView arrowUp;

  @NonNull
  public final LinearLayoutCompat arrowUpContainer;

  @NonNull
  public final COUIButton bottomView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final HorizontalLoadingStatusView pageStatusView;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final YoliCircleProgressBar progressVideoLoading;

  @NonNull
  public final FloatingActionButton testClaimBenefit;

  @NonNull
  public final TextView toolClose;

  @NonNull
  public final TextView toolSubTitle;

  @NonNull
  public final TextView toolTitle;

  @NonNull
  public final WatchAdToUnlockEpisodeProgressBar unlockEposideProgressBar;

  /**
   * Receives views that bind has already null-checked and only assigns them.
   */
  private FragmentWatchAdUnlockEpisodePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adView, @NonNull FrameLayout adViewContainer, @NonNull ImageView arrowUp,
      @NonNull LinearLayoutCompat arrowUpContainer, @NonNull COUIButton bottomView,
      @NonNull Guideline guideline3, @NonNull HorizontalLoadingStatusView pageStatusView,
      @NonNull FrameLayout progressContainer, @NonNull YoliCircleProgressBar progressVideoLoading,
      @NonNull FloatingActionButton testClaimBenefit, @NonNull TextView toolClose,
      @NonNull TextView toolSubTitle, @NonNull TextView toolTitle,
      @NonNull WatchAdToUnlockEpisodeProgressBar unlockEposideProgressBar) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewContainer = adViewContainer;
    this.arrowUp = arrowUp;
    this.arrowUpContainer = arrowUpContainer;
    this.bottomView = bottomView;
    this.guideline3 = guideline3;
    this.pageStatusView = pageStatusView;
    this.progressContainer = progressContainer;
    this.progressVideoLoading = progressVideoLoading;
    this.testClaimBenefit = testClaimBenefit;
    this.toolClose = toolClose;
    this.toolSubTitle = toolSubTitle;
    this.toolTitle = toolTitle;
    this.unlockEposideProgressBar = unlockEposideProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root gets no container layout params and stays detached.
   */
  @NonNull
  public static FragmentWatchAdUnlockEpisodePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchAdUnlockEpisodePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_watch_ad_unlock_episode_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing child makes bind throw while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below the root, so the root view itself can never
   * match one of these ids.
   */
  @NonNull
  public static FragmentWatchAdUnlockEpisodePanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves it on the failing view. Example: with
    // adView and adViewContainer present but arrow_up absent, control leaves with id equal to
    // R.id.arrow_up, and the eleven later lookups are skipped.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.arrow_up;
      ImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.arrow_up_container;
      LinearLayoutCompat arrowUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (arrowUpContainer == null) {
        break missingId;
      }

      id = R.id.bottomView;
      COUIButton bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.pageStatusView;
      HorizontalLoadingStatusView pageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (pageStatusView == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progressVideoLoading;
      YoliCircleProgressBar progressVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressVideoLoading == null) {
        break missingId;
      }

      id = R.id.testClaimBenefit;
      FloatingActionButton testClaimBenefit = ViewBindings.findChildViewById(rootView, id);
      if (testClaimBenefit == null) {
        break missingId;
      }

      id = R.id.toolClose;
      TextView toolClose = ViewBindings.findChildViewById(rootView, id);
      if (toolClose == null) {
        break missingId;
      }

      id = R.id.toolSubTitle;
      TextView toolSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolSubTitle == null) {
        break missingId;
      }

      id = R.id.toolTitle;
      TextView toolTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolTitle == null) {
        break missingId;
      }

      id = R.id.unlockEposideProgressBar;
      WatchAdToUnlockEpisodeProgressBar unlockEposideProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (unlockEposideProgressBar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. A root that is not a ConstraintLayout
      // still throws ClassCastException here, even though every child was found.
      return new FragmentWatchAdUnlockEpisodePanelBinding((ConstraintLayout) rootView, adView,
          adViewContainer, arrowUp, arrowUpContainer, bottomView, guideline3, pageStatusView,
          progressContainer, progressVideoLoading, testClaimBenefit, toolClose, toolSubTitle,
          toolTitle, unlockEposideProgressBar);
    }
    // getResourceName gives the full package:id/entry name, so the exception message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
