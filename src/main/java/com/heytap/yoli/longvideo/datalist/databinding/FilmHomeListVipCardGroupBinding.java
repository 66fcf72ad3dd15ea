/*
 * Binds the film_home_list_vip_card_group layout, exposing only its episode RecyclerView. inflate
 * builds the tree detached, attaches it on request and calls bind, which requires the list_episode
 * child and casts the root to ConstraintLayout.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.longvideo.datalist.R;

public final class FilmHomeListVipCardGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required child; bind throws rather than leave this null.
   */
  @NonNull
  public final RecyclerView listEpisode;

  private FilmHomeListVipCardGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listEpisode) {
    this.rootView = rootView;
    this.listEpisode = listEpisode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeListVipCardGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeListVipCardGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.film_home_list_vip_card_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeListVipCardGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_episode;
      RecyclerView listEpisode = ViewBindings.findChildViewById(rootView, id);
      if (listEpisode == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FilmHomeListVipCardGroupBinding((ConstraintLayout) rootView, listEpisode);
    }
    // Only list_episode can be missing, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
