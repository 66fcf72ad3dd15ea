/*
 * Exposes the views of the yoli_intercept_jump_app_dialog_layout layout: a LinearLayout root with
 * two COUIButton instances and two TextViews. Calls go through inflate, then bind. bind finds
 * btn_confirm, btn_exit, txt_content and txt_title in that order and builds the holder only when
 * all four are present, throwing otherwise. The fields never change after construction, so
 * listeners and text can be set straight on them.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.heytap.yoli.component.R;

public final class YoliInterceptJumpAppDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUIButton btnConfirm;

  @NonNull
  public final COUIButton btnExit;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  private YoliInterceptJumpAppDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull COUIButton btnConfirm, @NonNull COUIButton btnExit, @NonNull TextView txtContent,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnExit = btnExit;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliInterceptJumpAppDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliInterceptJumpAppDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself. Attaching, if asked for, is done by addView on
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.yoli_intercept_jump_app_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliInterceptJumpAppDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block is the only way to reach the throw below, and id then holds the
    // lookup that returned null.
    missingId: {
      id = R.id.btn_confirm;
      COUIButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      COUIButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A different root type raises
      // ClassCastException instead.
      return new YoliInterceptJumpAppDialogLayoutBinding((LinearLayout) rootView, btnConfirm,
          btnExit, txtContent, txtTitle);
    }
    // The message carries the resource name of the missing id. For example, an absent exit button
    // is reported under its package-qualified id/btn_exit name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
