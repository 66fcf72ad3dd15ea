/*
 * Wraps a layout with a LinearLayout root and one required RecyclerView child. inflate creates the
 * tree and calls bind, which finds the RecyclerView by id and builds the instance, or throws a
 * NullPointerException naming the missing id.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

/**
 * The single public field is set once, through the private constructor, by bind.
 */
public final class FilmDetailFullScreenSeriesPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHorizonSeries;

  private FilmDetailFullScreenSeriesPopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHorizonSeries) {
    this.rootView = rootView;
    this.rvHorizonSeries = rvHorizonSeries;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailFullScreenSeriesPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailFullScreenSeriesPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is returned and parent only supplies layout params.
    View root = inflater.inflate(R.layout.film_detail_full_screen_series_pop, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailFullScreenSeriesPopBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    // The only break path leaves id at R.id.rv_horizon_series, so that is the only id this method
    // can report.
    missingId: {
      id = R.id.rv_horizon_series;
      RecyclerView rvHorizonSeries = ViewBindings.findChildViewById(rootView, id);
      if (rvHorizonSeries == null) {
        break missingId;
      }

      // The root is cast here, so a non-LinearLayout root throws ClassCastException even after the
      // child was found.
      return new FilmDetailFullScreenSeriesPopBinding((LinearLayout) rootView, rvHorizonSeries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
