/*
 * Binds the yoli_sys_player_controller_bottom layout, whose root is a RelativeLayout, to eleven
 * typed fields. Ten of those fields come from id lookups; one is the root itself. The inflate
 * methods create the tree and hand its root to bind, which checks each lookup in order. Only when
 * all succeed does bind call the private constructor. Otherwise it throws a NullPointerException
 * naming the first id that was not found.
 */
package com.oplus.sysvideoplayer.databinding;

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

import com.heytap.browser.player.ui.widget.TimeSeekBar;
import com.oplus.sysvideoplayer.R;

public final class YoliSysPlayerControllerBottomBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as localVideoBottomControlView.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field is final and set once by the private constructor from the views bind found. The
   * fields are read directly.
   */
  @NonNull
  public final ImageView btnBackward;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final ImageView btnPlayOrPause;

  @NonNull
  public final RelativeLayout controlButtonOverseas;

  /**
   * Holds the root view, not a child found by id, so it is never null once bind has a non-null
   * rootView.
   */
  @NonNull
  public final RelativeLayout localVideoBottomControlView;

  @NonNull
  public final LinearLayout localVideoLocalProgressLine;

  @NonNull
  public final TextView playerUiDuration;

  @NonNull
  public final ImageButton playerUiFullscreen;

  @NonNull
  public final ImageView playerUiPlayOrPauseBtn;

  @NonNull
  public final TextView playerUiPosition;

  @NonNull
  public final TimeSeekBar playerUiProgress;

  /**
   * Private; only bind calls it, after every looked-up view has passed its null check.
   */
  private YoliSysPlayerControllerBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBackward, @NonNull ImageView btnForward,
      @NonNull ImageView btnPlayOrPause, @NonNull RelativeLayout controlButtonOverseas,
      @NonNull RelativeLayout localVideoBottomControlView,
      @NonNull LinearLayout localVideoLocalProgressLine, @NonNull TextView playerUiDuration,
      @NonNull ImageButton playerUiFullscreen, @NonNull ImageView playerUiPlayOrPauseBtn,
      @NonNull TextView playerUiPosition, @NonNull TimeSeekBar playerUiProgress) {
    this.rootView = rootView;
    this.btnBackward = btnBackward;
    this.btnForward = btnForward;
    this.btnPlayOrPause = btnPlayOrPause;
    this.controlButtonOverseas = controlButtonOverseas;
    this.localVideoBottomControlView = localVideoBottomControlView;
    this.localVideoLocalProgressLine = localVideoLocalProgressLine;
    this.playerUiDuration = playerUiDuration;
    this.playerUiFullscreen = playerUiFullscreen;
    this.playerUiPlayOrPauseBtn = playerUiPlayOrPauseBtn;
    this.playerUiPosition = playerUiPosition;
    this.playerUiProgress = playerUiProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliSysPlayerControllerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout_ attributes give no LayoutParams, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliSysPlayerControllerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root, not parent. Any attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.yoli_sys_player_controller_bottom, parent, false);
    // parent must be non-null when attachToParent is true. The root is added before bind runs, so
    // it stays in parent if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliSysPlayerControllerBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup so that a break leaves it holding the failed id. The
      // check order decides which id the message names when several are missing.
      id = R.id.btnBackward;
      // The generic result is cast to ImageView on assignment; a view of another class under this
      // id throws ClassCastException rather than returning null.
      ImageView btnBackward = ViewBindings.findChildViewById(rootView, id);
      if (btnBackward == null) {
        break missingId;
      }

      id = R.id.btnForward;
      ImageView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnPlayOrPause;
      ImageView btnPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayOrPause == null) {
        break missingId;
      }

      id = R.id.control_button_overseas;
      RelativeLayout controlButtonOverseas = ViewBindings.findChildViewById(rootView, id);
      if (controlButtonOverseas == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup or null check is needed, and id is not
      // changed here. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout localVideoBottomControlView = (RelativeLayout) rootView;

      // Lookups resume here; id moves from control_button_overseas to this id before the search.
      id = R.id.local_video_local_progress_line;
      LinearLayout localVideoLocalProgressLine = ViewBindings.findChildViewById(rootView, id);
      if (localVideoLocalProgressLine == null) {
        break missingId;
      }

      id = R.id.player_ui_duration;
      TextView playerUiDuration = ViewBindings.findChildViewById(rootView, id);
      if (playerUiDuration == null) {
        break missingId;
      }

      id = R.id.player_ui_fullscreen;
      ImageButton playerUiFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (playerUiFullscreen == null) {
        break missingId;
      }

      id = R.id.player_ui_play_or_pause_btn;
      ImageView playerUiPlayOrPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (playerUiPlayOrPauseBtn == null) {
        break missingId;
      }

      id = R.id.player_ui_position;
      TextView playerUiPosition = ViewBindings.findChildViewById(rootView, id);
      if (playerUiPosition == null) {
        break missingId;
      }

      id = R.id.player_ui_progress;
      // The result is cast to TimeSeekBar on assignment, so this id must name a view of that class
      // in the layout.
      TimeSeekBar playerUiProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerUiProgress == null) {
        break missingId;
      }

      // rootView is cast again to RelativeLayout for the private root field; it refers to the same
      // object as localVideoBottomControlView.
      return new YoliSysPlayerControllerBottomBinding((RelativeLayout) rootView, btnBackward,
          btnForward, btnPlayOrPause, controlButtonOverseas, localVideoBottomControlView,
          localVideoLocalProgressLine, playerUiDuration, playerUiFullscreen,
          playerUiPlayOrPauseBtn, playerUiPosition, playerUiProgress);
    }
    // id holds the last id set before the break, and getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws here, inflate never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
