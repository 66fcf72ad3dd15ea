/*
 * Binds a FrameLayout-rooted layout built from two included parts: a header bound with the
 * black-background header binding, and a video list bound with the shared data-list binding. bind
 * finds each included view by id, hands it to that part's own bind, and wraps both results
 * together with the root. A missing include is reported by its resource name, and failures inside
 * either part propagate from that part's bind.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.datalist.databinding.YoliDatalistFragmentCommonVideoListPageBinding;

public final class YoliVideodetailfeedAlbumTopicFragmentTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Header binding whose root is the included view itself, so that view has to be a RelativeLayout
   * with all the header's children present.
   */
  @NonNull
  public final YoliVideodetailfeedAlbumHeaderBlackBgBinding header;

  @NonNull
  public final YoliDatalistFragmentCommonVideoListPageBinding videoList;

  private YoliVideodetailfeedAlbumTopicFragmentTopicBinding(@NonNull FrameLayout rootView,
      @NonNull YoliVideodetailfeedAlbumHeaderBlackBgBinding header,
      @NonNull YoliDatalistFragmentCommonVideoListPageBinding videoList) {
    this.rootView = rootView;
    this.header = header;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedAlbumTopicFragmentTopicBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedAlbumTopicFragmentTopicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the view is added to parent only when attachToParent is true, and
    // that case requires a non-null parent.
    View root = inflater.inflate(2131560286, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedAlbumTopicFragmentTopicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      id = 2131363492;
      View header = ViewBindings.findChildViewById(rootView, 2131363492);
      if (header == null) {
        break missingId;
      }
      // Runs before the video list is looked up, so a fault inside the header is raised first and
      // the list is never searched.
      YoliVideodetailfeedAlbumHeaderBlackBgBinding binding_header = YoliVideodetailfeedAlbumHeaderBlackBgBinding.bind(header);

      id = 2131366925;
      View videoList = ViewBindings.findChildViewById(rootView, 2131366925);
      if (videoList == null) {
        break missingId;
      }
      YoliDatalistFragmentCommonVideoListPageBinding binding_videoList = YoliDatalistFragmentCommonVideoListPageBinding.bind(videoList);

      return new YoliVideodetailfeedAlbumTopicFragmentTopicBinding((FrameLayout) rootView,
          binding_header, binding_videoList);
    }
    // Reached only via break, with id naming whichever include was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
