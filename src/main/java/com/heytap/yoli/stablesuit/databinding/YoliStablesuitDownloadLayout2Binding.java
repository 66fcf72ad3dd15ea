/*
 * Holds a binding whose single view is the root AppDownViewContainer. inflate builds the layout
 * from its resource id and bind casts the root without any child lookups, so the root and card
 * fields point at the same object.
 */
package com.heytap.yoli.stablesuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.appupdate.sauupdate.widget.AppDownViewContainer;

public final class YoliStablesuitDownloadLayout2Binding implements ViewBinding {
  @NonNull
  private final AppDownViewContainer rootView;

  /**
   * This is the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final AppDownViewContainer card;

  private YoliStablesuitDownloadLayout2Binding(@NonNull AppDownViewContainer rootView,
      @NonNull AppDownViewContainer card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public AppDownViewContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliStablesuitDownloadLayout2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliStablesuitDownloadLayout2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so bind sees the layout's own root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(2131560197, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliStablesuitDownloadLayout2Binding bind(@NonNull View rootView) {
    // A null root is rejected with the message "rootView", since the cast below would pass null
    // through unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException.
    AppDownViewContainer card = (AppDownViewContainer) rootView;

    return new YoliStablesuitDownloadLayout2Binding((AppDownViewContainer) rootView, card);
  }
}
