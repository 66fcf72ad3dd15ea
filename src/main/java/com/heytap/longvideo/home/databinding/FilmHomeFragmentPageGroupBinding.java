/*
 * Binds the film_home_fragment_page_group layout, rooted in a FrameLayout, to one public field per
 * named child view. Both inflate methods inflate that layout and pass its root to bind, which is
 * also the entry point for a root inflated elsewhere. bind checks eighteen ids in a fixed order
 * and stops at the first one not found under the root. It then throws a NullPointerException
 * naming that id instead of returning a partly filled binding. The view under search_layout is not
 * stored directly: it is wrapped in its own FilmHomeLayoutSearchBinding, so the search bar's inner
 * views are reached through that object.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.tablayout.COUITabLayout;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.framework.widget.CommonXTitleBar;
import com.heytap.longvideo.framework.widget.VideoMainViewPager;
import com.heytap.longvideo.home.R;
import com.heytap.longvideo.home.view.CustomStatusBarLayout;
import com.heytap.longvideo.home.widget.FilmHomeImmersiveCover;
import com.heytap.yoli.component.view.CustomAppbarLayout;

public final class FilmHomeFragmentPageGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomAppbarLayout appbarlayout;

  /**
   * 频道沉浸封面
   */
  @NonNull
  public final FilmHomeImmersiveCover channelCover;

  @NonNull
  public final AppCompatImageView channelEntrance;

  @NonNull
  public final DrawableView headBgImg;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final CoordinatorLayout mainView;

  @NonNull
  public final CommonXTitleBar pageGroupTitle;

  @NonNull
  public final RelativeLayout rlTabs;

  @NonNull
  public final AppCompatImageView search;

  /**
   * Holds the binding built from the search_layout view, not the View itself, so code that needs
   * the inner search views goes through this field.
   */
  @NonNull
  public final FilmHomeLayoutSearchBinding searchLayout;

  @NonNull
  public final CustomStatusBarLayout statueBarCover;

  /**
   * Typed as plain View, so bind accepts a view of any class under statue_bar_holder, and callers
   * get only View methods on it.
   */
  @NonNull
  public final View statueBarHolder;

  @NonNull
  public final COUITabLayout tabs;

  @NonNull
  public final LinearLayout topContent;

  /**
   * Also typed as plain View, so any view class placed under top_cover is accepted.
   */
  @NonNull
  public final View topCover;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final AppCompatImageView videoFilter;

  @NonNull
  public final VideoMainViewPager viewPager;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found and none is null.
   */
  private FilmHomeFragmentPageGroupBinding(@NonNull FrameLayout rootView,
      @NonNull CustomAppbarLayout appbarlayout,
      @NonNull FilmHomeImmersiveCover channelCover,
      @NonNull AppCompatImageView channelEntrance, @NonNull DrawableView headBgImg,
      @NonNull LinearLayout iconLayout, @NonNull CoordinatorLayout mainView,
      @NonNull CommonXTitleBar pageGroupTitle, @NonNull RelativeLayout rlTabs,
      @NonNull AppCompatImageView search, @NonNull FilmHomeLayoutSearchBinding searchLayout,
      @NonNull CustomStatusBarLayout statueBarCover, @NonNull View statueBarHolder,
      @NonNull COUITabLayout tabs, @NonNull LinearLayout topContent, @NonNull View topCover,
      @NonNull ConstraintLayout topView, @NonNull AppCompatImageView videoFilter,
      @NonNull VideoMainViewPager viewPager) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.channelCover = channelCover;
    this.channelEntrance = channelEntrance;
    this.headBgImg = headBgImg;
    this.iconLayout = iconLayout;
    this.mainView = mainView;
    this.pageGroupTitle = pageGroupTitle;
    this.rlTabs = rlTabs;
    this.search = search;
    this.searchLayout = searchLayout;
    this.statueBarCover = statueBarCover;
    this.statueBarHolder = statueBarHolder;
    this.tabs = tabs;
    this.topContent = topContent;
    this.topCover = topCover;
    this.topView = topView;
    this.videoFilter = videoFilter;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeFragmentPageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeFragmentPageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, because attach is false. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.film_home_fragment_page_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeFragmentPageGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works like an early exit. Every lookup writes its id into id first, so a
    // break leaves id naming the view that was missing, and the code after the block turns it into
    // the exception message.
    missingId: {
      id = R.id.appbarlayout;
      // findChildViewById returns the view typed to the variable, so a view of the wrong class
      // under this id fails with ClassCastException rather than breaking out.
      CustomAppbarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.channel_cover;
      FilmHomeImmersiveCover channelCover = ViewBindings.findChildViewById(rootView, id);
      if (channelCover == null) {
        break missingId;
      }

      id = R.id.channel_entrance;
      AppCompatImageView channelEntrance = ViewBindings.findChildViewById(rootView, id);
      if (channelEntrance == null) {
        break missingId;
      }

      id = R.id.head_bg_img;
      DrawableView headBgImg = ViewBindings.findChildViewById(rootView, id);
      if (headBgImg == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.main_view;
      CoordinatorLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.pageGroupTitle;
      CommonXTitleBar pageGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageGroupTitle == null) {
        break missingId;
      }

      id = R.id.rl_tabs;
      RelativeLayout rlTabs = ViewBindings.findChildViewById(rootView, id);
      if (rlTabs == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // A missing search_layout view stops bind here, before the nested binding is built.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // The lookups after this line run only once this nested bind call has returned.
      FilmHomeLayoutSearchBinding binding_searchLayout = FilmHomeLayoutSearchBinding.bind(searchLayout);

      id = R.id.statue_bar_cover;
      CustomStatusBarLayout statueBarCover = ViewBindings.findChildViewById(rootView, id);
      if (statueBarCover == null) {
        break missingId;
      }

      id = R.id.statue_bar_holder;
      View statueBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (statueBarHolder == null) {
        break missingId;
      }

      id = R.id.tabs;
      COUITabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.top_content;
      LinearLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.top_cover;
      View topCover = ViewBindings.findChildViewById(rootView, id);
      if (topCover == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.video_filter;
      AppCompatImageView videoFilter = ViewBindings.findChildViewById(rootView, id);
      if (videoFilter == null) {
        break missingId;
      }

      id = R.id.viewPager;
      VideoMainViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all eighteen lookups succeed. A root of
      // another class therefore passes every id check and then fails with ClassCastException.
      return new FilmHomeFragmentPageGroupBinding((FrameLayout) rootView, appbarlayout,
          channelCover, channelEntrance, headBgImg, iconLayout, mainView, pageGroupTitle,
          rlTabs, search, binding_searchLayout, statueBarCover, statueBarHolder, tabs,
          topContent, topCover, topView, videoFilter, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows a readable view name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
