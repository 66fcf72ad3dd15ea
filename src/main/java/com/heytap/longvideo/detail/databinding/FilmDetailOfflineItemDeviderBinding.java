/*
 * Binds the divider row layout, which has no identified child views, so the binding keeps only its
 * root. inflate builds the tree from the layout resource and bind validates and casts that root.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.heytap.longvideo.detail.R;

public final class FilmDetailOfflineItemDeviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FilmDetailOfflineItemDeviderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailOfflineItemDeviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailOfflineItemDeviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.film_detail_offline_item_devider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailOfflineItemDeviderBinding bind(@NonNull View rootView) {
    // No child lookup exists to fail, and casting null succeeds, so without this check a null root
    // would yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FilmDetailOfflineItemDeviderBinding((ConstraintLayout) rootView);
  }
}
