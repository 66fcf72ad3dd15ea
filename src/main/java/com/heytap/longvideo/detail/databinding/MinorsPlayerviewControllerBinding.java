/*
 * Binds the minors_playerview_controller layout, whose root is a MinorsPlayerControllerUI, to
 * seventeen typed public references: image controls, layouts, a TimeSeekBar, a PlayerTitleBarView
 * and several TextViews. inflate creates the root and calls bind. bind walks sixteen child ids in
 * alphabetical field order and takes the remaining reference, filmUiController, from the root by
 * cast. Any missing id ends the walk and is reported by name through a NullPointerException, so a
 * constructed holder has every field set. The holder keeps no other state and does no work beyond
 * these lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.browser.player.ui.widget.TimeSeekBar;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.framework.widget.CustomRelativeLayout;
import com.heytap.mid_kit.common.view.PlayerTitleBarView;
import com.heytap.minors.player.ui.view.MinorsPlayerControllerUI;

public final class MinorsPlayerviewControllerBinding implements ViewBinding {
  /**
   * getRoot returns this with the MinorsPlayerControllerUI type, so callers reach the controller's
   * own API without a cast.
   */
  @NonNull
  private final MinorsPlayerControllerUI rootView;

  @NonNull
  public final ImageButton btnLock;

  @NonNull
  public final ImageView btnNextVideo;

  @NonNull
  public final ImageView cbVideoPlay;

  @NonNull
  public final MinorsPlayerControllerUI filmUiController;

  @NonNull
  public final ConstraintLayout layoutTimeline;

  @NonNull
  public final TextView layoutTimelineUiDuration;

  @NonNull
  public final TextView layoutTimelineUiPosition;

  @NonNull
  public final RelativeLayout layoutVideoLock;

  @NonNull
  public final TimeSeekBar ptbVideoPlayTimeline;

  /**
   * Found by rl_bottom_controller; rlBottomControllerFun below comes from a separate id,
   * rl_bottom_controller_fun, and has a different type.
   */
  @NonNull
  public final LinearLayout rlBottomController;

  @NonNull
  public final ConstraintLayout rlBottomControllerFun;

  @NonNull
  public final CustomRelativeLayout rlPlayController;

  @NonNull
  public final PlayerTitleBarView titleBar;

  @NonNull
  public final TextView tvVideoDefinition;

  @NonNull
  public final TextView tvVideoLockHint;

  @NonNull
  public final TextView tvVideoMultiple;

  @NonNull
  public final TextView tvVideoSelect;

  /**
   * Private, so instances come only from bind, directly or through inflate, which checks every
   * argument for null first.
   */
  private MinorsPlayerviewControllerBinding(@NonNull MinorsPlayerControllerUI rootView,
      @NonNull ImageButton btnLock, @NonNull ImageView btnNextVideo, @NonNull ImageView cbVideoPlay,
      @NonNull MinorsPlayerControllerUI filmUiController, @NonNull ConstraintLayout layoutTimeline,
      @NonNull TextView layoutTimelineUiDuration, @NonNull TextView layoutTimelineUiPosition,
      @NonNull RelativeLayout layoutVideoLock, @NonNull TimeSeekBar ptbVideoPlayTimeline,
      @NonNull LinearLayout rlBottomController, @NonNull ConstraintLayout rlBottomControllerFun,
      @NonNull CustomRelativeLayout rlPlayController, @NonNull PlayerTitleBarView titleBar,
      @NonNull TextView tvVideoDefinition, @NonNull TextView tvVideoLockHint,
      @NonNull TextView tvVideoMultiple, @NonNull TextView tvVideoSelect) {
    this.rootView = rootView;
    this.btnLock = btnLock;
    this.btnNextVideo = btnNextVideo;
    this.cbVideoPlay = cbVideoPlay;
    this.filmUiController = filmUiController;
    this.layoutTimeline = layoutTimeline;
    this.layoutTimelineUiDuration = layoutTimelineUiDuration;
    this.layoutTimelineUiPosition = layoutTimelineUiPosition;
    this.layoutVideoLock = layoutVideoLock;
    this.ptbVideoPlayTimeline = ptbVideoPlayTimeline;
    this.rlBottomController = rlBottomController;
    this.rlBottomControllerFun = rlBottomControllerFun;
    this.rlPlayController = rlPlayController;
    this.titleBar = titleBar;
    this.tvVideoDefinition = tvVideoDefinition;
    this.tvVideoLockHint = tvVideoLockHint;
    this.tvVideoMultiple = tvVideoMultiple;
    this.tvVideoSelect = tvVideoSelect;
  }

  @Override
  @NonNull
  public MinorsPlayerControllerUI getRoot() {
    return rootView;
  }

  @NonNull
  public static MinorsPlayerviewControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinorsPlayerviewControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.minors_playerview_controller, parent, false);
    // With attachToParent true, the root is added as the parent's last child, so parent must be
    // non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinorsPlayerviewControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_lock;
      ImageButton btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.btn_next_video;
      ImageView btnNextVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnNextVideo == null) {
        break missingId;
      }

      id = R.id.cb_video_play;
      ImageView cbVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbVideoPlay == null) {
        break missingId;
      }

      // The cast runs before layout_timeline is searched, so a root that is not a
      // MinorsPlayerControllerUI fails here with ClassCastException after btn_lock, btn_next_video
      // and cb_video_play have already been found.
      MinorsPlayerControllerUI filmUiController = (MinorsPlayerControllerUI) rootView;

      id = R.id.layout_timeline;
      ConstraintLayout layoutTimeline = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeline == null) {
        break missingId;
      }

      id = R.id.layout_timeline_ui_duration;
      TextView layoutTimelineUiDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimelineUiDuration == null) {
        break missingId;
      }

      id = R.id.layout_timeline_ui_position;
      TextView layoutTimelineUiPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimelineUiPosition == null) {
        break missingId;
      }

      id = R.id.layout_video_lock;
      // findChildViewById returns its result typed to the assigned variable, so if
      // layout_video_lock exists but is not a RelativeLayout, the ClassCastException comes from
      // this assignment rather than from the null check.
      RelativeLayout layoutVideoLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoLock == null) {
        break missingId;
      }

      id = R.id.ptb_video_play_timeline;
      TimeSeekBar ptbVideoPlayTimeline = ViewBindings.findChildViewById(rootView, id);
      if (ptbVideoPlayTimeline == null) {
        break missingId;
      }

      id = R.id.rl_bottom_controller;
      LinearLayout rlBottomController = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomController == null) {
        break missingId;
      }

      id = R.id.rl_bottom_controller_fun;
      ConstraintLayout rlBottomControllerFun = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomControllerFun == null) {
        break missingId;
      }

      id = R.id.rl_play_controller;
      CustomRelativeLayout rlPlayController = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayController == null) {
        break missingId;
      }

      id = R.id.title_bar;
      PlayerTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The last four lookups are all TextViews; if one of them, say tv_video_multiple, is
      // missing, tv_video_select is never searched and the message names tv_video_multiple.
      id = R.id.tv_video_definition;
      TextView tvVideoDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDefinition == null) {
        break missingId;
      }

      id = R.id.tv_video_lock_hint;
      TextView tvVideoLockHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLockHint == null) {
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

      // The root is cast again here although filmUiController already holds it, so rootView and
      // filmUiController end up as the same object.
      return new MinorsPlayerviewControllerBinding((MinorsPlayerControllerUI) rootView, btnLock,
          btnNextVideo, cbVideoPlay, filmUiController, layoutTimeline, layoutTimelineUiDuration,
          layoutTimelineUiPosition, layoutVideoLock, ptbVideoPlayTimeline, rlBottomController,
          rlBottomControllerFun, rlPlayController, titleBar, tvVideoDefinition, tvVideoLockHint,
          tvVideoMultiple, tvVideoSelect);
    }
    // Reached only through a break, so id is always one of the sixteen child ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
