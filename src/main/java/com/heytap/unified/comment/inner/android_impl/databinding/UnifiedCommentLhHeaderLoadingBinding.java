/*
 * Binds the header loading layout, whose root is a ConstraintLayout holding one hint text view.
 * inflate creates the tree and defers to bind, which finds the hint and returns a holder that
 * exposes both views.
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

public final class UnifiedCommentLhHeaderLoadingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerItemHint;

  private UnifiedCommentLhHeaderLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerItemHint) {
    this.rootView = rootView;
    this.headerItemHint = headerItemHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCommentLhHeaderLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCommentLhHeaderLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true the root is added with
    // parent.addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.unified_comment_lh_header_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCommentLhHeaderLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_item_hint;
      TextView headerItemHint = (TextView) rootView.findViewById(id);
      if (headerItemHint == null) {
        break missingId;
      }

      return new UnifiedCommentLhHeaderLoadingBinding((ConstraintLayout) rootView, headerItemHint);
    }
    // getResourceName gives the fully qualified name for id, in the package:id/header_item_hint
    // form. The NullPointerException message therefore says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
