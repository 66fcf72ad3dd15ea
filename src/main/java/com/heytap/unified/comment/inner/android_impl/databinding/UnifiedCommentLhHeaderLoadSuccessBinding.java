/*
 * Binds the header layout shown after a successful load: a root frame and one hint text view.
 * inflate builds the view tree and passes it to bind. bind checks that the child exists and wraps
 * both views in an immutable holder.
 */
package com.heytap.unified.comment.inner.android_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.unified.comment.inner.android_impl.R;

public final class UnifiedCommentLhHeaderLoadSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView headerItemHint;

  private UnifiedCommentLhHeaderLoadSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull TextView headerItemHint) {
    this.rootView = rootView;
    this.headerItemHint = headerItemHint;
  }

  /**
   * Returns the same object passed to bind, typed as FrameLayout rather than plain View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCommentLhHeaderLoadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and no layout params come
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCommentLhHeaderLoadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unified_comment_lh_header_load_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCommentLhHeaderLoadSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_item_hint;
      TextView headerItemHint = (TextView) rootView.findViewById(id);
      if (headerItemHint == null) {
        break missingId;
      }

      // The root cast happens only after the child is found. A missing child therefore reports its
      // id even when the root is not a FrameLayout.
      return new UnifiedCommentLhHeaderLoadSuccessBinding((FrameLayout) rootView, headerItemHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
