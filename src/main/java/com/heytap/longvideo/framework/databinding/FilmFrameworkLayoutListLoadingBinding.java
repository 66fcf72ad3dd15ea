/*
 * Binds the film_framework_layout_list_loading layout: a LinearLayout root with a TextView
 * load_tip_tv and a ProgressBar loading_pb. The inflate overloads create the layout detached,
 * optionally add it to a parent, and pass the new root to bind. bind finds both children, then
 * casts the root and builds the holder. A missing child throws with its resource name.
 */
package com.heytap.longvideo.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.framework.R;

public final class FilmFrameworkLayoutListLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadTipTv;

  @NonNull
  public final ProgressBar loadingPb;

  private FilmFrameworkLayoutListLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadTipTv, @NonNull ProgressBar loadingPb) {
    this.rootView = rootView;
    this.loadTipTv = loadTipTv;
    this.loadingPb = loadingPb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmFrameworkLayoutListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmFrameworkLayoutListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.film_framework_layout_list_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmFrameworkLayoutListLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.load_tip_tv;
      // load_tip_tv is checked first, so if both children are missing the message names
      // load_tip_tv.
      TextView loadTipTv = ViewBindings.findChildViewById(rootView, id);
      if (loadTipTv == null) {
        break missingId;
      }

      id = R.id.loading_pb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after both lookups succeed. A root of another type
      // therefore only fails, with ClassCastException, once the children have been found.
      return new FilmFrameworkLayoutListLoadingBinding((LinearLayout) rootView, loadTipTv,
          loadingPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
