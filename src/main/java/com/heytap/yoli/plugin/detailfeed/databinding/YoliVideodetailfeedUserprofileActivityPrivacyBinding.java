/*
 * Binds a CoordinatorLayout-rooted layout to a ConstraintLayout container, a circular progress
 * bar, a plain View and a ViewStub, each reached through a typed field. inflate creates the tree
 * and calls bind. bind checks the four ids in order and throws NullPointerException for the first
 * one absent; getRoot returns the CoordinatorLayout.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar;
import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedUserprofileActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final YoliCircleProgressBar refreshLoading;

  @NonNull
  public final View topLine;

  /**
   * Holds the stub itself. After the stub is inflated, Android removes it from the hierarchy and
   * this field keeps a detached reference, so the inflated content has to be reached through the
   * view that ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub webviewLayoutStub;

  private YoliVideodetailfeedUserprofileActivityPrivacyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout containerLayout,
      @NonNull YoliCircleProgressBar refreshLoading, @NonNull View topLine,
      @NonNull ViewStub webviewLayoutStub) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.refreshLoading = refreshLoading;
    this.topLine = topLine;
    this.webviewLayoutStub = webviewLayoutStub;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileActivityPrivacyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileActivityPrivacyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching builds parent-typed layout params that addView
    // keeps; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_userprofile_activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileActivityPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order container_layout, refresh_loading, top_line, webview_layout_stub,
    // and id always names the step that is running when a break occurs.
    missingId: {
      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.refresh_loading;
      YoliCircleProgressBar refreshLoading = ViewBindings.findChildViewById(rootView, id);
      if (refreshLoading == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The stub must still be in the tree when bind runs. A root whose stub was already inflated
      // lacks this id, unless the inflated view was given it, and fails here.
      id = R.id.webview_layout_stub;
      ViewStub webviewLayoutStub = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayoutStub == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout comes last, after all four children are found.
      return new YoliVideodetailfeedUserprofileActivityPrivacyBinding((CoordinatorLayout) rootView,
          containerLayout, refreshLoading, topLine, webviewLayoutStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
