/*
 * Wraps a layout whose root is a ConstraintLayout and exposes its arrow image and "more" text as
 * final fields. Both inflate overloads build the view tree and pass the root to bind. bind finds
 * each required child by id and throws if one is absent, so a returned binding holds non-null
 * views. moreLayout is the root itself.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.longvideo.datalist.R;

public final class FilmHomeMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView ivArrow;

  @NonNull
  public final ConstraintLayout moreLayout;

  @NonNull
  public final TextView tvMore;

  private FilmHomeMoreBinding(@NonNull ConstraintLayout rootView, @NonNull DrawableView ivArrow,
      @NonNull ConstraintLayout moreLayout, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.moreLayout = moreLayout;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. Attaching is left
    // to the flag below, which needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.film_home_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeMoreBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break reports the child that was missing. For
    // example, if iv_arrow is found but tv_more is not, the message names tv_more.
    missingId: {
      id = R.id.iv_arrow;
      DrawableView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // No lookup here: the root itself is the layout. A root of another type fails this cast with
      // a ClassCastException.
      ConstraintLayout moreLayout = (ConstraintLayout) rootView;

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new FilmHomeMoreBinding((ConstraintLayout) rootView, ivArrow, moreLayout, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
