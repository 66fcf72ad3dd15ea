/*
 * Binds one interact item: a LinearLayout root holding a DrawableView icon and a TextView label.
 * inflate builds the film_detail_interact_item_view layout detached, adds it to a parent on
 * request and hands it to bind, which FilmDetailInteractViewBinding also calls for each of its
 * four item roots.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.detail.R;

public final class FilmDetailInteractItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: the root LinearLayout is exposed under this name as well.
   */
  @NonNull
  public final LinearLayout interactGroup;

  @NonNull
  public final DrawableView interactIcon;

  @NonNull
  public final TextView interactText;

  private FilmDetailInteractItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout interactGroup, @NonNull DrawableView interactIcon,
      @NonNull TextView interactText) {
    this.rootView = rootView;
    this.interactGroup = interactGroup;
    this.interactIcon = interactIcon;
    this.interactText = interactText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailInteractItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailInteractItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters while leaving the
    // add to the step below.
    View root = inflater.inflate(R.layout.film_detail_interact_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a LinearLayout; it is cast before any lookup, so a different root type
   * throws ClassCastException ahead of any missing-id check.
   */
  @NonNull
  public static FilmDetailInteractItemViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    LinearLayout interactGroup = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.interact_icon;
      DrawableView interactIcon = ViewBindings.findChildViewById(rootView, id);
      if (interactIcon == null) {
        break missingId;
      }

      id = R.id.interact_text;
      TextView interactText = ViewBindings.findChildViewById(rootView, id);
      if (interactText == null) {
        break missingId;
      }

      // rootView and interactGroup both receive the same cast view.
      return new FilmDetailInteractItemViewBinding((LinearLayout) rootView, interactGroup, interactIcon,
          interactText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
