/*
 * Wraps a layout whose root is a single COUIButton, exposed both as the root and as buttonWidget.
 * inflate builds the layout and bind only checks for null and casts, so no child lookups can fail.
 */
package com.heytap.yoli.stablesuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.button.COUIButton;
import com.heytap.yoli.stablesuit.R;

public final class YoliStablesuitPreferenceWidgetButtonBinding implements ViewBinding {
  @NonNull
  private final COUIButton rootView;

  /**
   * This is the same button object that getRoot returns.
   */
  @NonNull
  public final COUIButton buttonWidget;

  private YoliStablesuitPreferenceWidgetButtonBinding(@NonNull COUIButton rootView,
      @NonNull COUIButton buttonWidget) {
    this.rootView = rootView;
    this.buttonWidget = buttonWidget;
  }

  @Override
  @NonNull
  public COUIButton getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliStablesuitPreferenceWidgetButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliStablesuitPreferenceWidgetButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind sees the button itself. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.yoli_stablesuit_preference_widget_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliStablesuitPreferenceWidgetButtonBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message "rootView", since the cast below would accept null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a COUIButton makes this cast throw ClassCastException.
    COUIButton buttonWidget = (COUIButton) rootView;

    return new YoliStablesuitPreferenceWidgetButtonBinding((COUIButton) rootView, buttonWidget);
  }
}
