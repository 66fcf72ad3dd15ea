/*
 * Gives typed access to a DanMuPublishView and an outer view under a ConstraintLayout root. It has
 * the same shape as the detail publish binding but inflates a different layout resource. inflate
 * hands the new tree to bind. bind finds the two children in order and throws a
 * NullPointerException naming the first absent id.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.danmu.widget.DanMuPublishView;

public final class FilmDanMuFullscreenPublishDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DanMuPublishView danMuPublishView;

  @NonNull
  public final View outView;

  private FilmDanMuFullscreenPublishDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull DanMuPublishView danMuPublishView, @NonNull View outView) {
    this.rootView = rootView;
    this.danMuPublishView = danMuPublishView;
    this.outView = outView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDanMuFullscreenPublishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDanMuFullscreenPublishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558939, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDanMuFullscreenPublishDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Both child ids match those used by the detail publish binding; only the layout resource
      // inflated above differs.
      id = 2131362794;
      DanMuPublishView danMuPublishView = ViewBindings.findChildViewById(rootView, id);
      if (danMuPublishView == null) {
        break missingId;
      }

      id = 2131364588;
      View outView = ViewBindings.findChildViewById(rootView, id);
      if (outView == null) {
        break missingId;
      }

      // The constructor is private and bind either returns here or throws below, so callers never
      // receive a binding with a missing child field.
      return new FilmDanMuFullscreenPublishDialogBinding((ConstraintLayout) rootView,
          danMuPublishView, outView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
