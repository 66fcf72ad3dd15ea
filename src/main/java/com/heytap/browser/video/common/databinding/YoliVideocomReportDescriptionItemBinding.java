/*
 * Binds a report description form whose LinearLayout root holds a title TextView, three
 * COUIInputView fields, a COUICardMultiInputView text area and a CardView container. The inflate
 * overloads build the tree and delegate to bind. bind resolves all six children in a fixed order,
 * stops at the first missing one and reports it through a NullPointerException. Callers reach the
 * inputs only through the public fields, which are all non-null on a returned instance.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.edittext.COUICardMultiInputView;
import com.garberex.appcompat.edittext.COUIInputView;

public final class YoliVideocomReportDescriptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTitle;

  /**
   * editEmail, editName and editTel share the COUIInputView type, so they are told apart only by
   * their resource IDs in bind.
   */
  @NonNull
  public final COUIInputView editEmail;

  @NonNull
  public final COUIInputView editName;

  @NonNull
  public final COUIInputView editTel;

  @NonNull
  public final COUICardMultiInputView inputArea;

  /**
   * itemUserInfoRoot is a CardView found inside the LinearLayout root. It is a separate child and
   * not the binding's root.
   */
  @NonNull
  public final CardView itemUserInfoRoot;

  private YoliVideocomReportDescriptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTitle, @NonNull COUIInputView editEmail,
      @NonNull COUIInputView editName, @NonNull COUIInputView editTel,
      @NonNull COUICardMultiInputView inputArea, @NonNull CardView itemUserInfoRoot) {
    this.rootView = rootView;
    this.descriptionTitle = descriptionTitle;
    this.editEmail = editEmail;
    this.editName = editName;
    this.editTel = editTel;
    this.inputArea = inputArea;
    this.itemUserInfoRoot = itemUserInfoRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomReportDescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomReportDescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root. A null parent with
    // attachToParent set to true throws at addView.
    View root = inflater.inflate(2131560261, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomReportDescriptionItemBinding bind(@NonNull View rootView) {
    // The lookups run in the order title, email, name, tel, input area, card, and id tracks the
    // current one. For example, if the first three succeed but editTel is missing, the break
    // leaves id at the editTel ID and the message names that view.
    int id;
    missingId: {
      id = 2131362849;
      TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = 2131363047;
      COUIInputView editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = 2131363050;
      COUIInputView editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = 2131363052;
      COUIInputView editTel = ViewBindings.findChildViewById(rootView, id);
      if (editTel == null) {
        break missingId;
      }

      // The multi-line input area is checked after the three single-line fields, so it is reported
      // only when all of them exist.
      id = 2131363632;
      COUICardMultiInputView inputArea = ViewBindings.findChildViewById(rootView, id);
      if (inputArea == null) {
        break missingId;
      }

      id = 2131363709;
      CardView itemUserInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemUserInfoRoot == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires a LinearLayout root.
      return new YoliVideocomReportDescriptionItemBinding((LinearLayout) rootView, descriptionTitle,
          editEmail, editName, editTel, inputArea, itemUserInfoRoot);
    }
    // getResourceName converts the stored ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
