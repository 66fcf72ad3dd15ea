/*
 * Binds the server-error layout resource to typed fields. inflate builds the tree, optionally adds
 * it to a parent, and hands the root to bind, which resolves each required view by id and throws
 * naming the first absent one. emptyFooter is not a child but the root itself, so it and getRoot()
 * return the same ConstraintLayout.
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
import com.garberex.appcompat.button.COUIButton;
import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentAndroidServerErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUIButton btnRetry;

  @NonNull
  public final ConstraintLayout emptyFooter;

  @NonNull
  public final LottieAnimationView ivServerError;

  @NonNull
  public final TextView tvServerErrorTitle;

  private YoliWidgetCommentAndroidServerErrorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUIButton btnRetry, @NonNull ConstraintLayout emptyFooter,
      @NonNull LottieAnimationView ivServerError, @NonNull TextView tvServerErrorTitle) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.emptyFooter = emptyFooter;
    this.ivServerError = ivServerError;
    this.tvServerErrorTitle = tvServerErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentAndroidServerErrorLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentAndroidServerErrorLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.yoli_widget_comment_android_server_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentAndroidServerErrorLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_retry;
      COUIButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // The root cast comes after the btn_retry lookup, so a missing btn_retry is reported first.
      // Otherwise a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout emptyFooter = (ConstraintLayout) rootView;

      id = R.id.iv_server_error;
      LottieAnimationView ivServerError = ViewBindings.findChildViewById(rootView, id);
      if (ivServerError == null) {
        break missingId;
      }

      id = R.id.tv_server_error_title;
      TextView tvServerErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServerErrorTitle == null) {
        break missingId;
      }

      return new YoliWidgetCommentAndroidServerErrorLayoutBinding((ConstraintLayout) rootView,
          btnRetry, emptyFooter, ivServerError, tvServerErrorTitle);
    }
    // Reached only by a break, with id holding the failed lookup; for a missing iv_server_error
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
