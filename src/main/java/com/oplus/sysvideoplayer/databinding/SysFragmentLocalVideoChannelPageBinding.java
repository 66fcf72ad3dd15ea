/*
 * Binds the local-video channel page: a coordinator root holding a container, a bottom navigation
 * view, a page status view, a tab strip, and a view pager inside its own wrapper layout. inflate
 * loads the layout, bind resolves the children one by one, and then the private constructor stores
 * them with the root. rootLayout is not looked up; bind fills it by casting the root, so
 * rootLayout and getRoot refer to the same object. Any absent child makes bind throw before a
 * holder exists, so a returned binding has every field non-null.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.bottomnavigation.COUINavigationView;
import com.garberex.appcompat.tablayout.COUITabLayout;
import com.garberex.appcompat.viewpager.COUIViewPager2;
import com.heytap.yoli.component.view.OutsideLinearLayout;
import com.heytap.yoli.component.view.STPageStatusView;
import com.oplus.sysvideoplayer.R;

public final class SysFragmentLocalVideoChannelPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final COUINavigationView navigationTool;

  @NonNull
  public final STPageStatusView pageStatus;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final COUITabLayout tabLayout;

  @NonNull
  public final COUIViewPager2 tabViewPager;

  @NonNull
  public final OutsideLinearLayout tabViewPagerLayout;

  private SysFragmentLocalVideoChannelPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull COUINavigationView navigationTool,
      @NonNull STPageStatusView pageStatus, @NonNull CoordinatorLayout rootLayout,
      @NonNull COUITabLayout tabLayout, @NonNull COUIViewPager2 tabViewPager,
      @NonNull OutsideLinearLayout tabViewPagerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.navigationTool = navigationTool;
    this.pageStatus = pageStatus;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.tabViewPager = tabViewPager;
    this.tabViewPagerLayout = tabViewPagerLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SysFragmentLocalVideoChannelPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysFragmentLocalVideoChannelPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the coordinator root. The root is added to parent only
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.sys_fragment_local_video_channel_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysFragmentLocalVideoChannelPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, so when several IDs are absent the message reports the
      // first one. For example, if both navigation_tool and tab_layout are missing, it names
      // navigation_tool.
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

      // rootLayout is the root itself, reached by cast because the child lookup does not test the
      // root. A root of another type throws ClassCastException here.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.tab_layout;
      COUITabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_view_pager;
      COUIViewPager2 tabViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tabViewPager == null) {
        break missingId;
      }

      id = R.id.tab_view_pager_layout;
      OutsideLinearLayout tabViewPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabViewPagerLayout == null) {
        break missingId;
      }

      return new SysFragmentLocalVideoChannelPageBinding((CoordinatorLayout) rootView,
          containerLayout, navigationTool, pageStatus, rootLayout, tabLayout, tabViewPager,
          tabViewPagerLayout);
    }
    // Reached only through a break, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
