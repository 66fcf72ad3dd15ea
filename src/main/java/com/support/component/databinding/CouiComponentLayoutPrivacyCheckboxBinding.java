/*
 * Gives typed access to the coui_component_layout_privacy_checkbox layout: a COUICheckBox, a
 * ConstraintLayout, a plain View and two text views under a LinearLayout root. inflate builds the
 * tree and passes its root to bind. bind resolves each of the five ids in turn and builds the
 * binding only when all exist; otherwise it throws a NullPointerException naming the first id not
 * found.
 */
package com.support.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.support.component.R;

public final class CouiComponentLayoutPrivacyCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUICheckBox checkbox;

  @NonNull
  public final ConstraintLayout checkboxLayout;

  /**
   * Typed as View, so any view class under checkbox_line satisfies bind.
   */
  @NonNull
  public final View checkboxLine;

  @NonNull
  public final TextView checkboxSummary;

  @NonNull
  public final TextView checkboxTitle;

  private CouiComponentLayoutPrivacyCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull COUICheckBox checkbox, @NonNull ConstraintLayout checkboxLayout,
      @NonNull View checkboxLine, @NonNull TextView checkboxSummary,
      @NonNull TextView checkboxTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxLayout = checkboxLayout;
    this.checkboxLine = checkboxLine;
    this.checkboxSummary = checkboxSummary;
    this.checkboxTitle = checkboxTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouiComponentLayoutPrivacyCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouiComponentLayoutPrivacyCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root rather than parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.coui_component_layout_privacy_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouiComponentLayoutPrivacyCheckboxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // With checkbox and checkbox_title both absent, the message names checkbox, because it is
      // looked up first and the break skips the rest.
      id = R.id.checkbox;
      COUICheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_layout;
      ConstraintLayout checkboxLayout = rootView.findViewById(id);
      if (checkboxLayout == null) {
        break missingId;
      }

      id = R.id.checkbox_line;
      View checkboxLine = rootView.findViewById(id);
      if (checkboxLine == null) {
        break missingId;
      }

      id = R.id.checkbox_summary;
      TextView checkboxSummary = rootView.findViewById(id);
      if (checkboxSummary == null) {
        break missingId;
      }

      id = R.id.checkbox_title;
      TextView checkboxTitle = rootView.findViewById(id);
      if (checkboxTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a LinearLayout.
      return new CouiComponentLayoutPrivacyCheckboxBinding((LinearLayout) rootView, checkbox,
          checkboxLayout, checkboxLine, checkboxSummary, checkboxTitle);
    }
    // id still holds the failed lookup; getResourceName expands it to package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
