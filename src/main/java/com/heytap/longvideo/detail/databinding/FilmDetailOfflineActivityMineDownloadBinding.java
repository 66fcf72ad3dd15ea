/*
 * Wraps the layout film_detail_offline_activity_mine_download, a lone FrameLayout root, in a
 * binding whose fragmentContainerView field is that same root. inflate builds the view detached,
 * attaches it to parent on request, and calls bind. bind only checks for null and casts.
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

public final class FilmDetailOfflineActivityMineDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerView;

  private FilmDetailOfflineActivityMineDownloadBinding(@NonNull FrameLayout rootView,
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
  public static FilmDetailOfflineActivityMineDownloadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailOfflineActivityMineDownloadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from the
    // parent. If attachToParent is true and parent is null, the addView call throws.
    View root = inflater.inflate(R.layout.film_detail_offline_activity_mine_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailOfflineActivityMineDownloadBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup happens here. The cast throws a ClassCastException if the root is not a
    // FrameLayout.
    FrameLayout fragmentContainerView = (FrameLayout) rootView;

    return new FilmDetailOfflineActivityMineDownloadBinding((FrameLayout) rootView,
        fragmentContainerView);
  }
}
