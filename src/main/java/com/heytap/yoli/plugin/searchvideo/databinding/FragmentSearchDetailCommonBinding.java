/*
 * Binds the fragment_search_detail_common layout, whose root is a FrameLayout, to fields for a
 * page-status view, a refresh message, a result list and a refresh layout. inflate expands the
 * layout detached, adds it to the parent only when asked, and calls bind. bind looks up the four
 * children in order and builds the binding only if all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.plugin.searchvideo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSearchDetailCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final STPageStatusView pageStatusView;

  @NonNull
  public final TextView refreshMsg;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final SmartRefreshLayout searchVideoRefreshLayout;

  /**
   * Only bind calls this, after every child lookup has succeeded.
   */
  private FragmentSearchDetailCommonBinding(@NonNull FrameLayout rootView,
      @NonNull STPageStatusView pageStatusView, @NonNull TextView refreshMsg,
      @NonNull RecyclerView rvSearchResult,
      @NonNull SmartRefreshLayout searchVideoRefreshLayout) {
    this.rootView = rootView;
    this.pageStatusView = pageStatusView;
    this.refreshMsg = refreshMsg;
    this.rvSearchResult = rvSearchResult;
    this.searchVideoRefreshLayout = searchVideoRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDetailCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDetailCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, and attaching is left to the addView below.
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_search_detail_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDetailCommonBinding bind(@NonNull View rootView) {
    int id;
    // For example, if rv_search_result is missing: pageStatusView and refreshMsg are found first,
    // the break leaves id at R.id.rv_search_result, and searchVideoRefreshLayout is never looked
    // up.
    missingId: {
      id = R.id.pageStatusView;
      STPageStatusView pageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (pageStatusView == null) {
        break missingId;
      }

      id = R.id.refresh_msg;
      TextView refreshMsg = ViewBindings.findChildViewById(rootView, id);
      if (refreshMsg == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.searchVideoRefreshLayout;
      SmartRefreshLayout searchVideoRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchVideoRefreshLayout == null) {
        break missingId;
      }

      // If the layout root is not a FrameLayout, this cast throws ClassCastException, and only
      // after all four children were found.
      return new FragmentSearchDetailCommonBinding((FrameLayout) rootView, pageStatusView,
          refreshMsg, rvSearchResult, searchVideoRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
