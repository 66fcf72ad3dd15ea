/*
 * Holds typed references to the views of one layout whose root is a LinearLayout holding an
 * ImageView (arrow) and a TextView (control). Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or hand an already inflated root straight to
 * bind. bind looks up each child by resource id and builds the holder only when every lookup
 * succeeds, so an instance never carries a null view field; otherwise it throws, naming the
 * missing view.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliWidgetCommentItemCommnetSecondControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView control;

  private YoliWidgetCommentItemCommnetSecondControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView control) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.control = control;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentItemCommnetSecondControlBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentItemCommnetSecondControlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root and the
    // parent, if any, only supplies layout parameters; attaching happens separately just below.
    View root = inflater.inflate(2131560391, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws a NullPointerException; the
      // one-argument inflate avoids that by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentItemCommnetSecondControlBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = 2131362084;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = 2131362649;
      TextView control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new YoliWidgetCommentItemCommnetSecondControlBinding((LinearLayout) rootView, arrow,
          control);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
