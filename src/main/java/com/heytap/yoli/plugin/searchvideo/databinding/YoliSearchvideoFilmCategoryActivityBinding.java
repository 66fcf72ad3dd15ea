/*
 * Wraps a layout whose only bound view is its FrameLayout root, so bind skips any child lookup and
 * simply casts the root.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchvideoFilmCategoryActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final FrameLayout mainLayout;

  private YoliSearchvideoFilmCategoryActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliSearchvideoFilmCategoryActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliSearchvideoFilmCategoryActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yoli_searchvideo_film_category_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliSearchvideoFilmCategoryActivityBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what keeps a null root from
    // producing a holder whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout; no child is searched.
    FrameLayout mainLayout = (FrameLayout) rootView;

    return new YoliSearchvideoFilmCategoryActivityBinding((FrameLayout) rootView, mainLayout);
  }
}
