/*
 * Binds a refresh-and-list page whose ConstraintLayout root holds a loading view, a page-status
 * view, a RecyclerView, a SmartRefreshLayout and a message label. inflate builds the layout from
 * resources and passes the result to bind; bind can also wrap a tree inflated elsewhere. The root
 * is exposed twice, as getRoot() and as channelPage, and both refer to one object. Child lookups
 * run in a fixed order, and the first absent id stops binding with a NullPointerException naming
 * it.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.mid_kit.common.widget.RepeatBkView;
import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.plugin.detailfeed.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class YoliVideodetailfeedDetaillistRefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout channelPage;

  @NonNull
  public final RepeatBkView loadingViewType;

  @NonNull
  public final STPageStatusView pageStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView refreshMessage;

  private YoliVideodetailfeedDetaillistRefreshLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout channelPage, @NonNull RepeatBkView loadingViewType,
      @NonNull STPageStatusView pageStatus, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView refreshMessage) {
    this.rootView = rootView;
    this.channelPage = channelPage;
    this.loadingViewType = loadingViewType;
    this.pageStatus = pageStatus;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.refreshMessage = refreshMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedDetaillistRefreshLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root are not turned into layout params; those
    // come only once a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedDetaillistRefreshLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only serves to build layout params; the explicit addView
    // below does the attaching, and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_detaillist_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedDetaillistRefreshLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root of another type fails with
      // ClassCastException even if every child is present.
      ConstraintLayout channelPage = (ConstraintLayout) rootView;

      id = R.id.loading_view_type;
      RepeatBkView loadingViewType = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewType == null) {
        break missingId;
      }

      id = R.id.page_status;
      STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The list is looked up anywhere below the root, so it may sit inside refreshLayout rather
      // than directly under the root.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_message;
      TextView refreshMessage = ViewBindings.findChildViewById(rootView, id);
      if (refreshMessage == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; it is the same object as channelPage, so
      // the two fields are identical.
      return new YoliVideodetailfeedDetaillistRefreshLayoutBinding((ConstraintLayout) rootView, channelPage,
          loadingViewType, pageStatus, recyclerView, refreshLayout, refreshMessage);
    }
    // Example: with loading_view_type and page_status present but recycler_view absent, id holds
    // R.id.recycler_view here, and the later lookups for refresh_layout and refresh_message never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
