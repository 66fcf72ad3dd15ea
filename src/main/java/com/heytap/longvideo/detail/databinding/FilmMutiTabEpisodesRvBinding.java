/*
 * Binds a LinearLayout root that contains an episode RecyclerView and a tab layout. Either inflate
 * overload builds the tree without attaching it and then calls bind. bind requires both children
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.tablayout.COUITabLayout;
import com.heytap.longvideo.detail.R;

public final class FilmMutiTabEpisodesRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUIRecyclerView rvPositive;

  @NonNull
  public final COUITabLayout tabLayout;

  /**
   * Private, so the two child references always come from a successful bind.
   */
  private FilmMutiTabEpisodesRvBinding(@NonNull LinearLayout rootView,
      @NonNull COUIRecyclerView rvPositive, @NonNull COUITabLayout tabLayout) {
    this.rootView = rootView;
    this.rvPositive = rvPositive;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmMutiTabEpisodesRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmMutiTabEpisodesRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching goes through addView below, and a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.film_muti_tab_episodes_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmMutiTabEpisodesRvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is searched before the tab layout. When both are absent, only rv_positive appears
      // in the message.
      id = R.id.rv_positive;
      COUIRecyclerView rvPositive = ViewBindings.findChildViewById(rootView, id);
      if (rvPositive == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      COUITabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // pass.
      return new FilmMutiTabEpisodesRvBinding((LinearLayout) rootView, rvPositive, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
