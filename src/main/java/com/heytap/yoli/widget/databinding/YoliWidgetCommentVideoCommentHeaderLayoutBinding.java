/*
 * Binds a ConstraintLayout root to an image view and a text view, both looked up by id. The
 * inflate overloads inflate the layout resource and delegate to bind, which checks the two ids in
 * a fixed order and constructs the holder only when both are found. A root that lacks either view
 * makes bind throw a NullPointerException naming the first missing id.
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

import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentVideoCommentHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogHandle;

  @NonNull
  public final AppCompatTextView dialogTitle;

  private YoliWidgetCommentVideoCommentHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static YoliWidgetCommentVideoCommentHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: there is no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentVideoCommentHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given; the parent only supplies layout
    // params, and the explicit addView below does the attaching. That addView needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.yoli_widget_comment_video_comment_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentVideoCommentHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this block early, and id keeps the last value assigned to it, which
    // is the id that failed.
    missingId: {
      id = R.id.dialog_handle;
      AppCompatImageView dialogHandle = ViewBindings.findChildViewById(rootView, id);
      if (dialogHandle == null) {
        break missingId;
      }

      // id is reassigned before each lookup. If dialog_handle is found but dialog_title is not,
      // the exception names dialog_title and not dialog_handle.
      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, and it throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new YoliWidgetCommentVideoCommentHeaderLayoutBinding((ConstraintLayout) rootView,
          dialogHandle, dialogTitle);
    }
    // This line is reached only by a break from the block above, so id here is always the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
