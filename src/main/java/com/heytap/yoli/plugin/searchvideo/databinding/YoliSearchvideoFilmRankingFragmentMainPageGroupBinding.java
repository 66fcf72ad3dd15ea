/*
 * Holds typed references to the views of one inflated layout, so callers reach them through fields
 * instead of repeated lookups. Control runs from either inflate overload, which inflates the
 * layout and may attach it to a parent, into bind. Bind searches for fifteen child views by id,
 * casts the root, and hands all seventeen references to the private constructor. Every field is
 * final and set once, so an instance stays tied to the view tree it was built from, and another
 * tree needs a fresh call to bind.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.grid.COUIPercentWidthRelativeLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.heytap.longvideo.framework.widget.NestedHorizontalRecyclerView;
import com.heytap.longvideo.framework.widget.VideoMainViewPager;
import com.heytap.yoli.plugin.searchvideo.R;
import com.heytap.yoli.plugin.searchvideo.findfilm.widget.ExpandableOptionView;

public final class YoliSearchvideoFilmRankingFragmentMainPageGroupBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same object as the public rootView field, because bind passes the
   * one root view for both constructor parameters.
   */
  @NonNull
  private final COUIPercentWidthRelativeLayout rootView_;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ExpandableOptionView expandView;

  @NonNull
  public final View expandViewBottomLine;

  @NonNull
  public final LinearLayout filterPanelLayout;

  /**
   * Public handle on the layout root itself. Bind fills it by casting the root rather than
   * searching for a child, so it always equals getRoot().
   */
  @NonNull
  public final COUIPercentWidthRelativeLayout rootView;

  @NonNull
  public final NestedHorizontalRecyclerView rvTabList;

  @NonNull
  public final RelativeLayout rvTabListRoot;

  @NonNull
  public final RelativeLayout tabRoot;

  @NonNull
  public final TabLayout tabsStyleIcon;

  @NonNull
  public final TabLayout tabsStyleLine;

  @NonNull
  public final View vTabsStyleLine;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewLeftOfTab;

  @NonNull
  public final VideoMainViewPager viewPager;

  @NonNull
  public final View viewRight;

  @NonNull
  public final View viewRightOfTab;

  /**
   * Called only from bind, after every lookup has returned a view, so no argument is null. The
   * first parameter and rootView0 receive the same object, which lands in both rootView_ and
   * rootView.
   */
  private YoliSearchvideoFilmRankingFragmentMainPageGroupBinding(
      @NonNull COUIPercentWidthRelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ExpandableOptionView expandView, @NonNull View expandViewBottomLine,
      @NonNull LinearLayout filterPanelLayout,
      @NonNull COUIPercentWidthRelativeLayout rootView0,
      @NonNull NestedHorizontalRecyclerView rvTabList,
      @NonNull RelativeLayout rvTabListRoot,
      @NonNull RelativeLayout tabRoot, @NonNull TabLayout tabsStyleIcon,
      @NonNull TabLayout tabsStyleLine, @NonNull View vTabsStyleLine, @NonNull View viewLeft,
      @NonNull View viewLeftOfTab, @NonNull VideoMainViewPager viewPager,
      @NonNull View viewRight, @NonNull View viewRightOfTab) {
    this.rootView_ = rootView;
    this.appBar = appBar;
    this.expandView = expandView;
    this.expandViewBottomLine = expandViewBottomLine;
    this.filterPanelLayout = filterPanelLayout;
    this.rootView = rootView0;
    this.rvTabList = rvTabList;
    this.rvTabListRoot = rvTabListRoot;
    this.tabRoot = tabRoot;
    this.tabsStyleIcon = tabsStyleIcon;
    this.tabsStyleLine = tabsStyleLine;
    this.vTabsStyleLine = vTabsStyleLine;
    this.viewLeft = viewLeft;
    this.viewLeftOfTab = viewLeftOfTab;
    this.viewPager = viewPager;
    this.viewRight = viewRight;
    this.viewRightOfTab = viewRightOfTab;
  }

  @Override
  @NonNull
  public COUIPercentWidthRelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static YoliSearchvideoFilmRankingFragmentMainPageGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so a given parent supplies layout parameters while the
   * inflater leaves the view detached; the view is then added here only when asked. The
   * one-argument overload passes null and false, so its root gets no parent layout parameters and
   * stays unattached.
   */
  @NonNull
  public static YoliSearchvideoFilmRankingFragmentMainPageGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yoli_searchvideo_film_ranking_fragment_main_page_group, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stores each id in id before searching for it. When a lookup returns null, the break leaves the
   * labeled block with that id still set, and the code after the block reports exactly the first
   * missing view. Lookups run in a fixed order, so if both tabRoot and viewPager were absent,
   * tabRoot is the one named. Each result of findChildViewById is assigned through a generic
   * return type, so a view of the wrong class under a matching id throws ClassCastException
   * instead.
   */
  @NonNull
  public static YoliSearchvideoFilmRankingFragmentMainPageGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.expandView;
      ExpandableOptionView expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.expandViewBottomLine;
      View expandViewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (expandViewBottomLine == null) {
        break missingId;
      }

      id = R.id.filterPanelLayout;
      LinearLayout filterPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterPanelLayout == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root of another type throws
      // ClassCastException before the later ids are checked, even if some of them are missing. No
      // search is made for this field.
      COUIPercentWidthRelativeLayout rootView0 = (COUIPercentWidthRelativeLayout) rootView;

      id = R.id.rvTabList;
      NestedHorizontalRecyclerView rvTabList = ViewBindings.findChildViewById(rootView, id);
      if (rvTabList == null) {
        break missingId;
      }

      id = R.id.rvTabListRoot;
      RelativeLayout rvTabListRoot = ViewBindings.findChildViewById(rootView, id);
      if (rvTabListRoot == null) {
        break missingId;
      }

      id = R.id.tabRoot;
      RelativeLayout tabRoot = ViewBindings.findChildViewById(rootView, id);
      if (tabRoot == null) {
        break missingId;
      }

      id = R.id.tabsStyleIcon;
      TabLayout tabsStyleIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabsStyleIcon == null) {
        break missingId;
      }

      id = R.id.tabsStyleLine;
      TabLayout tabsStyleLine = ViewBindings.findChildViewById(rootView, id);
      if (tabsStyleLine == null) {
        break missingId;
      }

      id = R.id.vTabsStyleLine;
      View vTabsStyleLine = ViewBindings.findChildViewById(rootView, id);
      if (vTabsStyleLine == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.viewLeftOfTab;
      View viewLeftOfTab = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftOfTab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      VideoMainViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.viewRightOfTab;
      View viewRightOfTab = ViewBindings.findChildViewById(rootView, id);
      if (viewRightOfTab == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail once the earlier one has succeeded.
      return new YoliSearchvideoFilmRankingFragmentMainPageGroupBinding((COUIPercentWidthRelativeLayout) rootView,
          appBar, expandView, expandViewBottomLine, filterPanelLayout, rootView0, rvTabList,
          rvTabListRoot, tabRoot, tabsStyleIcon, tabsStyleLine, vTabsStyleLine, viewLeft,
          viewLeftOfTab, viewPager, viewRight, viewRightOfTab);
    }
    // Reached only through a break. The numeric id is turned into its resource name, so the
    // exception message names the missing view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
