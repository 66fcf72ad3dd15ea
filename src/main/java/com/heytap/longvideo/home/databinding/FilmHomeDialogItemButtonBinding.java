/*
 * Binds a layout whose root is a COUICardView holding a TextView and a DrawableView: inflate
 * creates it detached and optionally attaches it, and bind looks up the two children by id. The
 * root is exposed both through getRoot and as navigationButtonContainer.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.common.image.widget.DrawableView;

public final class FilmHomeDialogItemButtonBinding implements ViewBinding {
  @NonNull
  private final COUICardView rootView;

  @NonNull
  public final TextView navigationButton;

  @NonNull
  public final COUICardView navigationButtonContainer;

  @NonNull
  public final DrawableView navigationImage;

  private FilmHomeDialogItemButtonBinding(@NonNull COUICardView rootView,
      @NonNull TextView navigationButton, @NonNull COUICardView navigationButtonContainer,
      @NonNull DrawableView navigationImage) {
    this.rootView = rootView;
    this.navigationButton = navigationButton;
    this.navigationButtonContainer = navigationButtonContainer;
    this.navigationImage = navigationImage;
  }

  @Override
  @NonNull
  public COUICardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeDialogItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeDialogItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps bind working on the inflated root;
    // inflating straight into the parent would return the parent instead.
    View root = inflater.inflate(2131559066, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeDialogItemButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If navigationButton is absent, id keeps its value and the break skips the image lookup, so
    // only the first absent view is ever reported.
    missingId: {
      id = 2131364456;
      TextView navigationButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationButton == null) {
        break missingId;
      }

      // The container is the root cast, not a lookup, so it cannot be missing; the cast sits
      // between the two lookups, so a wrong root type surfaces only after navigationButton is
      // found.
      COUICardView navigationButtonContainer = (COUICardView) rootView;

      id = 2131364460;
      DrawableView navigationImage = ViewBindings.findChildViewById(rootView, id);
      if (navigationImage == null) {
        break missingId;
      }

      return new FilmHomeDialogItemButtonBinding((COUICardView) rootView, navigationButton,
          navigationButtonContainer, navigationImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
