/*
 * Holds typed references to the views of the detail-feed drama layout, so callers need no id
 * lookups of their own. Both inflate overloads end in bind. bind finds each required view by id
 * under the given root, wraps the included select-view in its own binding, and only then builds
 * the holder through the private constructor. All references are final and set once, so one
 * binding describes exactly one view tree. A missing view stops construction with an exception
 * naming the first absent id.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.playlet.R;
import com.heytap.yoli.tellaTo.detailfeed.common.ui.DetailFeedPlayPageView;

public final class TellaToFragmentDetailFeedDramaBinding implements ViewBinding {
  /**
   * Returned by getRoot: the layout's own root. It is separate from the public root field, which
   * is a descendant found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomBarAdContainer;

  @NonNull
  public final FrameLayout containerSeekAndAnim;

  @NonNull
  public final LottieAnimationView detailFeedBottomLoading;

  @NonNull
  public final DetailFeedPlayPageView detailFeedPlayPage;

  /**
   * A ViewStub placeholder whose content exists only after ViewStub.inflate. That call replaces
   * the stub in the hierarchy, so this field keeps pointing at the stub and not at the inflated
   * view.
   */
  @NonNull
  public final ViewStub detailFeedSeekTip;

  @NonNull
  public final STPageStatusView detailFeedStatus;

  @NonNull
  public final FrameLayout flAnimation;

  @NonNull
  public final FrameLayout flMaskContainer;

  /**
   * A nested binding for the included select-view layout, not a View, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final TellaToDpDramaTopSelectViewBinding layoutDramaSelectView;

  @NonNull
  public final COUICardView playCardView;

  /**
   * Follows the same ViewStub rule as detailFeedSeekTip: keep the view returned by inflate,
   * because this field stays on the stub.
   */
  @NonNull
  public final ViewStub progressMask;

  /**
   * A descendant ConstraintLayout with the id root, found by lookup under rootView; it is not the
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView topDramaCardBack;

  @NonNull
  public final TextView tvDramaSelectGuide;

  private TellaToFragmentDetailFeedDramaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomBarAdContainer, @NonNull FrameLayout containerSeekAndAnim,
      @NonNull LottieAnimationView detailFeedBottomLoading,
      @NonNull DetailFeedPlayPageView detailFeedPlayPage, @NonNull ViewStub detailFeedSeekTip,
      @NonNull STPageStatusView detailFeedStatus, @NonNull FrameLayout flAnimation,
      @NonNull FrameLayout flMaskContainer,
      @NonNull TellaToDpDramaTopSelectViewBinding layoutDramaSelectView,
      @NonNull COUICardView playCardView, @NonNull ViewStub progressMask,
      @NonNull ConstraintLayout root, @NonNull AppCompatImageView topDramaCardBack,
      @NonNull TextView tvDramaSelectGuide) {
    this.rootView = rootView;
    this.bottomBarAdContainer = bottomBarAdContainer;
    this.containerSeekAndAnim = containerSeekAndAnim;
    this.detailFeedBottomLoading = detailFeedBottomLoading;
    this.detailFeedPlayPage = detailFeedPlayPage;
    this.detailFeedSeekTip = detailFeedSeekTip;
    this.detailFeedStatus = detailFeedStatus;
    this.flAnimation = flAnimation;
    this.flMaskContainer = flMaskContainer;
    this.layoutDramaSelectView = layoutDramaSelectView;
    this.playCardView = playCardView;
    this.progressMask = progressMask;
    this.root = root;
    this.topDramaCardBack = topDramaCardBack;
    this.tvDramaSelectGuide = tvDramaSelectGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TellaToFragmentDetailFeedDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root-level layout_ attributes from the XML are not applied and the view
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TellaToFragmentDetailFeedDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build matching layout params. Attaching is done
    // separately below, so bind always receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.short_drama_fragment_detail_feed_drama, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TellaToFragmentDetailFeedDramaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing id,
    // and the code after the block turns it into the error; reaching the return means every view
    // was found. Because checks run in this fixed order, if both bottomBarAdContainer and
    // tvDramaSelectGuide were absent, only bottomBarAdContainer would be reported.
    missingId: {
      id = R.id.bottomBarAdContainer;
      FrameLayout bottomBarAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarAdContainer == null) {
        break missingId;
      }

      id = R.id.container_seek_and_anim;
      FrameLayout containerSeekAndAnim = ViewBindings.findChildViewById(rootView, id);
      if (containerSeekAndAnim == null) {
        break missingId;
      }

      id = R.id.detail_feed_bottom_loading;
      LottieAnimationView detailFeedBottomLoading = ViewBindings.findChildViewById(rootView, id);
      if (detailFeedBottomLoading == null) {
        break missingId;
      }

      id = R.id.detailFeedPlayPage;
      DetailFeedPlayPageView detailFeedPlayPage = ViewBindings.findChildViewById(rootView, id);
      if (detailFeedPlayPage == null) {
        break missingId;
      }

      id = R.id.detail_feed_seek_tip;
      ViewStub detailFeedSeekTip = ViewBindings.findChildViewById(rootView, id);
      if (detailFeedSeekTip == null) {
        break missingId;
      }

      id = R.id.detailFeedStatus;
      STPageStatusView detailFeedStatus = ViewBindings.findChildViewById(rootView, id);
      if (detailFeedStatus == null) {
        break missingId;
      }

      id = R.id.flAnimation;
      FrameLayout flAnimation = ViewBindings.findChildViewById(rootView, id);
      if (flAnimation == null) {
        break missingId;
      }

      id = R.id.flMaskContainer;
      FrameLayout flMaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMaskContainer == null) {
        break missingId;
      }

      id = R.id.layoutDramaSelectView;
      View layoutDramaSelectView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDramaSelectView == null) {
        break missingId;
      }
      // The included layout's binding resolves its inner views starting from this found view, not
      // from rootView.
      TellaToDpDramaTopSelectViewBinding binding_layoutDramaSelectView = TellaToDpDramaTopSelectViewBinding.bind(layoutDramaSelectView);

      id = R.id.play_card_view;
      COUICardView playCardView = ViewBindings.findChildViewById(rootView, id);
      if (playCardView == null) {
        break missingId;
      }

      id = R.id.progress_mask;
      ViewStub progressMask = ViewBindings.findChildViewById(rootView, id);
      if (progressMask == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.topDramaCardBack;
      AppCompatImageView topDramaCardBack = ViewBindings.findChildViewById(rootView, id);
      if (topDramaCardBack == null) {
        break missingId;
      }

      id = R.id.tvDramaSelectGuide;
      TextView tvDramaSelectGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaSelectGuide == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after all lookups succeeded.
      return new TellaToFragmentDetailFeedDramaBinding((ConstraintLayout) rootView,
          bottomBarAdContainer, containerSeekAndAnim, detailFeedBottomLoading, detailFeedPlayPage,
          detailFeedSeekTip, detailFeedStatus, flAnimation, flMaskContainer,
          binding_layoutDramaSelectView, playCardView, progressMask, root, topDramaCardBack,
          tvDramaSelectGuide);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
