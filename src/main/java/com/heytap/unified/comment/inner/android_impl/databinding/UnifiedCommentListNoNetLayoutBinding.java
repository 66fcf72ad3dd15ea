/*
 * Inflates or binds the comment list's no-network layout, exposing the root (again also as
 * emptyFooter) and its retry button. The one-argument inflate delegates with a null parent and no
 * attaching. The three-argument inflate inflates and optionally attaches. Both end in bind, which
 * fails fast, naming the missing retry view by resource name.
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

public final class UnifiedCommentListNoNetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyFooter;

  @NonNull
  public final COUIButton noNetworkRetry;

  private UnifiedCommentListNoNetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyFooter, @NonNull COUIButton noNetworkRetry) {
    this.rootView = rootView;
    this.emptyFooter = emptyFooter;
    this.noNetworkRetry = noNetworkRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCommentListNoNetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCommentListNoNetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unified_comment_list_no_net_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent throws here, which is why the
      // one-argument inflate passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCommentListNoNetLayoutBinding bind(@NonNull View rootView) {
    ConstraintLayout emptyFooter = (ConstraintLayout) rootView;
    // findViewById searches the root and its descendants. A null result means the layout has no
    // no_network_retry view, and the error reports it by full resource name rather than a bare
    // integer id.
    COUIButton noNetworkRetry = rootView.findViewById(R.id.no_network_retry);
    if (noNetworkRetry == null) {
      String missingId = rootView.getResources().getResourceName(R.id.no_network_retry);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new UnifiedCommentListNoNetLayoutBinding((ConstraintLayout) rootView, emptyFooter,
        noNetworkRetry);
  }
}
