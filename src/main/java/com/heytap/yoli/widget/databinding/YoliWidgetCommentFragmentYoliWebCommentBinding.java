/*
 * Holds typed references to the root and eight children of the web-comment fragment layout that
 * uses a BaseWebview. Both inflate overloads end in bind, which also works on a view inflated
 * elsewhere. bind resolves the children one after another and, at the first one not found, throws
 * a NullPointerException naming that id, so a constructed binding has every field filled.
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
import com.heytap.yoli.common.comment.view.BaseWebview;
import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentFragmentYoliWebCommentBinding implements ViewBinding {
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
  public final BaseWebview webview;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private YoliWidgetCommentFragmentYoliWebCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView avatar, @NonNull ImageView contentBg,
      @NonNull ConstraintLayout inputEntrance, @NonNull AppCompatTextView inputTips,
      @NonNull STPageStatusView pageStatus, @NonNull View preView, @NonNull View topLine,
      @NonNull BaseWebview webview) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentBg = contentBg;
    this.inputEntrance = inputEntrance;
    this.inputTips = inputTips;
    this.pageStatus = pageStatus;
    this.preView = preView;
    this.topLine = topLine;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentFragmentYoliWebCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that neither attaches nor supplies a parent, so the inflater builds no
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentFragmentYoliWebCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yoli_widget_comment_fragment_yoli_web_comment, parent, false);
    // addView runs after inflating with attach set to false, and fails with a null parent when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentFragmentYoliWebCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A labeled block stands in for nested ifs: each failed lookup breaks to the throw with id
    // still holding the id just searched, and if all eight are found the return inside the block
    // is taken.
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
      // The view under this id must be a BaseWebview; findChildViewById returns it cast to the
      // variable's type, so a view of another class here fails with a ClassCastException.
      BaseWebview webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new YoliWidgetCommentFragmentYoliWebCommentBinding((ConstraintLayout) rootView, avatar,
          contentBg, inputEntrance, inputTips, pageStatus, preView, topLine, webview);
    }
    // getResourceName gives the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
