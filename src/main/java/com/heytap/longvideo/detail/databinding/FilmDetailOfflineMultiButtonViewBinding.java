/*
 * Wraps a two-button bar layout whose root is a LinearLayout, exposing its left and right text
 * buttons. inflate builds the tree from the layout resource and passes the root to bind. bind
 * finds both buttons by ID before building the binding, and otherwise reports the first missing
 * one.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

public final class FilmDetailOfflineMultiButtonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLeftButton;

  @NonNull
  public final TextView tvRightButton;

  private FilmDetailOfflineMultiButtonViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLeftButton, @NonNull TextView tvRightButton) {
    this.rootView = rootView;
    this.tvLeftButton = tvLeftButton;
    this.tvRightButton = tvRightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailOfflineMultiButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Omitting the parent leaves the bar's XML layout parameters unresolved until it is placed in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailOfflineMultiButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; attachment happens below so bind
    // receives the bar's own root.
    View root = inflater.inflate(R.layout.film_detail_offline_multi_button_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailOfflineMultiButtonViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // The left button is checked first, so if both are missing the exception names the left one.
    missingId: {
      id = R.id.tv_left_button;
      TextView tvLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftButton == null) {
        break missingId;
      }

      id = R.id.tv_right_button;
      TextView tvRightButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRightButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, unlike the ConstraintLayout roots of the other row
      // layouts, and fails with ClassCastException for any other type.
      return new FilmDetailOfflineMultiButtonViewBinding((LinearLayout) rootView, tvLeftButton,
          tvRightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
