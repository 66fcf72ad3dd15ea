/*
 * Gives typed access to the home screen layout's views: app bar and dividers, coordinator, tab
 * layout, drama pager, top list, refresh layout, theater list, category button and title. Both
 * inflate paths inflate short_drama_fragment_home and hand the root to bind. bind resolves each
 * view by id in a fixed order and fails fast with the name of the first id not found. The
 * resulting object only stores references; no listeners or state are set here, so callers
 * configure the views after bind returns.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garberex.appcompat.tablayout.COUITabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.heytap.yoli.playlet.R;
import com.heytap.yoli.tellaTo.ui.TheaterListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TellaToFragmentHomeBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; every other field is a view found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * appBarDivider and toolBarDivider are plain View fields, so any view type in the layout
   * satisfies the lookup, but callers get only View methods.
   */
  @NonNull
  public final View appBarDivider;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ViewPager2 pagerDrama;

  @NonNull
  public final RecyclerView recyclerTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView selectCategory;

  @NonNull
  public final COUITabLayout tabLayout;

  @NonNull
  public final TheaterListView theaterListView;

  @NonNull
  public final View toolBarDivider;

  @NonNull
  public final TextView tvDramaTitle;

  /**
   * Only bind calls this constructor, after every lookup succeeded, which is what makes the
   * NonNull annotations hold.
   */
  private TellaToFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View appBarDivider, @NonNull CoordinatorLayout coordinator,
      @NonNull ViewPager2 pagerDrama, @NonNull RecyclerView recyclerTop,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView selectCategory,
      @NonNull COUITabLayout tabLayout, @NonNull TheaterListView theaterListView,
      @NonNull View toolBarDivider, @NonNull TextView tvDramaTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarDivider = appBarDivider;
    this.coordinator = coordinator;
    this.pagerDrama = pagerDrama;
    this.recyclerTop = recyclerTop;
    this.refreshLayout = refreshLayout;
    this.selectCategory = selectCategory;
    this.tabLayout = tabLayout;
    this.theaterListView = theaterListView;
    this.toolBarDivider = toolBarDivider;
    this.tvDramaTitle = tvDramaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TellaToFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form for callers that add the root themselves. With no parent, root-level
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TellaToFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so the returned view is the layout root, which bind needs. The addView
    // below performs the attach instead and requires a non-null parent.
    View root = inflater.inflate(R.layout.short_drama_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TellaToFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if appBar is present but coordinator is absent,
    // id holds R.id.coordinator when the block is left, and the message names it.
    missingId: {
      id = R.id.appBar;
      // findChildViewById returns whatever type the variable asks for. A view found under this id
      // but of another class fails with ClassCastException at this assignment instead of being
      // reported as missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appBarDivider;
      View appBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (appBarDivider == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.pagerDrama;
      ViewPager2 pagerDrama = ViewBindings.findChildViewById(rootView, id);
      if (pagerDrama == null) {
        break missingId;
      }

      id = R.id.recyclerTop;
      RecyclerView recyclerTop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTop == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.selectCategory;
      ImageView selectCategory = ViewBindings.findChildViewById(rootView, id);
      if (selectCategory == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      COUITabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.theaterListView;
      TheaterListView theaterListView = ViewBindings.findChildViewById(rootView, id);
      if (theaterListView == null) {
        break missingId;
      }

      id = R.id.toolBarDivider;
      View toolBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolBarDivider == null) {
        break missingId;
      }

      id = R.id.tvDramaTitle;
      TextView tvDramaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's root stays a ConstraintLayout.
      return new TellaToFragmentHomeBinding((ConstraintLayout) rootView, appBar, appBarDivider,
          coordinator, pagerDrama, recyclerTop, refreshLayout, selectCategory, tabLayout,
          theaterListView, toolBarDivider, tvDramaTitle);
    }
    // Reached only through a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
