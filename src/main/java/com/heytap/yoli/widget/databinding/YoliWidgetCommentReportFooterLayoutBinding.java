/*
 * Binds a layout whose RelativeLayout root contains one EditText, otherReasonEt. Both inflate
 * methods inflate without attaching, optionally add the root to the parent, and pass it to bind.
 * bind does a single id lookup and either returns the holder or throws with the resource name of
 * that view.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliWidgetCommentReportFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText otherReasonEt;

  private YoliWidgetCommentReportFooterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText otherReasonEt) {
    this.rootView = rootView;
    this.otherReasonEt = otherReasonEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentReportFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentReportFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, so bind always receives the
    // RelativeLayout and not the parent.
    View root = inflater.inflate(2131560393, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentReportFooterLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = 2131364584;
      EditText otherReasonEt = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonEt == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root handed to bind is not a RelativeLayout.
      return new YoliWidgetCommentReportFooterLayoutBinding((RelativeLayout) rootView,
          otherReasonEt);
    }
    // Only one lookup exists, so the message always names otherReasonEt's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
