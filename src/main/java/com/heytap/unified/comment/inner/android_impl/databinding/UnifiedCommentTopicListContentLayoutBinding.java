/*
 * Inflates or binds the topic list content layout, whose only required child is the RecyclerView
 * topicListContent. Both inflate overloads end in bind. Here the root is not exposed under a
 * second field name. It is cast only when the binding is built, after the lookup has succeeded.
 */
package com.heytap.unified.comment.inner.android_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.heytap.unified.comment.inner.android_impl.R;

public final class UnifiedCommentTopicListContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView topicListContent;

  private UnifiedCommentTopicListContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView topicListContent) {
    this.rootView = rootView;
    this.topicListContent = topicListContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCommentTopicListContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCommentTopicListContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unified_comment_topic_list_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCommentTopicListContentLayoutBinding bind(@NonNull View rootView) {
    // The RecyclerView lookup runs before the root cast. A layout that both lacks
    // topic_list_content and has a wrong root type therefore reports the missing id, not a
    // ClassCastException.
    RecyclerView topicListContent = rootView.findViewById(R.id.topic_list_content);
    if (topicListContent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.topic_list_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The RelativeLayout, FrameLayout or other root type fails here with ClassCastException unless
    // the layout root is a ConstraintLayout.
    return new UnifiedCommentTopicListContentLayoutBinding((ConstraintLayout) rootView,
        topicListContent);
  }
}
