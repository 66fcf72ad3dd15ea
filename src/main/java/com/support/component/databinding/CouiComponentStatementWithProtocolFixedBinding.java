/*
 * Binds the fixed-protocol statement layout: title, statement and protocol text, a max-height
 * scroll view, a confirm button, an exit text view, and a second confirm and exit button pair with
 * a button layout. Either inflate overload creates the layout and delegates to bind. bind looks up
 * nine views by id in field order and throws a NullPointerException naming the first id not found;
 * otherwise it builds the instance. Callers then reach every view through the final public fields
 * and the root through getRoot.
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
import com.garberex.appcompat.statement.COUIComponentMaxHeightScrollView;
import com.support.appcompat.R;

public final class CouiComponentStatementWithProtocolFixedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUIButton btnConfirm;

  @NonNull
  public final COUIComponentMaxHeightScrollView scrollText;

  @NonNull
  public final COUIButton smallLandBtnConfirm;

  @NonNull
  public final COUIButton smallLandBtnExit;

  @NonNull
  public final COUIButtonLayout smallLandButtonLayout;

  @NonNull
  public final TextView statementProtocol;

  /**
   * A plain TextView, while the small-land exit control is a COUIButton, so code that handles both
   * must allow for the different types.
   */
  @NonNull
  public final TextView txtExit;

  @NonNull
  public final TextView txtStatement;

  @NonNull
  public final TextView txtTitle;

  private CouiComponentStatementWithProtocolFixedBinding(@NonNull LinearLayout rootView,
      @NonNull COUIButton btnConfirm, @NonNull COUIComponentMaxHeightScrollView scrollText,
      @NonNull COUIButton smallLandBtnConfirm, @NonNull COUIButton smallLandBtnExit,
      @NonNull COUIButtonLayout smallLandButtonLayout, @NonNull TextView statementProtocol,
      @NonNull TextView txtExit, @NonNull TextView txtStatement, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.scrollText = scrollText;
    this.smallLandBtnConfirm = smallLandBtnConfirm;
    this.smallLandBtnExit = smallLandBtnExit;
    this.smallLandButtonLayout = smallLandButtonLayout;
    this.statementProtocol = statementProtocol;
    this.txtExit = txtExit;
    this.txtStatement = txtStatement;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouiComponentStatementWithProtocolFixedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent, so the root gets no parent layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouiComponentStatementWithProtocolFixedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's root, which bind needs;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.coui_component_statement_with_protocol_fixed, parent, false);
    // The root is added to the parent by hand, which requires a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouiComponentStatementWithProtocolFixedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids are checked in the order listed, and the first absent view ends the block with id still
    // holding its value. For a layout missing only txt_exit and txt_title, the message names
    // txt_exit.
    missingId: {
      id = R.id.btn_confirm;
      COUIButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.scroll_text;
      COUIComponentMaxHeightScrollView scrollText = rootView.findViewById(id);
      if (scrollText == null) {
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

      id = R.id.statement_protocol;
      TextView statementProtocol = rootView.findViewById(id);
      if (statementProtocol == null) {
        break missingId;
      }

      id = R.id.txt_exit;
      TextView txtExit = rootView.findViewById(id);
      if (txtExit == null) {
        break missingId;
      }

      id = R.id.txt_statement;
      TextView txtStatement = rootView.findViewById(id);
      if (txtStatement == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout runs last, so a wrong root type shows up as
      // ClassCastException only once all nine children were found.
      return new CouiComponentStatementWithProtocolFixedBinding((LinearLayout) rootView, btnConfirm,
          scrollText, smallLandBtnConfirm, smallLandBtnExit, smallLandButtonLayout,
          statementProtocol, txtExit, txtStatement, txtTitle);
    }
    // Resolves the recorded id to its package-qualified resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
