/*
 * Binds a video card in the small-video feed, whose root is a RatioConstraintLayout holding a
 * DrawableView cover and four text views for likes, title, ad mark and play count. inflate
 * produces detached views and hands them to bind, which resolves the five children by ID in order.
 * bind fails on the first child that is absent, with a NullPointerException naming it. A returned
 * binding holds every child, so holders can set text and cover images directly.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.shortvideohome.R;
import com.heytap.yoli.shortvideohome.small.widget.RatioConstraintLayout;

/**
 * A view binding for the layout yoli_maintab_smallvideo_recycler_feed_video.xml.
 */
public final class YoliMaintabSmallvideoRecyclerFeedVideoBinding implements ViewBinding {
  /**
   * Kept with its RatioConstraintLayout type so getRoot can return it without a cast by callers.
   */
  @NonNull
  private final RatioConstraintLayout rootView;

  @NonNull
  public final DrawableView dvFeedVideoCover;

  @NonNull
  public final AppCompatTextView tvFeedVideoLikeCount;

  @NonNull
  public final AppCompatTextView tvFeedVideoTitle;

  /**
   * AD标识
   */
  @NonNull
  public final AppCompatTextView tvFeedVideoViewAdImageLogo;

  /**
   * 播放量
   */
  @NonNull
  public final AppCompatTextView tvFeedVideoViewCount;

  private YoliMaintabSmallvideoRecyclerFeedVideoBinding(@NonNull RatioConstraintLayout rootView,
      @NonNull DrawableView dvFeedVideoCover, @NonNull AppCompatTextView tvFeedVideoLikeCount,
      @NonNull AppCompatTextView tvFeedVideoTitle,
      @NonNull AppCompatTextView tvFeedVideoViewAdImageLogo,
      @NonNull AppCompatTextView tvFeedVideoViewCount) {
    this.rootView = rootView;
    this.dvFeedVideoCover = dvFeedVideoCover;
    this.tvFeedVideoLikeCount = tvFeedVideoLikeCount;
    this.tvFeedVideoTitle = tvFeedVideoTitle;
    this.tvFeedVideoViewAdImageLogo = tvFeedVideoViewAdImageLogo;
    this.tvFeedVideoViewCount = tvFeedVideoViewCount;
  }

  @Override
  @NonNull
  public RatioConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMaintabSmallvideoRecyclerFeedVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMaintabSmallvideoRecyclerFeedVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout parameters; with attachToParent true the
    // view is added below and parent must not be null.
    View root = inflater.inflate(R.layout.yoli_maintab_smallvideo_recycler_feed_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMaintabSmallvideoRecyclerFeedVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for every failed lookup; id is set before each call, so it
    // still holds the failing ID after the break. For example, a layout without
    // tv_feed_video_title passes two checks, stops at the third and reports that name.
    missingId: {
      id = R.id.dv_feed_video_cover;
      DrawableView dvFeedVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (dvFeedVideoCover == null) {
        break missingId;
      }

      id = R.id.tv_feed_video_like_count;
      AppCompatTextView tvFeedVideoLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedVideoLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_feed_video_title;
      AppCompatTextView tvFeedVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_feed_video_view_ad_image_logo;
      AppCompatTextView tvFeedVideoViewAdImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedVideoViewAdImageLogo == null) {
        break missingId;
      }

      id = R.id.tv_feed_video_view_count;
      AppCompatTextView tvFeedVideoViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedVideoViewCount == null) {
        break missingId;
      }

      // Only reached when all five lookups returned views; the cast throws ClassCastException if
      // the root is not a RatioConstraintLayout.
      return new YoliMaintabSmallvideoRecyclerFeedVideoBinding((RatioConstraintLayout) rootView,
          dvFeedVideoCover, tvFeedVideoLikeCount, tvFeedVideoTitle, tvFeedVideoViewAdImageLogo,
          tvFeedVideoViewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
