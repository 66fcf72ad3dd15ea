/*
 * Gives typed access to the film_special_list_item_navigation layout, whose root view is itself a
 * SupportMoreNearRecyclerView, so there is nothing to look up by ID. Both inflate methods inflate
 * the layout and pass the root to bind, which checks it for null and casts it. The same object is
 * stored as rootView and as listEpisode.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.longvideo.home.R;
import com.heytap.yoli.longvideo.datalist.widget.SupportMoreNearRecyclerView;

public final class FilmSpecialListItemNavigationBinding implements ViewBinding {
  @NonNull
  private final SupportMoreNearRecyclerView rootView;

  @NonNull
  public final SupportMoreNearRecyclerView listEpisode;

  private FilmSpecialListItemNavigationBinding(@NonNull SupportMoreNearRecyclerView rootView,
      @NonNull SupportMoreNearRecyclerView listEpisode) {
    this.rootView = rootView;
    this.listEpisode = listEpisode;
  }

  @Override
  @NonNull
  public SupportMoreNearRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmSpecialListItemNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmSpecialListItemNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below so that bind receives the
    // list itself. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.film_special_list_item_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmSpecialListItemNavigationBinding bind(@NonNull View rootView) {
    // The cast below would let a null through, so a null root is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // listEpisode and the root are one object. The cast throws ClassCastException if the layout
    // root has another type.
    SupportMoreNearRecyclerView listEpisode = (SupportMoreNearRecyclerView) rootView;

    return new FilmSpecialListItemNavigationBinding((SupportMoreNearRecyclerView) rootView,
        listEpisode);
  }
}
