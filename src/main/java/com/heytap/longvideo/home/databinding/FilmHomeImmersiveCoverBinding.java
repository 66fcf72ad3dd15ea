/*
 * Binds the two child views of the film_home_immersive_cover layout, whose root is a LinearLayout.
 * The inflate methods inflate that layout and pass the root to bind. bind looks up both ids in
 * order and returns a binding only if both are found; otherwise it throws a NullPointerException
 * naming the missing id.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.home.R;

public final class FilmHomeImmersiveCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View coverGradient;

  @NonNull
  public final View coverTop;

  private FilmHomeImmersiveCoverBinding(@NonNull LinearLayout rootView,
      @NonNull View coverGradient, @NonNull View coverTop) {
    this.rootView = rootView;
    this.coverGradient = coverGradient;
    this.coverTop = coverTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeImmersiveCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeImmersiveCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this layout's root. It is added to
    // parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.film_home_immersive_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeImmersiveCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both children are plain View, so a view of any class under these ids is accepted.
      id = R.id.cover_gradient;
      View coverGradient = ViewBindings.findChildViewById(rootView, id);
      if (coverGradient == null) {
        break missingId;
      }

      id = R.id.cover_top;
      View coverTop = ViewBindings.findChildViewById(rootView, id);
      if (coverTop == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a root of another class
      // fails here with ClassCastException.
      return new FilmHomeImmersiveCoverBinding((LinearLayout) rootView, coverGradient, coverTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
