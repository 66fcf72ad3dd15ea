/*
 * Inflates or binds the topic list's loading state: a ConstraintLayout root holding a loading text
 * and a loading indicator view. bind looks up the text first and then the indicator, inside a
 * labeled block. Any miss leaves the block with that id, so the code after it can throw with the
 * id's resource name. A binding is returned only when both views are found.
 */
package com.heytap.unified.comment.inner.android_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.progressbar.COUILoadingView;
import com.heytap.unified.comment.inner.android_impl.R;

public final class UnifiedCommentTopicListLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView circleLoadingTv;

  @NonNull
  public final COUILoadingView circleLoadingView;

  private UnifiedCommentTopicListLoadingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView circleLoadingTv, @NonNull COUILoadingView circleLoadingView) {
    this.rootView = rootView;
    this.circleLoadingTv = circleLoadingTv;
    this.circleLoadingView = circleLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCommentTopicListLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCommentTopicListLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params. The view is
    // attached below when attachToParent is true, so a null parent must be paired with false.
    View root = inflater.inflate(R.layout.unified_comment_topic_list_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCommentTopicListLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circle_loading_tv;
      TextView circleLoadingTv = rootView.findViewById(id);
      if (circleLoadingTv == null) {
        break missingId;
      }

      // findViewById's generic return is cast implicitly on assignment. A view of a different
      // class carrying circle_loading_view therefore throws ClassCastException here, not the
      // missing-view exception.
      id = R.id.circle_loading_view;
      COUILoadingView circleLoadingView = rootView.findViewById(id);
      if (circleLoadingView == null) {
        break missingId;
      }

      return new UnifiedCommentTopicListLoadingLayoutBinding((ConstraintLayout) rootView,
          circleLoadingTv, circleLoadingView);
    }
    // Runs only after a break, with id left at the failed lookup. If circle_loading_tv is missing,
    // the indicator is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
