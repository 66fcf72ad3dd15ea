/*
 * Inflates or wraps the minors_age_choice_dialog_layout tree and gives typed access to its
 * FrameLayout root and its single COUINumberPicker. Both inflate overloads end in bind, which
 * looks up the picker by id once and either builds the holder or throws if the layout lacks it.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.picker.COUINumberPicker;
import com.heytap.longvideo.detail.R;

public final class MinorsAgeChoiceDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final COUINumberPicker numberPicker;

  private MinorsAgeChoiceDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull COUINumberPicker numberPicker) {
    this.rootView = rootView;
    this.numberPicker = numberPicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinorsAgeChoiceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinorsAgeChoiceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is left to the addView below; a caller passing true must therefore supply a
    // non-null parent.
    View root = inflater.inflate(R.layout.minors_age_choice_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinorsAgeChoiceDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.number_picker;
      COUINumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      return new MinorsAgeChoiceDialogLayoutBinding((FrameLayout) rootView, numberPicker);
    }
    // Here id still holds R.id.number_picker, so the message ends with that id's full resource
    // name in package:id/number_picker form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
