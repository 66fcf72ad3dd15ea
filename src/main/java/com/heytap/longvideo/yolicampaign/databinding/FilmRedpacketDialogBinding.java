/*
 * Binds a dialog layout with a LinearLayoutCompat root that contains a close ImageView, a
 * ConstraintLayout content area and a DrawableView image. The three ids come from imported library
 * R classes instead of numeric literals. bind checks them in the order close, content, image and
 * throws at the first absent view.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.support.appcompat.R;

public final class FilmRedpacketDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final DrawableView image;

  private FilmRedpacketDialogBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout content, @NonNull DrawableView image) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmRedpacketDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmRedpacketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559134, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmRedpacketDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup is by the integer value of this library id constant, so whichever child in the
      // inflated tree carries that id is returned and cast to ImageView.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, R.id.close);
      if (close == null) {
        break missingId;
      }

      // Fully qualified so it uses the transition library's id constants. The view found with this
      // id must be a ConstraintLayout, or the assignment fails with ClassCastException.
      id = androidx.transition.R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, androidx.transition.R.id.content);
      if (content == null) {
        break missingId;
      }

      id = androidx.transition.R.id.image;
      DrawableView image = ViewBindings.findChildViewById(rootView, androidx.transition.R.id.image);
      if (image == null) {
        break missingId;
      }

      // All three lookups succeeded by this point, so the constructor receives only non-null
      // views.
      return new FilmRedpacketDialogBinding((LinearLayoutCompat) rootView, close, content, image);
    }
    // id records the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
