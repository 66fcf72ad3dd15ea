/*
 * Binds the episode-picker dialog layout: a LinearLayout root holding the dismiss-touch area, a
 * title text, a refresh wrapper and a RecyclerView of episodes. bind checks the four children in
 * order and reuses the root for llParentContent, so that field and getRoot refer to the same
 * object. A missing child ends bind with a NullPointerException naming it.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FilmCoreChooseEpisodeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView episodePositive;

  @NonNull
  public final FrameLayout flTouchDismissContent;

  @NonNull
  public final LinearLayout llParentContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView videoPositive;

  private FilmCoreChooseEpisodeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView episodePositive, @NonNull FrameLayout flTouchDismissContent,
      @NonNull LinearLayout llParentContent, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView videoPositive) {
    this.rootView = rootView;
    this.episodePositive = episodePositive;
    this.flTouchDismissContent = flTouchDismissContent;
    this.llParentContent = llParentContent;
    this.refreshLayout = refreshLayout;
    this.videoPositive = videoPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCoreChooseEpisodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCoreChooseEpisodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it just when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.film_core_choose_episode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCoreChooseEpisodeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is episode_positive, fl_touch_dismiss_content, refreshLayout,
    // video_positive, and id holds each in turn; for example, if refreshLayout is missing, id
    // still names it when the break happens, and video_positive is never searched.
    missingId: {
      id = R.id.episode_positive;
      RecyclerView episodePositive = ViewBindings.findChildViewById(rootView, id);
      if (episodePositive == null) {
        break missingId;
      }

      id = R.id.fl_touch_dismiss_content;
      FrameLayout flTouchDismissContent = ViewBindings.findChildViewById(rootView, id);
      if (flTouchDismissContent == null) {
        break missingId;
      }

      // No lookup is done because the root is the view: findChildViewById searches only below the
      // root, and this line cannot break out of the block.
      LinearLayout llParentContent = (LinearLayout) rootView;

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.video_positive;
      TextView videoPositive = ViewBindings.findChildViewById(rootView, id);
      if (videoPositive == null) {
        break missingId;
      }

      // The root is cast twice, once above for llParentContent and once here, so a
      // non-LinearLayout root throws ClassCastException at the earlier cast.
      return new FilmCoreChooseEpisodeDialogBinding((LinearLayout) rootView, episodePositive,
          flTouchDismissContent, llParentContent, refreshLayout, videoPositive);
    }
    // This code runs only after a break, so id is always one of the four looked-up children, never
    // the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
