/*
 * Binds the panel-menu layout's sixteen child views to typed final fields so callers can reach
 * them without lookups. inflate() attaches the layout's views directly into the given parent and
 * then runs bind() on that parent, so the parent becomes the binding root. bind() looks up each
 * required ID in a fixed order. It either builds the binding with all sixteen views or throws on
 * the first ID it cannot find.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.plugin.detailfeed.R;

import java.util.Objects;

/**
 * A view binding class for the layout R.layout.yoli_videodetailfeed_view_detail_feed_panel_menu.
 * Provides access to the layout's views
 * without having to use [View.findViewById].
 */
public final class YoliVideodetailfeedViewDetailFeedPanelMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot(). After inflate() this is the parent that was passed in, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView avatarBgView;

  @NonNull
  public final DrawableView ivAvator;

  @NonNull
  public final LottieAnimationView ivFeedCollectAnim;

  @NonNull
  public final AppCompatImageView ivFeedCollection;

  @NonNull
  public final AppCompatImageView ivFeedComment;

  @NonNull
  public final LottieAnimationView ivFeedFollowAnim;

  @NonNull
  public final AppCompatImageView ivFeedLike;

  @NonNull
  public final LottieAnimationView ivFeedLikeAnim;

  @NonNull
  public final AppCompatImageView ivFeedMore;

  @NonNull
  public final AppCompatImageView ivFollow;

  @NonNull
  public final ConstraintLayout llCollection;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final ConstraintLayout llLike;

  @NonNull
  public final AppCompatTextView tvFeedCollectionCount;

  @NonNull
  public final AppCompatTextView tvFeedCommentCount;

  @NonNull
  public final AppCompatTextView tvFeedLikeCount;

  /**
   * Private, so a binding can only be obtained through bind() or inflate(), which pass a found,
   * non-null view for every argument.
   */
  private YoliVideodetailfeedViewDetailFeedPanelMenuBinding(@NonNull View rootView,
      @NonNull AppCompatImageView avatarBgView, @NonNull DrawableView ivAvator,
      @NonNull LottieAnimationView ivFeedCollectAnim,
      @NonNull AppCompatImageView ivFeedCollection, @NonNull AppCompatImageView ivFeedComment,
      @NonNull LottieAnimationView ivFeedFollowAnim, @NonNull AppCompatImageView ivFeedLike,
      @NonNull LottieAnimationView ivFeedLikeAnim, @NonNull AppCompatImageView ivFeedMore,
      @NonNull AppCompatImageView ivFollow, @NonNull ConstraintLayout llCollection,
      @NonNull LinearLayout llComments, @NonNull ConstraintLayout llLike,
      @NonNull AppCompatTextView tvFeedCollectionCount,
      @NonNull AppCompatTextView tvFeedCommentCount, @NonNull AppCompatTextView tvFeedLikeCount) {
    this.rootView = rootView;
    this.avatarBgView = avatarBgView;
    this.ivAvator = ivAvator;
    this.ivFeedCollectAnim = ivFeedCollectAnim;
    this.ivFeedCollection = ivFeedCollection;
    this.ivFeedComment = ivFeedComment;
    this.ivFeedFollowAnim = ivFeedFollowAnim;
    this.ivFeedLike = ivFeedLike;
    this.ivFeedLikeAnim = ivFeedLikeAnim;
    this.ivFeedMore = ivFeedMore;
    this.ivFollow = ivFollow;
    this.llCollection = llCollection;
    this.llComments = llComments;
    this.llLike = llLike;
    this.tvFeedCollectionCount = tvFeedCollectionCount;
    this.tvFeedCommentCount = tvFeedCommentCount;
    this.tvFeedLikeCount = tvFeedLikeCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedViewDetailFeedPanelMenuBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException naming "parent", because the layout is attached into
    // parent and bind() then searches parent; this method has no parentless form.
    Objects.requireNonNull(parent, "parent");

    // The two-argument inflate attaches the inflated views to parent, so its return value is not
    // needed; the layout's views become descendants of parent for the lookups in bind().
    inflater.inflate(R.layout.yoli_videodetailfeed_view_detail_feed_panel_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static YoliVideodetailfeedViewDetailFeedPanelMenuBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so when a lookup fails the code after the labeled
    // block knows which ID to report.
    int id;
    // Any failed lookup breaks out of this block and falls through to the error path; reaching the
    // return inside means all sixteen views were found.
    missingId: {
      id = R.id.avatar_bg_view;
      // The result type is inferred from the local variable, so a view of a different class under
      // this ID fails with a ClassCastException here instead of being reported as missing.
      AppCompatImageView avatarBgView = ViewBindings.findChildViewById(rootView, id);
      if (avatarBgView == null) {
        break missingId;
      }

      id = R.id.iv_avator;
      DrawableView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.iv_feed_collect_anim;
      LottieAnimationView ivFeedCollectAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedCollectAnim == null) {
        break missingId;
      }

      id = R.id.iv_feed_collection;
      AppCompatImageView ivFeedCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedCollection == null) {
        break missingId;
      }

      id = R.id.iv_feed_comment;
      AppCompatImageView ivFeedComment = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedComment == null) {
        break missingId;
      }

      id = R.id.iv_feed_follow_anim;
      LottieAnimationView ivFeedFollowAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedFollowAnim == null) {
        break missingId;
      }

      id = R.id.iv_feed_like;
      AppCompatImageView ivFeedLike = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedLike == null) {
        break missingId;
      }

      id = R.id.iv_feed_like_anim;
      LottieAnimationView ivFeedLikeAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedLikeAnim == null) {
        break missingId;
      }

      id = R.id.iv_feed_more;
      AppCompatImageView ivFeedMore = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedMore == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      AppCompatImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ll_collection;
      ConstraintLayout llCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.ll_comments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.ll_like;
      ConstraintLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tv_feed_collection_count;
      AppCompatTextView tvFeedCollectionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedCollectionCount == null) {
        break missingId;
      }

      id = R.id.tv_feed_comment_count;
      AppCompatTextView tvFeedCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_feed_like_count;
      AppCompatTextView tvFeedLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedLikeCount == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each @NonNull field holds a real
      // view.
      return new YoliVideodetailfeedViewDetailFeedPanelMenuBinding(rootView, avatarBgView,
          ivAvator, ivFeedCollectAnim, ivFeedCollection, ivFeedComment, ivFeedFollowAnim,
          ivFeedLike, ivFeedLikeAnim, ivFeedMore, ivFollow, llCollection, llComments, llLike,
          tvFeedCollectionCount, tvFeedCommentCount, tvFeedLikeCount);
    }
    // Turns the failing numeric ID into its resource name for the message; for example, a missing
    // tv_feed_like_count is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, the same exception type that inflate()
    // uses for a null parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
