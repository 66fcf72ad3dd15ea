/*
 * Binds the collect tab activity layout. inflate builds the tree from
 * R.layout.yoli_minetab_activity_collect, and bind looks up the content layout, the del_bottom
 * navigation view, the tab layout and the custom view pager below the CoordinatorLayout root.
 * Lookups run in that order, and the first absent one ends binding with a NullPointerException
 * that names its id. The tab layout and pager are exposed as separate fields, and nothing here
 * connects them.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.bottomnavigation.COUINavigationView;
import com.garberex.appcompat.tablayout.COUITabLayout;
import com.heytap.longvideo.detail.telvenex.view.CustomViewPager;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMinetabActivityCollectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final COUINavigationView delBottom;

  @NonNull
  public final COUITabLayout tabLayout;

  /**
   * Typed as CustomViewPager, so a view with this id of another class fails in bind with
   * ClassCastException rather than being stored.
   */
  @NonNull
  public final CustomViewPager viewPager;

  private YoliMinetabActivityCollectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull COUINavigationView delBottom,
      @NonNull COUITabLayout tabLayout, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.delBottom = delBottom;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done by hand below. attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.yoli_minetab_activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabActivityCollectBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failed lookup. For example, if tab_layout is absent,
    // content_layout and del_bottom have been found, id is R.id.tab_layout, and view_pager is
    // never looked up.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.del_bottom;
      COUINavigationView delBottom = ViewBindings.findChildViewById(rootView, id);
      if (delBottom == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      COUITabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only at this point, after all four children are found. A root of another
      // type throws ClassCastException here.
      return new YoliMinetabActivityCollectBinding((CoordinatorLayout) rootView, contentLayout,
          delBottom, tabLayout, viewPager);
    }
    // Resolves the failed int id to its resource name, such as one ending in id/view_pager, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
