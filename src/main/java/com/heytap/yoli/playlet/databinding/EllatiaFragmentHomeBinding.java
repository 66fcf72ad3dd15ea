/*
 * Wraps the inflated ellatia_fragment_home layout so callers reach its RecyclerView and
 * SmartRefreshLayout through typed fields instead of repeated id lookups. Callers either use one
 * of the two inflate overloads, which both end in bind, or pass an already inflated root straight
 * to bind. Every path yields either a fully populated instance or an exception, and the final
 * fields never change afterwards.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.playlet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of ellatia_fragment_home. Both children are required, so bind either returns a
 * complete binding or throws.
 */
public final class EllatiaFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView ellatiaHomeRecycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private EllatiaFragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView ellatiaHomeRecycleView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ellatiaHomeRecycleView = ellatiaHomeRecycleView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EllatiaFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EllatiaFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false still lets the inflater build layout params from
    // parent, while attaching is left to this method. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.ellatia_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EllatiaFragmentHomeBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = R.id.ellatia_home_recycle_view;
      RecyclerView ellatiaHomeRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (ellatiaHomeRecycleView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout, and any other root type fails
      // here with a ClassCastException.
      return new EllatiaFragmentHomeBinding((CoordinatorLayout) rootView, ellatiaHomeRecycleView,
          refreshLayout);
    }
    // Lookups run in field order, so when both children are missing the message names
    // ellatia_home_recycle_view, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
