/*
 * Wraps one inflated layout in a holder that keeps its ConstraintLayout root and a single child
 * view found by id. Both inflate overloads only inflate the layout and pass the root to bind, and
 * bind does the lookup and builds the holder. bind can also be called on a root that was inflated
 * somewhere else. If the child is missing, bind throws before any holder exists, so every holder
 * it returns has both references set.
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

import com.support.appcompat.R;

public final class YoliWidgetCommentVideoCommentHeaderDividingLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerLine;

  private YoliWidgetCommentVideoCommentHeaderDividingLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentVideoCommentHeaderDividingLineBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere. The caller has to add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentVideoCommentHeaderDividingLineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while attaching is left to the explicit step below. When attachToParent is true,
    // parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(2131560400, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentVideoCommentHeaderDividingLineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the only failure exit. A null lookup breaks out with id still holding
    // the id that failed, and the code after the block turns that id into an exception.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout, even when the
      // child was found.
      return new YoliWidgetCommentVideoCommentHeaderDividingLineBinding((ConstraintLayout) rootView,
          dividerLine);
    }
    // getResourceName turns the failing integer id into its full resource name, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
