/*
 * Binds the recently_delete_fragment layout: a CoordinatorLayout root holding a ConstraintLayout
 * container, a COUINavigationView, an STPageStatusView and a COUIRecyclerView, each looked up by
 * id. The public rootLayout field is not a lookup result but the root itself, so it and getRoot
 * return the same object. Inflation always ends in bind, which returns only when all four children
 * are found.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.bottomnavigation.COUINavigationView;
import com.heytap.yoli.component.view.STPageStatusView;
import com.oplus.sysvideoplayer.R;

public final class RecentlyDeleteFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final COUINavigationView navigationTool;

  @NonNull
  public final STPageStatusView pageStatus;

  @NonNull
  public final COUIRecyclerView recentlyList;

  /**
   * This is the same reference as the private rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  private RecentlyDeleteFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull COUINavigationView navigationTool,
      @NonNull STPageStatusView pageStatus, @NonNull COUIRecyclerView recentlyList,
      @NonNull CoordinatorLayout rootLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.navigationTool = navigationTool;
    this.pageStatus = pageStatus;
    this.recentlyList = recentlyList;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentlyDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentlyDeleteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the fragment layout's root. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.recently_delete_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentlyDeleteFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order container_layout, navigation_tool, page_status, recently_list. If
    // page_status and recently_list are both absent, id still equals page_status at the break, so
    // the message names page_status.
    missingId: {
      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.navigation_tool;
      COUINavigationView navigationTool = ViewBindings.findChildViewById(rootView, id);
      if (navigationTool == null) {
        break missingId;
      }

      id = R.id.page_status;
      STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      id = R.id.recently_list;
      COUIRecyclerView recentlyList = ViewBindings.findChildViewById(rootView, id);
      if (recentlyList == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a
      // CoordinatorLayout throws ClassCastException here instead of a missing-id error.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      return new RecentlyDeleteFragmentBinding((CoordinatorLayout) rootView, containerLayout,
          navigationTool, pageStatus, recentlyList, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
