/*
 * Binds the short-video row of the user-profile recycler list: a ConstraintLayout holding a
 * playing-video container, a thumbnail view, and title, update-date and view-count text views. The
 * inflate overloads produce the layout view and hand it to bind, which resolves all five children
 * by id before constructing the holder. A missing child aborts the lookup with a
 * NullPointerException naming its resource, so a binding exists only when every field is non-null.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.textview.COUITextView;
import com.heytap.yoli.component.view.horizontal_card.HorizontalViewLarge;
import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedUserprofileRecyclerShortVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llFeedPlayingVideo;

  @NonNull
  public final HorizontalViewLarge thumbnailView;

  @NonNull
  public final AppCompatTextView tvVideoTitle;

  @NonNull
  public final AppCompatTextView tvVideoUpdateDate;

  @NonNull
  public final COUITextView tvVideoViewsCount;

  private YoliVideodetailfeedUserprofileRecyclerShortVideoBinding(
      @NonNull ConstraintLayout rootView, @NonNull LinearLayoutCompat llFeedPlayingVideo,
      @NonNull HorizontalViewLarge thumbnailView, @NonNull AppCompatTextView tvVideoTitle,
      @NonNull AppCompatTextView tvVideoUpdateDate,
      @NonNull COUITextView tvVideoViewsCount) {
    this.rootView = rootView;
    this.llFeedPlayingVideo = llFeedPlayingVideo;
    this.thumbnailView = thumbnailView;
    this.tvVideoTitle = tvVideoTitle;
    this.tvVideoUpdateDate = tvVideoUpdateDate;
    this.tvVideoViewsCount = tvVideoViewsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileRecyclerShortVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent may be null only when attachToParent is false, since addView is skipped in that case.
   */
  @NonNull
  public static YoliVideodetailfeedUserprofileRecyclerShortVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is this layout's root, which bind must cast to
    // ConstraintLayout; attaching here would return parent instead.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_userprofile_recycler_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileRecyclerShortVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; the labeled break skips the
    // constructor and lands on the throw below, with id still naming the failed lookup.
    missingId: {
      id = R.id.ll_feed_playing_video;
      LinearLayoutCompat llFeedPlayingVideo = ViewBindings.findChildViewById(rootView, id);
      if (llFeedPlayingVideo == null) {
        break missingId;
      }

      id = R.id.thumbnail_view;
      HorizontalViewLarge thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      AppCompatTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_update_date;
      AppCompatTextView tvVideoUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoUpdateDate == null) {
        break missingId;
      }

      id = R.id.tv_video_views_count;
      // If the view with this id exists but is not a COUITextView, the typed assignment throws
      // ClassCastException rather than yielding null.
      COUITextView tvVideoViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoViewsCount == null) {
        break missingId;
      }

      return new YoliVideodetailfeedUserprofileRecyclerShortVideoBinding((ConstraintLayout) rootView,
          llFeedPlayingVideo, thumbnailView, tvVideoTitle, tvVideoUpdateDate, tvVideoViewsCount);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies which id
    // was absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
