/*
 * Binds a layout whose root is a SmartRefreshLayout holding a RecyclerView. The refresh layout is
 * not looked up by id but taken from the root itself, so refreshLayout and getRoot return the same
 * object. inflate builds the tree and calls bind, which needs only the list child and throws
 * naming rv_positive when it is missing.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FilmSmartRefreshEpisodesRvBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final COUIRecyclerView rvPositive;

  private FilmSmartRefreshEpisodesRvBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull COUIRecyclerView rvPositive) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvPositive = rvPositive;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmSmartRefreshEpisodesRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmSmartRefreshEpisodesRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching, when asked, goes through addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.film_smart_refresh_episodes_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmSmartRefreshEpisodesRvBinding bind(@NonNull View rootView) {
    // The root view is itself the refresh layout.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    // Because the cast above comes first, a root of another type throws ClassCastException before
    // any id is checked.
    int id;
    missingId: {
      // findChildViewById skips the root itself, which is why the refresh layout could not be
      // found this way and is cast directly instead.
      id = R.id.rv_positive;
      COUIRecyclerView rvPositive = ViewBindings.findChildViewById(rootView, id);
      if (rvPositive == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as refreshLayout, so both fields hold
      // one object.
      return new FilmSmartRefreshEpisodesRvBinding((SmartRefreshLayout) rootView, refreshLayout,
          rvPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
