/*
 * Binds the live_detail_play_control layout, a RelativeLayout root holding buttons, image views,
 * nested layout groups and three text views. The root is both getRoot and rlPlayController. bind
 * resolves eleven children in field order and throws NullPointerException naming the first one not
 * found. The container binding calls this bind on its included control view, so the same rules
 * hold there.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

public final class LiveDetailPlayControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnSetFullscreen;

  @NonNull
  public final ImageView btnTimelinePlay;

  @NonNull
  public final ImageView cbVideoPlay;

  @NonNull
  public final ImageButton ivFullBack;

  @NonNull
  public final RelativeLayout layoutTimeline;

  /**
   * This field is typed LinearLayout, and bind casts the found view to that type. Changing the
   * element type in the layout needs a matching change here.
   */
  @NonNull
  public final LinearLayout rlBottomController;

  @NonNull
  public final RelativeLayout rlBottomControllerFun;

  /**
   * This is the same object as rootView. bind takes it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout rlPlayController;

  @NonNull
  public final LinearLayout rlTopController;

  @NonNull
  public final TextView tvVideoMultiple;

  @NonNull
  public final TextView tvVideoSelect;

  @NonNull
  public final TextView tvVideoTitle;

  private LiveDetailPlayControlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnSetFullscreen, @NonNull ImageView btnTimelinePlay,
      @NonNull ImageView cbVideoPlay, @NonNull ImageButton ivFullBack,
      @NonNull RelativeLayout layoutTimeline, @NonNull LinearLayout rlBottomController,
      @NonNull RelativeLayout rlBottomControllerFun, @NonNull RelativeLayout rlPlayController,
      @NonNull LinearLayout rlTopController, @NonNull TextView tvVideoMultiple,
      @NonNull TextView tvVideoSelect, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.btnSetFullscreen = btnSetFullscreen;
    this.btnTimelinePlay = btnTimelinePlay;
    this.cbVideoPlay = cbVideoPlay;
    this.ivFullBack = ivFullBack;
    this.layoutTimeline = layoutTimeline;
    this.rlBottomController = rlBottomController;
    this.rlBottomControllerFun = rlBottomControllerFun;
    this.rlPlayController = rlPlayController;
    this.rlTopController = rlTopController;
    this.tvVideoMultiple = tvVideoMultiple;
    this.tvVideoSelect = tvVideoSelect;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDetailPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDetailPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, while
    // parent still supplies layout params. attachToParent true adds the view afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.live_detail_play_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDetailPlayControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each child ID is assigned to id before its lookup, so a null result leaves id naming the
      // missing view. For example, if iv_full_back is missing, the first three lookups succeed, id
      // becomes R.id.iv_full_back and the block exits with it.
      id = R.id.btn_set_fullscreen;
      // ViewBindings.findChildViewById searches below the root only and returns null, rather than
      // throwing, when nothing matches.
      ImageButton btnSetFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnSetFullscreen == null) {
        break missingId;
      }

      id = R.id.btn_timeline_play;
      ImageView btnTimelinePlay = ViewBindings.findChildViewById(rootView, id);
      if (btnTimelinePlay == null) {
        break missingId;
      }

      id = R.id.cb_video_play;
      ImageView cbVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbVideoPlay == null) {
        break missingId;
      }

      id = R.id.iv_full_back;
      ImageButton ivFullBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFullBack == null) {
        break missingId;
      }

      id = R.id.layout_timeline;
      RelativeLayout layoutTimeline = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeline == null) {
        break missingId;
      }

      id = R.id.rl_bottom_controller;
      LinearLayout rlBottomController = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomController == null) {
        break missingId;
      }

      id = R.id.rl_bottom_controller_fun;
      RelativeLayout rlBottomControllerFun = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomControllerFun == null) {
        break missingId;
      }

      // Unlike the lookups around it, this is the root itself, so it is never null, and id keeps
      // R.id.rl_bottom_controller_fun at this point. A root of the wrong type throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout rlPlayController = (RelativeLayout) rootView;

      id = R.id.rl_top_controller;
      LinearLayout rlTopController = ViewBindings.findChildViewById(rootView, id);
      if (rlTopController == null) {
        break missingId;
      }

      id = R.id.tv_video_multiple;
      TextView tvVideoMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMultiple == null) {
        break missingId;
      }

      id = R.id.tv_video_select;
      TextView tvVideoSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSelect == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. Swapping two of the same type, such as the
      // three TextViews, would still compile but bind the wrong view to a field.
      return new LiveDetailPlayControlBinding((RelativeLayout) rootView, btnSetFullscreen,
          btnTimelinePlay, cbVideoPlay, ivFullBack, layoutTimeline, rlBottomController,
          rlBottomControllerFun, rlPlayController, rlTopController, tvVideoMultiple, tvVideoSelect,
          tvVideoTitle);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
