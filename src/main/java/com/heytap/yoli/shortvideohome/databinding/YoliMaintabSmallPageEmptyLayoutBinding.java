/*
 * Wraps the root LinearLayout of the empty-page layout so callers can inflate it or adopt an
 * existing view, then reach it through getRoot. Both inflate overloads end in bind, which only
 * checks for null and casts, because this layout has no child views to look up.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.shortvideohome.R;

import java.util.Objects;

/**
 * A view binding for the layout yoli_maintab_small_page_empty_layout.xml.
 */
public final class YoliMaintabSmallPageEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private YoliMaintabSmallPageEmptyLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMaintabSmallPageEmptyLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMaintabSmallPageEmptyLayoutBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent fixed at false, so parent only supplies layout parameters;
    // attaching happens by hand below, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.yoli_maintab_small_page_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMaintabSmallPageEmptyLayoutBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new YoliMaintabSmallPageEmptyLayoutBinding((LinearLayout) rootView);
  }
}
