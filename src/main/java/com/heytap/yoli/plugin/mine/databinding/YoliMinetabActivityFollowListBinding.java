/*
 * Binds the follow list activity layout. inflate builds the tree from
 * R.layout.yoli_minetab_activity_follow_list, and bind looks up a container, the list's recycler
 * view, a page status view and a SmartRefreshLayout under the CoordinatorLayout root. All four are
 * required: bind throws a NullPointerException naming the first id not found, so a returned
 * binding never holds a null field. The views are only exposed, not configured, so any wiring
 * between the refresh layout, the list and the status view is done by callers.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.plugin.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class YoliMinetabActivityFollowListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final COUIRecyclerView followContentView;

  @NonNull
  public final STPageStatusView pageStatus;

  @NonNull
  public final SmartRefreshLayout smartRefreshView;

  private YoliMinetabActivityFollowListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull COUIRecyclerView followContentView,
      @NonNull STPageStatusView pageStatus, @NonNull SmartRefreshLayout smartRefreshView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.followContentView = followContentView;
    this.pageStatus = pageStatus;
    this.smartRefreshView = smartRefreshView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabActivityFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabActivityFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params without attaching it. Attaching happens below and
    // needs a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.yoli_minetab_activity_follow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabActivityFollowListBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return with id still set to the failed lookup, so the message names the
    // first missing view in the order container, list, status, refresh.
    missingId: {
      id = R.id.container_layout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.follow_content_view;
      // The found view is checked against COUIRecyclerView on assignment, so a plain RecyclerView
      // with this id throws ClassCastException here instead of being reported missing.
      COUIRecyclerView followContentView = ViewBindings.findChildViewById(rootView, id);
      if (followContentView == null) {
        break missingId;
      }

      id = R.id.page_status;
      STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      id = R.id.smart_refresh_view;
      SmartRefreshLayout smartRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a
      // CoordinatorLayout throws ClassCastException at this point.
      return new YoliMinetabActivityFollowListBinding((CoordinatorLayout) rootView, containerLayout,
          followContentView, pageStatus, smartRefreshView);
    }
    // Turns the failed id into its resource name, for example one ending in id/smart_refresh_view,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
