/*
 * Binds the layout film_detail_multi_source_pop, whose LinearLayout root contains one required
 * COUIRecyclerView. inflate creates the view tree detached, attaches it to parent when
 * attachToParent is true, and delegates to bind. bind looks up source_recycle_view by ID.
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

import com.heytap.longvideo.detail.R;

public final class FilmDetailMultiSourcePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUIRecyclerView sourceRecycleView;

  private FilmDetailMultiSourcePopBinding(@NonNull LinearLayout rootView,
      @NonNull COUIRecyclerView sourceRecycleView) {
    this.rootView = rootView;
    this.sourceRecycleView = sourceRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailMultiSourcePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailMultiSourcePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.film_detail_multi_source_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailMultiSourcePopBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break out of this block can only mean source_recycle_view is absent,
    // and id then holds that ID for the message.
    missingId: {
      id = R.id.source_recycle_view;
      COUIRecyclerView sourceRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (sourceRecycleView == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout. Any other root type throws a
      // ClassCastException.
      return new FilmDetailMultiSourcePopBinding((LinearLayout) rootView, sourceRecycleView);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
