/*
 * Turns the layout yoli_mine_minors_secret_security_dialog_custom_view into a holder for its
 * ConstraintLayout root, a TextView with id inputQuestion, and a COUIInputView with id inputView.
 * bind finds the two children in that order below the root, then builds the holder through the
 * private constructor. When a child is absent, bind throws a NullPointerException naming that id.
 * Both inflate overloads route through bind.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.edittext.COUIInputView;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMineMinorsSecretSecurityDialogCustomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inputQuestion;

  @NonNull
  public final COUIInputView inputView;

  private YoliMineMinorsSecretSecurityDialogCustomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inputQuestion, @NonNull COUIInputView inputView) {
    this.rootView = rootView;
    this.inputQuestion = inputQuestion;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineMinorsSecretSecurityDialogCustomViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineMinorsSecretSecurityDialogCustomViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the parent only shapes its layout params. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.yoli_mine_minors_secret_security_dialog_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineMinorsSecretSecurityDialogCustomViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.inputQuestion;
      TextView inputQuestion = ViewBindings.findChildViewById(rootView, id);
      if (inputQuestion == null) {
        break missingId;
      }

      id = R.id.inputView;
      // This lookup runs only after inputQuestion was found. If both views are missing, only
      // inputQuestion is reported.
      COUIInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new YoliMineMinorsSecretSecurityDialogCustomViewBinding((ConstraintLayout) rootView,
          inputQuestion, inputView);
    }
    // id still holds the id from the failed lookup, and getResourceName turns it into
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
