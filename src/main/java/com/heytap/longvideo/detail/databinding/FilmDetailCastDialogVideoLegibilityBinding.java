/*
 * Wraps the film_detail_cast_dialog_video_legibility layout, whose root is itself the only view it
 * exposes, a RecyclerView. inflate builds the layout and passes it to bind. bind does no id
 * lookup, so no missing-view error can arise here.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.heytap.longvideo.detail.R;

public final class FilmDetailCastDialogVideoLegibilityBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvVideoLegibility;

  private FilmDetailCastDialogVideoLegibilityBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvVideoLegibility) {
    this.rootView = rootView;
    this.rvVideoLegibility = rvVideoLegibility;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailCastDialogVideoLegibilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailCastDialogVideoLegibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that the inflater still builds the root's layout params
    // against parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.film_detail_cast_dialog_video_legibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailCastDialogVideoLegibilityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvVideoLegibility and rootView hold the same object. A root that is not a RecyclerView fails
    // this cast with ClassCastException.
    RecyclerView rvVideoLegibility = (RecyclerView) rootView;

    return new FilmDetailCastDialogVideoLegibilityBinding((RecyclerView) rootView, rvVideoLegibility);
  }
}
