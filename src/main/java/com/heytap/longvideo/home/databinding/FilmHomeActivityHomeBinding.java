/*
 * Binds a LinearLayout-rooted layout with two required children, a LinearLayout and a FrameLayout:
 * inflate creates the tree detached and optionally attaches it, and bind resolves the children by
 * id before building the binding. contentsLayout is not looked up at all; it is the root itself,
 * so it and getRoot return the same object.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilmHomeActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentsLayout;

  @NonNull
  public final LinearLayout fragmentsPa;

  @NonNull
  public final FrameLayout videoFrameLayout;

  private FilmHomeActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentsLayout, @NonNull LinearLayout fragmentsPa,
      @NonNull FrameLayout videoFrameLayout) {
    this.rootView = rootView;
    this.contentsLayout = contentsLayout;
    this.fragmentsPa = fragmentsPa;
    this.videoFrameLayout = videoFrameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559063, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeActivityHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException before a missing child could be reported; this cast becomes
      // contentsLayout.
      LinearLayout rootLinearLayout = (LinearLayout) rootView;

      id = 2131363402;
      LinearLayout fragmentsPa = ViewBindings.findChildViewById(rootView, id);
      if (fragmentsPa == null) {
        break missingId;
      }

      id = 2131366917;
      FrameLayout videoFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameLayout == null) {
        break missingId;
      }

      return new FilmHomeActivityHomeBinding((LinearLayout) rootView, rootLinearLayout,
          fragmentsPa, videoFrameLayout);
    }
    // Reached only through break missingId; id then holds the first missing child's id, checked in
    // the order fragmentsPa then videoFrameLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
