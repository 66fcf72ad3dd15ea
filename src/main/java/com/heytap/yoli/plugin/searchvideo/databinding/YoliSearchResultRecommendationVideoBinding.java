/*
 * Binds a recommendation row made of a title section from an included layout and an episode list
 * inside a SupportHorizontalPullLoadView parent. bind looks up the list and its parent and reuses
 * the ConstraintLayout root as root. It then finds the included title view and passes it to
 * YoliSearchResultTitleItemBinding.bind, so titleLayout holds a nested binding. A missing id
 * throws with its resource name.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.framework.widget.SupportHorizontalPullLoadView;
import com.heytap.yoli.longvideo.datalist.widget.SupportMoreNearRecyclerView;
import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchResultRecommendationVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SupportMoreNearRecyclerView listEpisode;

  @NonNull
  public final SupportHorizontalPullLoadView listEpisodeParent;

  /**
   * The same object as rootView, held under a second name.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds a nested binding object rather than a view.
   */
  @NonNull
  public final YoliSearchResultTitleItemBinding titleLayout;

  private YoliSearchResultRecommendationVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SupportMoreNearRecyclerView listEpisode,
      @NonNull SupportHorizontalPullLoadView listEpisodeParent, @NonNull ConstraintLayout root,
      @NonNull YoliSearchResultTitleItemBinding titleLayout) {
    this.rootView = rootView;
    this.listEpisode = listEpisode;
    this.listEpisodeParent = listEpisodeParent;
    this.root = root;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliSearchResultRecommendationVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliSearchResultRecommendationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yoli_search_result_recommendation_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliSearchResultRecommendationVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_episode;
      SupportMoreNearRecyclerView listEpisode = ViewBindings.findChildViewById(rootView, id);
      if (listEpisode == null) {
        break missingId;
      }

      id = R.id.list_episode_parent;
      SupportHorizontalPullLoadView listEpisodeParent = ViewBindings.findChildViewById(rootView, id);
      if (listEpisodeParent == null) {
        break missingId;
      }

      // Not looked up: root is the top view itself, which findChildViewById does not search.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title_layout;
      // Fetched as a plain View and then passed to the nested binding's bind below, which supplies
      // the typed form.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates directly. The labelled block handles
      // only the null lookups above.
      YoliSearchResultTitleItemBinding binding_titleLayout = YoliSearchResultTitleItemBinding.bind(titleLayout);

      return new YoliSearchResultRecommendationVideoBinding((ConstraintLayout) rootView, listEpisode,
          listEpisodeParent, root, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
