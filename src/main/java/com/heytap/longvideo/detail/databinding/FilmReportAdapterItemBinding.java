/*
 * Binds a report reason row: a LinearLayoutCompat root holding a check box and a text view.
 * inflate builds the row from its layout and calls bind. bind finds both children in order and
 * throws a NullPointerException naming the first missing id.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.garberex.appcompat.textview.COUITextView;
import com.heytap.longvideo.detail.R;

public final class FilmReportAdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final COUICheckBox checkBoxReason;

  @NonNull
  public final COUITextView tvReportItemReason;

  /**
   * Private; bind supplies both children only after confirming that neither is null.
   */
  private FilmReportAdapterItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull COUICheckBox checkBoxReason, @NonNull COUITextView tvReportItemReason) {
    this.rootView = rootView;
    this.checkBoxReason = checkBoxReason;
    this.tvReportItemReason = tvReportItemReason;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmReportAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmReportAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. When attachToParent is true, addView does it,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.film_report_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmReportAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check box is looked up first. If it is missing, the text view is not searched and the
      // message names checkBox_reason.
      id = R.id.checkBox_reason;
      COUICheckBox checkBoxReason = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxReason == null) {
        break missingId;
      }

      // Reached only when the check box was found. A missing text view here reports
      // tv_report_item_reason.
      id = R.id.tv_report_item_reason;
      COUITextView tvReportItemReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReportItemReason == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new FilmReportAdapterItemBinding((LinearLayoutCompat) rootView, checkBoxReason,
          tvReportItemReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
