/*
 * Binds the comment recommendation item layout: a ConstraintLayout root that doubles as body, a
 * TagLayout, a title text view and a top line view. Both inflate overloads finish in bind, which
 * resolves the three children in order and throws with the first missing id's resource name.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.common.comment.micro.widget.TagLayout;
import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentItemCommentRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final TagLayout flowLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View topLine;

  private YoliWidgetCommentItemCommentRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout body, @NonNull TagLayout flowLayout,
      @NonNull AppCompatTextView title, @NonNull View topLine) {
    this.rootView = rootView;
    this.body = body;
    this.flowLayout = flowLayout;
    this.title = title;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentItemCommentRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentItemCommentRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yoli_widget_comment_item_comment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentItemCommentRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If flow_layout and title are found but top_line is not, id is R.id.top_line when the block
    // is left.
    missingId: {
      // body is the root cast rather than searched, because findChildViewById looks only below the
      // root; this cast runs before any lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException instead of the missing-view error.
      ConstraintLayout body = (ConstraintLayout) rootView;

      id = R.id.flow_layout;
      TagLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new YoliWidgetCommentItemCommentRecommendBinding((ConstraintLayout) rootView, body,
          flowLayout, title, topLine);
    }
    // The package:type/name form of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
