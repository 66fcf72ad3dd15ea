/*
 * Inflates or binds the comment list's SDK-offline layout, which needs no child views. The binding
 * holds only the root, exposed a second time as emptyFooter. Both inflate paths end in bind, which
 * does no view lookups and so never reports a missing id.
 */
package com.heytap.unified.comment.inner.android_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.heytap.unified.comment.inner.android_impl.R;

public final class UnifiedCommentListSdkOfflineLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyFooter;

  private UnifiedCommentListSdkOfflineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyFooter) {
    this.rootView = rootView;
    this.emptyFooter = emptyFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCommentListSdkOfflineLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCommentListSdkOfflineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unified_comment_list_sdk_offline_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCommentListSdkOfflineLayoutBinding bind(@NonNull View rootView) {
    // Java does not enforce @NonNull at runtime, so this explicit check turns a null root into a
    // NullPointerException naming rootView instead of a failure further on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView. The cast throws ClassCastException if the inflated root
    // is not a ConstraintLayout.
    ConstraintLayout emptyFooter = (ConstraintLayout) rootView;

    return new UnifiedCommentListSdkOfflineLayoutBinding((ConstraintLayout) rootView, emptyFooter);
  }
}
