/*
 * Inflates or binds the topic list dialog's content view: a RelativeLayout root with two
 * FrameLayout slots, contentLayout and titleBarContainer. bind looks up both, content first,
 * inside a labeled block that is left at the first null. It then reports that id. On success it
 * returns a binding holding all three views.
 */
package com.heytap.unified.comment.inner.android_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.unified.comment.inner.android_impl.R;

public final class UnifiedCommentTopicListDialogContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout titleBarContainer;

  private UnifiedCommentTopicListDialogContentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull FrameLayout titleBarContainer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleBarContainer = titleBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCommentTopicListDialogContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCommentTopicListDialogContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only, then attached with addView when asked. That
    // call requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.unified_comment_topic_list_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCommentTopicListDialogContentBinding bind(@NonNull View rootView) {
    // Records the id under lookup so the failure path after the block can name it. It is assigned
    // before every break, so Java treats it as definitely assigned where the block ends.
    int id;
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_container;
      FrameLayout titleBarContainer = rootView.findViewById(id);
      if (titleBarContainer == null) {
        break missingId;
      }

      return new UnifiedCommentTopicListDialogContentBinding((RelativeLayout) rootView, contentLayout, titleBarContainer);
    }
    // Runs only after a break. For example, if content_layout is found but title_bar_container is
    // not, id still holds title_bar_container's id and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
