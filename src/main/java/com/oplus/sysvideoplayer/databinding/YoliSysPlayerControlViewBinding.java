/*
 * Binds the yoli_sys_player_control_view layout, whose root is a RelativeLayout, to five typed
 * child views. The inflate methods create the tree and pass its root to bind. bind looks the ids
 * up in a fixed order and builds the object only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id, so no caller sees a binding with a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.sysvideoplayer.R;

public final class YoliSysPlayerControlViewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout. It is the view passed to bind, not a looked-up child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView playerUiControlLock;

  @NonNull
  public final TextView playerUiControlSpeed;

  /**
   * Typed as plain View, so only View methods are available without a cast. Like the other fields,
   * it is final and set once by the private constructor.
   */
  @NonNull
  public final View playerUiControllerBottomPlaceholder;

  @NonNull
  public final RelativeLayout playerUiControllerContainer;

  @NonNull
  public final ImageView playerUiPlayOrPause;

  /**
   * Private; bind is the only caller and checks all five children for null before passing them in.
   */
  private YoliSysPlayerControlViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView playerUiControlLock, @NonNull TextView playerUiControlSpeed,
      @NonNull View playerUiControllerBottomPlaceholder,
      @NonNull RelativeLayout playerUiControllerContainer,
      @NonNull ImageView playerUiPlayOrPause) {
    this.rootView = rootView;
    this.playerUiControlLock = playerUiControlLock;
    this.playerUiControlSpeed = playerUiControlSpeed;
    this.playerUiControllerBottomPlaceholder = playerUiControllerBottomPlaceholder;
    this.playerUiControllerContainer = playerUiControllerContainer;
    this.playerUiPlayOrPause = playerUiPlayOrPause;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliSysPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliSysPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root and can still use parent
    // to build its LayoutParams. Attaching is done below instead.
    View root = inflater.inflate(R.layout.yoli_sys_player_control_view, parent, false);
    // If attachToParent is true, parent must not be null. The root is attached before bind checks
    // any id, so it remains attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliSysPlayerControlViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup leaves the failing id in place when a break leaves the
      // block. For example, if the speed and lock views are both missing, the lock id is reported
      // because it is checked first.
      id = R.id.player_ui_control_lock;
      // The generic result is cast to ImageView on assignment, so a view of another class under
      // this id throws ClassCastException instead of reaching the null check.
      ImageView playerUiControlLock = ViewBindings.findChildViewById(rootView, id);
      if (playerUiControlLock == null) {
        break missingId;
      }

      id = R.id.player_ui_control_speed;
      TextView playerUiControlSpeed = ViewBindings.findChildViewById(rootView, id);
      if (playerUiControlSpeed == null) {
        break missingId;
      }

      id = R.id.player_ui_controller_bottom_placeholder;
      View playerUiControllerBottomPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (playerUiControllerBottomPlaceholder == null) {
        break missingId;
      }

      id = R.id.player_ui_controller_container;
      RelativeLayout playerUiControllerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerUiControllerContainer == null) {
        break missingId;
      }

      id = R.id.player_ui_play_or_pause;
      ImageView playerUiPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (playerUiPlayOrPause == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new YoliSysPlayerControlViewBinding((RelativeLayout) rootView,
          playerUiControlLock, playerUiControlSpeed, playerUiControllerBottomPlaceholder,
          playerUiControllerContainer, playerUiPlayOrPause);
    }
    // Converts the last id that was set into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
