/*
 * Collects the views of a RelativeLayout-rooted hotspot screen: a recycler with a top line, a
 * header backed by another binding class, a page status view and a SmartRefreshLayout. bind looks
 * the children up in a fixed order. For the header, it wraps the found view in a
 * YoliVideocomMineHeaderBinding, so callers reach the header's inner views through hotspotTitle.
 * Any child missing by id aborts the whole bind with a NullPointerException naming that id.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.browser.video.common.databinding.YoliVideocomMineHeaderBinding;
import com.heytap.mid_kit.common.view.RecyclerViewWithTopLineKt;
import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.plugin.searchvideo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class YoliSearchvideoActivityPluginDayOperatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerViewWithTopLineKt hotspotRecycler;

  /**
   * A nested binding, not a View; bind builds it from the view with id hotspot_title.
   */
  @NonNull
  public final YoliVideocomMineHeaderBinding hotspotTitle;

  @NonNull
  public final STPageStatusView pageStatus;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private YoliSearchvideoActivityPluginDayOperatorBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerViewWithTopLineKt hotspotRecycler,
      @NonNull YoliVideocomMineHeaderBinding hotspotTitle,
      @NonNull STPageStatusView pageStatus, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.hotspotRecycler = hotspotRecycler;
    this.hotspotTitle = hotspotTitle;
    this.pageStatus = pageStatus;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliSearchvideoActivityPluginDayOperatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliSearchvideoActivityPluginDayOperatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yoli_searchvideo_activity_plugin_day_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliSearchvideoActivityPluginDayOperatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.hotspot_recycler;
      RecyclerViewWithTopLineKt hotspotRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hotspotRecycler == null) {
        break missingId;
      }

      // The header is first found as a plain View and null-checked here, so a missing header is
      // reported under hotspot_title before the nested bind is tried.
      id = R.id.hotspot_title;
      View hotspotTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotspotTitle == null) {
        break missingId;
      }
      // The nested bind runs before page_status and refresh_layout are looked up, so any failure
      // it raises surfaces ahead of the checks on those later views.
      YoliVideocomMineHeaderBinding binding_hotspotTitle = YoliVideocomMineHeaderBinding.bind(hotspotTitle);

      id = R.id.page_status;
      STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new YoliSearchvideoActivityPluginDayOperatorBinding((RelativeLayout) rootView,
          hotspotRecycler, binding_hotspotTitle, pageStatus, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
