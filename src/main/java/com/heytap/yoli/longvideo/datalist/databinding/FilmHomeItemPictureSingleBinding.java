/*
 * Wraps the single-picture item layout: a DrawableView child under a ConstraintLayout root that is
 * also exposed as rootLayout. inflate builds the layout detached, attaches it on request and calls
 * bind. bind resolves the one child by id and otherwise throws, naming that id.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.longvideo.datalist.R;

/**
 * A view binding for com.heytap.yoli.longvideo.datalist.R.layout.film_home_item_picture_single
 */
public final class FilmHomeItemPictureSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView drawableView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private FilmHomeItemPictureSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView drawableView, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.drawableView = drawableView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeItemPictureSingleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeItemPictureSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens solely through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.film_home_item_picture_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeItemPictureSingleBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, reaching the throw always means no descendant of the root carries
    // R.id.drawableView.
    missingId: {
      id = R.id.drawableView;
      DrawableView drawableView = ViewBindings.findChildViewById(rootView, id);
      if (drawableView == null) {
        break missingId;
      }

      // Cast after the child lookup, so a wrong root type surfaces only when the child is present.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new FilmHomeItemPictureSingleBinding((ConstraintLayout) rootView, drawableView,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
