/*
 * Wraps the fragment layout's root FrameLayout and its required children in typed fields, so
 * callers skip repeated id lookups. Both inflate overloads funnel into bind, which resolves every
 * child in a fixed order before any instance exists, and the private constructor is called only
 * from bind. If any lookup fails, bind throws and no binding is returned. Nothing is cached
 * between calls: each bind call does fresh lookups on the root it is given.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.yolicampaign.R;
import com.heytap.mid_kit.common.view.Bubbton;
import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar;

/**
 * Holds the views of film_cybebex_fragment, looked up once at bind time; every field is
 * non-null because bind throws rather than build a partial binding.
 */
public final class FilmCybebexFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Bubbton clearCache;

  @NonNull
  public final Bubbton oneClickReceive;

  @NonNull
  public final STPageStatusView pageStatusView;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final YoliCircleProgressBar progressVideoLoading;

  @NonNull
  public final RecyclerView rvTask;

  private FilmCybebexFragmentBinding(@NonNull FrameLayout rootView, @NonNull Bubbton clearCache,
      @NonNull Bubbton oneClickReceive, @NonNull STPageStatusView pageStatusView,
      @NonNull FrameLayout progressContainer, @NonNull YoliCircleProgressBar progressVideoLoading,
      @NonNull RecyclerView rvTask) {
    this.rootView = rootView;
    this.clearCache = clearCache;
    this.oneClickReceive = oneClickReceive;
    this.pageStatusView = pageStatusView;
    this.progressContainer = progressContainer;
    this.progressVideoLoading = progressVideoLoading;
    this.rvTask = rvTask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not turned into LayoutParams
   * and the view comes back detached.
   */
  @NonNull
  public static FilmCybebexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmCybebexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root, and
    // attaching is left to the next step. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.film_cybebex_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmCybebexFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block to the throw below. The lookups run in order, so
    // if both clear_cache and rv_task were absent, only clear_cache would be reported.
    missingId: {
      id = R.id.clear_cache;
      Bubbton clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.one_click_receive;
      Bubbton oneClickReceive = ViewBindings.findChildViewById(rootView, id);
      if (oneClickReceive == null) {
        break missingId;
      }

      id = R.id.page_status_view;
      STPageStatusView pageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (pageStatusView == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progress_video_loading;
      YoliCircleProgressBar progressVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressVideoLoading == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      // The root is cast, not looked up, because ViewBindings.findChildViewById only matches views
      // below the given one. A root that is not a FrameLayout fails here with ClassCastException.
      return new FilmCybebexFragmentBinding((FrameLayout) rootView, clearCache, oneClickReceive,
          pageStatusView, progressContainer, progressVideoLoading, rvTask);
    }
    // Reached only through a break. getResourceName renders the last id tried in
    // package:type/entry form, so a missing rv_task ends the message with id/rv_task.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
