/*
 * Binds a ConstraintLayout root holding a LinearLayout and a FrameLayout, exposed as fragmentsPa
 * and videoFrameLayout. inflate builds the tree and calls bind. bind looks up both children in
 * order and builds the binding only when both exist; otherwise it throws naming the first missing
 * id.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilmDetailCastActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fragmentsPa;

  @NonNull
  public final FrameLayout videoFrameLayout;

  private FilmDetailCastActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fragmentsPa, @NonNull FrameLayout videoFrameLayout) {
    this.rootView = rootView;
    this.fragmentsPa = fragmentsPa;
    this.videoFrameLayout = videoFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailCastActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailCastActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558943, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailCastActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This child is searched first, so a layout missing both children reports this id, and
      // videoFrameLayout is never looked up.
      id = 2131363402;
      LinearLayout fragmentsPa = ViewBindings.findChildViewById(rootView, id);
      if (fragmentsPa == null) {
        break missingId;
      }

      id = 2131366917;
      // The FrameLayout type is enforced only at this assignment. A view with this id but of
      // another type throws ClassCastException instead of producing the missing-view message.
      FrameLayout videoFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameLayout == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; any other root type fails here after both child
      // lookups have already succeeded.
      return new FilmDetailCastActivityBinding((ConstraintLayout) rootView, fragmentsPa,
          videoFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
