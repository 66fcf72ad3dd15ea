/*
 * Binds the small-video cell of the user-profile recycler list, whose root is a
 * UserProfileFeedVideoLayout holding a DrawableView cover, a playing-video container and a
 * view-count text view. Both inflate overloads inflate the layout detached, optionally add it to a
 * parent, and return bind's result; bind resolves the three children in declaration order and
 * builds the holder only when all are found.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.plugin.detailfeed.R;
import com.heytap.yoli.plugin.detailfeed.userprofile.widget.UserProfileFeedVideoLayout;

public final class YoliVideodetailfeedUserprofileRecyclerSmallVideoBinding implements ViewBinding {
  /**
   * Typed as the custom layout class, so getRoot hands callers that type without a cast.
   */
  @NonNull
  private final UserProfileFeedVideoLayout rootView;

  @NonNull
  public final DrawableView dvVideoCover;

  @NonNull
  public final LinearLayoutCompat llFeedPlayingVideo;

  @NonNull
  public final AppCompatTextView tvFeedVideoViewCount;

  private YoliVideodetailfeedUserprofileRecyclerSmallVideoBinding(
      @NonNull UserProfileFeedVideoLayout rootView, @NonNull DrawableView dvVideoCover,
      @NonNull LinearLayoutCompat llFeedPlayingVideo,
      @NonNull AppCompatTextView tvFeedVideoViewCount) {
    this.rootView = rootView;
    this.dvVideoCover = dvVideoCover;
    this.llFeedPlayingVideo = llFeedPlayingVideo;
    this.tvFeedVideoViewCount = tvFeedVideoViewCount;
  }

  @Override
  @NonNull
  public UserProfileFeedVideoLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileRecyclerSmallVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileRecyclerSmallVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the cell root, which bind casts to
    // UserProfileFeedVideoLayout; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_userprofile_recycler_small_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileRecyclerSmallVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw with id set to that child; e.g. a layout lacking
    // dv_video_cover fails on the first lookup and names it, skipping the other two.
    missingId: {
      id = R.id.dv_video_cover;
      DrawableView dvVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (dvVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_feed_playing_video;
      LinearLayoutCompat llFeedPlayingVideo = ViewBindings.findChildViewById(rootView, id);
      if (llFeedPlayingVideo == null) {
        break missingId;
      }

      id = R.id.tv_feed_video_view_count;
      AppCompatTextView tvFeedVideoViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedVideoViewCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a UserProfileFeedVideoLayout,
      // even when all children were found.
      return new YoliVideodetailfeedUserprofileRecyclerSmallVideoBinding((UserProfileFeedVideoLayout) rootView,
          dvVideoCover, llFeedPlayingVideo, tvFeedVideoViewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
