/*
 * Binds a layout whose root is a LinearLayout and exposes that root as adListRoot. No child
 * lookups are performed, so bind never reports missing views; it only checks for null and casts.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class FilmTaskForBenefitAdListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same reference as rootView; the layout root is the only view this binding holds.
   */
  @NonNull
  public final LinearLayout adListRoot;

  private FilmTaskForBenefitAdListViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adListRoot) {
    this.rootView = rootView;
    this.adListRoot = adListRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmTaskForBenefitAdListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmTaskForBenefitAdListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559159, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmTaskForBenefitAdListViewBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message rootView when passed null, before the cast is
    // attempted.
    Objects.requireNonNull(rootView, "rootView");

    // Fails with ClassCastException if the root is not a LinearLayout.
    LinearLayout adListRoot = (LinearLayout) rootView;

    return new FilmTaskForBenefitAdListViewBinding((LinearLayout) rootView, adListRoot);
  }
}
