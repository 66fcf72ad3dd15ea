/*
 * Wraps the load-more version of the episode list, whose root is a FrameLayout. bind casts the
 * root, looks up eight children by id and hands them to the private constructor; both inflate
 * overloads end in bind. Compared with FilmDetailEpisodeItemBinding, it requires a
 * SmartRefreshLayout child and no tab layout. If any child is absent, a NullPointerException names
 * the first one missed, so a built instance holds only non-null views.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;
import com.heytap.yoli.component.view.ScrollingNearRecyclerView;
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Can only be obtained through bind or inflate, because the constructor is private.
 */
public final class FilmDetailEpisodeItemSupportLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ConstraintLayout listContent;

  @NonNull
  public final ScrollingNearRecyclerView listEpisode;

  @NonNull
  public final YoliCircleProgressBar pbLoading;

  /**
   * A required child with no counterpart in the other episode binding, which instead requires a
   * tab layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout retryContainer;

  @NonNull
  public final TextView tvReloadFail;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final View viewTop;

  /**
   * Plain assignment of the arguments; the null checks belong to bind.
   */
  private FilmDetailEpisodeItemSupportLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull ConstraintLayout listContent,
      @NonNull ScrollingNearRecyclerView listEpisode, @NonNull YoliCircleProgressBar pbLoading,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout retryContainer,
      @NonNull TextView tvReloadFail, @NonNull TextView tvRetry, @NonNull View viewTop) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.listContent = listContent;
    this.listEpisode = listEpisode;
    this.pbLoading = pbLoading;
    this.refreshLayout = refreshLayout;
    this.retryContainer = retryContainer;
    this.tvReloadFail = tvReloadFail;
    this.tvRetry = tvRetry;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailEpisodeItemSupportLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailEpisodeItemSupportLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout root itself, never the parent.
    View root = inflater.inflate(R.layout.film_detail_episode_item_support_load_more, parent, false);
    // Needs a non-null parent whenever attachToParent is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailEpisodeItemSupportLoadMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup jumps past the constructor call to the throw. For example, if
    // refresh_layout is missing while the three children before it are present, the break leaves
    // id equal to R.id.refresh_layout.
    missingId: {
      // The cast runs before any id is assigned, but every break below sets id first, so the throw
      // always has a defined id. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.list_content;
      ConstraintLayout listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.list_episode;
      ScrollingNearRecyclerView listEpisode = ViewBindings.findChildViewById(rootView, id);
      if (listEpisode == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      YoliCircleProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.retryContainer;
      LinearLayout retryContainer = ViewBindings.findChildViewById(rootView, id);
      if (retryContainer == null) {
        break missingId;
      }

      id = R.id.tv_reload_fail;
      TextView tvReloadFail = ViewBindings.findChildViewById(rootView, id);
      if (tvReloadFail == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new FilmDetailEpisodeItemSupportLoadMoreBinding((FrameLayout) rootView, flRoot,
          listContent, listEpisode, pbLoading, refreshLayout, retryContainer, tvReloadFail, tvRetry,
          viewTop);
    }
    // Reports the single id in effect at the break as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
