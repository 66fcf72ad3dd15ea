/*
 * Binds the minors-mode notify dialog layout: a LinearLayout root holding title and message text
 * views, a COUIButton as the positive button and a plain TextView as the setting button. Callers
 * inflate the layout or bind an existing tree, then use the public fields. bind requires all four
 * views and reports the first absent one by resource name.
 */
package com.heytap.longvideo.framework.databinding;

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
import com.heytap.longvideo.framework.R;

public final class FilmMinorsModeNotifyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final COUIButton positiveButton;

  /**
   * Typed as TextView rather than a button class, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView settingButton;

  private FilmMinorsModeNotifyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle,
      @NonNull COUIButton positiveButton, @NonNull TextView settingButton) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.positiveButton = positiveButton;
    this.settingButton = settingButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmMinorsModeNotifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmMinorsModeNotifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters; the inflater does not attach, and the
    // check below adds the root to parent only when requested.
    View root = inflater.inflate(R.layout.film_minors_mode_notify_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmMinorsModeNotifyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order dialog_message, dialog_title, positive_button, setting_button. A
    // null at any step breaks here with id left at that step, so if positive_button is missing the
    // error names it and setting_button is never searched.
    missingId: {
      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.positive_button;
      // findChildViewById returns its result typed to this local variable, so a view with this ID
      // that is not a COUIButton fails with ClassCastException.
      COUIButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.setting_button;
      TextView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      return new FilmMinorsModeNotifyDialogBinding((LinearLayout) rootView, dialogMessage,
          dialogTitle, positiveButton, settingButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
