/*
 * Ties the title bar layout, rooted in a ConstraintLayout, to two ImageViews and one TextView. A
 * caller either inflates the layout, which then runs bind on the new tree, or calls bind on an
 * existing tree. bind checks the children one after another and throws on the first missing id.
 * Otherwise it builds a holder whose final public fields give direct access to the views.
 */
package com.heytap.unified.comment.inner.android_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class UnifiedCommentTopicListTitleBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeDialogBtn;

  @NonNull
  public final ImageView dragBarImg;

  @NonNull
  public final TextView selectTopicText;

  private UnifiedCommentTopicListTitleBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeDialogBtn, @NonNull ImageView dragBarImg,
      @NonNull TextView selectTopicText) {
    this.rootView = rootView;
    this.closeDialogBtn = closeDialogBtn;
    this.dragBarImg = dragBarImg;
    this.selectTopicText = selectTopicText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCommentTopicListTitleBarLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent for layout params; the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCommentTopicListTitleBarLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131559880, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCommentTopicListTitleBarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is closeDialogBtn, dragBarImg, selectTopicText; if two are missing, only the
    // first in this order is reported.
    missingId: {
      id = 2131362517;
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // the matched view has another type.
      ImageView closeDialogBtn = (ImageView) rootView.findViewById(id);
      if (closeDialogBtn == null) {
        break missingId;
      }

      id = 2131362995;
      ImageView dragBarImg = (ImageView) rootView.findViewById(id);
      if (dragBarImg == null) {
        break missingId;
      }

      id = 2131365269;
      TextView selectTopicText = (TextView) rootView.findViewById(id);
      if (selectTopicText == null) {
        break missingId;
      }

      return new UnifiedCommentTopicListTitleBarLayoutBinding((ConstraintLayout) rootView,
          closeDialogBtn, dragBarImg, selectTopicText);
    }
    // getResourceName turns the numeric id into its resource name for the message; that call
    // itself throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
