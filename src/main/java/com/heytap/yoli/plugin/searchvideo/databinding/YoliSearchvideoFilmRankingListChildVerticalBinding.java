/*
 * Binds a layout with a ConstraintLayout root and fifteen required children: DrawableView,
 * TextView, LinearLayout and AppCompat image, rating bar and text views. Either inflate overload
 * inflates the layout and passes the root to bind. Bind finds every child by id in a fixed order,
 * casts the root last, and hands all sixteen references to the private constructor. The first
 * child that cannot be found ends binding with a NullPointerException naming its id, so an
 * instance exists only when all fifteen were found.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchvideoFilmRankingListChildVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView coverGradient;

  @NonNull
  public final DrawableView ivRankingImgVer;

  @NonNull
  public final DrawableView ivRankingPositionImg;

  /**
   * Typed as TextView, so the view under this id must be a TextView or a subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivRankingPositionVer;

  /**
   * Must be an AppCompatImageView or subclass under this id, not just any image view, for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView ivRankingRecommendDot;

  @NonNull
  public final DrawableView ivRankingTagVer;

  /**
   * Must be an AppCompatRatingBar or subclass, because bind assigns the lookup result straight to
   * this type.
   */
  @NonNull
  public final AppCompatRatingBar rankingRatingBar;

  @NonNull
  public final LinearLayout rankingRatingLayout;

  @NonNull
  public final LinearLayout rankingTitleLayout;

  @NonNull
  public final TextView tvRankingActorInfoVer;

  @NonNull
  public final TextView tvRankingDynamicInfo;

  @NonNull
  public final TextView tvRankingNameVer;

  @NonNull
  public final TextView tvRankingRatingScore;

  /**
   * Declared as AppCompatTextView, which is narrower than the plain TextView used by the other
   * text fields, so a plain TextView under this id fails in bind.
   */
  @NonNull
  public final AppCompatTextView tvRankingRecommendWords;

  @NonNull
  public final TextView tvRankingShortInfoVer;

  /**
   * Reached only from bind after every lookup returned a view, so all sixteen arguments are
   * non-null and the fields never change afterwards.
   */
  private YoliSearchvideoFilmRankingListChildVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView coverGradient, @NonNull DrawableView ivRankingImgVer,
      @NonNull DrawableView ivRankingPositionImg, @NonNull TextView ivRankingPositionVer,
      @NonNull AppCompatImageView ivRankingRecommendDot,
      @NonNull DrawableView ivRankingTagVer, @NonNull AppCompatRatingBar rankingRatingBar,
      @NonNull LinearLayout rankingRatingLayout, @NonNull LinearLayout rankingTitleLayout,
      @NonNull TextView tvRankingActorInfoVer, @NonNull TextView tvRankingDynamicInfo,
      @NonNull TextView tvRankingNameVer, @NonNull TextView tvRankingRatingScore,
      @NonNull AppCompatTextView tvRankingRecommendWords,
      @NonNull TextView tvRankingShortInfoVer) {
    this.rootView = rootView;
    this.coverGradient = coverGradient;
    this.ivRankingImgVer = ivRankingImgVer;
    this.ivRankingPositionImg = ivRankingPositionImg;
    this.ivRankingPositionVer = ivRankingPositionVer;
    this.ivRankingRecommendDot = ivRankingRecommendDot;
    this.ivRankingTagVer = ivRankingTagVer;
    this.rankingRatingBar = rankingRatingBar;
    this.rankingRatingLayout = rankingRatingLayout;
    this.rankingTitleLayout = rankingTitleLayout;
    this.tvRankingActorInfoVer = tvRankingActorInfoVer;
    this.tvRankingDynamicInfo = tvRankingDynamicInfo;
    this.tvRankingNameVer = tvRankingNameVer;
    this.tvRankingRatingScore = tvRankingRatingScore;
    this.tvRankingRecommendWords = tvRankingRecommendWords;
    this.tvRankingShortInfoVer = tvRankingShortInfoVer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliSearchvideoFilmRankingListChildVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, supplies layout parameters while the inflater leaves the view detached.
   * The view is then added here only when attachToParent is true, and in that case parent must not
   * be null.
   */
  @NonNull
  public static YoliSearchvideoFilmRankingListChildVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yoli_searchvideo_film_ranking_list_child_vertical, parent, false);
    // Passing true with a null parent makes this addView call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its search, so a null result breaks out with id naming the view that
   * was missing. Because the order is fixed, if both ivRankingTagVer and tvRankingNameVer are
   * absent, ivRankingTagVer is reported and the later ones are never searched. A found view of the
   * wrong class throws ClassCastException at its assignment instead.
   */
  @NonNull
  public static YoliSearchvideoFilmRankingListChildVerticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.coverGradient;
      DrawableView coverGradient = ViewBindings.findChildViewById(rootView, id);
      if (coverGradient == null) {
        break missingId;
      }

      id = R.id.ivRankingImgVer;
      DrawableView ivRankingImgVer = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingImgVer == null) {
        break missingId;
      }

      id = R.id.ivRankingPositionImg;
      DrawableView ivRankingPositionImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingPositionImg == null) {
        break missingId;
      }

      id = R.id.ivRankingPositionVer;
      TextView ivRankingPositionVer = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingPositionVer == null) {
        break missingId;
      }

      id = R.id.ivRankingRecommendDot;
      AppCompatImageView ivRankingRecommendDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingRecommendDot == null) {
        break missingId;
      }

      id = R.id.ivRankingTagVer;
      DrawableView ivRankingTagVer = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingTagVer == null) {
        break missingId;
      }

      id = R.id.rankingRatingBar;
      AppCompatRatingBar rankingRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (rankingRatingBar == null) {
        break missingId;
      }

      id = R.id.rankingRatingLayout;
      LinearLayout rankingRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingRatingLayout == null) {
        break missingId;
      }

      id = R.id.rankingTitleLayout;
      LinearLayout rankingTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingTitleLayout == null) {
        break missingId;
      }

      id = R.id.tvRankingActorInfoVer;
      TextView tvRankingActorInfoVer = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingActorInfoVer == null) {
        break missingId;
      }

      id = R.id.tvRankingDynamicInfo;
      TextView tvRankingDynamicInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingDynamicInfo == null) {
        break missingId;
      }

      id = R.id.tvRankingNameVer;
      TextView tvRankingNameVer = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingNameVer == null) {
        break missingId;
      }

      id = R.id.tvRankingRatingScore;
      TextView tvRankingRatingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingRatingScore == null) {
        break missingId;
      }

      id = R.id.tvRankingRecommendWords;
      AppCompatTextView tvRankingRecommendWords = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingRecommendWords == null) {
        break missingId;
      }

      id = R.id.tvRankingShortInfoVer;
      TextView tvRankingShortInfoVer = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingShortInfoVer == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a wrong root type is reported only when every
      // child was found; a missing child is reported first.
      return new YoliSearchvideoFilmRankingListChildVerticalBinding((ConstraintLayout) rootView,
          coverGradient, ivRankingImgVer, ivRankingPositionImg, ivRankingPositionVer,
          ivRankingRecommendDot, ivRankingTagVer, rankingRatingBar, rankingRatingLayout,
          rankingTitleLayout, tvRankingActorInfoVer, tvRankingDynamicInfo, tvRankingNameVer,
          tvRankingRatingScore, tvRankingRecommendWords, tvRankingShortInfoVer);
    }
    // Only reached through a break; the numeric id becomes its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
