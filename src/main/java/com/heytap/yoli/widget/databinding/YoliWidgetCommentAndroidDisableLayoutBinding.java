/*
 * Gives typed access to a layout whose ConstraintLayout root holds a LottieAnimationView and a
 * TextView. inflate builds the tree and calls bind, which casts the root, finds both children by
 * id and throws a NullPointerException naming the first one absent. emptyFooter and the root are
 * the same view.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentAndroidDisableLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyFooter;

  @NonNull
  public final LottieAnimationView ivCommentDisable;

  @NonNull
  public final TextView tvCommentDisableTitle;

  private YoliWidgetCommentAndroidDisableLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyFooter, @NonNull LottieAnimationView ivCommentDisable,
      @NonNull TextView tvCommentDisableTitle) {
    this.rootView = rootView;
    this.emptyFooter = emptyFooter;
    this.ivCommentDisable = ivCommentDisable;
    this.tvCommentDisableTitle = tvCommentDisableTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentAndroidDisableLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentAndroidDisableLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root so that bind receives it; the root is then
    // added to parent by hand, which needs a non-null parent.
    View root = inflater.inflate(2131560357, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentAndroidDisableLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout emptyFooter = (ConstraintLayout) rootView;

      // Each id is stored before its lookup so the message after the block names the one that
      // failed; when both are found, the block returns and the throw is never reached.
      id = R.id.iv_comment_disable;
      LottieAnimationView ivCommentDisable = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentDisable == null) {
        break missingId;
      }

      id = R.id.tv_comment_disable_title;
      TextView tvCommentDisableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDisableTitle == null) {
        break missingId;
      }

      return new YoliWidgetCommentAndroidDisableLayoutBinding((ConstraintLayout) rootView,
          emptyFooter, ivCommentDisable, tvCommentDisableTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
