/*
 * Binds the film_home_list_lantern_group layout, a ConstraintLayout root holding one
 * ScrollingNearRecyclerView. bind treats the root as lanternGroupContainer and looks up the
 * recycler view beneath it. If the recycler view is absent, it throws a NullPointerException with
 * its ID.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.ScrollingNearRecyclerView;
import com.heytap.yoli.longvideo.datalist.R;

public final class FilmHomeListLanternGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lanternGroupContainer;

  @NonNull
  public final ScrollingNearRecyclerView lanternGroupRv;

  private FilmHomeListLanternGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lanternGroupContainer,
      @NonNull ScrollingNearRecyclerView lanternGroupRv) {
    this.rootView = rootView;
    this.lanternGroupContainer = lanternGroupContainer;
    this.lanternGroupRv = lanternGroupRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeListLanternGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeListLanternGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.film_home_list_lantern_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeListLanternGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A cast, not a lookup, made before id is first set. A root of another type throws a
      // ClassCastException here.
      ConstraintLayout lanternGroupContainer = (ConstraintLayout) rootView;

      id = R.id.lanternGroupRv;
      ScrollingNearRecyclerView lanternGroupRv = ViewBindings.findChildViewById(rootView, id);
      if (lanternGroupRv == null) {
        break missingId;
      }

      return new FilmHomeListLanternGroupBinding((ConstraintLayout) rootView, lanternGroupContainer,
          lanternGroupRv);
    }
    // Reached only when lanternGroupRv, the sole lookup, is missing, so the message always names
    // that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
