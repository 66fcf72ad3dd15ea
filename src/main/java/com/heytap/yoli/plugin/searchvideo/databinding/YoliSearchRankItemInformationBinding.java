/*
 * Gives typed access to a smaller rank-item layout that holds only an exposure view and two text
 * views. inflate builds the tree from the layout resource and hands it to bind. bind looks up the
 * three required children in order and either returns a binding holding them or throws, naming the
 * first id it could not find.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.ad.widget.ExposeStatView;
import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchRankItemInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExposeStatView exposureView;

  @NonNull
  public final TextView rankGrade;

  @NonNull
  public final TextView rankTitle;

  private YoliSearchRankItemInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExposeStatView exposureView, @NonNull TextView rankGrade,
      @NonNull TextView rankTitle) {
    this.rootView = rootView;
    this.exposureView = exposureView;
    this.rankGrade = rankGrade;
    this.rankTitle = rankTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliSearchRankItemInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliSearchRankItemInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.yoli_search_rank_item_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliSearchRankItemInformationBinding bind(@NonNull View rootView) {
    int id;
    // On each null lookup the block is left with id still set to that view's id. If rank_grade is
    // missing, rank_title is never looked up and the message names rank_grade.
    missingId: {
      id = R.id.exposure_view;
      ExposeStatView exposureView = ViewBindings.findChildViewById(rootView, id);
      if (exposureView == null) {
        break missingId;
      }

      id = R.id.rank_grade;
      TextView rankGrade = ViewBindings.findChildViewById(rootView, id);
      if (rankGrade == null) {
        break missingId;
      }

      id = R.id.rank_title;
      TextView rankTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new YoliSearchRankItemInformationBinding((ConstraintLayout) rootView, exposureView,
          rankGrade, rankTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
