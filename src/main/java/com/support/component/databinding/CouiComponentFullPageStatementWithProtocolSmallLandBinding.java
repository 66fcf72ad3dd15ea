/*
 * Binds fifteen views of the coui_component_full_page_statement_with_protocol_small_land layout to
 * typed fields: a COUIRoundImageView, a LinearLayout, two RelativeLayouts, two
 * COUIComponentMaxHeightScrollViews, a COUIMaxHeightNestedScrollView, a confirm and exit button
 * pair with their COUIButtonLayout, and five text views. Both inflate overloads produce the view
 * tree and end in bind, which resolves every id beneath the root in a fixed order. The binding is
 * built only when all fifteen lookups succeed, so each public field is non-null. Otherwise the
 * first failed lookup raises a NullPointerException naming that id. The root must be a
 * LinearLayout.
 */
package com.support.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.button.COUIButtonLayout;
import com.garberex.appcompat.dialog.widget.COUIMaxHeightNestedScrollView;
import com.garberex.appcompat.imageview.COUIRoundImageView;
import com.garberex.appcompat.statement.COUIComponentMaxHeightScrollView;
import com.support.component.R;

public final class CouiComponentFullPageStatementWithProtocolSmallLandBinding
    implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUIRoundImageView ivLogo;

  @NonNull
  public final LinearLayout llListLayout;

  /**
   * rlCustomLayout and rlCustomParentLayout are both RelativeLayouts bound by separate ids. bind
   * checks only that each id exists, not how the two views are nested.
   */
  @NonNull
  public final RelativeLayout rlCustomLayout;

  @NonNull
  public final RelativeLayout rlCustomParentLayout;

  /**
   * Shares its type with scrollTextStatementProtocol, and only the id tells the two apart; if the
   * layout swaps the two ids, binding still succeeds with the fields swapped.
   */
  @NonNull
  public final COUIComponentMaxHeightScrollView scrollText;

  @NonNull
  public final COUIComponentMaxHeightScrollView scrollTextStatementProtocol;

  @NonNull
  public final COUIMaxHeightNestedScrollView slStatementContentLayout;

  @NonNull
  public final COUIButton smallLandBtnConfirm;

  @NonNull
  public final COUIButton smallLandBtnExit;

  @NonNull
  public final COUIButtonLayout smallLandButtonLayout;

  @NonNull
  public final TextView statementProtocol;

  @NonNull
  public final TextView tvLogoMessage;

  @NonNull
  public final TextView tvLogoName;

  @NonNull
  public final TextView tvLogoSubTitle;

  @NonNull
  public final TextView txtStatement;

  /**
   * Argument order follows bind's lookup order. Five TextViews and two scroll views share types
   * here, so swapping two of them in the call still compiles but wires the wrong views.
   */
  private CouiComponentFullPageStatementWithProtocolSmallLandBinding(
      @NonNull LinearLayout rootView, @NonNull COUIRoundImageView ivLogo,
      @NonNull LinearLayout llListLayout, @NonNull RelativeLayout rlCustomLayout,
      @NonNull RelativeLayout rlCustomParentLayout,
      @NonNull COUIComponentMaxHeightScrollView scrollText,
      @NonNull COUIComponentMaxHeightScrollView scrollTextStatementProtocol,
      @NonNull COUIMaxHeightNestedScrollView slStatementContentLayout,
      @NonNull COUIButton smallLandBtnConfirm, @NonNull COUIButton smallLandBtnExit,
      @NonNull COUIButtonLayout smallLandButtonLayout, @NonNull TextView statementProtocol,
      @NonNull TextView tvLogoMessage, @NonNull TextView tvLogoName,
      @NonNull TextView tvLogoSubTitle, @NonNull TextView txtStatement) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llListLayout = llListLayout;
    this.rlCustomLayout = rlCustomLayout;
    this.rlCustomParentLayout = rlCustomParentLayout;
    this.scrollText = scrollText;
    this.scrollTextStatementProtocol = scrollTextStatementProtocol;
    this.slStatementContentLayout = slStatementContentLayout;
    this.smallLandBtnConfirm = smallLandBtnConfirm;
    this.smallLandBtnExit = smallLandBtnExit;
    this.smallLandButtonLayout = smallLandButtonLayout;
    this.statementProtocol = statementProtocol;
    this.tvLogoMessage = tvLogoMessage;
    this.tvLogoName = tvLogoName;
    this.tvLogoSubTitle = tvLogoSubTitle;
    this.txtStatement = txtStatement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouiComponentFullPageStatementWithProtocolSmallLandBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent; the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouiComponentFullPageStatementWithProtocolSmallLandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent. Attaching is
    // done below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.coui_component_full_page_statement_with_protocol_small_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouiComponentFullPageStatementWithProtocolSmallLandBinding bind(
      @NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. If iv_logo and txt_statement were
      // both absent, the message would name iv_logo, and txt_statement would never be tried.
      id = R.id.iv_logo;
      COUIRoundImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_list_layout;
      LinearLayout llListLayout = rootView.findViewById(id);
      if (llListLayout == null) {
        break missingId;
      }

      id = R.id.rl_custom_layout;
      RelativeLayout rlCustomLayout = rootView.findViewById(id);
      if (rlCustomLayout == null) {
        break missingId;
      }

      id = R.id.rl_custom_parent_layout;
      RelativeLayout rlCustomParentLayout = rootView.findViewById(id);
      if (rlCustomParentLayout == null) {
        break missingId;
      }

      // The assignment casts whatever view carries scroll_text, so a view of another class there
      // throws ClassCastException rather than the missing-view exception.
      id = R.id.scroll_text;
      COUIComponentMaxHeightScrollView scrollText = rootView.findViewById(id);
      if (scrollText == null) {
        break missingId;
      }

      id = R.id.scroll_text_statement_protocol;
      COUIComponentMaxHeightScrollView scrollTextStatementProtocol = rootView.findViewById(id);
      if (scrollTextStatementProtocol == null) {
        break missingId;
      }

      id = R.id.sl_statement_content_layout;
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

      id = R.id.statement_protocol;
      TextView statementProtocol = rootView.findViewById(id);
      if (statementProtocol == null) {
        break missingId;
      }

      id = R.id.tv_logo_message;
      TextView tvLogoMessage = rootView.findViewById(id);
      if (tvLogoMessage == null) {
        break missingId;
      }

      id = R.id.tv_logo_name;
      TextView tvLogoName = rootView.findViewById(id);
      if (tvLogoName == null) {
        break missingId;
      }

      id = R.id.tv_logo_sub_title;
      TextView tvLogoSubTitle = rootView.findViewById(id);
      if (tvLogoSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_statement;
      TextView txtStatement = rootView.findViewById(id);
      if (txtStatement == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top view is not a LinearLayout,
      // even after every child was found.
      return new CouiComponentFullPageStatementWithProtocolSmallLandBinding((LinearLayout) rootView,
          ivLogo, llListLayout, rlCustomLayout, rlCustomParentLayout, scrollText,
          scrollTextStatementProtocol, slStatementContentLayout, smallLandBtnConfirm,
          smallLandBtnExit, smallLandButtonLayout, statementProtocol, tvLogoMessage, tvLogoName,
          tvLogoSubTitle, txtStatement);
    }
    // id still holds the lookup that broke out, and getResourceName gives its package:type/name
    // form for the message; for example, an absent tv_logo_name is reported under that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
