/*
 * Binds the comment-list dialog layout, whose root is a ConstraintLayout, to eight typed child
 * views: a title and handle, a refreshable RecyclerView with a footer, an empty view and an input
 * entrance. inflate inflates the layout resource detached, optionally adds it to a parent, and
 * delegates to bind. bind resolves each child by id in declaration order. It builds the binding
 * only when all are present; otherwise it throws naming the first one missing.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.common.comment.micro.EmptyView;
import com.heytap.yoli.common.comment.micro.widget.SmallVideoCommentEntranceView;
import com.heytap.yoli.common.comment.micro.widget.SmallVideoCommentRecycleViewFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class YoliWidgetCommentEarlysmallvideoDialogCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmallVideoCommentRecycleViewFooter commentViewFooter;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final AppCompatImageView dialogHandle;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final SmallVideoCommentEntranceView inputEntrance;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private YoliWidgetCommentEarlysmallvideoDialogCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmallVideoCommentRecycleViewFooter commentViewFooter,
      @NonNull FrameLayout contentLayout, @NonNull AppCompatImageView dialogHandle,
      @NonNull AppCompatTextView dialogTitle, @NonNull EmptyView emptyView,
      @NonNull SmallVideoCommentEntranceView inputEntrance, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.commentViewFooter = commentViewFooter;
    this.contentLayout = contentLayout;
    this.dialogHandle = dialogHandle;
    this.dialogTitle = dialogTitle;
    this.emptyView = emptyView;
    this.inputEntrance = inputEntrance;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentEarlysmallvideoDialogCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the parent is never touched and no layout
    // params are supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentEarlysmallvideoDialogCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout root rather than the parent,
    // which bind depends on.
    View root = inflater.inflate(2131560372, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentEarlysmallvideoDialogCommentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below sets id before searching. When a break leaves the block, id names exactly
    // the view that was not found, and later views are never searched.
    missingId: {
      id = 2131362566;
      SmallVideoCommentRecycleViewFooter commentViewFooter = ViewBindings.findChildViewById(rootView, id);
      if (commentViewFooter == null) {
        break missingId;
      }

      id = 2131362627;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362929;
      AppCompatImageView dialogHandle = ViewBindings.findChildViewById(rootView, id);
      if (dialogHandle == null) {
        break missingId;
      }

      id = 2131362932;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // This is the same numeric id used for the empty view in the source-comment dialog binding.
      id = 2131363084;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = 2131363636;
      SmallVideoCommentEntranceView inputEntrance = ViewBindings.findChildViewById(rootView, id);
      if (inputEntrance == null) {
        break missingId;
      }

      id = 2131364979;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131364991;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new YoliWidgetCommentEarlysmallvideoDialogCommentBinding((ConstraintLayout) rootView,
          commentViewFooter, contentLayout, dialogHandle, dialogTitle, emptyView, inputEntrance,
          recyclerView, refreshLayout);
    }
    // Reached only through a break, when some required child was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
