/*
 * Binds one recommended-video item: two DrawableView images, a RelativeLayout container and three
 * text views under a ConstraintLayout root that is also exposed as recommendRoot. inflate builds
 * the tree and passes it to bind. bind looks up the six required children in order, reuses the
 * root for recommendRoot, and throws naming the first missing id.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchResultRecommendationVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView longImg;

  /**
   * Same object as rootView, so getRoot and this field return one view.
   */
  @NonNull
  public final ConstraintLayout recommendRoot;

  @NonNull
  public final TextView recommendSubtitle;

  @NonNull
  public final TextView recommendTitle;

  @NonNull
  public final DrawableView searchLongVideoVipTip;

  @NonNull
  public final RelativeLayout searchVideoImg;

  @NonNull
  public final TextView tvProgramInfo;

  /**
   * Invoked only from bind, with every lookup non-null and recommendRoot equal to rootView.
   */
  private YoliSearchResultRecommendationVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView longImg, @NonNull ConstraintLayout recommendRoot,
      @NonNull TextView recommendSubtitle, @NonNull TextView recommendTitle,
      @NonNull DrawableView searchLongVideoVipTip, @NonNull RelativeLayout searchVideoImg,
      @NonNull TextView tvProgramInfo) {
    this.rootView = rootView;
    this.longImg = longImg;
    this.recommendRoot = recommendRoot;
    this.recommendSubtitle = recommendSubtitle;
    this.recommendTitle = recommendTitle;
    this.searchLongVideoVipTip = searchLongVideoVipTip;
    this.searchVideoImg = searchVideoImg;
    this.tvProgramInfo = tvProgramInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliSearchResultRecommendationVideoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliSearchResultRecommendationVideoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded. The explicit addView below attaches instead and fails
    // with a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.yoli_search_result_recommendation_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliSearchResultRecommendationVideoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.long_img;
      DrawableView longImg = ViewBindings.findChildViewById(rootView, id);
      if (longImg == null) {
        break missingId;
      }

      // Assigned from rootView with no lookup, so it cannot trigger the missing-id path.
      ConstraintLayout recommendRoot = (ConstraintLayout) rootView;

      id = R.id.recommend_subtitle;
      TextView recommendSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendSubtitle == null) {
        break missingId;
      }

      id = R.id.recommend_title;
      TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.search_long_video_vip_tip;
      DrawableView searchLongVideoVipTip = ViewBindings.findChildViewById(rootView, id);
      if (searchLongVideoVipTip == null) {
        break missingId;
      }

      id = R.id.search_video_img;
      // Order matters only for the error. If both search_video_img and tv_program_info are absent,
      // the exception names search_video_img, because the block is left before tv_program_info is
      // looked up.
      RelativeLayout searchVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (searchVideoImg == null) {
        break missingId;
      }

      id = R.id.tv_program_info;
      TextView tvProgramInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramInfo == null) {
        break missingId;
      }

      return new YoliSearchResultRecommendationVideoItemBinding((ConstraintLayout) rootView, longImg,
          recommendRoot, recommendSubtitle, recommendTitle, searchLongVideoVipTip, searchVideoImg,
          tvProgramInfo);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
