/*
 * Binds a comment-dialog layout to typed view fields. inflate inflates the layout resource,
 * optionally attaches it, and hands the root to bind. bind looks up each required child by id in a
 * fixed order and either builds the binding or throws. The root must be a RelativeLayout, and the
 * input area is wrapped in a nested binding rather than exposed as a plain view.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.common.comment.micro.EmptyView;
import com.heytap.yoli.common.comment.micro.widget.SmallVideoBaseWebView;
import com.support.appcompat.R;

public final class YoliWidgetCommentDialogTtSourceCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final FrameLayout globalLayout;

  @NonNull
  public final FrameLayout inputFadeCover;

  @NonNull
  public final YoliWidgetCommentLayoutTtCommentInputBinding inputLayout;

  @NonNull
  public final View topLine;

  @NonNull
  public final ConstraintLayout viewLayout;

  @NonNull
  public final SmallVideoBaseWebView webview;

  /**
   * Private, so bind is the only way to get an instance, and only after every required child has
   * been found.
   */
  private YoliWidgetCommentDialogTtSourceCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull FrameLayout globalLayout,
      @NonNull FrameLayout inputFadeCover, @NonNull YoliWidgetCommentLayoutTtCommentInputBinding inputLayout,
      @NonNull View topLine, @NonNull ConstraintLayout viewLayout,
      @NonNull SmallVideoBaseWebView webview) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.globalLayout = globalLayout;
    this.inputFadeCover = inputFadeCover;
    this.inputLayout = inputLayout;
    this.topLine = topLine;
    this.viewLayout = viewLayout;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentDialogTtSourceCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentDialogTtSourceCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params. Attaching happens
    // separately below, so bind always receives the layout's own root view.
    View root = inflater.inflate(2131560370, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentDialogTtSourceCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // missing. The error below therefore names the first missing child in this order, and later
    // children are never searched.
    missingId: {
      id = 2131363084;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = 2131363435;
      FrameLayout globalLayout = ViewBindings.findChildViewById(rootView, id);
      if (globalLayout == null) {
        break missingId;
      }

      id = 2131363638;
      FrameLayout inputFadeCover = ViewBindings.findChildViewById(rootView, id);
      if (inputFadeCover == null) {
        break missingId;
      }

      id = R.id.input_layout;
      View inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      // Because the included view is bound here, its own children are resolved before the
      // remaining siblings are looked up.
      YoliWidgetCommentLayoutTtCommentInputBinding binding_inputLayout = YoliWidgetCommentLayoutTtCommentInputBinding.bind(inputLayout);

      id = 2131365864;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = 2131366966;
      ConstraintLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      id = 2131367042;
      SmallVideoBaseWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new YoliWidgetCommentDialogTtSourceCommentBinding((RelativeLayout) rootView, emptyView,
          globalLayout, inputFadeCover, binding_inputLayout, topLine, viewLayout, webview);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
