/*
 * Binds the sys_activity_local_video_ranking_main layout: a CoordinatorLayout root with an
 * AppBarLayout, a FrameLayout content area and a COUIToolbar, plus a public rootLayout field that
 * is the root itself. bind looks up appbar_layout, then content, then toolbar, and throws naming
 * the first id it cannot find.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.oplus.sysvideoplayer.R;

public final class SysActivityLocalVideoRankingMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final COUIToolbar toolbar;

  private SysActivityLocalVideoRankingMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull FrameLayout content,
      @NonNull CoordinatorLayout rootLayout, @NonNull COUIToolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.content = content;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SysActivityLocalVideoRankingMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysActivityLocalVideoRankingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params and returns the layout root. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.sys_activity_local_video_ranking_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysActivityLocalVideoRankingMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // The content and toolbar ids are read from library R classes instead of the app's R, and
      // each lookup matches only a view carrying that exact id.
      id = androidx.transition.R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root of the wrong type throws ClassCastException
      // before toolbar is checked. A missing appbar_layout or content is still reported first.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = com.support.appcompat.R.id.toolbar;
      COUIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The constructor receives the root twice: once as the private rootView and once as
      // rootLayout.
      return new SysActivityLocalVideoRankingMainBinding((CoordinatorLayout) rootView, appbarLayout,
          content, rootLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
