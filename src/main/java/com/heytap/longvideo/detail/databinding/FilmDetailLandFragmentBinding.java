/*
 * Binds the film_detail_land_fragment resource, a FrameLayout root with one required FrameLayout
 * child, player_container. Both inflate overloads end in bind, which either returns the binding or
 * throws when that child is absent.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

public final class FilmDetailLandFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout playerContainer;

  private FilmDetailLandFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout playerContainer) {
    this.rootView = rootView;
    this.playerContainer = playerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailLandFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailLandFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.film_detail_land_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailLandFragmentBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's descendants but not the root itself, so
    // player_container must sit on a child.
    FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, R.id.player_container);
    if (playerContainer == null) {
      // With a single lookup, no label or shared id variable is needed, and the id is named
      // directly in the message.
      String missingId = rootView.getResources().getResourceName(R.id.player_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the inflated root is not a FrameLayout.
    return new FilmDetailLandFragmentBinding((FrameLayout) rootView, playerContainer);
  }
}
