/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the binding's root is
 * that parent rather than a new view. inflate adds the layout's views to the parent and then binds
 * against it. bind finds the error container, hint text and replay text by id, in that order, and
 * throws on the first missing one. There is no overload without a parent.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.longvideo.datalist.R;

public final class FilmListPlayErrorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout csErrorView;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvErrorViewReplay;

  private FilmListPlayErrorViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout csErrorView, @NonNull TextView tvErrorHint,
      @NonNull TextView tvErrorViewReplay) {
    this.rootView = rootView;
    this.csErrorView = csErrorView;
    this.tvErrorHint = tvErrorHint;
    this.tvErrorViewReplay = tvErrorViewReplay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmListPlayErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the layout would have nowhere to attach and bind
    // would have no root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. The lookups in bind then
    // search inside that parent, which may hold other children too.
    inflater.inflate(R.layout.film_list_play_error_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FilmListPlayErrorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cs_error_view;
      ConstraintLayout csErrorView = ViewBindings.findChildViewById(rootView, id);
      if (csErrorView == null) {
        break missingId;
      }

      id = R.id.tv_error_hint;
      TextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint == null) {
        break missingId;
      }

      id = R.id.tv_error_view_replay;
      TextView tvErrorViewReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorViewReplay == null) {
        break missingId;
      }

      return new FilmListPlayErrorViewBinding(rootView, csErrorView, tvErrorHint,
          tvErrorViewReplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
