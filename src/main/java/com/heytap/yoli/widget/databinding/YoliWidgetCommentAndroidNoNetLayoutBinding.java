/*
 * Exposes the views of the no-network layout resource as typed fields. inflate builds the view
 * tree from that resource, optionally adds it to a parent, and passes the new root to bind.
 * Callers may also call bind on a tree they inflated themselves. bind looks up each required child
 * by id in a fixed order, then either returns a binding holding all of them or throws naming the
 * first absent id. emptyFooter is the root itself, so it and getRoot() return the same
 * ConstraintLayout.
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

public final class YoliWidgetCommentAndroidNoNetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyFooter;

  @NonNull
  public final LottieAnimationView ivNoNetwork;

  @NonNull
  public final COUIButton noNetworkRetry;

  @NonNull
  public final TextView tvNoNetTitle;

  private YoliWidgetCommentAndroidNoNetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyFooter, @NonNull LottieAnimationView ivNoNetwork,
      @NonNull COUIButton noNetworkRetry, @NonNull TextView tvNoNetTitle) {
    this.rootView = rootView;
    this.emptyFooter = emptyFooter;
    this.ivNoNetwork = ivNoNetwork;
    this.noNetworkRetry = noNetworkRetry;
    this.tvNoNetTitle = tvNoNetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentAndroidNoNetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentAndroidNoNetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked for: the parent only supplies
    // layout params, and the addView below does the attaching. attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.yoli_widget_comment_android_no_net_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentAndroidNoNetLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout emptyFooter = (ConstraintLayout) rootView;

      id = R.id.iv_no_network;
      LottieAnimationView ivNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivNoNetwork == null) {
        break missingId;
      }

      id = R.id.no_network_retry;
      COUIButton noNetworkRetry = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkRetry == null) {
        break missingId;
      }

      id = R.id.tv_no_net_title;
      TextView tvNoNetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNetTitle == null) {
        break missingId;
      }

      return new YoliWidgetCommentAndroidNoNetLayoutBinding((ConstraintLayout) rootView,
          emptyFooter, ivNoNetwork, noNetworkRetry, tvNoNetTitle);
    }
    // Turns the numeric id of the failed lookup into its resource name for the message; if
    // iv_no_network is absent, the two later lookups never run and only that id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
