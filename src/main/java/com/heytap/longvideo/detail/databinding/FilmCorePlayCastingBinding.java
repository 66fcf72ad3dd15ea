/*
 * Collects the views of the casting playback layout into one object, so callers reach each control
 * through a typed final field instead of repeated id lookups. The static inflate methods build the
 * view tree from film_core_play_casting and hand its root to bind. bind finds each required
 * descendant by id and stops at the first one it cannot find. When every lookup succeeds, it
 * passes all the views, in a fixed order, to the private constructor. The object holds no state
 * beyond these references, and getRoot returns the top-level ConstraintLayout that callers attach
 * to a host.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.heytap.browser.player.ui.widget.TimeSeekBar;
import com.heytap.longvideo.detail.R;

/**
 * Instances come only from bind, so every public field is non-null once an instance exists, and
 * each field points into the single view tree rooted at rootView for the life of the binding.
 */
public final class FilmCorePlayCastingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract hands out the layout's
   * top-level view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUIButton btnCastRecast;

  @NonNull
  public final COUIButton btnEquipmentSelect;

  @NonNull
  public final ImageButton btnExpandRemoteController;

  @NonNull
  public final ImageView btnTimelinePlay;

  @NonNull
  public final COUIButton btnVideoDefinition;

  @NonNull
  public final ImageButton ivCastStop;

  @NonNull
  public final ImageButton layoutBack;

  @NonNull
  public final ConstraintLayout layoutSetting;

  @NonNull
  public final LinearLayout layoutTimeline;

  @NonNull
  public final TextView layoutTimelineUiDuration;

  @NonNull
  public final TextView layoutTimelineUiPosition;

  @NonNull
  public final TimeSeekBar ptbVideoPlayTimeline;

  @NonNull
  public final LinearLayout rlBottomController;

  /**
   * Not looked up by id: bind assigns it the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rlCastController;

  @NonNull
  public final ConstraintLayout rlMidController;

  @NonNull
  public final ConstraintLayout rlMidControllerCasting;

  @NonNull
  public final ConstraintLayout rlMidControllerCastingDisconnect;

  @NonNull
  public final ConstraintLayout rlTopController;

  @NonNull
  public final TextView tvCastDevice;

  @NonNull
  public final TextView tvCastDisconnectTitle;

  @NonNull
  public final TextView tvCastHelp;

  @NonNull
  public final TextView tvCastTitle;

  /**
   * Takes every view by position, and many parameters share a type (TextView, ConstraintLayout,
   * ImageButton), so a reordered argument in bind would still compile and silently bind the wrong
   * view.
   */
  private FilmCorePlayCastingBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUIButton btnCastRecast, @NonNull COUIButton btnEquipmentSelect,
      @NonNull ImageButton btnExpandRemoteController, @NonNull ImageView btnTimelinePlay,
      @NonNull COUIButton btnVideoDefinition, @NonNull ImageButton ivCastStop,
      @NonNull ImageButton layoutBack, @NonNull ConstraintLayout layoutSetting,
      @NonNull LinearLayout layoutTimeline, @NonNull TextView layoutTimelineUiDuration,
      @NonNull TextView layoutTimelineUiPosition, @NonNull TimeSeekBar ptbVideoPlayTimeline,
      @NonNull LinearLayout rlBottomController, @NonNull ConstraintLayout rlCastController,
      @NonNull ConstraintLayout rlMidController, @NonNull ConstraintLayout rlMidControllerCasting,
      @NonNull ConstraintLayout rlMidControllerCastingDisconnect,
      @NonNull ConstraintLayout rlTopController, @NonNull TextView tvCastDevice,
      @NonNull TextView tvCastDisconnectTitle, @NonNull TextView tvCastHelp,
      @NonNull TextView tvCastTitle) {
    this.rootView = rootView;
    this.btnCastRecast = btnCastRecast;
    this.btnEquipmentSelect = btnEquipmentSelect;
    this.btnExpandRemoteController = btnExpandRemoteController;
    this.btnTimelinePlay = btnTimelinePlay;
    this.btnVideoDefinition = btnVideoDefinition;
    this.ivCastStop = ivCastStop;
    this.layoutBack = layoutBack;
    this.layoutSetting = layoutSetting;
    this.layoutTimeline = layoutTimeline;
    this.layoutTimelineUiDuration = layoutTimelineUiDuration;
    this.layoutTimelineUiPosition = layoutTimelineUiPosition;
    this.ptbVideoPlayTimeline = ptbVideoPlayTimeline;
    this.rlBottomController = rlBottomController;
    this.rlCastController = rlCastController;
    this.rlMidController = rlMidController;
    this.rlMidControllerCasting = rlMidControllerCasting;
    this.rlMidControllerCastingDisconnect = rlMidControllerCastingDisconnect;
    this.rlTopController = rlTopController;
    this.tvCastDevice = tvCastDevice;
    this.tvCastDisconnectTitle = tvCastDisconnectTitle;
    this.tvCastHelp = tvCastHelp;
    this.tvCastTitle = tvCastTitle;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCorePlayCastingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCorePlayCastingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout params are built for that container, and attaches by
    // hand below; inflating with attach set to true would return the parent instead of the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.film_core_play_casting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains every id below and checks them in the order written, so
   * a layout missing several views reports only the earliest one.
   */
  @NonNull
  public static FilmCorePlayCastingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out with id still naming the view that was not
    // found, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btn_cast_recast;
      // findChildViewById searches the descendants of rootView; a view with this id but a
      // different class fails with ClassCastException at this assignment rather than with the
      // missing-view error.
      COUIButton btnCastRecast = ViewBindings.findChildViewById(rootView, id);
      if (btnCastRecast == null) {
        break missingId;
      }

      id = R.id.btn_equipment_select;
      COUIButton btnEquipmentSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnEquipmentSelect == null) {
        break missingId;
      }

      id = R.id.btn_expand_remote_controller;
      ImageButton btnExpandRemoteController = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandRemoteController == null) {
        break missingId;
      }

      id = R.id.btn_timeline_play;
      ImageView btnTimelinePlay = ViewBindings.findChildViewById(rootView, id);
      if (btnTimelinePlay == null) {
        break missingId;
      }

      id = R.id.btn_video_definition;
      COUIButton btnVideoDefinition = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoDefinition == null) {
        break missingId;
      }

      id = R.id.iv_cast_stop;
      ImageButton ivCastStop = ViewBindings.findChildViewById(rootView, id);
      if (ivCastStop == null) {
        break missingId;
      }

      id = R.id.layout_back;
      ImageButton layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      ConstraintLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.layout_timeline;
      LinearLayout layoutTimeline = ViewBindings.findChildViewById(rootView, id);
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

      // The root is taken directly, since the descendant search would not match the root itself;
      // if rootView is not a ConstraintLayout, this cast throws ClassCastException before the
      // remaining lookups run.
      ConstraintLayout rlCastController = (ConstraintLayout) rootView;

      id = R.id.rl_mid_controller;
      ConstraintLayout rlMidController = ViewBindings.findChildViewById(rootView, id);
      if (rlMidController == null) {
        break missingId;
      }

      id = R.id.rl_mid_controller_casting;
      ConstraintLayout rlMidControllerCasting = ViewBindings.findChildViewById(rootView, id);
      if (rlMidControllerCasting == null) {
        break missingId;
      }

      id = R.id.rl_mid_controller_casting_disconnect;
      ConstraintLayout rlMidControllerCastingDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (rlMidControllerCastingDisconnect == null) {
        break missingId;
      }

      id = R.id.rl_top_controller;
      ConstraintLayout rlTopController = ViewBindings.findChildViewById(rootView, id);
      if (rlTopController == null) {
        break missingId;
      }

      id = R.id.tv_cast_device;
      TextView tvCastDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvCastDevice == null) {
        break missingId;
      }

      id = R.id.tv_cast_disconnect_title;
      TextView tvCastDisconnectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCastDisconnectTitle == null) {
        break missingId;
      }

      id = R.id.tv_cast_help;
      TextView tvCastHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvCastHelp == null) {
        break missingId;
      }

      id = R.id.tv_cast_title;
      TextView tvCastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCastTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the root fills both rootView and
      // rlCastController.
      return new FilmCorePlayCastingBinding((ConstraintLayout) rootView, btnCastRecast,
          btnEquipmentSelect, btnExpandRemoteController, btnTimelinePlay, btnVideoDefinition,
          ivCastStop, layoutBack, layoutSetting, layoutTimeline, layoutTimelineUiDuration,
          layoutTimelineUiPosition, ptbVideoPlayTimeline, rlBottomController, rlCastController,
          rlMidController, rlMidControllerCasting, rlMidControllerCastingDisconnect,
          rlTopController, tvCastDevice, tvCastDisconnectTitle, tvCastHelp, tvCastTitle);
    }
    // getResourceName turns the failing integer id into its full package:type/entry name, so a
    // missing tv_cast_help gives a message ending in id/tv_cast_help.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked exception to whoever called inflate or bind, and no
    // partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
