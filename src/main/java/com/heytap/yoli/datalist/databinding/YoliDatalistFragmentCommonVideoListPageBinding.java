/*
 * Binds the video list page layout: a ConstraintLayout root with a refresh layout, a RecyclerView,
 * a page status view, a next-tip label and masking views. inflate always inflates detached and
 * attaches by hand, and both overloads end in bind. bind resolves seven child ids in a fixed order
 * and stops at the first one it cannot find, throwing a NullPointerException that names it. The
 * binding is built only when all seven resolve.
 */
package com.heytap.yoli.datalist.databinding;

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
import com.heytap.yoli.datalist.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 播放列表页面主布局
 */
public final class YoliDatalistFragmentCommonVideoListPageBinding implements ViewBinding {
  /**
   * The inflated layout root. It is the same object bind was given, cast to ConstraintLayout, and
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  private YoliDatalistFragmentCommonVideoListPageBinding(@NonNull ConstraintLayout rootView,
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
  public static YoliDatalistFragmentCommonVideoListPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent with false, so no parent is used to create layout params during
    // inflation and the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliDatalistFragmentCommonVideoListPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflation itself never attaches the root. When the
    // flag is true the root is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.yoli_datalist_fragment_common_video_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliDatalistFragmentCommonVideoListPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path. id is assigned
    // before each lookup, so after a break it holds the missing view's id. For example, if the
    // first two views are found but next_tip is not, id is R.id.next_tip when the block is left.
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
      // findChildViewById returns a generic type, so this assignment infers TextView. A view of
      // another class under this id throws ClassCastException.
      TextView nextTip = ViewBindings.findChildViewById(rootView, id);
      if (nextTip == null) {
        break missingId;
      }

      id = R.id.pageStatus;
      STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      id = R.id.recyclerView;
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

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all seven lookups have succeeded.
      return new YoliDatalistFragmentCommonVideoListPageBinding((ConstraintLayout) rootView,
          commonIndicatorTopLine, masking, nextTip, pageStatus, recyclerView, refreshLayout,
          topMasking);
    }
    // getResourceName gives the id in package:type/entry form, and that name is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
