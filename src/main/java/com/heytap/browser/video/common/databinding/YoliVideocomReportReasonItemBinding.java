/*
 * Binds one report reason row whose LinearLayout root contains a RadioButton, a ConstraintLayout
 * description container and a TextView. The inflate overloads create the row and delegate to bind.
 * bind resolves the three children in order and throws NullPointerException naming the first
 * absent one.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliVideocomReportReasonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is named checkbox but is typed as RadioButton, so the layout must place a
   * RadioButton under that ID.
   */
  @NonNull
  public final RadioButton checkbox;

  @NonNull
  public final ConstraintLayout descriptionContainer;

  @NonNull
  public final TextView reportText;

  private YoliVideocomReportReasonItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton checkbox, @NonNull ConstraintLayout descriptionContainer,
      @NonNull TextView reportText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.descriptionContainer = descriptionContainer;
    this.reportText = reportText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomReportReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomReportReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation, so the returned view stays the
    // LinearLayout root that bind casts.
    View root = inflater.inflate(2131560263, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomReportReasonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID comes from the imported androidx.appcompat R class, so the row's button must use
      // that library ID.
      id = R.id.checkbox;
      RadioButton checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // This lookup is reached only after the button was found, and a failure here leaves id at
      // the container's ID.
      id = 2131362848;
      ConstraintLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = 2131365028;
      TextView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      // Reached only when all three children exist. A root that is not a LinearLayout throws
      // ClassCastException.
      return new YoliVideocomReportReasonItemBinding((LinearLayout) rootView, checkbox,
          descriptionContainer, reportText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
