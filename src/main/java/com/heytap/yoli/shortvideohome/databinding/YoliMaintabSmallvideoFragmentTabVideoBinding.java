/*
 * Binds the short-video tab layout: a FrameLayout root holding a loading view, a STPageStatusView,
 * a RecyclerView and a SmartRefreshLayout. inflate builds the view tree and passes it to bind,
 * which looks up each required child by ID and stores them in final fields. The constructor is
 * private and is called only after every lookup succeeds, so a binding is never created with a
 * missing view. Callers either inflate fresh views or bind a view that already holds this layout.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.shortvideohome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A view binding for the layout yoli_maintab_smallvideo_fragment_tab_video.xml.
 */
public final class YoliMaintabSmallvideoFragmentTabVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View baozanLoadingView;

  @NonNull
  public final STPageStatusView pageStatus;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final SmartRefreshLayout sflVideoRefreshLayout;

  private YoliMaintabSmallvideoFragmentTabVideoBinding(@NonNull FrameLayout rootView,
      @NonNull View baozanLoadingView, @NonNull STPageStatusView pageStatus,
      @NonNull RecyclerView rvVideoList, @NonNull SmartRefreshLayout sflVideoRefreshLayout) {
    this.rootView = rootView;
    this.baozanLoadingView = baozanLoadingView;
    this.pageStatus = pageStatus;
    this.rvVideoList = rvVideoList;
    this.sflVideoRefreshLayout = sflVideoRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMaintabSmallvideoFragmentTabVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMaintabSmallvideoFragmentTabVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only shapes the layout parameters; attachToParent is handled
    // below and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.yoli_maintab_smallvideo_fragment_tab_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMaintabSmallvideoFragmentTabVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so when a lookup returns null the break
    // leaves id on the missing view; checks run in the listed order and stop at the first absent
    // one.
    missingId: {
      id = R.id.baozan_loading_view;
      View baozanLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (baozanLoadingView == null) {
        break missingId;
      }

      id = R.id.page_status;
      STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      id = R.id.rv_video_list;
      RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.sfl_video_refresh_layout;
      SmartRefreshLayout sflVideoRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (sflVideoRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new YoliMaintabSmallvideoFragmentTabVideoBinding((FrameLayout) rootView,
          baozanLoadingView, pageStatus, rvVideoList, sflVideoRefreshLayout);
    }
    // Turns the numeric ID into its resource name for the message, so if page_status were absent
    // the text would end with id/page_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
