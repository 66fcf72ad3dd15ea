/*
 * Gives typed access to the search screen layout, whose root is a CoordinatorLayout: a top
 * LinearLayout, a return icon, a COUISearchBar and a bottom FrameLayout container. inflate parses
 * the layout and defers to bind. bind finds the four children by id in field order and returns a
 * holder only when every one is present. On the first absent child it resolves the id to its
 * resource name and throws, so callers see which view the layout lacks.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.searchview.COUISearchBar;
import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchvideoActivitySearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as FrameLayout, so the view with this id must be a FrameLayout, or assigning the
   * generic lookup result throws ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ImageView searchVideoReturnIcon;

  @NonNull
  public final COUISearchBar searchView;

  private YoliSearchvideoActivitySearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull LinearLayout llTop,
      @NonNull ImageView searchVideoReturnIcon, @NonNull COUISearchBar searchView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.llTop = llTop;
    this.searchVideoReturnIcon = searchVideoReturnIcon;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliSearchvideoActivitySearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliSearchvideoActivitySearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand with addView rather than through the inflater, so parent
    // must be non-null whenever it is true.
    View root = inflater.inflate(R.layout.yoli_searchvideo_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliSearchvideoActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.search_video_return_icon;
      ImageView searchVideoReturnIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchVideoReturnIcon == null) {
        break missingId;
      }

      id = R.id.search_view;
      COUISearchBar searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new YoliSearchvideoActivitySearchBinding((CoordinatorLayout) rootView, bottomContainer,
          llTop, searchVideoReturnIcon, searchView);
    }
    // Reached only through a break, so id still holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
