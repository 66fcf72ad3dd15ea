/*
 * Binds a small layout with an AppCompatImageView and two TextViews under a ConstraintLayout root.
 * Inflation feeds into bind, which resolves the three children by id. One of those ids comes from
 * a library R class rather than a literal. bind throws NullPointerException with the resource name
 * of the first child not present, so a returned binding has all three fields set.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilmDetailCastSelectDeviceLogoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView recommendation;

  @NonNull
  public final TextView title;

  private FilmDetailCastSelectDeviceLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView logo, @NonNull TextView recommendation, @NonNull TextView title) {
    this.rootView = rootView;
    this.logo = logo;
    this.recommendation = recommendation;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailCastSelectDeviceLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailCastSelectDeviceLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself; attachment happens by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(2131558950, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailCastSelectDeviceLogoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block whose breaks jump past the constructor call to the error path, carrying the
    // last assigned id.
    missingId: {
      id = 2131364216;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = 2131364966;
      TextView recommendation = ViewBindings.findChildViewById(rootView, id);
      if (recommendation == null) {
        break missingId;
      }

      // Taken from androidx.media.R instead of a literal value, so the layout's title view must
      // use that library-declared id to be found here.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other root type throws ClassCastException
      // after all three children were found.
      return new FilmDetailCastSelectDeviceLogoBinding((ConstraintLayout) rootView, logo,
          recommendation, title);
    }
    // Only reached by a break; the exception message names the resource of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
