/*
 * Maps the web no-network layout resource onto typed fields. inflate builds the tree and passes
 * the root to bind, which finds the image and text views by id and throws naming the first absent
 * one. rootNetError is the root itself, so it and getRoot() return the same ConstraintLayout.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentAndroidWebNoNetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgNetError;

  @NonNull
  public final ConstraintLayout rootNetError;

  @NonNull
  public final TextView tvNetError;

  private YoliWidgetCommentAndroidWebNoNetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgNetError, @NonNull ConstraintLayout rootNetError,
      @NonNull TextView tvNetError) {
    this.rootView = rootView;
    this.imgNetError = imgNetError;
    this.rootNetError = rootNetError;
    this.tvNetError = tvNetError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentAndroidWebNoNetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentAndroidWebNoNetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches through addView when asked; with attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.yoli_widget_comment_android_web_no_net_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentAndroidWebNoNetLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.img_net_error;
      ImageView imgNetError = ViewBindings.findChildViewById(rootView, id);
      if (imgNetError == null) {
        break missingId;
      }

      // Cast placed between the two lookups: a missing img_net_error is reported before a wrong
      // root type is noticed. The tv_net_error lookup is only reached once the root passes this
      // cast.
      ConstraintLayout rootNetError = (ConstraintLayout) rootView;

      id = R.id.tv_net_error;
      TextView tvNetError = ViewBindings.findChildViewById(rootView, id);
      if (tvNetError == null) {
        break missingId;
      }

      return new YoliWidgetCommentAndroidWebNoNetLayoutBinding((ConstraintLayout) rootView,
          imgNetError, rootNetError, tvNetError);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
