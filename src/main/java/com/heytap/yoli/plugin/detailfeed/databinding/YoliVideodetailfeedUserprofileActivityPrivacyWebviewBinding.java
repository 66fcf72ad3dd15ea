/*
 * Binds a RelativeLayout-rooted layout to a plain View and a SafetyWebView through an immutable
 * holder. inflate produces the root and calls bind. bind looks up pre_view and then webview, and
 * throws NullPointerException naming the first one missing; getRoot returns the root.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.h5.SafetyWebView;
import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedUserprofileActivityPrivacyWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so bind accepts whatever widget carries pre_view.
   */
  @NonNull
  public final View preView;

  @NonNull
  public final SafetyWebView webview;

  private YoliVideodetailfeedUserprofileActivityPrivacyWebviewBinding(
      @NonNull RelativeLayout rootView, @NonNull View preView, @NonNull SafetyWebView webview) {
    this.rootView = rootView;
    this.preView = preView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileActivityPrivacyWebviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileActivityPrivacyWebviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching builds parent-typed layout params that addView
    // keeps; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_userprofile_activity_privacy_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileActivityPrivacyWebviewBinding bind(
      @NonNull View rootView) {
    int id;
    // Example: pre_view is present and webview is absent, so id is left as R.id.webview and the
    // exception message names webview.
    missingId: {
      id = R.id.pre_view;
      View preView = ViewBindings.findChildViewById(rootView, id);
      if (preView == null) {
        break missingId;
      }

      id = R.id.webview;
      SafetyWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed.
      return new YoliVideodetailfeedUserprofileActivityPrivacyWebviewBinding((RelativeLayout) rootView,
          preView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
