/*
 * Binds the player's controller overlay: a ConstraintLayout root with lock, speed, play-or-pause,
 * a bottom placeholder, a container, a title bar and an included play-end section. bind looks up
 * each child in a fixed order. It breaks out of the labeled block with id set to the first one not
 * found, then throws with that id's resource name. The included section is found as a plain view
 * and then handed to CalneTroPlayEndVerticalBinding, so this class stores that nested binding
 * rather than the view.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.mid_kit.common.view.PlayerTitleBarView;
import com.oplus.sysvideoplayer.R;

public final class SysPlayerControllerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView playerUiControlLock;

  @NonNull
  public final TextView playerUiControlSpeed;

  /**
   * Held as a plain View, so a view of any type with this id passes bind.
   */
  @NonNull
  public final View playerUiControllerBottomPlaceholder;

  @NonNull
  public final RelativeLayout playerUiControllerContainer;

  @NonNull
  public final ImageView playerUiPlayOrPause;

  /**
   * The same object as rootView, taken from the root without a lookup.
   */
  @NonNull
  public final ConstraintLayout sysPlayerControllerViewLayout;

  /**
   * Holds the nested binding for the view with id sys_video_play_end. This gives access to that
   * section's own children instead of only to the included view.
   */
  @NonNull
  public final CalneTroPlayEndVerticalBinding calneTroPlayEnd;

  @NonNull
  public final PlayerTitleBarView titleBar;

  private SysPlayerControllerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView playerUiControlLock, @NonNull TextView playerUiControlSpeed,
      @NonNull View playerUiControllerBottomPlaceholder,
      @NonNull RelativeLayout playerUiControllerContainer, @NonNull ImageView playerUiPlayOrPause,
      @NonNull ConstraintLayout sysPlayerControllerViewLayout,
      @NonNull CalneTroPlayEndVerticalBinding calneTroPlayEnd,
      @NonNull PlayerTitleBarView titleBar) {
    this.rootView = rootView;
    this.playerUiControlLock = playerUiControlLock;
    this.playerUiControlSpeed = playerUiControlSpeed;
    this.playerUiControllerBottomPlaceholder = playerUiControllerBottomPlaceholder;
    this.playerUiControllerContainer = playerUiControllerContainer;
    this.playerUiPlayOrPause = playerUiPlayOrPause;
    this.sysPlayerControllerViewLayout = sysPlayerControllerViewLayout;
    this.calneTroPlayEnd = calneTroPlayEnd;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SysPlayerControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysPlayerControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, so parent only lends layout params. The attach
    // is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.sys_player_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysPlayerControllerViewBinding bind(@NonNull View rootView) {
    // id records the child being looked up, so after a break it names the first absent one. For
    // example, a layout lacking player_ui_play_or_pause while the four earlier views exist stops
    // at the fifth check with that id.
    int id;
    missingId: {
      id = R.id.player_ui_control_lock;
      ImageView playerUiControlLock = (ImageView) ViewBindings.findChildViewById(rootView, R.id.player_ui_control_lock);
      if (playerUiControlLock == null) {
        break missingId;
      }

      id = R.id.player_ui_control_speed;
      TextView playerUiControlSpeed = (TextView) ViewBindings.findChildViewById(rootView, R.id.player_ui_control_speed);
      if (playerUiControlSpeed == null) {
        break missingId;
      }

      id = R.id.player_ui_controller_bottom_placeholder;
      // No cast is needed here because the field is a plain View.
      View playerUiControllerBottomPlaceholder = ViewBindings.findChildViewById(rootView, R.id.player_ui_controller_bottom_placeholder);
      if (playerUiControllerBottomPlaceholder == null) {
        break missingId;
      }

      id = R.id.player_ui_controller_container;
      RelativeLayout playerUiControllerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.player_ui_controller_container);
      if (playerUiControllerContainer == null) {
        break missingId;
      }

      id = R.id.player_ui_play_or_pause;
      ImageView playerUiPlayOrPause = (ImageView) ViewBindings.findChildViewById(rootView, R.id.player_ui_play_or_pause);
      if (playerUiPlayOrPause == null) {
        break missingId;
      }

      // No id is set for this step, because taking the root cannot hit the null check. A root that
      // is not a ConstraintLayout throws ClassCastException here, after five children were found.
      ConstraintLayout sysPlayerControllerViewLayout = (ConstraintLayout) rootView;

      id = R.id.sys_video_play_end;
      // The included view is looked up like the others first, so its absence is reported by id
      // before the nested bind runs.
      View calneTroPlayEnd = ViewBindings.findChildViewById(rootView, R.id.sys_video_play_end);
      if (calneTroPlayEnd == null) {
        break missingId;
      }
      // Binding the include can itself throw if a view required by CalneTroPlayEndVerticalBinding
      // is absent, before the title bar is looked up.
      CalneTroPlayEndVerticalBinding binding_calneTroPlayEnd = CalneTroPlayEndVerticalBinding.bind(calneTroPlayEnd);

      id = R.id.title_bar;
      PlayerTitleBarView titleBar = (PlayerTitleBarView) ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      return new SysPlayerControllerViewBinding((ConstraintLayout) rootView, playerUiControlLock,
          playerUiControlSpeed, playerUiControllerBottomPlaceholder, playerUiControllerContainer,
          playerUiPlayOrPause, sysPlayerControllerViewLayout, binding_calneTroPlayEnd, titleBar);
    }
    // Reached only through a break; getResourceName returns the package:type/name form of the
    // stored id and throws if these resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
