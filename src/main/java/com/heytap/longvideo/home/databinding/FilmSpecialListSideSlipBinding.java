/*
 * Gives typed access to the film_special_list_side_slip layout, whose root view is itself a
 * ScrollingNearRecyclerView. Because the layout has no child to look up, bind only rejects a null
 * view and casts it. Both inflate methods end in bind, and the one object is stored both as
 * rootView and as listEpisode.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.longvideo.home.R;
import com.heytap.yoli.component.view.ScrollingNearRecyclerView;

public final class FilmSpecialListSideSlipBinding implements ViewBinding {
  @NonNull
  private final ScrollingNearRecyclerView rootView;

  @NonNull
  public final ScrollingNearRecyclerView listEpisode;

  private FilmSpecialListSideSlipBinding(@NonNull ScrollingNearRecyclerView rootView,
      @NonNull ScrollingNearRecyclerView listEpisode) {
    this.rootView = rootView;
    this.listEpisode = listEpisode;
  }

  @Override
  @NonNull
  public ScrollingNearRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmSpecialListSideSlipBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmSpecialListSideSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent.
    // When attachToParent is true, addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.film_special_list_side_slip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmSpecialListSideSlipBinding bind(@NonNull View rootView) {
    // The cast below would accept null, so the null case fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // listEpisode is the root itself. The cast throws ClassCastException if the layout root is not
    // a ScrollingNearRecyclerView.
    ScrollingNearRecyclerView listEpisode = (ScrollingNearRecyclerView) rootView;

    return new FilmSpecialListSideSlipBinding((ScrollingNearRecyclerView) rootView, listEpisode);
  }
}
