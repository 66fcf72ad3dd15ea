/*
 * Binds the ad countdown overlay layout: a FrameLayout root holding a close text, an image
 * container, a top bar and a total-duration text. The inflate overloads inflate the layout without
 * attaching it and then hand the root to bind. bind looks up each child by id and fails on the
 * first one missing, so every field of a built binding is non-null.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.shortvideohome.R;

public final class YoliMaintabVideoListAdDownTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView adCloseContent;

  @NonNull
  public final FrameLayout adImageContainer;

  @NonNull
  public final LinearLayout adTopBar;

  @NonNull
  public final TextView totalDuration;

  private YoliMaintabVideoListAdDownTimeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView adCloseContent, @NonNull FrameLayout adImageContainer,
      @NonNull LinearLayout adTopBar, @NonNull TextView totalDuration) {
    this.rootView = rootView;
    this.adCloseContent = adCloseContent;
    this.adImageContainer = adImageContainer;
    this.adTopBar = adTopBar;
    this.totalDuration = totalDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMaintabVideoListAdDownTimeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMaintabVideoListAdDownTimeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false still lets the inflater use the parent's layout
    // params, without adding the view to it.
    View root = inflater.inflate(R.layout.yoli_maintab_video_list_ad_down_time_layout, parent, false);
    if (attachToParent) {
      // Here parent must be non-null, because attachToParent true leads straight to addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMaintabVideoListAdDownTimeLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the child that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor, leaving the
    // code after the block as the single place that throws.
    missingId: {
      id = R.id.ad_close_content;
      TextView adCloseContent = ViewBindings.findChildViewById(rootView, id);
      if (adCloseContent == null) {
        break missingId;
      }

      id = R.id.ad_image_container;
      FrameLayout adImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (adImageContainer == null) {
        break missingId;
      }

      id = R.id.ad_top_bar;
      LinearLayout adTopBar = ViewBindings.findChildViewById(rootView, id);
      if (adTopBar == null) {
        break missingId;
      }

      id = R.id.total_duration;
      TextView totalDuration = ViewBindings.findChildViewById(rootView, id);
      if (totalDuration == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four children are found, so a wrong root
      // type surfaces only when the layout is otherwise complete.
      return new YoliMaintabVideoListAdDownTimeLayoutBinding((FrameLayout) rootView, adCloseContent,
          adImageContainer, adTopBar, totalDuration);
    }
    // The resource name turns the bare id into readable text. For example, a missing total
    // duration view gives a message ending in its resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
