/*
 * Binds the layout film_detail_media_fragment to typed fields. inflate turns the layout into a
 * view tree without attaching it, adds it to the parent only on request, and then hands the root
 * to bind. bind looks up each required child by ID in a fixed order, and either builds an instance
 * holding every view or throws on the first one that is missing. The root FrameLayout is returned
 * by getRoot() and is also stored as mainView, so those two references point at the same view.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FilmDetailMediaFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout detailRoot;

  @NonNull
  public final FrameLayout mainView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final View tabsDivider;

  private FilmDetailMediaFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout detailRoot, @NonNull FrameLayout mainView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDetail,
      @NonNull View tabsDivider) {
    this.rootView = rootView;
    this.detailRoot = detailRoot;
    this.mainView = mainView;
    this.refreshLayout = refreshLayout;
    this.rvDetail = rvDetail;
    this.tabsDivider = tabsDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailMediaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailMediaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false and then added by hand, so the returned root
    // is the inflated layout itself rather than the parent. When attachToParent is true, parent
    // must be non-null, or the addView call on it throws a NullPointerException.
    View root = inflater.inflate(R.layout.film_detail_media_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailMediaFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // missing view's ID. For example, if rv_detail is absent, id is R.id.rv_detail when control
    // reaches the throw.
    missingId: {
      id = R.id.detail_root;
      FrameLayout detailRoot = ViewBindings.findChildViewById(rootView, id);
      if (detailRoot == null) {
        break missingId;
      }

      // mainView is not looked up. It is the root cast to FrameLayout, so a root of another type
      // fails here with a ClassCastException.
      FrameLayout mainView = (FrameLayout) rootView;

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tabs_divider;
      View tabsDivider = ViewBindings.findChildViewById(rootView, id);
      if (tabsDivider == null) {
        break missingId;
      }

      return new FilmDetailMediaFragmentBinding((FrameLayout) rootView, detailRoot, mainView,
          refreshLayout, rvDetail, tabsDivider);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
