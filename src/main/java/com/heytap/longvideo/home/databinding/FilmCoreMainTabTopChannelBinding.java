/*
 * Wraps a layout whose root is a LongTabButton with no child lookups: inflate builds the view
 * detached and optionally adds it to the given parent, and bind only null-checks and casts the
 * root.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.longvideo.home.widget.LongTabButton;

public final class FilmCoreMainTabTopChannelBinding implements ViewBinding {
  @NonNull
  private final LongTabButton rootView;

  private FilmCoreMainTabTopChannelBinding(@NonNull LongTabButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LongTabButton getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmCoreMainTabTopChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCoreMainTabTopChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558927, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCoreMainTabTopChannelBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException naming the parameter; a root that is not a
    // LongTabButton fails instead with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FilmCoreMainTabTopChannelBinding((LongTabButton) rootView);
  }
}
