/*
 * Binds the ellatia_unlock_dialog layout. inflate builds the tree from that layout and passes its
 * root to bind. bind requires, below a LinearLayout root, the cancel and confirm buttons and the
 * desc and title text views, and passes them to the private constructor. The lookups run in that
 * order and stop at the first one that is absent.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.textview.COUITextView;
import com.heytap.yoli.playlet.R;

public final class EllatiaUnlockDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUIButton cancelButton;

  @NonNull
  public final COUIButton confirmButton;

  @NonNull
  public final COUITextView desc;

  @NonNull
  public final COUITextView title;

  /**
   * Only bind calls this, after checking each view for null, so every public field is set for the
   * life of the object.
   */
  private EllatiaUnlockDialogBinding(@NonNull LinearLayout rootView,
      @NonNull COUIButton cancelButton, @NonNull COUIButton confirmButton,
      @NonNull COUITextView desc, @NonNull COUITextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EllatiaUnlockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout params are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EllatiaUnlockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the dialog layout's root; the
    // parent only shapes its layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.ellatia_unlock_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EllatiaUnlockDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancel_button;
      COUIButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      COUIButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.desc;
      COUITextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      COUITextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; getRoot later returns this same
      // object.
      return new EllatiaUnlockDialogBinding((LinearLayout) rootView, cancelButton, confirmButton,
          desc, title);
    }
    // id still holds the last lookup tried; if title alone is missing, the message ends with
    // id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
