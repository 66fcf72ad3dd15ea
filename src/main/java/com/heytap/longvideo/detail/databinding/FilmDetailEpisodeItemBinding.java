/*
 * Wraps the episode-list layout, whose root is a LinearLayout. Both inflate overloads and direct
 * callers reach bind, which looks up nine children by id and passes them, with the root, to the
 * private constructor. An instance is only ever built after every lookup has succeeded, so its
 * public fields are never null. If a lookup fails, construction stops with a NullPointerException
 * that names the missing view.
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

import com.garberex.appcompat.tablayout.COUITabLayout;
import com.heytap.longvideo.detail.R;
import com.heytap.yoli.component.view.ScrollingNearRecyclerView;
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar;

/**
 * The constructor is private, so bind is the only way to get an instance; the fields stay fixed to
 * the views found at that time.
 */
public final class FilmDetailEpisodeItemBinding implements ViewBinding {
  /**
   * Backing value for getRoot; it is the same object as llRootView, because both come from the one
   * cast of the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here flRoot is a child found by id, while in the load-more binding the field of the same name
   * is the root itself.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ConstraintLayout listContent;

  @NonNull
  public final ScrollingNearRecyclerView listEpisode;

  /**
   * Taken by casting the root rather than by an id lookup, so it can never be missing, only of the
   * wrong type.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final YoliCircleProgressBar pbLoading;

  @NonNull
  public final LinearLayout retryContainer;

  @NonNull
  public final COUITabLayout tabPageIndex;

  @NonNull
  public final TextView tvReloadFail;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final View viewTop;

  /**
   * Only stores its arguments; every null check has already happened in bind.
   */
  private FilmDetailEpisodeItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ConstraintLayout listContent, @NonNull ScrollingNearRecyclerView listEpisode,
      @NonNull LinearLayout llRootView, @NonNull YoliCircleProgressBar pbLoading,
      @NonNull LinearLayout retryContainer, @NonNull COUITabLayout tabPageIndex,
      @NonNull TextView tvReloadFail, @NonNull TextView tvRetry, @NonNull View viewTop) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.listContent = listContent;
    this.listEpisode = listEpisode;
    this.llRootView = llRootView;
    this.pbLoading = pbLoading;
    this.retryContainer = retryContainer;
    this.tabPageIndex = tabPageIndex;
    this.tvReloadFail = tvReloadFail;
    this.tvRetry = tvRetry;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the XML root's
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root; parent, when
    // given, only supplies the layout params.
    View root = inflater.inflate(R.layout.film_detail_episode_item, parent, false);
    // Attaching is done by hand afterwards, so passing true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailEpisodeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was being
    // sought. The lookups run in a fixed order, so if list_content and tvRetry were both absent,
    // list_content is the one reported.
    missingId: {
      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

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

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.pb_loading;
      YoliCircleProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.retryContainer;
      LinearLayout retryContainer = ViewBindings.findChildViewById(rootView, id);
      if (retryContainer == null) {
        break missingId;
      }

      id = R.id.tab_page_index;
      COUITabLayout tabPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (tabPageIndex == null) {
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

      return new FilmDetailEpisodeItemBinding((LinearLayout) rootView, flRoot, listContent,
          listEpisode, llRootView, pbLoading, retryContainer, tabPageIndex, tvReloadFail, tvRetry,
          viewTop);
    }
    // id is the lookup that failed, for example R.id.pb_loading when only the progress bar is
    // absent; getResourceName turns it into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
