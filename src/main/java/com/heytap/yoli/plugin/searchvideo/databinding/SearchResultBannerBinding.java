/*
 * Binds the search_result_banner layout, whose root is a ConstraintLayout, to fields for a banner,
 * a page indicator, start and end mask views and a frame layout. inflate expands the layout
 * detached, adds it to the parent only on request, and calls bind. bind looks up the five children
 * in order and throws a NullPointerException naming the first one not found.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.indicator.COUIPageIndicator;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem;
import com.heytap.yoli.component.view.yolibanner.YoliBanner;
import com.heytap.yoli.component.view.yolibanner.YoliBannerCommonAdapter;
import com.heytap.yoli.plugin.searchvideo.itemview.banner.SearchResultBannerItemView;
import com.heytap.yoli.plugin.searchvideo.R;

public final class SearchResultBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The generic arguments fix SowingItem as the item type and SearchResultBannerItemView as the
   * item view for callers. The view itself is found and passed in as a raw YoliBanner, so these
   * arguments depend on what the layout holds.
   */
  @NonNull
  public final YoliBanner<SowingItem, YoliBannerCommonAdapter<SowingItem, SearchResultBannerItemView>> banner;

  @NonNull
  public final COUIPageIndicator indicator;

  @NonNull
  public final View maskEnd;

  @NonNull
  public final View maskStart;

  @NonNull
  public final FrameLayout roundLayout;

  private SearchResultBannerBinding(@NonNull ConstraintLayout rootView, @NonNull YoliBanner banner,
      @NonNull COUIPageIndicator indicator, @NonNull View maskEnd, @NonNull View maskStart,
      @NonNull FrameLayout roundLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.maskEnd = maskEnd;
    this.maskStart = maskStart;
    this.roundLayout = roundLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_result_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      YoliBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Unlike the other ids, this one comes from the com.support.appcompat R class, so the child
      // must carry that library's indicator id.
      id = com.support.appcompat.R.id.indicator;
      COUIPageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.mask_end;
      View maskEnd = ViewBindings.findChildViewById(rootView, id);
      if (maskEnd == null) {
        break missingId;
      }

      id = R.id.mask_start;
      View maskStart = ViewBindings.findChildViewById(rootView, id);
      if (maskStart == null) {
        break missingId;
      }

      id = R.id.roundLayout;
      FrameLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      return new SearchResultBannerBinding((ConstraintLayout) rootView, banner, indicator, maskEnd,
          maskStart, roundLayout);
    }
    // For example, if mask_start is absent, id is still R.id.mask_start here, so the message names
    // that resource, and roundLayout was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
