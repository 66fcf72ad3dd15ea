/*
 * Wraps the film_home_item_advertise layout, rooted in a ConstraintLayout, around its one required
 * child view under advertise_play_view. inflate builds the layout and calls bind. bind returns the
 * binding if that child is found, or throws a NullPointerException naming its id.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.ad.widget.YoliLongVideoAdView;
import com.heytap.longvideo.home.R;

public final class FilmHomeItemAdvertiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoliLongVideoAdView advertisePlayView;

  private FilmHomeItemAdvertiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoliLongVideoAdView advertisePlayView) {
    this.rootView = rootView;
    this.advertisePlayView = advertisePlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeItemAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeItemAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so the result is the inflated root and not the parent. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.film_home_item_advertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeItemAdvertiseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This single lookup is the only way to reach the exception below, so id always names
      // advertise_play_view there.
      id = R.id.advertise_play_view;
      YoliLongVideoAdView advertisePlayView = ViewBindings.findChildViewById(rootView, id);
      if (advertisePlayView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class fails this cast with
      // ClassCastException after the lookup has passed.
      return new FilmHomeItemAdvertiseBinding((ConstraintLayout) rootView, advertisePlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
