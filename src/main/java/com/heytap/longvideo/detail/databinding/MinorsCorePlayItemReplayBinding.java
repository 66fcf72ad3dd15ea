/*
 * Wraps the minors_core_play_item_replay layout, whose ConstraintLayout root holds the four
 * TextViews that bind finds by id. inflate builds the view tree and delegates to bind. bind
 * resolves the four ids in a fixed order and leaves the labelled block at the first absent one, so
 * the constructor only ever receives non-null views.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

public final class MinorsCorePlayItemReplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completeTips;

  @NonNull
  public final TextView otherVideoBtn;

  @NonNull
  public final TextView replay;

  @NonNull
  public final TextView tvVideoTitle;

  private MinorsCorePlayItemReplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completeTips, @NonNull TextView otherVideoBtn, @NonNull TextView replay,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.completeTips = completeTips;
    this.otherVideoBtn = otherVideoBtn;
    this.replay = replay;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinorsCorePlayItemReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload yields a detached root with no parent-derived layout params, which
    // the caller must add to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinorsCorePlayItemReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.minors_core_play_item_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinorsCorePlayItemReplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so after a break the variable names the view
      // that failed; if complete_tips and other_video_btn resolve but replay does not, the
      // exception reports replay and tv_video_title is never searched.
      id = R.id.complete_tips;
      TextView completeTips = ViewBindings.findChildViewById(rootView, id);
      if (completeTips == null) {
        break missingId;
      }

      id = R.id.other_video_btn;
      TextView otherVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherVideoBtn == null) {
        break missingId;
      }

      id = R.id.replay;
      TextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated or supplied root is a ConstraintLayout; any other root type
      // raises ClassCastException here even when all four children were found.
      return new MinorsCorePlayItemReplayBinding((ConstraintLayout) rootView, completeTips,
          otherVideoBtn, replay, tvVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
