/*
 * Collects the replay-screen layout film_core_play_item_replay into typed final fields. inflate
 * builds the tree, bind finds six required descendants by id, and the private constructor stores
 * them with the FrameLayout root. A missing view stops bind at the first absent id, which is then
 * reported by its resource name.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

public final class FilmCorePlayItemReplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView layoutBack;

  @NonNull
  public final LinearLayout layoutBackContainer;

  @NonNull
  public final LinearLayoutCompat layoutPipView;

  @NonNull
  public final TextView replay;

  @NonNull
  public final TextView tvPipHint;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Three TextViews are passed by position, so replay, tvPipHint and tvVideoTitle must keep this
   * order in the call inside bind or they would bind to the wrong views without a compile error.
   */
  private FilmCorePlayItemReplayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView layoutBack, @NonNull LinearLayout layoutBackContainer,
      @NonNull LinearLayoutCompat layoutPipView, @NonNull TextView replay,
      @NonNull TextView tvPipHint, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.layoutBack = layoutBack;
    this.layoutBackContainer = layoutBackContainer;
    this.layoutPipView = layoutPipView;
    this.replay = replay;
    this.tvPipHint = tvPipHint;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCorePlayItemReplayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCorePlayItemReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; attaching by hand keeps root, not parent, as the view
    // given to bind, and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.film_core_play_item_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCorePlayItemReplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id set to that view's id; the statements after the block
    // run only on that path.
    missingId: {
      id = R.id.layout_back;
      ImageView layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_back_container;
      LinearLayout layoutBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackContainer == null) {
        break missingId;
      }

      id = R.id.layout_pip_view;
      LinearLayoutCompat layoutPipView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPipView == null) {
        break missingId;
      }

      id = R.id.replay;
      TextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.tv_pip_hint;
      TextView tvPipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPipHint == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; a root that is not a FrameLayout fails here with
      // ClassCastException instead of the missing-view error.
      return new FilmCorePlayItemReplayBinding((FrameLayout) rootView, layoutBack,
          layoutBackContainer, layoutPipView, replay, tvPipHint, tvVideoTitle);
    }
    // Resolves the failing id to its resource name, so a missing replay view is reported with a
    // name ending in id/replay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
