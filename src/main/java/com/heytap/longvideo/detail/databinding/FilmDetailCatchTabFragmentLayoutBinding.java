/*
 * Binds a layout rooted at a FrameLayout that contains a COUIPercentWidthRecyclerView, a divider
 * View, a LinearLayout, a SmartRefreshLayout and a second FrameLayout. Callers either inflate
 * through this class or hand an inflated root to bind. Either way, bind checks all five children
 * by id and casts the root before it builds an instance, so no field of a returned binding is
 * null. A missing child ends in NullPointerException that carries the resource name of the id.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.grid.COUIPercentWidthRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.support.appcompat.R;

public final class FilmDetailCatchTabFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final COUIPercentWidthRecyclerView channelRecycleView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout refreshLayoutPa;

  private FilmDetailCatchTabFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull COUIPercentWidthRecyclerView channelRecycleView, @NonNull View dividerLine,
      @NonNull LinearLayout mainView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FrameLayout refreshLayoutPa) {
    this.rootView = rootView;
    this.channelRecycleView = channelRecycleView;
    this.dividerLine = dividerLine;
    this.mainView = mainView;
    this.refreshLayout = refreshLayout;
    this.refreshLayoutPa = refreshLayoutPa;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailCatchTabFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller is responsible for adding the root
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailCatchTabFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; parent, if any, only lends layout
    // params.
    View root = inflater.inflate(2131558951, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailCatchTabFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is fixed, so when several children are missing the exception names the
      // first one in this sequence.
      id = 2131362458;
      COUIPercentWidthRecyclerView channelRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (channelRecycleView == null) {
        break missingId;
      }

      // divider_line comes from the com.support.appcompat R class, so the layout must tag its
      // divider with that library's id.
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = 2131364243;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      // Same id value as refreshLayout in FilmDetailCastScreenLayoutEpisodePopBinding; an Android
      // resource id maps to one name, so both layouts give their refresh view that same id name.
      id = 2131364988;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131364989;
      FrameLayout refreshLayoutPa = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutPa == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with another root type throws ClassCastException
      // here.
      return new FilmDetailCatchTabFragmentLayoutBinding((FrameLayout) rootView,
          channelRecycleView, dividerLine, mainView, refreshLayout, refreshLayoutPa);
    }
    // Reached only via a break; getResourceName converts the missing id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
