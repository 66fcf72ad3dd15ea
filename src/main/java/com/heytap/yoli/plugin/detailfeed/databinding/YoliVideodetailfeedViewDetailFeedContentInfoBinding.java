/*
 * Binds the content-info section of the detail feed, made of a FrameLayout container, a
 * publisher-name text view and an ExpandableTextView title. Inflation always goes into a required
 * parent, and the binding's root is that parent rather than a view of its own, so getRoot returns
 * whatever container the layout was inflated into.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.detailfeed.R;
import com.heytap.yoli.plugin.detailfeed.widget.ExpandableTextView;

public final class YoliVideodetailfeedViewDetailFeedContentInfoBinding implements ViewBinding {
  /**
   * Plain View type because the root is whatever container the caller supplied to inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout drawMultiContainer;

  @NonNull
  public final AppCompatTextView tvPublisherName;

  @NonNull
  public final ExpandableTextView tvVideoTitle;

  private YoliVideodetailfeedViewDetailFeedContentInfoBinding(@NonNull View rootView,
      @NonNull FrameLayout drawMultiContainer, @NonNull AppCompatTextView tvPublisherName,
      @NonNull ExpandableTextView tvVideoTitle) {
    this.rootView = rootView;
    this.drawMultiContainer = drawMultiContainer;
    this.tvPublisherName = tvPublisherName;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedViewDetailFeedContentInfoBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Turns a null parent into an immediate NullPointerException named parent, since this overload
    // has no detached mode to fall back on.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so bind then finds the
    // three children among parent's descendants.
    inflater.inflate(R.layout.yoli_videodetailfeed_view_detail_feed_content_info, parent);
    return bind(parent);
  }

  @NonNull
  public static YoliVideodetailfeedViewDetailFeedContentInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent id; e.g. a parent lacking tv_publisher_name throws naming
    // it without ever checking tv_video_title.
    missingId: {
      id = R.id.draw_multi_container;
      FrameLayout drawMultiContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawMultiContainer == null) {
        break missingId;
      }

      id = R.id.tv_publisher_name;
      AppCompatTextView tvPublisherName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherName == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      ExpandableTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      return new YoliVideodetailfeedViewDetailFeedContentInfoBinding(rootView, drawMultiContainer,
          tvPublisherName, tvVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
