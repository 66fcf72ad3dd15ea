/*
 * Binds the home view layout, inflated directly into a caller's parent, and exposes typed
 * references to an app bar with a collapsing toolbar, a tab layout, an empty-state scroll view, a
 * feed pager, a header view, a page status view, a plain View named userProfileLine and a toolbar
 * view. inflate requires the parent, adds the layout's views to it and binds the parent. bind
 * resolves nine children in a fixed order and throws on the first one missing, naming its
 * resource, so every field of a built instance is non-null.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.emptyview.COUIEmptyStateView;
import com.garberex.appcompat.tablayout.COUITabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.heytap.yoli.plugin.detailfeed.R;
import com.heytap.yoli.plugin.detailfeed.userprofile.widget.UserProfileFeedViewPager;
import com.heytap.yoli.plugin.detailfeed.userprofile.widget.UserProfileHeaderView;
import com.heytap.yoli.plugin.detailfeed.userprofile.widget.UserProfileScrollView;
import com.heytap.yoli.plugin.detailfeed.userprofile.widget.UserProfileToolbarView;

public final class YoliVideodetailfeedUserprofileHomeViewBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, since the layout's views were added to it rather
   * than placed under a new root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final COUITabLayout doubleTabs;

  @NonNull
  public final UserProfileScrollView emptyLayout;

  @NonNull
  public final UserProfileFeedViewPager feedPager;

  @NonNull
  public final UserProfileHeaderView headerView;

  @NonNull
  public final COUIEmptyStateView pageStatus;

  /**
   * Typed only as View, so bind accepts a view of any class that carries the user_profile_line id.
   */
  @NonNull
  public final View userProfileLine;

  @NonNull
  public final UserProfileToolbarView yoliVideocomToolbar;

  /**
   * Private; bind is the only caller, and it passes arguments only after every lookup has
   * succeeded.
   */
  private YoliVideodetailfeedUserprofileHomeViewBinding(@NonNull View rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsing,
      @NonNull COUITabLayout doubleTabs, @NonNull UserProfileScrollView emptyLayout,
      @NonNull UserProfileFeedViewPager feedPager, @NonNull UserProfileHeaderView headerView,
      @NonNull COUIEmptyStateView pageStatus, @NonNull View userProfileLine,
      @NonNull UserProfileToolbarView yoliVideocomToolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsing = collapsing;
    this.doubleTabs = doubleTabs;
    this.emptyLayout = emptyLayout;
    this.feedPager = feedPager;
    this.headerView = headerView;
    this.pageStatus = pageStatus;
    this.userProfileLine = userProfileLine;
    this.yoliVideocomToolbar = yoliVideocomToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileHomeViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit check because @NonNull is not enforced at runtime; a null parent fails here before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the views, so parent already holds
    // them when bind runs.
    inflater.inflate(R.layout.yoli_videodetailfeed_userprofile_home_view, parent);
    return bind(parent);
  }

  @NonNull
  public static YoliVideodetailfeedUserprofileHomeViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns an unchecked generic result, so a view with the right id but a
      // different class fails at this assignment with ClassCastException instead of reaching the
      // missing-view path.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.double_tabs;
      COUITabLayout doubleTabs = ViewBindings.findChildViewById(rootView, id);
      if (doubleTabs == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      UserProfileScrollView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.feed_pager;
      UserProfileFeedViewPager feedPager = ViewBindings.findChildViewById(rootView, id);
      if (feedPager == null) {
        break missingId;
      }

      id = R.id.header_view;
      UserProfileHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.page_status;
      COUIEmptyStateView pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      id = R.id.user_profile_line;
      View userProfileLine = ViewBindings.findChildViewById(rootView, id);
      if (userProfileLine == null) {
        break missingId;
      }

      id = R.id.yoli_videocom_toolbar;
      UserProfileToolbarView yoliVideocomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (yoliVideocomToolbar == null) {
        break missingId;
      }

      return new YoliVideodetailfeedUserprofileHomeViewBinding(rootView, appbar, collapsing,
          doubleTabs, emptyLayout, feedPager, headerView, pageStatus, userProfileLine,
          yoliVideocomToolbar);
    }
    // id is the value assigned just before the failed lookup; with the tab layout absent it is
    // R.id.double_tabs, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
