/*
 * Wraps the minors_play_exception_view layout: a LinearLayout root holding a nested LinearLayout
 * and four TextViews. bind resolves btn_view, then error_code, error_left_btn and error_right_btn,
 * then error_title, and builds the holder only after all five are found. inflate is a thin front
 * end that creates the root and then calls bind.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

public final class MinorsPlayExceptionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout separate from the root even though both share the type; it is found by
   * the btn_view id, while the root is taken as passed in.
   */
  @NonNull
  public final LinearLayout btnView;

  @NonNull
  public final TextView errorCode;

  @NonNull
  public final TextView errorLeftBtn;

  @NonNull
  public final TextView errorRightBtn;

  @NonNull
  public final TextView errorTitle;

  private MinorsPlayExceptionViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnView, @NonNull TextView errorCode, @NonNull TextView errorLeftBtn,
      @NonNull TextView errorRightBtn, @NonNull TextView errorTitle) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.errorCode = errorCode;
    this.errorLeftBtn = errorLeftBtn;
    this.errorRightBtn = errorRightBtn;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinorsPlayExceptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a holder whose root has no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinorsPlayExceptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.minors_play_exception_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinorsPlayExceptionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_view;
      LinearLayout btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.error_code;
      TextView errorCode = ViewBindings.findChildViewById(rootView, id);
      if (errorCode == null) {
        break missingId;
      }

      id = R.id.error_left_btn;
      TextView errorLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorLeftBtn == null) {
        break missingId;
      }

      id = R.id.error_right_btn;
      TextView errorRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorRightBtn == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; a root of another type can pass all five lookups
      // and then fail this cast with ClassCastException.
      return new MinorsPlayExceptionViewBinding((LinearLayout) rootView, btnView, errorCode,
          errorLeftBtn, errorRightBtn, errorTitle);
    }
    // For instance, if only error_title is absent, id was last set to R.id.error_title, so the
    // thrown message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
