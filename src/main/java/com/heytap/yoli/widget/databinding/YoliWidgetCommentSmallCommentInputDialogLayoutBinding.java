/*
 * Binds an input layout whose ConstraintLayout root holds a custom edit text (commentEdittext), a
 * plain view (lineGap) and a send button (sendTv). The inflate methods inflate without attaching,
 * optionally attach to the parent, then call bind. bind resolves the three children in field order
 * and returns the holder only if all are found; otherwise it throws a NullPointerException naming
 * the first one missing.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.heytap.yoli.common.comment.view.YoliAppCompatEditText;

public final class YoliWidgetCommentSmallCommentInputDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoliAppCompatEditText commentEdittext;

  /**
   * Held as a plain View, so only the id, not the view class, is checked for this child.
   */
  @NonNull
  public final View lineGap;

  @NonNull
  public final COUIButton sendTv;

  private YoliWidgetCommentSmallCommentInputDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoliAppCompatEditText commentEdittext, @NonNull View lineGap,
      @NonNull COUIButton sendTv) {
    this.rootView = rootView;
    this.commentEdittext = commentEdittext;
    this.lineGap = lineGap;
    this.sendTv = sendTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentSmallCommentInputDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentSmallCommentInputDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned root is the ConstraintLayout itself, matching the cast in
    // bind.
    View root = inflater.inflate(2131560397, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentSmallCommentInputDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = 2131362556;
      YoliAppCompatEditText commentEdittext = ViewBindings.findChildViewById(rootView, id);
      if (commentEdittext == null) {
        break missingId;
      }

      id = 2131364088;
      View lineGap = ViewBindings.findChildViewById(rootView, id);
      if (lineGap == null) {
        break missingId;
      }

      id = 2131365292;
      // The custom button type is inferred from the declaration, so a child of another class with
      // this id fails with ClassCastException.
      COUIButton sendTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new YoliWidgetCommentSmallCommentInputDialogLayoutBinding((ConstraintLayout) rootView,
          commentEdittext, lineGap, sendTv);
    }
    // A missing commentEdittext is reported before the other two are even looked up, because the
    // first failed lookup exits the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
