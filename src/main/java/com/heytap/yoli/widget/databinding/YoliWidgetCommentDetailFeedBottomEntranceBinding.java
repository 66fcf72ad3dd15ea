/*
 * Maps the two views of the feed bottom entrance layout resource, a text view and an image view
 * under a ConstraintLayout root, onto typed fields. inflate builds the tree and hands the root to
 * bind, which finds both views by id and throws naming the first absent one. No field aliases the
 * root.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentDetailFeedBottomEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView commentInput;

  @NonNull
  public final AppCompatImageView commentSend;

  private YoliWidgetCommentDetailFeedBottomEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView commentInput, @NonNull AppCompatImageView commentSend) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.commentSend = commentSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentDetailFeedBottomEntranceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentDetailFeedBottomEntranceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. addView below attaches when asked and throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.yoli_widget_comment_detail_feed_bottom_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentDetailFeedBottomEntranceBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.comment_input;
      AppCompatTextView commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.comment_send;
      AppCompatImageView commentSend = ViewBindings.findChildViewById(rootView, id);
      if (commentSend == null) {
        break missingId;
      }

      // The root cast happens only after both lookups pass, so a wrong root type fails here with
      // ClassCastException, not with the missing-view error.
      return new YoliWidgetCommentDetailFeedBottomEntranceBinding((ConstraintLayout) rootView,
          commentInput, commentSend);
    }
    // With comment_input missing, comment_send is never looked up and the message names
    // comment_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
