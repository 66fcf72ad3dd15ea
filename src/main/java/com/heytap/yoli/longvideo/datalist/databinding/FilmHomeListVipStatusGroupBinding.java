/*
 * Binds the film_home_list_vip_status_group layout, whose root is a CustomConstraintLayout holding
 * an image and an episode list. inflate builds the tree detached, attaches it on request and calls
 * bind. bind looks up the two children by id, stops at the first absent one, and casts the root
 * into both rootView and root.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.longvideo.datalist.R;
import com.heytap.yoli.longvideo.datalist.widget.CustomConstraintLayout;

public final class FilmHomeListVipStatusGroupBinding implements ViewBinding {
  @NonNull
  private final CustomConstraintLayout rootView;

  @NonNull
  public final ImageView clickImage;

  @NonNull
  public final RecyclerView listEpisode;

  /**
   * Set from the cast root in bind, so it is the object getRoot returns.
   */
  @NonNull
  public final CustomConstraintLayout root;

  private FilmHomeListVipStatusGroupBinding(@NonNull CustomConstraintLayout rootView,
      @NonNull ImageView clickImage, @NonNull RecyclerView listEpisode,
      @NonNull CustomConstraintLayout root) {
    this.rootView = rootView;
    this.clickImage = clickImage;
    this.listEpisode = listEpisode;
    this.root = root;
  }

  @Override
  @NonNull
  public CustomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeListVipStatusGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeListVipStatusGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate; with attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.film_home_list_vip_status_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeListVipStatusGroupBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error below names the view that was absent.
    int id;
    missingId: {
      id = R.id.click_image;
      ImageView clickImage = ViewBindings.findChildViewById(rootView, id);
      if (clickImage == null) {
        break missingId;
      }

      id = R.id.list_episode;
      RecyclerView listEpisode = ViewBindings.findChildViewById(rootView, id);
      if (listEpisode == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after both child lookups have
      // passed.
      CustomConstraintLayout root = (CustomConstraintLayout) rootView;

      return new FilmHomeListVipStatusGroupBinding((CustomConstraintLayout) rootView, clickImage,
          listEpisode, root);
    }
    // Only a break reaches here; id is either click_image or list_episode, whichever was found
    // missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
