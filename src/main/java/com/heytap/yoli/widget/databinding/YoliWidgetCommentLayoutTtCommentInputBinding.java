/*
 * Wraps a layout whose ConstraintLayout root holds a text input (commentInput), an image button
 * (commentSend) and a plain divider view. Both inflate methods inflate the layout without
 * attaching, optionally add it to the parent, then hand the root to bind. bind resolves the three
 * children in field order and stops at the first one that is missing. A holder is therefore built
 * only when all three views exist in the inflated tree.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.support.appcompat.R;

public final class YoliWidgetCommentLayoutTtCommentInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final ImageButton commentSend;

  @NonNull
  public final View dividerLine;

  private YoliWidgetCommentLayoutTtCommentInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText commentInput, @NonNull ImageButton commentSend, @NonNull View dividerLine) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.commentSend = commentSend;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentLayoutTtCommentInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentLayoutTtCommentInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root itself rather than the parent, which
    // is what bind expects to receive.
    View root = inflater.inflate(2131560392, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentLayoutTtCommentInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = 2131362559;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = 2131362562;
      ImageButton commentSend = ViewBindings.findChildViewById(rootView, id);
      if (commentSend == null) {
        break missingId;
      }

      // Unlike the other two ids, this one is taken from the imported R class, so the lookup only
      // succeeds if the layout uses that same divider id.
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new YoliWidgetCommentLayoutTtCommentInputBinding((ConstraintLayout) rootView,
          commentInput, commentSend, dividerLine);
    }
    // Because id is reassigned before each lookup, it still holds the id of the first view not
    // found; for example, a missing commentSend leaves the second id here and its resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
