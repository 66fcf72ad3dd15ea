/*
 * Inflates or binds the comment list's loading layout and keeps typed references to its views.
 * Both inflate overloads end in bind. bind uses the root itself as the empty footer and looks up
 * the one required child, the title text view. It throws if that view is absent, so callers get
 * either a complete binding or an exception.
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

public final class UnifiedCommentListLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyFooter;

  @NonNull
  public final TextView tvCommentEmptyTitle;

  private UnifiedCommentListLoadingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyFooter, @NonNull TextView tvCommentEmptyTitle) {
    this.rootView = rootView;
    this.emptyFooter = emptyFooter;
    this.tvCommentEmptyTitle = tvCommentEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCommentListLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCommentListLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params here. Attaching is done by
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.unified_comment_list_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCommentListLoadingLayoutBinding bind(@NonNull View rootView) {
    // The root is reused as emptyFooter, so both fields hold the same ConstraintLayout. This cast
    // throws ClassCastException if the layout root is another type, before any child lookup runs.
    ConstraintLayout emptyFooter = (ConstraintLayout) rootView;
    TextView tvCommentEmptyTitle = rootView.findViewById(R.id.tv_comment_empty_title);
    if (tvCommentEmptyTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_comment_empty_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new UnifiedCommentListLoadingLayoutBinding((ConstraintLayout) rootView, emptyFooter,
        tvCommentEmptyTitle);
  }
}
