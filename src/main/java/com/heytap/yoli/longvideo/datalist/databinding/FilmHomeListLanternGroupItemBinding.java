/*
 * Binds the film_home_list_lantern_group_item layout: a ConstraintLayout root that is
 * lanternContainer, with a DrawableView and a TextView found beneath it. bind checks the image
 * first, then the text, and builds the instance only if both exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class FilmHomeListLanternGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lanternContainer;

  @NonNull
  public final DrawableView lanternImage;

  @NonNull
  public final TextView lanternText;

  private FilmHomeListLanternGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lanternContainer, @NonNull DrawableView lanternImage,
      @NonNull TextView lanternText) {
    this.rootView = rootView;
    this.lanternContainer = lanternContainer;
    this.lanternImage = lanternImage;
    this.lanternText = lanternText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeListLanternGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until a parent assigns layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeListLanternGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.film_home_list_lantern_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeListLanternGroupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself, cast before any id is set. A root of another type throws a
      // ClassCastException.
      ConstraintLayout lanternContainer = (ConstraintLayout) rootView;

      id = R.id.lanternImage;
      DrawableView lanternImage = ViewBindings.findChildViewById(rootView, id);
      if (lanternImage == null) {
        break missingId;
      }

      id = R.id.lanternText;
      TextView lanternText = ViewBindings.findChildViewById(rootView, id);
      if (lanternText == null) {
        break missingId;
      }

      return new FilmHomeListLanternGroupItemBinding((ConstraintLayout) rootView, lanternContainer,
          lanternImage, lanternText);
    }
    // id holds whichever lookup failed: with lanternImage present and lanternText missing, the
    // message names lanternText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
