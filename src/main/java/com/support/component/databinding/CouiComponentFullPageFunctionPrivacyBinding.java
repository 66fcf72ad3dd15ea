/*
 * Binds the coui_component_full_page_function_privacy layout to typed fields: a confirm button, a
 * LinearLayout, a COUIComponentMaxHeightScrollView, a second confirm and exit button pair with a
 * COUIButtonLayout, and exit, statement and title texts. inflate creates the tree and passes its
 * root to bind. bind resolves all nine ids beneath that root in one fixed order and builds the
 * instance only when each lookup succeeds. The first id that cannot be found stops the lookups and
 * is reported in a NullPointerException.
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
import com.support.component.R;

public final class CouiComponentFullPageFunctionPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUIButton btnConfirm;

  @NonNull
  public final LinearLayout layoutScrollText;

  @NonNull
  public final COUIComponentMaxHeightScrollView scrollText;

  /**
   * bind requires this button as well as btnConfirm, so a layout providing only one confirm button
   * cannot be bound.
   */
  @NonNull
  public final COUIButton smallLandBtnConfirm;

  @NonNull
  public final COUIButton smallLandBtnExit;

  @NonNull
  public final COUIButtonLayout smallLandButtonLayout;

  @NonNull
  public final TextView txtExit;

  @NonNull
  public final TextView txtStatement;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private CouiComponentFullPageFunctionPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull COUIButton btnConfirm, @NonNull LinearLayout layoutScrollText,
      @NonNull COUIComponentMaxHeightScrollView scrollText,
      @NonNull COUIButton smallLandBtnConfirm, @NonNull COUIButton smallLandBtnExit,
      @NonNull COUIButtonLayout smallLandButtonLayout, @NonNull TextView txtExit,
      @NonNull TextView txtStatement, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutScrollText = layoutScrollText;
    this.scrollText = scrollText;
    this.smallLandBtnConfirm = smallLandBtnConfirm;
    this.smallLandBtnExit = smallLandBtnExit;
    this.smallLandButtonLayout = smallLandButtonLayout;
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
  public static CouiComponentFullPageFunctionPrivacyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouiComponentFullPageFunctionPrivacyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while still returning the layout root; attaching is done afterwards by hand. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.coui_component_full_page_function_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouiComponentFullPageFunctionPrivacyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // If both btn_confirm and txt_title were absent, only btn_confirm would be reported, since
      // the break skips every later lookup.
      id = R.id.btn_confirm;
      COUIButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_scroll_text;
      LinearLayout layoutScrollText = rootView.findViewById(id);
      if (layoutScrollText == null) {
        break missingId;
      }

      id = R.id.scroll_text;
      // findViewById takes its type from this variable, so a view of another class under
      // scroll_text throws ClassCastException instead of the missing-view exception.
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

      // The root cast throws ClassCastException unless the layout's top view is a LinearLayout.
      return new CouiComponentFullPageFunctionPrivacyBinding((LinearLayout) rootView, btnConfirm,
          layoutScrollText, scrollText, smallLandBtnConfirm, smallLandBtnExit, smallLandButtonLayout,
          txtExit, txtStatement, txtTitle);
    }
    // id still names the lookup that failed; getResourceName turns it into a package:type/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
