/*
 * Binds a ConstraintLayout root holding a DanMuPublishView and an outer view, and exposes both
 * along with the root. Callers inflate through either overload or bind an existing tree. bind
 * checks the publish view first and the outer view second, and constructs the binding only when
 * both are present.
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

public final class FilmDanMuDetailPublishDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DanMuPublishView danMuPublishView;

  @NonNull
  public final View outView;

  private FilmDanMuDetailPublishDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static FilmDanMuDetailPublishDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDanMuDetailPublishDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is needed only when attaching. With the one-argument overload the root stays
    // detached, and the caller must add it to a container itself.
    View root = inflater.inflate(2131558938, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDanMuDetailPublishDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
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

      return new FilmDanMuDetailPublishDialogBinding((ConstraintLayout) rootView, danMuPublishView,
          outView);
    }
    // If the id has no resource name, getResourceName throws Resources.NotFoundException instead
    // of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
