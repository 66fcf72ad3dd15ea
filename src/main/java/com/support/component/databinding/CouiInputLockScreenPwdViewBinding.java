/*
 * Binds the views of the lock-screen password layout to typed fields, either by inflating that
 * layout or by taking an already inflated root. Both inflate overloads end in bind. bind fetches
 * eight child views by id in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws, naming the first missing id.
 */
package com.support.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.cardlist.COUICardListSelectedItemLayout;
import com.support.appcompat.R;

public final class CouiInputLockScreenPwdViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CheckBox checkboxPassword;

  @NonNull
  public final LinearLayout edittextContainer;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView inputCount;

  @NonNull
  public final COUICardListSelectedItemLayout lockScreenPwdCard;

  @NonNull
  public final TextView textInputError;

  @NonNull
  public final TextView title;

  private CouiInputLockScreenPwdViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull CheckBox checkboxPassword,
      @NonNull LinearLayout edittextContainer, @NonNull LinearLayout headerContainer,
      @NonNull TextView inputCount, @NonNull COUICardListSelectedItemLayout lockScreenPwdCard,
      @NonNull TextView textInputError, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.checkboxPassword = checkboxPassword;
    this.edittextContainer = edittextContainer;
    this.headerContainer = headerContainer;
    this.inputCount = inputCount;
    this.lockScreenPwdCard = lockScreenPwdCard;
    this.textInputError = textInputError;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere.
   * The caller adds getRoot() to a view tree itself.
   */
  @NonNull
  public static CouiInputLockScreenPwdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouiInputLockScreenPwdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout params. The
    // addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.coui_input_lock_screen_pwd_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouiInputLockScreenPwdViewBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error below can name the missing one.
    int id;
    // The first null lookup breaks out of this block and skips the constructor. For example, if
    // button_layout is found but checkbox_password is not, id stays at R.id.checkbox_password and
    // the later lookups never run.
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.checkbox_password;
      CheckBox checkboxPassword = rootView.findViewById(id);
      if (checkboxPassword == null) {
        break missingId;
      }

      id = R.id.edittext_container;
      LinearLayout edittextContainer = rootView.findViewById(id);
      if (edittextContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.input_count;
      TextView inputCount = rootView.findViewById(id);
      if (inputCount == null) {
        break missingId;
      }

      id = R.id.lock_screen_pwd_card;
      COUICardListSelectedItemLayout lockScreenPwdCard = rootView.findViewById(id);
      if (lockScreenPwdCard == null) {
        break missingId;
      }

      id = R.id.text_input_error;
      TextView textInputError = rootView.findViewById(id);
      if (textInputError == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast requires the root itself to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new CouiInputLockScreenPwdViewBinding((ConstraintLayout) rootView, buttonLayout,
          checkboxPassword, edittextContainer, headerContainer, inputCount, lockScreenPwdCard,
          textInputError, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in id/checkbox_password rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
