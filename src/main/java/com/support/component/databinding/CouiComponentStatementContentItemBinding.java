/*
 * Holds typed references to the views in the statement content item layout, so callers reach the
 * logo, text, scroll and custom-area views without repeated lookups. Both inflate overloads build
 * the layout and hand its root to bind. bind finds each required child by id, stops at the first
 * one that is absent and throws with that id's resource name. Otherwise it passes every view to
 * the private constructor. The references are final and set at construction, so a binding stays
 * tied to the one view tree it was bound to.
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

import com.garberex.appcompat.imageview.COUIRoundImageView;
import com.garberex.appcompat.statement.COUIComponentMaxHeightScrollView;
import com.support.appcompat.R;

public final class CouiComponentStatementContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUIRoundImageView ivLogo;

  @NonNull
  public final LinearLayout llListLayout;

  /**
   * This is the same object as the root view, not a separate child; bind assigns it from the root
   * without an id lookup.
   */
  @NonNull
  public final LinearLayout llStatementContentLayoutChild;

  @NonNull
  public final RelativeLayout rlCustomLayout;

  @NonNull
  public final RelativeLayout rlCustomParentLayout;

  @NonNull
  public final COUIComponentMaxHeightScrollView scrollCustomLayout;

  @NonNull
  public final COUIComponentMaxHeightScrollView scrollText;

  @NonNull
  public final COUIComponentMaxHeightScrollView scrollTextStatementProtocol;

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
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private CouiComponentStatementContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull COUIRoundImageView ivLogo, @NonNull LinearLayout llListLayout,
      @NonNull LinearLayout llStatementContentLayoutChild, @NonNull RelativeLayout rlCustomLayout,
      @NonNull RelativeLayout rlCustomParentLayout,
      @NonNull COUIComponentMaxHeightScrollView scrollCustomLayout,
      @NonNull COUIComponentMaxHeightScrollView scrollText,
      @NonNull COUIComponentMaxHeightScrollView scrollTextStatementProtocol,
      @NonNull TextView statementProtocol, @NonNull TextView tvLogoMessage,
      @NonNull TextView tvLogoName, @NonNull TextView tvLogoSubTitle,
      @NonNull TextView txtStatement) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llListLayout = llListLayout;
    this.llStatementContentLayoutChild = llStatementContentLayoutChild;
    this.rlCustomLayout = rlCustomLayout;
    this.rlCustomParentLayout = rlCustomParentLayout;
    this.scrollCustomLayout = scrollCustomLayout;
    this.scrollText = scrollText;
    this.scrollTextStatementProtocol = scrollTextStatementProtocol;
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
  public static CouiComponentStatementContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouiComponentStatementContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. If it did attach,
    // LayoutInflater would return the parent instead of the layout root, and bind would then
    // search the wrong view. The parent is still passed so that the root gets layout params from
    // it.
    View root = inflater.inflate(R.layout.coui_component_statement_content_item, parent, false);
    // Attaching is done by hand after inflation, so the parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouiComponentStatementContentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the next. A missing view breaks out of the labeled
    // block to the throw below, with id still holding that view's id. The lookup order decides
    // which id is reported: if both rl_custom_layout and scroll_text were absent, only
    // rl_custom_layout is named.
    missingId: {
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

      // The root itself serves as this view. The cast throws ClassCastException when bind gets a
      // root that is not a LinearLayout, before the remaining lookups run.
      LinearLayout llStatementContentLayoutChild = (LinearLayout) rootView;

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

      id = R.id.scroll_custom_layout;
      COUIComponentMaxHeightScrollView scrollCustomLayout = rootView.findViewById(id);
      if (scrollCustomLayout == null) {
        break missingId;
      }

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

      // Reached only when all twelve lookups returned non-null; the root is cast to LinearLayout
      // again for the rootView field.
      return new CouiComponentStatementContentItemBinding((LinearLayout) rootView, ivLogo,
          llListLayout, llStatementContentLayoutChild, rlCustomLayout, rlCustomParentLayout,
          scrollCustomLayout, scrollText, scrollTextStatementProtocol, statementProtocol,
          tvLogoMessage, tvLogoName, tvLogoSubTitle, txtStatement);
    }
    // Turns the id of the first missing view into its resource name, so the failure names the
    // layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
