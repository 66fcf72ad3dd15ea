/*
 * Wraps the small web-comment layout and holds typed references to its root and nine children.
 * Both inflate overloads end in bind, which can also be called on a view inflated elsewhere. bind
 * looks up the children in a fixed order and stops at the first one that is absent, throwing with
 * that id's resource name, so every looked-up view in a returned binding is non-null. The
 * webview_loading child is not kept as a plain view but wrapped in its own StCouiLoadingBinding.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.common.comment.NestedScrollWebView;
import com.heytap.yoli.component.databinding.StCouiLoadingBinding;
import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentFragmentSmallWebCommentBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind gets it by casting the view it was given, so that
   * view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView avatar;

  @NonNull
  public final ImageView contentBg;

  @NonNull
  public final ConstraintLayout inputEntrance;

  @NonNull
  public final AppCompatTextView inputTips;

  @NonNull
  public final STPageStatusView pageStatus;

  @NonNull
  public final View preView;

  @NonNull
  public final View topLine;

  @NonNull
  public final NestedScrollWebView webview;

  /**
   * Binding for the included loading layout, whose root is the view with id webview_loading; that
   * layout's own children are reached through this object.
   */
  @NonNull
  public final StCouiLoadingBinding webviewLoading;

  private YoliWidgetCommentFragmentSmallWebCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView avatar, @NonNull ImageView contentBg,
      @NonNull ConstraintLayout inputEntrance, @NonNull AppCompatTextView inputTips,
      @NonNull STPageStatusView pageStatus, @NonNull View preView, @NonNull View topLine,
      @NonNull NestedScrollWebView webview, @NonNull StCouiLoadingBinding webviewLoading) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentBg = contentBg;
    this.inputEntrance = inputEntrance;
    this.inputTips = inputTips;
    this.pageStatus = pageStatus;
    this.preView = preView;
    this.topLine = topLine;
    this.webview = webview;
    this.webviewLoading = webviewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentFragmentSmallWebCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's XML
    // layout width and height are not applied until a parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentFragmentSmallWebCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; passing parent still lets the inflater build layout params for the
    // root, and any attaching is done separately below.
    View root = inflater.inflate(R.layout.yoli_widget_comment_fragment_small_web_comment, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentFragmentSmallWebCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so when a break leaves the block id names the
    // missing view; for example, if avatar is found but content_bg is not, the message names
    // content_bg and no later ids are checked.
    missingId: {
      id = R.id.avatar;
      DrawableView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content_bg;
      ImageView contentBg = ViewBindings.findChildViewById(rootView, id);
      if (contentBg == null) {
        break missingId;
      }

      id = R.id.input_entrance;
      ConstraintLayout inputEntrance = ViewBindings.findChildViewById(rootView, id);
      if (inputEntrance == null) {
        break missingId;
      }

      id = R.id.input_tips;
      AppCompatTextView inputTips = ViewBindings.findChildViewById(rootView, id);
      if (inputTips == null) {
        break missingId;
      }

      id = R.id.page_status;
      STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      id = R.id.pre_view;
      View preView = ViewBindings.findChildViewById(rootView, id);
      if (preView == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.webview;
      NestedScrollWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_loading;
      View webviewLoading = ViewBindings.findChildViewById(rootView, id);
      if (webviewLoading == null) {
        break missingId;
      }
      // Reached only once webview_loading exists; the nested bind resolves the included layout's
      // own children.
      StCouiLoadingBinding binding_webviewLoading = StCouiLoadingBinding.bind(webviewLoading);

      return new YoliWidgetCommentFragmentSmallWebCommentBinding((ConstraintLayout) rootView, avatar,
          contentBg, inputEntrance, inputTips, pageStatus, preView, topLine, webview,
          binding_webviewLoading);
    }
    // Turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
