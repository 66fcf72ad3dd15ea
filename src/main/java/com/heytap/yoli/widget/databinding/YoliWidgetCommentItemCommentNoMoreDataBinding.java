/*
 * Binds a layout whose only referenced view is its ConstraintLayout root, so bind does no child
 * lookups and simply wraps the root; the inflate overloads add parent handling before that.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentItemCommentNoMoreDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private YoliWidgetCommentItemCommentNoMoreDataBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentItemCommentNoMoreDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentItemCommentNoMoreDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate; attaching to parent, if requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.yoli_widget_comment_item_comment_no_more_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentItemCommentNoMoreDataBinding bind(@NonNull View rootView) {
    // Explicit check because no lookup would otherwise touch rootView; a null root fails here with
    // the message rootView instead of producing a binding around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new YoliWidgetCommentItemCommentNoMoreDataBinding((ConstraintLayout) rootView);
  }
}
