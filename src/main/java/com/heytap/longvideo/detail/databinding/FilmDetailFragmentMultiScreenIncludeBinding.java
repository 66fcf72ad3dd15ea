/*
 * Wraps a layout whose RelativeLayout root holds a page status view, a divider and a
 * COUIRecyclerView. bind resolves three children by id in order, takes the root itself as
 * recLayout and passes everything to the private constructor. Both inflate overloads end in bind,
 * so every route gives either a fully populated instance or a NullPointerException naming the
 * first absent child.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;
import com.heytap.yoli.component.view.STPageStatusView;

/**
 * Fields are final and set once in the private constructor, which only bind calls.
 */
public final class FilmDetailFragmentMultiScreenIncludeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final STPageStatusView pageStatus;

  @NonNull
  public final View recDivider;

  /**
   * Same object as the private rootView, because bind casts the root for both.
   */
  @NonNull
  public final RelativeLayout recLayout;

  @NonNull
  public final COUIRecyclerView rvRecommend;

  private FilmDetailFragmentMultiScreenIncludeBinding(@NonNull RelativeLayout rootView,
      @NonNull STPageStatusView pageStatus, @NonNull View recDivider,
      @NonNull RelativeLayout recLayout, @NonNull COUIRecyclerView rvRecommend) {
    this.rootView = rootView;
    this.pageStatus = pageStatus;
    this.recDivider = recDivider;
    this.recLayout = recLayout;
    this.rvRecommend = rvRecommend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailFragmentMultiScreenIncludeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailFragmentMultiScreenIncludeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root; parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.film_detail_fragment_multi_screen_include, parent, false);
    // Attaching needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailFragmentMultiScreenIncludeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Order is page_status, then rec_divider, then rv_recommend; the first null breaks out with id
    // set to that view.
    missingId: {
      id = R.id.page_status;
      STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      id = R.id.rec_divider;
      View recDivider = ViewBindings.findChildViewById(rootView, id);
      if (recDivider == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the first two
      // lookups have passed.
      RelativeLayout recLayout = (RelativeLayout) rootView;

      id = R.id.rv_recommend;
      COUIRecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      return new FilmDetailFragmentMultiScreenIncludeBinding((RelativeLayout) rootView, pageStatus,
          recDivider, recLayout, rvRecommend);
    }
    // For example, if only rv_recommend is absent, id is R.id.rv_recommend when execution reaches
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
