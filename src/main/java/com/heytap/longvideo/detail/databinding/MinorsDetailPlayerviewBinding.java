/*
 * Binds the minors_detail_playerview layout: a MotionLayout root containing a mask View, a
 * ReactiveGuide, a MinorsPlayerView, a FrameLayout and a FilmPlayerPluginContainer. inflate
 * creates the tree without attaching it, optionally adds it to the parent, and then bind checks
 * five child ids one after another. The root is exposed twice, through getRoot and through the
 * public filmPlayerContainerRootView field, which bind takes from the root itself instead of
 * searching for it.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ReactiveGuide;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.player.core.view.FilmPlayerPluginContainer;
import com.heytap.minors.player.ui.view.MinorsPlayerView;

public final class MinorsDetailPlayerviewBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * Typed as plain View, so callers get only the base View API for this child unless they cast.
   */
  @NonNull
  public final View filmDetailMask;

  @NonNull
  public final ReactiveGuide filmHorizFoldGuide;

  /**
   * Same object as rootView; it is set from a cast of the root, not from an id lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final MotionLayout filmPlayerContainerRootView;

  @NonNull
  public final MinorsPlayerView minorsPlayerView;

  @NonNull
  public final FrameLayout operationContainer;

  @NonNull
  public final FilmPlayerPluginContainer pluginContainer;

  private MinorsDetailPlayerviewBinding(@NonNull MotionLayout rootView,
      @NonNull View filmDetailMask, @NonNull ReactiveGuide filmHorizFoldGuide,
      @NonNull MotionLayout filmPlayerContainerRootView,
      @NonNull MinorsPlayerView minorsPlayerView, @NonNull FrameLayout operationContainer,
      @NonNull FilmPlayerPluginContainer pluginContainer) {
    this.rootView = rootView;
    this.filmDetailMask = filmDetailMask;
    this.filmHorizFoldGuide = filmHorizFoldGuide;
    this.filmPlayerContainerRootView = filmPlayerContainerRootView;
    this.minorsPlayerView = minorsPlayerView;
    this.operationContainer = operationContainer;
    this.pluginContainer = pluginContainer;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinorsDetailPlayerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinorsDetailPlayerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.minors_detail_playerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinorsDetailPlayerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.film_detail_mask;
      View filmDetailMask = ViewBindings.findChildViewById(rootView, id);
      if (filmDetailMask == null) {
        break missingId;
      }

      id = R.id.film_horiz_fold_guide;
      ReactiveGuide filmHorizFoldGuide = ViewBindings.findChildViewById(rootView, id);
      if (filmHorizFoldGuide == null) {
        break missingId;
      }

      // No null check is needed here because the value is the root cast to MotionLayout; a wrong
      // root type throws ClassCastException at this point, before minors_player_view is searched.
      MotionLayout filmPlayerContainerRootView = (MotionLayout) rootView;

      id = R.id.minors_player_view;
      MinorsPlayerView minorsPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (minorsPlayerView == null) {
        break missingId;
      }

      id = R.id.operation_container;
      FrameLayout operationContainer = ViewBindings.findChildViewById(rootView, id);
      if (operationContainer == null) {
        break missingId;
      }

      id = R.id.plugin_container;
      FilmPlayerPluginContainer pluginContainer = ViewBindings.findChildViewById(rootView, id);
      if (pluginContainer == null) {
        break missingId;
      }

      return new MinorsDetailPlayerviewBinding((MotionLayout) rootView, filmDetailMask,
          filmHorizFoldGuide, filmPlayerContainerRootView, minorsPlayerView, operationContainer,
          pluginContainer);
    }
    // Reached only through a break, so id is one of the five child ids and never the root's, since
    // the root is taken by cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
