/*
 * Binds the layout film_detail_offline_activity_download_second_page, whose single FrameLayout
 * root also serves as fragmentContainerView. inflate creates the tree detached, adds it to parent
 * on request, and passes it to bind. bind does no child lookups at all.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.longvideo.detail.R;

public final class FilmDetailOfflineActivityDownloadSecondPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerView;

  private FilmDetailOfflineActivityDownloadSecondPageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailOfflineActivityDownloadSecondPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailOfflineActivityDownloadSecondPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.film_detail_offline_activity_download_second_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailOfflineActivityDownloadSecondPageBinding bind(@NonNull View rootView) {
    // There are no children to find, so this explicit null check is the only failure path besides
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // fragmentContainerView and the root are the same view, so getRoot() and this field return one
    // object.
    FrameLayout fragmentContainerView = (FrameLayout) rootView;

    return new FilmDetailOfflineActivityDownloadSecondPageBinding((FrameLayout) rootView,
        fragmentContainerView);
  }
}
