/*
 * Binds the views of the main detail screen layout, whose FrameLayout root holds a player area, a
 * collapsing app bar with toolbar, tabs and a view pager, an interaction bar and several
 * containers. inflate creates the tree from its layout resource and hands it to bind, which can
 * also be used on an existing tree. bind resolves twenty-two child views in a fixed order and
 * wraps the included multi-screen layout in FilmDetailFragmentMultiScreenIncludeBinding. It
 * constructs the binding only when every lookup succeeds; the first missing child aborts binding
 * with a NullPointerException naming its resource.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.tablayout.COUITabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.heytap.longvideo.detail.widget.FilmDetailInteractionView;
import com.heytap.longvideo.detail.widget.collapse.CollapseScrollView;
import com.heytap.longvideo.framework.widget.VideoMainViewPager;
import com.heytap.yoli.danmu.widget.DanMuDetailSwitchView;
import com.support.appcompat.R;

/**
 * Exposes each required view of the layout as a public final field, assigned once by the private
 * constructor. Instances come only from bind, either directly or via inflate.
 */
public final class FilmDetailMainFragmentBinding implements ViewBinding {
  /**
   * The layout's root; rootLayoutBg refers to the same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FilmDetailInteractionView bottomInteractView;

  @NonNull
  public final LinearLayout btnToolbarPlay;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final CoordinatorLayout detailCoordinator;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final ConstraintLayout layoutToolBar;

  @NonNull
  public final VideoMainViewPager mainViewpager;

  /**
   * This is the binding object for an included layout rather than a view; its children are reached
   * through it.
   */
  @NonNull
  public final FilmDetailFragmentMultiScreenIncludeBinding multiInclude;

  @NonNull
  public final CollapseScrollView nestedScrollView;

  @NonNull
  public final FrameLayout operationContainer;

  @NonNull
  public final ConstraintLayout playerConstraintLayout;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final ImageView playerLayoutBack;

  @NonNull
  public final SurfaceView playerSurfaceView;

  /**
   * Not looked up as a child: bind casts the root view itself to FrameLayout, so this equals
   * getRoot().
   */
  @NonNull
  public final FrameLayout rootLayoutBg;

  @NonNull
  public final LinearLayout stickyContentLayout;

  @NonNull
  public final DanMuDetailSwitchView switchDanMu;

  @NonNull
  public final FrameLayout tabContent;

  @NonNull
  public final COUITabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDebugString;

  private FilmDetailMainFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FilmDetailInteractionView bottomInteractView,
      @NonNull LinearLayout btnToolbarPlay,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout contentLayout, @NonNull CoordinatorLayout detailCoordinator,
      @NonNull ConstraintLayout detailLayout, @NonNull ConstraintLayout layoutToolBar,
      @NonNull VideoMainViewPager mainViewpager,
      @NonNull FilmDetailFragmentMultiScreenIncludeBinding multiInclude,
      @NonNull CollapseScrollView nestedScrollView, @NonNull FrameLayout operationContainer,
      @NonNull ConstraintLayout playerConstraintLayout, @NonNull FrameLayout playerContainer,
      @NonNull ImageView playerLayoutBack, @NonNull SurfaceView playerSurfaceView,
      @NonNull FrameLayout rootLayoutBg, @NonNull LinearLayout stickyContentLayout,
      @NonNull DanMuDetailSwitchView switchDanMu, @NonNull FrameLayout tabContent,
      @NonNull COUITabLayout tabs, @NonNull Toolbar toolbar, @NonNull TextView tvDebugString) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomInteractView = bottomInteractView;
    this.btnToolbarPlay = btnToolbarPlay;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentLayout = contentLayout;
    this.detailCoordinator = detailCoordinator;
    this.detailLayout = detailLayout;
    this.layoutToolBar = layoutToolBar;
    this.mainViewpager = mainViewpager;
    this.multiInclude = multiInclude;
    this.nestedScrollView = nestedScrollView;
    this.operationContainer = operationContainer;
    this.playerConstraintLayout = playerConstraintLayout;
    this.playerContainer = playerContainer;
    this.playerLayoutBack = playerLayoutBack;
    this.playerSurfaceView = playerSurfaceView;
    this.rootLayoutBg = rootLayoutBg;
    this.stickyContentLayout = stickyContentLayout;
    this.switchDanMu = switchDanMu;
    this.tabContent = tabContent;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvDebugString = tvDebugString;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root; the three-argument form supplies one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than the
    // parent, which is what bind needs. Attachment, when asked for, is a separate addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558998, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and id is updated before each one, so a break leaves id at the
    // first child that was not found. For example, with appBar present and bottomInteractView
    // absent, the error names bottomInteractView's resource.
    missingId: {
      id = 2131362066;
      // findChildViewById searches the root's descendants, not the root itself. That is why the
      // root-backed field is a cast instead of a lookup.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362211;
      FilmDetailInteractionView bottomInteractView = ViewBindings.findChildViewById(rootView, id);
      if (bottomInteractView == null) {
        break missingId;
      }

      id = 2131362288;
      LinearLayout btnToolbarPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarPlay == null) {
        break missingId;
      }

      id = 2131362533;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = 2131362627;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362862;
      CoordinatorLayout detailCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (detailCoordinator == null) {
        break missingId;
      }

      id = 2131362883;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = 2131364050;
      ConstraintLayout layoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolBar == null) {
        break missingId;
      }

      id = 2131364244;
      VideoMainViewPager mainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = 2131364438;
      // The include's root is found as a plain View, checked for null, then passed to the nested
      // binding's bind. Whatever that bind throws propagates out of this method before
      // nestedScrollView is looked up.
      View multiInclude = ViewBindings.findChildViewById(rootView, id);
      if (multiInclude == null) {
        break missingId;
      }
      FilmDetailFragmentMultiScreenIncludeBinding binding_multiInclude = FilmDetailFragmentMultiScreenIncludeBinding.bind(multiInclude);

      id = 2131364473;
      CollapseScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = 2131364561;
      FrameLayout operationContainer = ViewBindings.findChildViewById(rootView, id);
      if (operationContainer == null) {
        break missingId;
      }

      id = 2131364726;
      ConstraintLayout playerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerConstraintLayout == null) {
        break missingId;
      }

      id = 2131364727;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = 2131364732;
      ImageView playerLayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (playerLayoutBack == null) {
        break missingId;
      }

      id = 2131364741;
      SurfaceView playerSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (playerSurfaceView == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is the view being bound. This cast
      // throws ClassCastException only if bind is handed something other than a FrameLayout.
      FrameLayout rootLayoutBg = (FrameLayout) rootView;

      id = 2131365506;
      LinearLayout stickyContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyContentLayout == null) {
        break missingId;
      }

      id = 2131365552;
      DanMuDetailSwitchView switchDanMu = ViewBindings.findChildViewById(rootView, id);
      if (switchDanMu == null) {
        break missingId;
      }

      id = 2131365626;
      FrameLayout tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      id = 2131365642;
      COUITabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Unlike the others, this ID is referenced through the imported com.support.appcompat R
      // class rather than a numeric literal.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131366493;
      TextView tvDebugString = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugString == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeeded, so every value passed here is
      // non-null, matching the @NonNull annotations.
      return new FilmDetailMainFragmentBinding((FrameLayout) rootView, appBar, bottomInteractView,
          btnToolbarPlay, collapsingToolbarLayout, contentLayout, detailCoordinator, detailLayout,
          layoutToolBar, mainViewpager, binding_multiInclude, nestedScrollView, operationContainer,
          playerConstraintLayout, playerContainer, playerLayoutBack, playerSurfaceView,
          rootLayoutBg, stickyContentLayout, switchDanMu, tabContent, tabs, toolbar, tvDebugString);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
