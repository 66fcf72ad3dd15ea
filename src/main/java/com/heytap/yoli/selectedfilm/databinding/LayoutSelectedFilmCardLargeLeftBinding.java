/*
 * Wraps a layout whose only bound view is its FrameLayout root, exposed both through getRoot and
 * as largeLeftContainer. Both inflate overloads lead to bind, which does no child lookups. bind
 * therefore fails only on a null root or on a root that is not a FrameLayout.
 */
package com.heytap.yoli.selectedfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.selectedfilm.R;

public final class LayoutSelectedFilmCardLargeLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout largeLeftContainer;

  private LayoutSelectedFilmCardLargeLeftBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout largeLeftContainer) {
    this.rootView = rootView;
    this.largeLeftContainer = largeLeftContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedFilmCardLargeLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedFilmCardLargeLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_selected_film_card_large_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedFilmCardLargeLeftBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would produce a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // largeLeftContainer and rootView end up as the same FrameLayout.
    FrameLayout largeLeftContainer = (FrameLayout) rootView;

    return new LayoutSelectedFilmCardLargeLeftBinding((FrameLayout) rootView, largeLeftContainer);
  }
}
