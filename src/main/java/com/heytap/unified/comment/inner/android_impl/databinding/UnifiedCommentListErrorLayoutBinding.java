/*
 * Binds the list error layout: a ConstraintLayout root with a retry button, where the root is also
 * exposed under the name emptyFooter. The only id lookup is btn_retry. bind then casts the root
 * and builds the holder, while inflate creates the tree and delegates to bind.
 */
package com.heytap.unified.comment.inner.android_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.button.COUIButton;
import com.heytap.unified.comment.inner.android_impl.R;

public final class UnifiedCommentListErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUIButton btnRetry;

  /**
   * Same object as rootView, assigned in bind by casting the root; it is not found by id.
   */
  @NonNull
  public final ConstraintLayout emptyFooter;

  private UnifiedCommentListErrorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUIButton btnRetry, @NonNull ConstraintLayout emptyFooter) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.emptyFooter = emptyFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCommentListErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCommentListErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unified_comment_list_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCommentListErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_retry;
      // If btn_retry is absent, the break skips the root cast entirely, so the error names
      // btn_retry even when the root has the wrong type.
      COUIButton btnRetry = (COUIButton) rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      ConstraintLayout emptyFooter = (ConstraintLayout) rootView;

      return new UnifiedCommentListErrorLayoutBinding((ConstraintLayout) rootView, btnRetry,
          emptyFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
