/*
 * Gives typed access to seven views of the coui_component_full_page_statement_with_protocol
 * layout: a confirm button, a LinearLayout, a COUIMaxHeightNestedScrollView, a second confirm and
 * exit button pair with their COUIButtonLayout, and an exit text. The inflate overloads create the
 * tree and hand its root to bind. bind checks each id beneath the root in turn and builds the
 * binding only if all seven resolve. The first id that does not resolve is reported in a
 * NullPointerException.
 */
package com.support.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.button.COUIButtonLayout;
import com.garberex.appcompat.dialog.widget.COUIMaxHeightNestedScrollView;
import com.support.component.R;

public final class CouiComponentFullPageStatementWithProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUIButton btnConfirm;

  @NonNull
  public final LinearLayout llStatementContentLayout;

  @NonNull
  public final COUIMaxHeightNestedScrollView slStatementContentLayout;

  @NonNull
  public final COUIButton smallLandBtnConfirm;

  @NonNull
  public final COUIButton smallLandBtnExit;

  @NonNull
  public final COUIButtonLayout smallLandButtonLayout;

  @NonNull
  public final TextView txtExit;

  /**
   * Private; bind is the only caller, and it passes each argument only after that argument's null
   * check.
   */
  private CouiComponentFullPageStatementWithProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull COUIButton btnConfirm, @NonNull LinearLayout llStatementContentLayout,
      @NonNull COUIMaxHeightNestedScrollView slStatementContentLayout,
      @NonNull COUIButton smallLandBtnConfirm, @NonNull COUIButton smallLandBtnExit,
      @NonNull COUIButtonLayout smallLandButtonLayout, @NonNull TextView txtExit) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.llStatementContentLayout = llStatementContentLayout;
    this.slStatementContentLayout = slStatementContentLayout;
    this.smallLandBtnConfirm = smallLandBtnConfirm;
    this.smallLandBtnExit = smallLandBtnExit;
    this.smallLandButtonLayout = smallLandButtonLayout;
    this.txtExit = txtExit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouiComponentFullPageStatementWithProtocolBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouiComponentFullPageStatementWithProtocolBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent, which bind
    // must receive. parent still supplies layout params, and must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.coui_component_full_page_statement_with_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouiComponentFullPageStatementWithProtocolBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookup order is fixed, so with both btn_confirm and txt_exit absent, the exception names
      // btn_confirm.
      id = R.id.btn_confirm;
      COUIButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_statement_content_layout;
      LinearLayout llStatementContentLayout = rootView.findViewById(id);
      if (llStatementContentLayout == null) {
        break missingId;
      }

      id = R.id.sl_statement_content_layout;
      // Assigning to this type casts the found view. A view of another class under
      // sl_statement_content_layout therefore throws ClassCastException, not the missing-view
      // exception.
      COUIMaxHeightNestedScrollView slStatementContentLayout = rootView.findViewById(id);
      if (slStatementContentLayout == null) {
        break missingId;
      }

      id = R.id.small_land_btn_confirm;
      COUIButton smallLandBtnConfirm = rootView.findViewById(id);
      if (smallLandBtnConfirm == null) {
        break missingId;
      }

      id = R.id.small_land_btn_exit;
      COUIButton smallLandBtnExit = rootView.findViewById(id);
      if (smallLandBtnExit == null) {
        break missingId;
      }

      id = R.id.small_land_button_layout;
      COUIButtonLayout smallLandButtonLayout = rootView.findViewById(id);
      if (smallLandButtonLayout == null) {
        break missingId;
      }

      id = R.id.txt_exit;
      TextView txtExit = rootView.findViewById(id);
      if (txtExit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new CouiComponentFullPageStatementWithProtocolBinding((LinearLayout) rootView,
          btnConfirm, llStatementContentLayout, slStatementContentLayout, smallLandBtnConfirm,
          smallLandBtnExit, smallLandButtonLayout, txtExit);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName
    // expands it to package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
