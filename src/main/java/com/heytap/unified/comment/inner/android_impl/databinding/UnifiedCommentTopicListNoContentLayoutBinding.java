/*
 * Inflates or binds the topic list's empty state, exposing a ConstraintLayout root, the no-content
 * image and its message text. bind resolves no_content_img, then no_content_text, leaving its
 * labeled block at the first miss and throwing with that id's resource name. Otherwise it wraps
 * all three views.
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

import com.heytap.unified.comment.inner.android_impl.R;

public final class UnifiedCommentTopicListNoContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View noContentImg;

  @NonNull
  public final TextView noContentText;

  private UnifiedCommentTopicListNoContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View noContentImg, @NonNull TextView noContentText) {
    this.rootView = rootView;
    this.noContentImg = noContentImg;
    this.noContentText = noContentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCommentTopicListNoContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCommentTopicListNoContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unified_comment_topic_list_no_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCommentTopicListNoContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_content_img;
      // Since the target type is plain View, this lookup can fail only by absence, never by a type
      // mismatch.
      View noContentImg = rootView.findViewById(id);
      if (noContentImg == null) {
        break missingId;
      }

      id = R.id.no_content_text;
      TextView noContentText = rootView.findViewById(id);
      if (noContentText == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new UnifiedCommentTopicListNoContentLayoutBinding((ConstraintLayout) rootView,
          noContentImg, noContentText);
    }
    // getResourceName turns the id left by the break into its package:type/entry name, so the
    // exception names no_content_img or no_content_text rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
