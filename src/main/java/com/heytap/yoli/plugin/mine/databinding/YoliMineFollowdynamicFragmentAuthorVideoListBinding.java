/*
 * Turns the layout yoli_mine_followdynamic_fragment_author_video_list into a holder for its
 * ConstraintLayout root and seven child views, among them a SmartRefreshLayout, a RecyclerView and
 * an STPageStatusView. bind finds each child in a fixed order below the root, then builds the
 * holder through the private constructor. It stops at the first missing child with a
 * NullPointerException that names that child's id. The inflate overloads only inflate, optionally
 * attach, and delegate to bind.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.plugin.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class YoliMineFollowdynamicFragmentAuthorVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * commonIndicatorTopLine and masking are plain View fields, so any view class under those ids
   * passes.
   */
  @NonNull
  public final View commonIndicatorTopLine;

  @NonNull
  public final View masking;

  @NonNull
  public final TextView nextTip;

  @NonNull
  public final STPageStatusView pageStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView topMasking;

  /**
   * Arguments are positional, and commonIndicatorTopLine and masking share the View type, so
   * swapping them would compile but mix up the fields.
   */
  private YoliMineFollowdynamicFragmentAuthorVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View commonIndicatorTopLine, @NonNull View masking, @NonNull TextView nextTip,
      @NonNull STPageStatusView pageStatus, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatImageView topMasking) {
    this.rootView = rootView;
    this.commonIndicatorTopLine = commonIndicatorTopLine;
    this.masking = masking;
    this.nextTip = nextTip;
    this.pageStatus = pageStatus;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topMasking = topMasking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMineFollowdynamicFragmentAuthorVideoListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMineFollowdynamicFragmentAuthorVideoListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.yoli_mine_followdynamic_fragment_author_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMineFollowdynamicFragmentAuthorVideoListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    // Seven lookups run in order, and the first null breaks out with id set to that view's id. If
    // refreshLayout is absent, for example, the exception names refreshLayout even though five
    // earlier views were found.
    missingId: {
      id = R.id.common_indicator_top_line;
      View commonIndicatorTopLine = ViewBindings.findChildViewById(rootView, id);
      if (commonIndicatorTopLine == null) {
        break missingId;
      }

      id = R.id.masking;
      View masking = ViewBindings.findChildViewById(rootView, id);
      if (masking == null) {
        break missingId;
      }

      id = R.id.next_tip;
      TextView nextTip = ViewBindings.findChildViewById(rootView, id);
      if (nextTip == null) {
        break missingId;
      }

      id = R.id.page_status;
      STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      // The id looked up here is recycler_view, a different resource entry from the recyclerView
      // id used by the author video list layout.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_masking;
      AppCompatImageView topMasking = ViewBindings.findChildViewById(rootView, id);
      if (topMasking == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException before the
      // holder exists.
      return new YoliMineFollowdynamicFragmentAuthorVideoListBinding((ConstraintLayout) rootView,
          commonIndicatorTopLine, masking, nextTip, pageStatus, recyclerView, refreshLayout,
          topMasking);
    }
    // getResourceName converts the remembered int id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
