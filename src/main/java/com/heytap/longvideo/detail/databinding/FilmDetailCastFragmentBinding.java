/*
 * Gives typed access to the film_detail_cast_fragment layout, a FrameLayout root with 41 child
 * views found by id plus the root itself exposed as root. inflate builds the layout and passes it
 * to bind. bind fetches each child in a fixed order inside one labelled block and builds the
 * binding only when every lookup succeeds, so all public fields are non-null once an instance
 * exists. If any lookup fails, the id of the first missing view is turned into its resource name
 * and thrown in a NullPointerException. Every field is final and set once, in the private
 * constructor.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.castscreen.widget.RemoteControllerView;

/**
 * Each public field is a final reference to one view of the layout, named after its id. The
 * declared type must match the class used in the layout, or bind fails with a ClassCastException.
 */
public final class FilmDetailCastFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout animateLayout;

  /**
   * Declared as DrawableView, so the lookup in bind assigns it as that type and the layout must
   * use a compatible class for iv_cast_help_icon.
   */
  @NonNull
  public final DrawableView ivCastHelpIcon;

  @NonNull
  public final ImageView ivController;

  @NonNull
  public final ImageView ivInnerCircle;

  @NonNull
  public final ImageView ivOuterCircle;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final DrawableView ivSourceIcon;

  /**
   * ivVideoStopCast and layoutBack below are both typed ImageButton, even though layoutBack's name
   * begins with layout. bind looks it up as R.id.layout_back.
   */
  @NonNull
  public final ImageButton ivVideoStopCast;

  @NonNull
  public final ImageButton layoutBack;

  @NonNull
  public final ConstraintLayout layoutContainer;

  /**
   * layoutMidMsg, layoutMidMsgConnecting and layoutMidMsgDisconnect are three separate
   * LinearLayouts. Each is looked up by its own id, and none is found through another.
   */
  @NonNull
  public final LinearLayout layoutMidMsg;

  @NonNull
  public final LinearLayout layoutMidMsgConnecting;

  @NonNull
  public final LinearLayout layoutMidMsgDisconnect;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final LinearLayout layoutTimeline;

  /**
   * The two timeline TextViews sit beside ptbVideoPlayTimeline. Each is looked up independently,
   * so a layout missing only one of them still fails bind as a whole.
   */
  @NonNull
  public final TextView layoutTimelineUiDuration;

  @NonNull
  public final TextView layoutTimelineUiPosition;

  /**
   * Typed as TimeSeekBar and RemoteControllerView, both classes from other packages. A layout that
   * uses a different class under these ids fails bind with a cast error, not the missing-view
   * message.
   */
  @NonNull
  public final TimeSeekBar ptbVideoPlayTimeline;

  @NonNull
  public final RemoteControllerView rcvRemoteController;

  /**
   * The rcvRemoteController fields come in pairs of a DrawableView ...Img and a TextView ...Msg
   * for add volume, fast forward, play, rewind and sub volume. Both members of each pair are
   * looked up separately.
   */
  @NonNull
  public final DrawableView rcvRemoteControllerAddVolumeImg;

  @NonNull
  public final TextView rcvRemoteControllerAddVolumeMsg;

  @NonNull
  public final LinearLayout rcvRemoteControllerButtons;

  @NonNull
  public final RelativeLayout rcvRemoteControllerContainer;

  /**
   * Typed as plain View, so any view class in the layout fits here. Only View methods are
   * reachable without a cast.
   */
  @NonNull
  public final View rcvRemoteControllerDisconnect;

  @NonNull
  public final DrawableView rcvRemoteControllerFastForwardImg;

  @NonNull
  public final TextView rcvRemoteControllerFastForwardMsg;

  @NonNull
  public final DrawableView rcvRemoteControllerPlayImg;

  @NonNull
  public final TextView rcvRemoteControllerPlayMsg;

  @NonNull
  public final DrawableView rcvRemoteControllerRewindImg;

  @NonNull
  public final TextView rcvRemoteControllerRewindMsg;

  @NonNull
  public final DrawableView rcvRemoteControllerSubVolumeImg;

  @NonNull
  public final TextView rcvRemoteControllerSubVolumeMsg;

  @NonNull
  public final LinearLayout rlTopController;

  /**
   * Holds the same object as rootView, cast once in bind. Both this field and getRoot hand out
   * that one instance.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvCastHelpMsg;

  @NonNull
  public final TextView tvCastPauseMsg;

  @NonNull
  public final TextView tvCastTitle;

  @NonNull
  public final TextView tvEquipmentSelect;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvVideoDefinition;

  @NonNull
  public final TextView tvVideoSelect;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking each
   * lookup. The argument order must match the call in bind, because many arguments share a type
   * and a swap would still compile.
   */
  private FilmDetailCastFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout animateLayout, @NonNull DrawableView ivCastHelpIcon,
      @NonNull ImageView ivController, @NonNull ImageView ivInnerCircle,
      @NonNull ImageView ivOuterCircle, @NonNull ImageView ivProgress,
      @NonNull DrawableView ivSourceIcon, @NonNull ImageButton ivVideoStopCast,
      @NonNull ImageButton layoutBack, @NonNull ConstraintLayout layoutContainer,
      @NonNull LinearLayout layoutMidMsg, @NonNull LinearLayout layoutMidMsgConnecting,
      @NonNull LinearLayout layoutMidMsgDisconnect, @NonNull LinearLayout layoutSetting,
      @NonNull LinearLayout layoutTimeline, @NonNull TextView layoutTimelineUiDuration,
      @NonNull TextView layoutTimelineUiPosition, @NonNull TimeSeekBar ptbVideoPlayTimeline,
      @NonNull RemoteControllerView rcvRemoteController,
      @NonNull DrawableView rcvRemoteControllerAddVolumeImg,
      @NonNull TextView rcvRemoteControllerAddVolumeMsg,
      @NonNull LinearLayout rcvRemoteControllerButtons,
      @NonNull RelativeLayout rcvRemoteControllerContainer,
      @NonNull View rcvRemoteControllerDisconnect,
      @NonNull DrawableView rcvRemoteControllerFastForwardImg,
      @NonNull TextView rcvRemoteControllerFastForwardMsg,
      @NonNull DrawableView rcvRemoteControllerPlayImg, @NonNull TextView rcvRemoteControllerPlayMsg,
      @NonNull DrawableView rcvRemoteControllerRewindImg,
      @NonNull TextView rcvRemoteControllerRewindMsg,
      @NonNull DrawableView rcvRemoteControllerSubVolumeImg,
      @NonNull TextView rcvRemoteControllerSubVolumeMsg, @NonNull LinearLayout rlTopController,
      @NonNull FrameLayout root, @NonNull TextView tvCastHelpMsg,
      @NonNull TextView tvCastPauseMsg, @NonNull TextView tvCastTitle,
      @NonNull TextView tvEquipmentSelect, @NonNull TextView tvSource,
      @NonNull TextView tvVideoDefinition, @NonNull TextView tvVideoSelect,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.animateLayout = animateLayout;
    this.ivCastHelpIcon = ivCastHelpIcon;
    this.ivController = ivController;
    this.ivInnerCircle = ivInnerCircle;
    this.ivOuterCircle = ivOuterCircle;
    this.ivProgress = ivProgress;
    this.ivSourceIcon = ivSourceIcon;
    this.ivVideoStopCast = ivVideoStopCast;
    this.layoutBack = layoutBack;
    this.layoutContainer = layoutContainer;
    this.layoutMidMsg = layoutMidMsg;
    this.layoutMidMsgConnecting = layoutMidMsgConnecting;
    this.layoutMidMsgDisconnect = layoutMidMsgDisconnect;
    this.layoutSetting = layoutSetting;
    this.layoutTimeline = layoutTimeline;
    this.layoutTimelineUiDuration = layoutTimelineUiDuration;
    this.layoutTimelineUiPosition = layoutTimelineUiPosition;
    this.ptbVideoPlayTimeline = ptbVideoPlayTimeline;
    this.rcvRemoteController = rcvRemoteController;
    this.rcvRemoteControllerAddVolumeImg = rcvRemoteControllerAddVolumeImg;
    this.rcvRemoteControllerAddVolumeMsg = rcvRemoteControllerAddVolumeMsg;
    this.rcvRemoteControllerButtons = rcvRemoteControllerButtons;
    this.rcvRemoteControllerContainer = rcvRemoteControllerContainer;
    this.rcvRemoteControllerDisconnect = rcvRemoteControllerDisconnect;
    this.rcvRemoteControllerFastForwardImg = rcvRemoteControllerFastForwardImg;
    this.rcvRemoteControllerFastForwardMsg = rcvRemoteControllerFastForwardMsg;
    this.rcvRemoteControllerPlayImg = rcvRemoteControllerPlayImg;
    this.rcvRemoteControllerPlayMsg = rcvRemoteControllerPlayMsg;
    this.rcvRemoteControllerRewindImg = rcvRemoteControllerRewindImg;
    this.rcvRemoteControllerRewindMsg = rcvRemoteControllerRewindMsg;
    this.rcvRemoteControllerSubVolumeImg = rcvRemoteControllerSubVolumeImg;
    this.rcvRemoteControllerSubVolumeMsg = rcvRemoteControllerSubVolumeMsg;
    this.rlTopController = rlTopController;
    this.root = root;
    this.tvCastHelpMsg = tvCastHelpMsg;
    this.tvCastPauseMsg = tvCastPauseMsg;
    this.tvCastTitle = tvCastTitle;
    this.tvEquipmentSelect = tvEquipmentSelect;
    this.tvSource = tvSource;
    this.tvVideoDefinition = tvVideoDefinition;
    this.tvVideoSelect = tvVideoSelect;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout the binding was built from, the same object as root.
    return rootView;
  }

  @NonNull
  public static FilmDetailCastFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the inflater nothing to build layout params from, so the root's
    // own layout attributes are not applied. Use the three-argument form when a container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailCastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so that bind always receives
    // the layout's own root. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.film_detail_cast_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailCastFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Every failed check breaks out to the code after this block. Only a run where all 41 lookups
    // succeed reaches the return inside it.
    missingId: {
      id = R.id.animate_layout;
      // findChildViewById searches the views below rootView, not rootView itself. The result is
      // assigned to the declared type, so a view of another class under this id throws instead of
      // returning null.
      RelativeLayout animateLayout = ViewBindings.findChildViewById(rootView, id);
      if (animateLayout == null) {
        break missingId;
      }

      id = R.id.iv_cast_help_icon;
      DrawableView ivCastHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCastHelpIcon == null) {
        break missingId;
      }

      id = R.id.iv_controller;
      ImageView ivController = ViewBindings.findChildViewById(rootView, id);
      if (ivController == null) {
        break missingId;
      }

      id = R.id.iv_inner_circle;
      ImageView ivInnerCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivInnerCircle == null) {
        break missingId;
      }

      id = R.id.iv_outer_circle;
      ImageView ivOuterCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivOuterCircle == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.iv_source_icon;
      DrawableView ivSourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_stop_cast;
      ImageButton ivVideoStopCast = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoStopCast == null) {
        break missingId;
      }

      id = R.id.layout_back;
      ImageButton layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.layout_mid_msg;
      LinearLayout layoutMidMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutMidMsg == null) {
        break missingId;
      }

      id = R.id.layout_mid_msg_connecting;
      LinearLayout layoutMidMsgConnecting = ViewBindings.findChildViewById(rootView, id);
      if (layoutMidMsgConnecting == null) {
        break missingId;
      }

      id = R.id.layout_mid_msg_disconnect;
      LinearLayout layoutMidMsgDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (layoutMidMsgDisconnect == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      LinearLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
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

      // rcvRemoteController is looked up here, but its Img and Msg children that follow are also
      // looked up from rootView directly, not from inside it.
      id = R.id.rcv_remote_controller;
      RemoteControllerView rcvRemoteController = ViewBindings.findChildViewById(rootView, id);
      if (rcvRemoteController == null) {
        break missingId;
      }

      id = R.id.rcv_remote_controller_add_volume_img;
      DrawableView rcvRemoteControllerAddVolumeImg = ViewBindings.findChildViewById(rootView, id);
      if (rcvRemoteControllerAddVolumeImg == null) {
        break missingId;
      }

      id = R.id.rcv_remote_controller_add_volume_msg;
      TextView rcvRemoteControllerAddVolumeMsg = ViewBindings.findChildViewById(rootView, id);
      if (rcvRemoteControllerAddVolumeMsg == null) {
        break missingId;
      }

      id = R.id.rcv_remote_controller_buttons;
      LinearLayout rcvRemoteControllerButtons = ViewBindings.findChildViewById(rootView, id);
      if (rcvRemoteControllerButtons == null) {
        break missingId;
      }

      id = R.id.rcv_remote_controller_container;
      RelativeLayout rcvRemoteControllerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcvRemoteControllerContainer == null) {
        break missingId;
      }

      id = R.id.rcv_remote_controller_disconnect;
      View rcvRemoteControllerDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (rcvRemoteControllerDisconnect == null) {
        break missingId;
      }

      id = R.id.rcv_remote_controller_fast_forward_img;
      DrawableView rcvRemoteControllerFastForwardImg = ViewBindings.findChildViewById(rootView, id);
      if (rcvRemoteControllerFastForwardImg == null) {
        break missingId;
      }

      id = R.id.rcv_remote_controller_fast_forward_msg;
      TextView rcvRemoteControllerFastForwardMsg = ViewBindings.findChildViewById(rootView, id);
      if (rcvRemoteControllerFastForwardMsg == null) {
        break missingId;
      }

      id = R.id.rcv_remote_controller_play_img;
      DrawableView rcvRemoteControllerPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (rcvRemoteControllerPlayImg == null) {
        break missingId;
      }

      id = R.id.rcv_remote_controller_play_msg;
      TextView rcvRemoteControllerPlayMsg = ViewBindings.findChildViewById(rootView, id);
      if (rcvRemoteControllerPlayMsg == null) {
        break missingId;
      }

      id = R.id.rcv_remote_controller_rewind_img;
      DrawableView rcvRemoteControllerRewindImg = ViewBindings.findChildViewById(rootView, id);
      if (rcvRemoteControllerRewindImg == null) {
        break missingId;
      }

      id = R.id.rcv_remote_controller_rewind_msg;
      TextView rcvRemoteControllerRewindMsg = ViewBindings.findChildViewById(rootView, id);
      if (rcvRemoteControllerRewindMsg == null) {
        break missingId;
      }

      id = R.id.rcv_remote_controller_sub_volume_img;
      DrawableView rcvRemoteControllerSubVolumeImg = ViewBindings.findChildViewById(rootView, id);
      if (rcvRemoteControllerSubVolumeImg == null) {
        break missingId;
      }

      id = R.id.rcv_remote_controller_sub_volume_msg;
      TextView rcvRemoteControllerSubVolumeMsg = ViewBindings.findChildViewById(rootView, id);
      if (rcvRemoteControllerSubVolumeMsg == null) {
        break missingId;
      }

      // rlTopController is the last lookup before the root cast. Its name starts with rl, yet it
      // is typed LinearLayout.
      id = R.id.rl_top_controller;
      LinearLayout rlTopController = ViewBindings.findChildViewById(rootView, id);
      if (rlTopController == null) {
        break missingId;
      }

      // This cast reuses rootView rather than looking anything up, so id is not updated. A root
      // that is not a FrameLayout fails here with ClassCastException, not the missing-view error.
      FrameLayout root = (FrameLayout) rootView;

      // The tv lookups come last, so a missing tv view is reported only when all 33 earlier
      // lookups succeeded. For example, if both iv_progress and tv_source are missing, the message
      // names iv_progress.
      id = R.id.tv_cast_help_msg;
      TextView tvCastHelpMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCastHelpMsg == null) {
        break missingId;
      }

      id = R.id.tv_cast_pause_msg;
      TextView tvCastPauseMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCastPauseMsg == null) {
        break missingId;
      }

      id = R.id.tv_cast_title;
      TextView tvCastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCastTitle == null) {
        break missingId;
      }

      id = R.id.tv_equipment_select;
      TextView tvEquipmentSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentSelect == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_video_definition;
      TextView tvVideoDefinition = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDefinition == null) {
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

      // Both rootView and root are passed, as the same FrameLayout under two names. Each argument
      // fills the constructor parameter in its position.
      return new FilmDetailCastFragmentBinding((FrameLayout) rootView, animateLayout, ivCastHelpIcon,
          ivController, ivInnerCircle, ivOuterCircle, ivProgress, ivSourceIcon, ivVideoStopCast,
          layoutBack, layoutContainer, layoutMidMsg, layoutMidMsgConnecting,
          layoutMidMsgDisconnect, layoutSetting, layoutTimeline, layoutTimelineUiDuration,
          layoutTimelineUiPosition, ptbVideoPlayTimeline, rcvRemoteController,
          rcvRemoteControllerAddVolumeImg, rcvRemoteControllerAddVolumeMsg,
          rcvRemoteControllerButtons, rcvRemoteControllerContainer, rcvRemoteControllerDisconnect,
          rcvRemoteControllerFastForwardImg, rcvRemoteControllerFastForwardMsg,
          rcvRemoteControllerPlayImg, rcvRemoteControllerPlayMsg, rcvRemoteControllerRewindImg,
          rcvRemoteControllerRewindMsg, rcvRemoteControllerSubVolumeImg,
          rcvRemoteControllerSubVolumeMsg, rlTopController, root, tvCastHelpMsg, tvCastPauseMsg,
          tvCastTitle, tvEquipmentSelect, tvSource, tvVideoDefinition, tvVideoSelect, tvVideoTitle);
    }
    // Reached only after a break. getResourceName turns the int id into its full
    // package:type/entry name, so a missing R.id.tv_source gives a message ending in id/tv_source.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here, even though nothing was dereferenced, so callers
    // catching it cannot tell this case from a real null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
