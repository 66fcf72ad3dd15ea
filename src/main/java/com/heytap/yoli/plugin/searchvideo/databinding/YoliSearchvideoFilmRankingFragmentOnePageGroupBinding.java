/*
 * Binds a layout whose FrameLayout root contains a RecyclerView and a SmartRefreshLayout. Either
 * inflate overload inflates it and passes the root to bind. Bind casts the root, finds both
 * children by id, and then builds the instance through the private constructor.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.searchvideo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class YoliSearchvideoFilmRankingFragmentOnePageGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as getRoot(), because bind casts the root for this field rather than searching for
   * a child.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private YoliSearchvideoFilmRankingFragmentOnePageGroupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.content = content;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliSearchvideoFilmRankingFragmentOnePageGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters during inflation. The view is attached
   * only when attachToParent is true, and then parent must be non-null because addView is called
   * on it.
   */
  @NonNull
  public static YoliSearchvideoFilmRankingFragmentOnePageGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yoli_searchvideo_film_ranking_fragment_one_page_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliSearchvideoFilmRankingFragmentOnePageGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before either lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when both children are present.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new YoliSearchvideoFilmRankingFragmentOnePageGroupBinding((FrameLayout) rootView,
          content, recyclerView, smartRefreshLayout);
    }
    // Reached only via break, with id holding the id of the lookup that returned null, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
