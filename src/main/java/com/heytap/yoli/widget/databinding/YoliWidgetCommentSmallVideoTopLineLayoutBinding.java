/*
 * Binds a header layout whose ConstraintLayout root contains an image view (dialogHandle) and a
 * text view (dialogTitle). Inflation goes through either inflate method, both of which inflate
 * without attaching, optionally add the root to the parent, then call bind. bind looks up the two
 * children in order and returns the holder or throws naming the first view not found.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliWidgetCommentSmallVideoTopLineLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogHandle;

  @NonNull
  public final AppCompatTextView dialogTitle;

  private YoliWidgetCommentSmallVideoTopLineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogHandle, @NonNull AppCompatTextView dialogTitle) {
    this.rootView = rootView;
    this.dialogHandle = dialogHandle;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentSmallVideoTopLineLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentSmallVideoTopLineLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument returns the inflated root, not the parent, so bind always gets the
    // ConstraintLayout.
    View root = inflater.inflate(2131560398, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentSmallVideoTopLineLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = 2131362929;
      // Assigning to an AppCompatImageView fixes the expected type, so a view of another class
      // under this id throws ClassCastException.
      AppCompatImageView dialogHandle = ViewBindings.findChildViewById(rootView, id);
      if (dialogHandle == null) {
        break missingId;
      }

      id = 2131362932;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new YoliWidgetCommentSmallVideoTopLineLayoutBinding((ConstraintLayout) rootView,
          dialogHandle, dialogTitle);
    }
    // When dialogHandle is found but dialogTitle is not, id holds the second id and that resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
