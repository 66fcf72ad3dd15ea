/*
 * Binds the footer layout variant that holds only a bottom placeholder view inside a root frame.
 * inflate builds the view and delegates to bind, which finds the one child and casts the root
 * before building the immutable holder.
 */
package com.heytap.unified.comment.inner.android_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.unified.comment.inner.android_impl.R;

public final class UnifiedCommentLhFooterNoFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomPlaceholder;

  private UnifiedCommentLhFooterNoFooterBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomPlaceholder) {
    this.rootView = rootView;
    this.bottomPlaceholder = bottomPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCommentLhFooterNoFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCommentLhFooterNoFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. attachToParent instead triggers parent.addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.unified_comment_lh_footer_no_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCommentLhFooterNoFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_placeholder;
      View bottomPlaceholder = rootView.findViewById(id);
      if (bottomPlaceholder == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so binding a view whose root is another type throws
      // ClassCastException rather than the missing-view error.
      return new UnifiedCommentLhFooterNoFooterBinding((FrameLayout) rootView, bottomPlaceholder);
    }
    // id still holds bottom_placeholder here, because that is the only lookup that can break out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
