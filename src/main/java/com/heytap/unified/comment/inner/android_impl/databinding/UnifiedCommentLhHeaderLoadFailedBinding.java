/*
 * Binds the header layout shown after a failed load: a root frame that contains one hint text
 * view. Construction goes through bind, either directly or after inflate. The private constructor
 * only stores the views that bind found.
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

public final class UnifiedCommentLhHeaderLoadFailedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved once in bind from header_item_hint and final after construction.
   */
  @NonNull
  public final TextView headerItemHint;

  private UnifiedCommentLhHeaderLoadFailedBinding(@NonNull FrameLayout rootView,
      @NonNull TextView headerItemHint) {
    this.rootView = rootView;
    this.headerItemHint = headerItemHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCommentLhHeaderLoadFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCommentLhHeaderLoadFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater read layout params from it without attaching.
    // The attachToParent flag is applied separately below.
    View root = inflater.inflate(R.layout.unified_comment_lh_header_load_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCommentLhHeaderLoadFailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_item_hint;
      TextView headerItemHint = (TextView) rootView.findViewById(id);
      if (headerItemHint == null) {
        // A null lookup jumps past the return to the shared failure path, with id still holding
        // header_item_hint.
        break missingId;
      }

      return new UnifiedCommentLhHeaderLoadFailedBinding((FrameLayout) rootView, headerItemHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
