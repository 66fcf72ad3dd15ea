/*
 * Inflates a fragment layout with a FrameLayout root and binds four required descendants: a main
 * FrameLayout, a percent-width recycler view, a SmartRefreshLayout and a refresh message text
 * view. Both inflate overloads end in bind. bind looks the children up in field order and either
 * returns a fully populated binding or throws naming the first view it could not find, so no field
 * of a returned binding is ever null.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.grid.COUIPercentWidthRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FilmDetailCatchingVideoFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainView;

  @NonNull
  public final COUIPercentWidthRecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView refreshMsg;

  private FilmDetailCatchingVideoFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainView, @NonNull COUIPercentWidthRecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView refreshMsg) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.refreshMsg = refreshMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailCatchingVideoFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailCatchingVideoFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params; addView below attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558957, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailCatchingVideoFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is mainView, recycleView, refreshLayout, refreshMsg. For example, if the first
    // two are found but refreshLayout is not, the break leaves id set to the refresh layout's ID
    // and refreshMsg is never searched.
    missingId: {
      id = 2131364243;
      FrameLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = 2131364970;
      COUIPercentWidthRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = 2131364988;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131364994;
      TextView refreshMsg = ViewBindings.findChildViewById(rootView, id);
      if (refreshMsg == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout; it is a different view from mainView, which was
      // found as a descendant.
      return new FilmDetailCatchingVideoFragmentLayoutBinding((FrameLayout) rootView, mainView,
          recycleView, refreshLayout, refreshMsg);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
