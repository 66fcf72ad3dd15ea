/*
 * Binds the player's bottom controller layout: a ConstraintLayout root holding the time labels,
 * seek bar, fullscreen, backward, forward, play-or-pause and speed controls. Both inflate
 * overloads end in bind, which looks up each required child by id in a fixed order and builds the
 * binding only when every one is found. A failed lookup leaves the labeled block early with that
 * lookup's id still in id. bind then turns that id into a resource name for the thrown exception.
 * All fields are final and set once in the constructor.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.browser.player.ui.widget.TimeSeekBar;
import com.oplus.sysvideoplayer.R;

public final class SysPlayerControllerBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout playerUiBottom;

  @NonNull
  public final TextView playerUiDuration;

  @NonNull
  public final ImageView playerUiFullscreen;

  @NonNull
  public final TextView playerUiPosition;

  /**
   * Typed as TimeSeekBar, so the layout's view with this id must be that class or a subclass.
   * Otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final TimeSeekBar playerUiProgress;

  @NonNull
  public final LinearLayout playerUiTop;

  @NonNull
  public final ImageView sysPlayerBackwardIv;

  @NonNull
  public final ImageView sysPlayerForwardIv;

  @NonNull
  public final ImageView sysPlayerPlayOrPauseIv;

  @NonNull
  public final TextView sysPlayerSpeedTv;

  private SysPlayerControllerBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout playerUiBottom, @NonNull TextView playerUiDuration,
      @NonNull ImageView playerUiFullscreen, @NonNull TextView playerUiPosition,
      @NonNull TimeSeekBar playerUiProgress, @NonNull LinearLayout playerUiTop,
      @NonNull ImageView sysPlayerBackwardIv, @NonNull ImageView sysPlayerForwardIv,
      @NonNull ImageView sysPlayerPlayOrPauseIv, @NonNull TextView sysPlayerSpeedTv) {
    this.rootView = rootView;
    this.playerUiBottom = playerUiBottom;
    this.playerUiDuration = playerUiDuration;
    this.playerUiFullscreen = playerUiFullscreen;
    this.playerUiPosition = playerUiPosition;
    this.playerUiProgress = playerUiProgress;
    this.playerUiTop = playerUiTop;
    this.sysPlayerBackwardIv = sysPlayerBackwardIv;
    this.sysPlayerForwardIv = sysPlayerForwardIv;
    this.sysPlayerPlayOrPauseIv = sysPlayerPlayOrPauseIv;
    this.sysPlayerSpeedTv = sysPlayerSpeedTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SysPlayerControllerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysPlayerControllerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but with parent given lets the root take layout params
    // from parent. The add happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sys_player_controller_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysPlayerControllerBottomBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it names the first child not found. For
    // example, with player_ui_bottom present but player_ui_duration absent, the block stops at the
    // second check and the message names player_ui_duration.
    int id;
    // Any break jumps past the return to the throw below, so only a complete set of children
    // reaches the constructor.
    missingId: {
      id = R.id.player_ui_bottom;
      // findChildViewById searches under the root and returns null when no view has this id. The
      // cast runs on a found view, so a wrong view type throws ClassCastException instead of
      // taking the missing-id path.
      ConstraintLayout playerUiBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.player_ui_bottom);
      if (playerUiBottom == null) {
        break missingId;
      }

      id = R.id.player_ui_duration;
      TextView playerUiDuration = (TextView) ViewBindings.findChildViewById(rootView, R.id.player_ui_duration);
      if (playerUiDuration == null) {
        break missingId;
      }

      id = R.id.player_ui_fullscreen;
      ImageView playerUiFullscreen = (ImageView) ViewBindings.findChildViewById(rootView, R.id.player_ui_fullscreen);
      if (playerUiFullscreen == null) {
        break missingId;
      }

      id = R.id.player_ui_position;
      TextView playerUiPosition = (TextView) ViewBindings.findChildViewById(rootView, R.id.player_ui_position);
      if (playerUiPosition == null) {
        break missingId;
      }

      id = R.id.player_ui_progress;
      TimeSeekBar playerUiProgress = (TimeSeekBar) ViewBindings.findChildViewById(rootView, R.id.player_ui_progress);
      if (playerUiProgress == null) {
        break missingId;
      }

      id = R.id.player_ui_top;
      LinearLayout playerUiTop = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.player_ui_top);
      if (playerUiTop == null) {
        break missingId;
      }

      id = R.id.sys_player_backward_iv;
      ImageView sysPlayerBackwardIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sys_player_backward_iv);
      if (sysPlayerBackwardIv == null) {
        break missingId;
      }

      id = R.id.sys_player_forward_iv;
      ImageView sysPlayerForwardIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sys_player_forward_iv);
      if (sysPlayerForwardIv == null) {
        break missingId;
      }

      id = R.id.sys_player_play_or_pause_iv;
      ImageView sysPlayerPlayOrPauseIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sys_player_play_or_pause_iv);
      if (sysPlayerPlayOrPauseIv == null) {
        break missingId;
      }

      id = R.id.sys_player_speed_tv;
      TextView sysPlayerSpeedTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.sys_player_speed_tv);
      if (sysPlayerSpeedTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, so a root of another type fails only after all
      // ten children were found.
      return new SysPlayerControllerBottomBinding((ConstraintLayout) rootView, playerUiBottom,
          playerUiDuration, playerUiFullscreen, playerUiPosition, playerUiProgress, playerUiTop,
          sysPlayerBackwardIv, sysPlayerForwardIv, sysPlayerPlayOrPauseIv, sysPlayerSpeedTv);
    }
    // getResourceName gives the full package:type/name form of the stored id, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message names the missing id, rather than a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
