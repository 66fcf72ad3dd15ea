/*
 * Binds the tiny variant of the fixed-protocol statement layout. Its LinearLayout root holds title
 * and statement text, a RelativeLayout text container, a ScrollView, three LinearLayoutCompat
 * containers including a custom functional area and its wrapper, and confirm and exit buttons. The
 * inflate overloads create the tree and defer to bind. bind resolves nine required views by id,
 * reports the first missing one by resource name through a NullPointerException, and otherwise
 * fills the final public fields.
 */
package com.support.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.button.COUIButton;
import com.support.appcompat.R;

public final class CouiComponentStatementWithProtocolFixedTinyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUIButton btnConfirmTiny;

  @NonNull
  public final LinearLayoutCompat customFunctionalArea;

  @NonNull
  public final LinearLayoutCompat customFunctionalAreaWrapper;

  @NonNull
  public final RelativeLayout rlTextTiny;

  @NonNull
  public final ScrollView scrollButtonTiny;

  @NonNull
  public final LinearLayoutCompat statementContentWrapperTiny;

  /**
   * Typed as a COUIButton, like the confirm button, even though its id and name begin with txt.
   */
  @NonNull
  public final COUIButton txtExitTiny;

  @NonNull
  public final TextView txtStatementTiny;

  @NonNull
  public final TextView txtTitleTiny;

  private CouiComponentStatementWithProtocolFixedTinyBinding(@NonNull LinearLayout rootView,
      @NonNull COUIButton btnConfirmTiny, @NonNull LinearLayoutCompat customFunctionalArea,
      @NonNull LinearLayoutCompat customFunctionalAreaWrapper, @NonNull RelativeLayout rlTextTiny,
      @NonNull ScrollView scrollButtonTiny, @NonNull LinearLayoutCompat statementContentWrapperTiny,
      @NonNull COUIButton txtExitTiny, @NonNull TextView txtStatementTiny,
      @NonNull TextView txtTitleTiny) {
    this.rootView = rootView;
    this.btnConfirmTiny = btnConfirmTiny;
    this.customFunctionalArea = customFunctionalArea;
    this.customFunctionalAreaWrapper = customFunctionalAreaWrapper;
    this.rlTextTiny = rlTextTiny;
    this.scrollButtonTiny = scrollButtonTiny;
    this.statementContentWrapperTiny = statementContentWrapperTiny;
    this.txtExitTiny = txtExitTiny;
    this.txtStatementTiny = txtStatementTiny;
    this.txtTitleTiny = txtTitleTiny;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouiComponentStatementWithProtocolFixedTinyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving the inflated root detached with default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouiComponentStatementWithProtocolFixedTinyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so the inflater returns this layout's
    // root rather than the parent. The root is then added to the parent by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.coui_component_statement_with_protocol_fixed_tiny, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouiComponentStatementWithProtocolFixedTinyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. The containers are checked before the text views, so a
    // layout lacking both custom_functional_area and txt_title reports custom_functional_area.
    missingId: {
      id = R.id.btn_confirm_tiny;
      COUIButton btnConfirmTiny = rootView.findViewById(id);
      if (btnConfirmTiny == null) {
        break missingId;
      }

      id = R.id.custom_functional_area;
      LinearLayoutCompat customFunctionalArea = rootView.findViewById(id);
      if (customFunctionalArea == null) {
        break missingId;
      }

      id = R.id.custom_functional_area_wrapper;
      LinearLayoutCompat customFunctionalAreaWrapper = rootView.findViewById(id);
      if (customFunctionalAreaWrapper == null) {
        break missingId;
      }

      id = R.id.rl_text_tiny;
      RelativeLayout rlTextTiny = rootView.findViewById(id);
      if (rlTextTiny == null) {
        break missingId;
      }

      id = R.id.scroll_button_tiny;
      // A framework ScrollView, unlike the COUIComponentMaxHeightScrollView instances bound for
      // the other statement layouts in this package.
      ScrollView scrollButtonTiny = rootView.findViewById(id);
      if (scrollButtonTiny == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the other ids here, and the R field must keep
      // that exact spelling.
      id = R.id.statementContentWrapperTiny;
      LinearLayoutCompat statementContentWrapperTiny = rootView.findViewById(id);
      if (statementContentWrapperTiny == null) {
        break missingId;
      }

      id = R.id.txt_exit_tiny;
      COUIButton txtExitTiny = rootView.findViewById(id);
      if (txtExitTiny == null) {
        break missingId;
      }

      id = R.id.txt_statement_tiny;
      TextView txtStatementTiny = rootView.findViewById(id);
      if (txtStatementTiny == null) {
        break missingId;
      }

      id = R.id.txt_title_tiny;
      TextView txtTitleTiny = rootView.findViewById(id);
      if (txtTitleTiny == null) {
        break missingId;
      }

      // Reached only when all nine views are non-null. The root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new CouiComponentStatementWithProtocolFixedTinyBinding((LinearLayout) rootView,
          btnConfirmTiny, customFunctionalArea, customFunctionalAreaWrapper, rlTextTiny,
          scrollButtonTiny, statementContentWrapperTiny, txtExitTiny, txtStatementTiny,
          txtTitleTiny);
    }
    // Builds the message from the last id assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
