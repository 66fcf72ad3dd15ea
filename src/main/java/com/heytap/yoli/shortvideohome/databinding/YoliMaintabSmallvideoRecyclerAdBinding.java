/*
 * Binds the ad card of the small-video list: a ConstraintLayout root with an ExposeStatView, a
 * DrawableView cover, a close icon and three text views for tag, title and view count. inflate
 * creates the views detached and hands them to bind, which resolves the six children by ID in a
 * fixed order. If a child is absent, bind fails with a NullPointerException naming the first one
 * missing. A successful bind holds every child in a public final field, so adapter code can read
 * them without null checks.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.ad.widget.ExposeStatView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.shortvideohome.R;

/**
 * A view binding for the layout yoli_maintab_smallvideo_recycler_ad.xml.
 */
public final class YoliMaintabSmallvideoRecyclerAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required child with ID ad_expose; bind throws before construction if it is absent, so this
   * field is never null.
   */
  @NonNull
  public final ExposeStatView adExpose;

  @NonNull
  public final DrawableView dvFeedVideoCover;

  @NonNull
  public final AppCompatImageView ivAdClose;

  @NonNull
  public final AppCompatTextView tvAdTag;

  @NonNull
  public final AppCompatTextView tvFeedVideoTitle;

  /**
   * 播放量
   */
  @NonNull
  public final AppCompatTextView tvFeedVideoViewCount;

  private YoliMaintabSmallvideoRecyclerAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExposeStatView adExpose, @NonNull DrawableView dvFeedVideoCover,
      @NonNull AppCompatImageView ivAdClose, @NonNull AppCompatTextView tvAdTag,
      @NonNull AppCompatTextView tvFeedVideoTitle,
      @NonNull AppCompatTextView tvFeedVideoViewCount) {
    this.rootView = rootView;
    this.adExpose = adExpose;
    this.dvFeedVideoCover = dvFeedVideoCover;
    this.ivAdClose = ivAdClose;
    this.tvAdTag = tvAdTag;
    this.tvFeedVideoTitle = tvFeedVideoTitle;
    this.tvFeedVideoViewCount = tvFeedVideoViewCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMaintabSmallvideoRecyclerAdBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMaintabSmallvideoRecyclerAdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the inflated view itself comes back as root; the
    // addView below attaches it only on request, and a null parent with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.yoli_maintab_smallvideo_recycler_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMaintabSmallvideoRecyclerAdBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that after a break it still names the child that
    // failed; for example, if tv_ad_tag is missing, the three earlier lookups succeed and the
    // message reports tv_ad_tag.
    missingId: {
      id = R.id.ad_expose;
      ExposeStatView adExpose = ViewBindings.findChildViewById(rootView, id);
      if (adExpose == null) {
        break missingId;
      }

      id = R.id.dv_feed_video_cover;
      DrawableView dvFeedVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (dvFeedVideoCover == null) {
        break missingId;
      }

      id = R.id.iv_ad_close;
      AppCompatImageView ivAdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      AppCompatTextView tvAdTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTag == null) {
        break missingId;
      }

      id = R.id.tv_feed_video_title;
      AppCompatTextView tvFeedVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_feed_video_view_count;
      AppCompatTextView tvFeedVideoViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedVideoViewCount == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new YoliMaintabSmallvideoRecyclerAdBinding((ConstraintLayout) rootView, adExpose,
          dvFeedVideoCover, ivAdClose, tvAdTag, tvFeedVideoTitle, tvFeedVideoViewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
