/*
 * Binds a small layout, rooted at a LinearLayout, that holds two container rows and two
 * ScaleSimpleDraweeView children, and exposes all four as final fields. inflate builds the view
 * tree and hands its root to bind. bind looks each id up in turn and throws NullPointerException
 * naming the first id it can't find, so any instance it returns has every field non-null.
 */
package com.heytap.yoli.stablesuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.mid_kit.common.view.ScaleSimpleDraweeView;
import com.heytap.yoli.stablesuit.R;

public final class YoliStablesuitTransmitDialogAdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNoInterest;

  @NonNull
  public final LinearLayout layoutReport;

  @NonNull
  public final ScaleSimpleDraweeView noInterest;

  @NonNull
  public final ScaleSimpleDraweeView report;

  private YoliStablesuitTransmitDialogAdLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNoInterest, @NonNull LinearLayout layoutReport,
      @NonNull ScaleSimpleDraweeView noInterest, @NonNull ScaleSimpleDraweeView report) {
    this.rootView = rootView;
    this.layoutNoInterest = layoutNoInterest;
    this.layoutReport = layoutReport;
    this.noInterest = noInterest;
    this.report = report;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliStablesuitTransmitDialogAdLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliStablesuitTransmitDialogAdLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here and done by addView instead; with attachToParent true, a null
    // parent makes that call fail.
    View root = inflater.inflate(R.layout.yoli_stablesuit_transmit_dialog_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliStablesuitTransmitDialogAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it on the missing view. If only
    // layout_report is absent, layout_no_interest passes and the message names layout_report.
    missingId: {
      id = R.id.layout_no_interest;
      LinearLayout layoutNoInterest = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInterest == null) {
        break missingId;
      }

      id = R.id.layout_report;
      LinearLayout layoutReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutReport == null) {
        break missingId;
      }

      id = R.id.no_interest;
      ScaleSimpleDraweeView noInterest = ViewBindings.findChildViewById(rootView, id);
      if (noInterest == null) {
        break missingId;
      }

      id = R.id.report;
      ScaleSimpleDraweeView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; rootView must be a LinearLayout or the cast
      // throws.
      return new YoliStablesuitTransmitDialogAdLayoutBinding((LinearLayout) rootView,
          layoutNoInterest, layoutReport, noInterest, report);
    }
    // Resolves the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
