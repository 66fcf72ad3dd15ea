/*
 * Maps the yoli_videodetailfeed_fragment_detail_feed layout onto thirteen typed fields plus the
 * root. Both inflate overloads funnel into bind, which checks twelve child ids in a fixed order
 * and treats the root itself as clRoot. The first id that is not found stops the search and
 * becomes the message of a NullPointerException. Because that check happens before the private
 * constructor runs, callers can use every field without null checks. Two of the fields are
 * ViewStubs, which the caller must inflate itself when they are needed.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.yoli.common.comment.view.CommentEntranceView;
import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.plugin.detailfeed.R;
import com.heytap.yoli.plugin.detailfeed.common.ui.DetailFeedPlayPageView;

public final class YoliVideodetailfeedFragmentDetailFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  /**
   * This is the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CommentEntranceView commentEnterView;

  @NonNull
  public final LottieAnimationView detailFeedBottomLoading;

  @NonNull
  public final AppCompatImageView detailFeedIvBack;

  @NonNull
  public final AppCompatImageView detailFeedIvSearch;

  @NonNull
  public final DetailFeedPlayPageView detailFeedPlayPage;

  /**
   * This field holds the stub and not the layout it inflates into. Once the stub is inflated, it
   * leaves the hierarchy and this field no longer points into the visible tree.
   */
  @NonNull
  public final ViewStub detailFeedSeekTip;

  @NonNull
  public final Space detailFeedSpaceComment;

  @NonNull
  public final STPageStatusView detailFeedStatus;

  @NonNull
  public final View fakebar;

  @NonNull
  public final FrameLayout flAnimation;

  /**
   * This is also a ViewStub; as with detailFeedSeekTip, the caller decides when to inflate it and
   * keeps the inflated view on its own.
   */
  @NonNull
  public final ViewStub progressMask;

  private YoliVideodetailfeedFragmentDetailFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull ConstraintLayout clRoot,
      @NonNull CommentEntranceView commentEnterView,
      @NonNull LottieAnimationView detailFeedBottomLoading,
      @NonNull AppCompatImageView detailFeedIvBack, @NonNull AppCompatImageView detailFeedIvSearch,
      @NonNull DetailFeedPlayPageView detailFeedPlayPage, @NonNull ViewStub detailFeedSeekTip,
      @NonNull Space detailFeedSpaceComment, @NonNull STPageStatusView detailFeedStatus,
      @NonNull View fakebar, @NonNull FrameLayout flAnimation, @NonNull ViewStub progressMask) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.clRoot = clRoot;
    this.commentEnterView = commentEnterView;
    this.detailFeedBottomLoading = detailFeedBottomLoading;
    this.detailFeedIvBack = detailFeedIvBack;
    this.detailFeedIvSearch = detailFeedIvSearch;
    this.detailFeedPlayPage = detailFeedPlayPage;
    this.detailFeedSeekTip = detailFeedSeekTip;
    this.detailFeedSpaceComment = detailFeedSpaceComment;
    this.detailFeedStatus = detailFeedStatus;
    this.fakebar = fakebar;
    this.flAnimation = flAnimation;
    this.progressMask = progressMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedFragmentDetailFeedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedFragmentDetailFeedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root. Attaching
    // is done below, so a true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_fragment_detail_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedFragmentDetailFeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the lookups decides which id is reported. For example, if both fakebar and
    // progressMask are absent, the message names fakebar, because it is checked first.
    missingId: {
      id = R.id.bgView;
      // The search covers only the root's descendants. A view of the wrong class fails this
      // assignment with ClassCastException rather than reaching the missing-id path.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // clRoot takes no id: it is the root itself. This cast runs after the bgView lookup, so a
      // missing bgView is reported before a wrong root type would be.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.commentEnterView;
      CommentEntranceView commentEnterView = ViewBindings.findChildViewById(rootView, id);
      if (commentEnterView == null) {
        break missingId;
      }

      id = R.id.detail_feed_bottom_loading;
      LottieAnimationView detailFeedBottomLoading = ViewBindings.findChildViewById(rootView, id);
      if (detailFeedBottomLoading == null) {
        break missingId;
      }

      id = R.id.detail_feed_iv_back;
      AppCompatImageView detailFeedIvBack = ViewBindings.findChildViewById(rootView, id);
      if (detailFeedIvBack == null) {
        break missingId;
      }

      id = R.id.detail_feed_iv_search;
      AppCompatImageView detailFeedIvSearch = ViewBindings.findChildViewById(rootView, id);
      if (detailFeedIvSearch == null) {
        break missingId;
      }

      id = R.id.detail_feed_play_page;
      DetailFeedPlayPageView detailFeedPlayPage = ViewBindings.findChildViewById(rootView, id);
      if (detailFeedPlayPage == null) {
        break missingId;
      }

      id = R.id.detail_feed_seek_tip;
      // A ViewStub that has already been inflated is no longer in the tree, so binding a tree
      // after its stub was inflated takes the missing-id path here.
      ViewStub detailFeedSeekTip = ViewBindings.findChildViewById(rootView, id);
      if (detailFeedSeekTip == null) {
        break missingId;
      }

      id = R.id.detail_feed_space_comment;
      Space detailFeedSpaceComment = ViewBindings.findChildViewById(rootView, id);
      if (detailFeedSpaceComment == null) {
        break missingId;
      }

      id = R.id.detail_feed_status;
      STPageStatusView detailFeedStatus = ViewBindings.findChildViewById(rootView, id);
      if (detailFeedStatus == null) {
        break missingId;
      }

      id = R.id.fakebar;
      View fakebar = ViewBindings.findChildViewById(rootView, id);
      if (fakebar == null) {
        break missingId;
      }

      id = R.id.fl_animation;
      FrameLayout flAnimation = ViewBindings.findChildViewById(rootView, id);
      if (flAnimation == null) {
        break missingId;
      }

      id = R.id.progressMask;
      ViewStub progressMask = ViewBindings.findChildViewById(rootView, id);
      if (progressMask == null) {
        break missingId;
      }

      return new YoliVideodetailfeedFragmentDetailFeedBinding((ConstraintLayout) rootView, bgView,
          clRoot, commentEnterView, detailFeedBottomLoading, detailFeedIvBack, detailFeedIvSearch,
          detailFeedPlayPage, detailFeedSeekTip, detailFeedSpaceComment, detailFeedStatus, fakebar,
          flAnimation, progressMask);
    }
    // This line runs only after a break, when id holds the failing id. getResourceName converts it
    // into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
