/*
 * Binds five views to a root that the caller supplies: a pull-up layout, a SmartRefreshLayout, a
 * RecyclerView, a footer and an empty-view wrapper. The layout is inflated straight into that
 * parent, and the parent then serves as the binding root. Unlike the other bindings, there is a
 * single inflate overload that always attaches, and the root is kept as a plain View with no cast,
 * so any view containing these five ids can be bound.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.playpage.common.widget.PortraitImmersedEmptyViewWrapper;
import com.heytap.yoli.playpage.common.widget.PortraitImmersedFooterView;
import com.heytap.yoli.playpage.common.widget.PullUpRelativeLayout;
import com.heytap.yoli.plugin.detailfeed.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Objects;

public final class YoliVideodetailfeedPlaypageviewBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PortraitImmersedEmptyViewWrapper emptyViewWarpper;

  @NonNull
  public final PortraitImmersedFooterView footer;

  @NonNull
  public final PullUpRelativeLayout pullLayout;

  @NonNull
  public final RecyclerView recyclerviewMain;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private YoliVideodetailfeedPlaypageviewBinding(@NonNull View rootView,
      @NonNull PortraitImmersedEmptyViewWrapper emptyViewWarpper,
      @NonNull PortraitImmersedFooterView footer, @NonNull PullUpRelativeLayout pullLayout,
      @NonNull RecyclerView recyclerviewMain, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyViewWarpper = emptyViewWarpper;
    this.footer = footer;
    this.pullLayout = pullLayout;
    this.recyclerviewMain = recyclerviewMain;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedPlaypageviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because parent is both the attach target and the future root. A null parent
    // throws NullPointerException with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so the layout's top-level views become parent's
    // children. Its return value is parent itself, so it is ignored and parent goes to bind.
    inflater.inflate(R.layout.yoli_videodetailfeed_playpageview, parent);
    return bind(parent);
  }

  @NonNull
  public static YoliVideodetailfeedPlaypageviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order: empty_view_warpper, footer, pull_layout, recyclerview_main,
    // refresh_layout. The first one not found ends the block with id still set to it.
    missingId: {
      id = R.id.empty_view_warpper;
      PortraitImmersedEmptyViewWrapper emptyViewWarpper = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewWarpper == null) {
        break missingId;
      }

      id = R.id.footer;
      PortraitImmersedFooterView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.pull_layout;
      PullUpRelativeLayout pullLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview_main;
      RecyclerView recyclerviewMain = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMain == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // No cast is applied to rootView, so bind succeeds for any root type that holds all five
      // ids.
      return new YoliVideodetailfeedPlaypageviewBinding(rootView, emptyViewWarpper, footer, pullLayout,
          recyclerviewMain, refreshLayout);
    }
    // For a parent that does not contain all five views, this is where a caller of inflate sees
    // the failure, named by the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
