/*
 * Binds an episode list item, whose root is a RelativeLayout, to its status image and title text.
 * inflate creates the view tree and bind resolves both children by id. Callers then read
 * ivSeriesStatus and tvSeriesTitle directly, and getRoot returns the RelativeLayout.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

public final class FilmCoreAdapterItemSeriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSeriesStatus;

  @NonNull
  public final TextView tvSeriesTitle;

  private FilmCoreAdapterItemSeriesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSeriesStatus, @NonNull TextView tvSeriesTitle) {
    this.rootView = rootView;
    this.ivSeriesStatus = ivSeriesStatus;
    this.tvSeriesTitle = tvSeriesTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCoreAdapterItemSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCoreAdapterItemSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root correct layout params. Attaching
    // happens only through addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.film_core_adapter_item_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCoreAdapterItemSeriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The status image is checked before the title. If both are missing, only iv_series_status
    // appears in the exception, because id is not advanced past the first failure.
    missingId: {
      id = R.id.iv_series_status;
      ImageView ivSeriesStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSeriesStatus == null) {
        break missingId;
      }

      id = R.id.tv_series_title;
      TextView tvSeriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the root has a different type.
      return new FilmCoreAdapterItemSeriesBinding((RelativeLayout) rootView, ivSeriesStatus,
          tvSeriesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
