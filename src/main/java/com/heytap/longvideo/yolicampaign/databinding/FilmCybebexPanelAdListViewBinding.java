/*
 * Binds the ad list layout, which has no looked-up children. The inflated root LinearLayout serves
 * both as the binding root and as the adListRoot field. inflate builds the layout and passes it to
 * bind, which only checks the root for null and casts it.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.longvideo.yolicampaign.R;

/**
 * Binding for film_cybebex_panel_ad_list_view, whose root view is itself the adListRoot field.
 */
public final class FilmCybebexPanelAdListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, taken from the same cast in bind.
   */
  @NonNull
  public final LinearLayout adListRoot;

  private FilmCybebexPanelAdListViewBinding(@NonNull LinearLayout rootView,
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
  public static FilmCybebexPanelAdListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params come from no parent and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCybebexPanelAdListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but returned as the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.film_cybebex_panel_ad_list_view, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCybebexPanelAdListViewBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null rootView would pass through and
    // the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    LinearLayout adListRoot = (LinearLayout) rootView;

    return new FilmCybebexPanelAdListViewBinding((LinearLayout) rootView, adListRoot);
  }
}
