/*
 * Binds a FrameLayout-rooted ranking screen layout to its two working children: a page status view
 * and a ScrollingNearRecyclerView for the ranking list. Callers either inflate, which parses the
 * layout and then calls bind, or call bind on a root they already hold; both paths end in the same
 * id lookups. A holder is built only when both children exist, and the root must be a FrameLayout
 * for the final cast to succeed.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.component.view.ScrollingNearRecyclerView;
import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchViewRankLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final STPageStatusView pageStatusView;

  @NonNull
  public final ScrollingNearRecyclerView searchVideoRankingRecyclerView;

  private YoliSearchViewRankLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull STPageStatusView pageStatusView,
      @NonNull ScrollingNearRecyclerView searchVideoRankingRecyclerView) {
    this.rootView = rootView;
    this.pageStatusView = pageStatusView;
    this.searchVideoRankingRecyclerView = searchVideoRankingRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliSearchViewRankLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliSearchViewRankLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yoli_search_view_rank_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliSearchViewRankLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // page_status_view is checked before the recycler view, so when both are absent the error
    // reports page_status_view.
    missingId: {
      id = R.id.page_status_view;
      STPageStatusView pageStatusView = ViewBindings.findChildViewById(rootView, id);
      if (pageStatusView == null) {
        break missingId;
      }

      id = R.id.search_video_ranking_recycler_view;
      ScrollingNearRecyclerView searchVideoRankingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchVideoRankingRecyclerView == null) {
        break missingId;
      }

      return new YoliSearchViewRankLayoutBinding((FrameLayout) rootView, pageStatusView,
          searchVideoRankingRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
