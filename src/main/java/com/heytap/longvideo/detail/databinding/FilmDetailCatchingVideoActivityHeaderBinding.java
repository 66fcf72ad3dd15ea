/*
 * Inflates a header layout and binds its two required children, a return container and a title
 * text view, to final fields. Both inflate overloads end in bind, which finds each child by ID in
 * a fixed order. It either builds the binding or throws with the resource name of the first view
 * it could not find.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilmDetailCatchingVideoActivityHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerReturn;

  @NonNull
  public final TextView title;

  private FilmDetailCatchingVideoActivityHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerReturn, @NonNull TextView title) {
    this.rootView = rootView;
    this.headerReturn = headerReturn;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailCatchingVideoActivityHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailCatchingVideoActivityHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false; attaching is
    // done by the addView call below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(2131558955, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailCatchingVideoActivityHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that view's ID, so
    // the exception names the first missing view in lookup order.
    missingId: {
      id = 2131363498;
      LinearLayout headerReturn = ViewBindings.findChildViewById(rootView, id);
      if (headerReturn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The inflated root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FilmDetailCatchingVideoActivityHeaderBinding((RelativeLayout) rootView,
          headerReturn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
