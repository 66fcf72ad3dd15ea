/*
 * Inflates or binds one topic list item: a header image and its mask, a tag icon, and title and
 * join-count texts under a ConstraintLayout root. The root is exposed again as topicListItemBg.
 * bind checks the five child ids in order inside a labeled block and throws, naming the first
 * missing one. The background field needs no lookup because it is the root itself.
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

import com.heytap.unified.comment.base.common.ui.NiceImageView;
import com.heytap.unified.comment.inner.android_impl.R;

public final class UnifiedCommentTopicListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NiceImageView ivTopicHeader;

  @NonNull
  public final NiceImageView ivTopicHeaderMask;

  @NonNull
  public final ImageView ivTopicTag;

  /**
   * This is the same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout topicListItemBg;

  @NonNull
  public final TextView tvTopicJoinCount;

  @NonNull
  public final TextView tvTopicTitle;

  private UnifiedCommentTopicListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NiceImageView ivTopicHeader, @NonNull NiceImageView ivTopicHeaderMask,
      @NonNull ImageView ivTopicTag, @NonNull ConstraintLayout topicListItemBg,
      @NonNull TextView tvTopicJoinCount, @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.ivTopicHeader = ivTopicHeader;
    this.ivTopicHeaderMask = ivTopicHeaderMask;
    this.ivTopicTag = ivTopicTag;
    this.topicListItemBg = topicListItemBg;
    this.tvTopicJoinCount = tvTopicJoinCount;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCommentTopicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCommentTopicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unified_comment_topic_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCommentTopicListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the view that was not found. For example, a layout missing only
    // tv_topic_title passes the header, mask, tag and join-count lookups, then throws naming
    // tv_topic_title.
    missingId: {
      id = R.id.iv_topic_header;
      NiceImageView ivTopicHeader = rootView.findViewById(id);
      if (ivTopicHeader == null) {
        break missingId;
      }

      id = R.id.iv_topic_header_mask;
      NiceImageView ivTopicHeaderMask = rootView.findViewById(id);
      if (ivTopicHeaderMask == null) {
        break missingId;
      }

      id = R.id.iv_topic_tag;
      ImageView ivTopicTag = rootView.findViewById(id);
      if (ivTopicTag == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly. If it is not a ConstraintLayout
      // this throws ClassCastException rather than the missing-view exception. Because the cast
      // comes before the last two lookups, a wrong root type hides a missing title or count view.
      ConstraintLayout topicListItemBg = (ConstraintLayout) rootView;

      id = R.id.tv_topic_join_count;
      TextView tvTopicJoinCount = rootView.findViewById(id);
      if (tvTopicJoinCount == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // The root is cast again here; it is the same instance already stored as topicListItemBg.
      return new UnifiedCommentTopicListItemBinding((ConstraintLayout) rootView, ivTopicHeader,
          ivTopicHeaderMask, ivTopicTag, topicListItemBg, tvTopicJoinCount, tvTopicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
