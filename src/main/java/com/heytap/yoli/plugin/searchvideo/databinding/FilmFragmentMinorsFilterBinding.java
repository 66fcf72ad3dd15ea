/*
 * Binds the film_fragment_minors_filter layout, whose root is a FrameLayout, to eleven public view
 * fields. inflate expands the layout detached, adds it to the parent only on request, and passes
 * it to bind. bind looks up ten children in a fixed order and reuses the root itself as the
 * state-view container. The first lookup that returns null ends the sequence, and bind then throws
 * a NullPointerException carrying that child's resource name.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.heytap.yoli.plugin.searchvideo.R;
import com.heytap.yoli.plugin.searchvideo.findfilm.widget.ExpandableOptionView;
import com.heytap.yoli.plugin.searchvideo.findfilm.widget.NestedScrollCoordinatorLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FilmFragmentMinorsFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ExpandableOptionView expandView;

  @NonNull
  public final View expandViewBottomLine;

  @NonNull
  public final NestedScrollCoordinatorLayout filterRootView;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutRefreshMsg;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView refreshMsg;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * Always the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final FrameLayout stateViewContainer;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FilmFragmentMinorsFilterBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout contentLayout,
      @NonNull ExpandableOptionView expandView, @NonNull View expandViewBottomLine,
      @NonNull NestedScrollCoordinatorLayout filterRootView, @NonNull LinearLayout layoutCategory,
      @NonNull LinearLayout layoutRefreshMsg, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView refreshMsg, @NonNull RecyclerView rvSearch,
      @NonNull FrameLayout stateViewContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.expandView = expandView;
    this.expandViewBottomLine = expandViewBottomLine;
    this.filterRootView = filterRootView;
    this.layoutCategory = layoutCategory;
    this.layoutRefreshMsg = layoutRefreshMsg;
    this.refreshLayout = refreshLayout;
    this.refreshMsg = refreshMsg;
    this.rvSearch = rvSearch;
    this.stateViewContainer = stateViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmFragmentMinorsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmFragmentMinorsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view but still uses the parent for
    // layout params; the explicit addView below does the attaching. With attachToParent true, a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.film_fragment_minors_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmFragmentMinorsFilterBinding bind(@NonNull View rootView) {
    // id always holds the resource currently being looked up, so after a break it names the
    // missing child for the exception message.
    int id;
    // Each lookup breaks out of this labelled block on null, and only a complete set of views
    // reaches the return inside it. For example, if refreshLayout is absent, id is
    // R.id.refreshLayout at the break, and the lookups for refresh_msg and rv_search never run.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      id = R.id.filter_root_view;
      NestedScrollCoordinatorLayout filterRootView = ViewBindings.findChildViewById(rootView, id);
      if (filterRootView == null) {
        break missingId;
      }

      id = R.id.layout_category;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layout_refresh_msg;
      LinearLayout layoutRefreshMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshMsg == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_msg;
      TextView refreshMsg = ViewBindings.findChildViewById(rootView, id);
      if (refreshMsg == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      // No lookup happens here because the root is reused. A root that is not a FrameLayout throws
      // ClassCastException at this cast instead of the missing-view error.
      FrameLayout stateViewContainer = (FrameLayout) rootView;

      return new FilmFragmentMinorsFilterBinding((FrameLayout) rootView, appBar, contentLayout,
          expandView, expandViewBottomLine, filterRootView, layoutCategory, layoutRefreshMsg,
          refreshLayout, refreshMsg, rvSearch, stateViewContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
