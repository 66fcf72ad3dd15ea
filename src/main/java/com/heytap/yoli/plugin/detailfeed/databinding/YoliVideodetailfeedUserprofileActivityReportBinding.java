/*
 * Wraps the report screen layout, whose root is a RelativeLayout, and exposes typed references to
 * a loading indicator, a list, a refresh container, a submit text and a nested title header
 * binding. Both inflate overloads build the view tree and finish in bind. bind resolves every
 * required child by id before calling the private constructor, so an instance is only built once
 * every lookup has succeeded. A missing child aborts binding with a NullPointerException that
 * names that child's resource.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.browser.video.common.databinding.YoliVideocomMineHeaderBinding;
import com.heytap.mid_kit.common.view.RecyclerViewWithTopLineKt;
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar;
import com.heytap.yoli.plugin.detailfeed.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class YoliVideodetailfeedUserprofileActivityReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final YoliCircleProgressBar loadingPage;

  @NonNull
  public final RecyclerViewWithTopLineKt recyclerKt;

  @NonNull
  public final SmartRefreshLayout refreshlayout;

  /**
   * Same object as the root view; bind casts the root rather than searching for a child with this
   * id.
   */
  @NonNull
  public final RelativeLayout reportRoot;

  @NonNull
  public final TextView submit;

  /**
   * A separate binding over the title_layout child, so the header's own views are reached through
   * this field rather than looked up here.
   */
  @NonNull
  public final YoliVideocomMineHeaderBinding titleLayout;

  private YoliVideodetailfeedUserprofileActivityReportBinding(@NonNull RelativeLayout rootView,
      @NonNull YoliCircleProgressBar loadingPage,
      @NonNull RecyclerViewWithTopLineKt recyclerKt, @NonNull SmartRefreshLayout refreshlayout,
      @NonNull RelativeLayout reportRoot, @NonNull TextView submit,
      @NonNull YoliVideocomMineHeaderBinding titleLayout) {
    this.rootView = rootView;
    this.loadingPage = loadingPage;
    this.recyclerKt = recyclerKt;
    this.refreshlayout = refreshlayout;
    this.reportRoot = reportRoot;
    this.submit = submit;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileActivityReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileActivityReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; parent is used only to build layout params,
    // and attaching, when asked for, is done explicitly below.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_userprofile_activity_report, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException, so
      // callers that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileActivityReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.loading_page;
      YoliCircleProgressBar loadingPage = ViewBindings.findChildViewById(rootView, id);
      if (loadingPage == null) {
        break missingId;
      }

      id = R.id.recycler_kt;
      RecyclerViewWithTopLineKt recyclerKt = ViewBindings.findChildViewById(rootView, id);
      if (recyclerKt == null) {
        break missingId;
      }

      id = R.id.refreshlayout;
      SmartRefreshLayout refreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshlayout == null) {
        break missingId;
      }

      // This cast runs only after the first three lookups succeed; a root that is not a
      // RelativeLayout then fails with ClassCastException rather than the missing-view error.
      RelativeLayout reportRoot = (RelativeLayout) rootView;

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind passes out of this method uncaught.
      YoliVideocomMineHeaderBinding binding_titleLayout = YoliVideocomMineHeaderBinding.bind(titleLayout);

      return new YoliVideodetailfeedUserprofileActivityReportBinding((RelativeLayout) rootView,
          loadingPage, recyclerKt, refreshlayout, reportRoot, submit, binding_titleLayout);
    }
    // id still holds the last value assigned before the break, for example R.id.submit when only
    // the submit view is absent, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
