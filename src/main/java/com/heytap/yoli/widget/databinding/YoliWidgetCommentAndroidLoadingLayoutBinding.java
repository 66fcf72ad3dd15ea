/*
 * Gives typed access to a layout whose ConstraintLayout root contains one included sub-layout,
 * exposed as its own StCouiLoadingBinding rather than as a raw view. inflate builds the tree and
 * passes the root to bind, which finds the included view by id, binds it with
 * StCouiLoadingBinding.bind and wraps both in this class.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.databinding.StCouiLoadingBinding;
import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentAndroidLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, so callers reach the included layout's views through it.
   */
  @NonNull
  public final StCouiLoadingBinding commentLoading;

  @NonNull
  public final ConstraintLayout emptyFooter;

  private YoliWidgetCommentAndroidLoadingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull StCouiLoadingBinding commentLoading, @NonNull ConstraintLayout emptyFooter) {
    this.rootView = rootView;
    this.commentLoading = commentLoading;
    this.emptyFooter = emptyFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentAndroidLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentAndroidLoadingLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131560359, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentAndroidLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comment_loading;
      // Found as a plain View because it is handed straight to the nested binding; checks on its
      // children are left to StCouiLoadingBinding.bind.
      View commentLoading = ViewBindings.findChildViewById(rootView, id);
      if (commentLoading == null) {
        break missingId;
      }
      StCouiLoadingBinding binding_commentLoading = StCouiLoadingBinding.bind(commentLoading);

      // emptyFooter is the root itself, cast rather than searched for.
      ConstraintLayout emptyFooter = (ConstraintLayout) rootView;

      return new YoliWidgetCommentAndroidLoadingLayoutBinding((ConstraintLayout) rootView,
          binding_commentLoading, emptyFooter);
    }
    // Only comment_loading can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
