/*
 * Binds a load-more row: an arrow image and a text view inside a ConstraintLayout root that is
 * also exposed as moreLayout. inflate builds the tree and hands it to bind, which finds the two
 * required children or throws, naming the first missing id.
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

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchResultRecommendLoadMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView ivArrow;

  /**
   * Same object as rootView, so changes or listeners set on it also apply to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout moreLayout;

  @NonNull
  public final TextView tvMore;

  private YoliSearchResultRecommendLoadMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView ivArrow, @NonNull ConstraintLayout moreLayout,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.moreLayout = moreLayout;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliSearchResultRecommendLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliSearchResultRecommendLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yoli_search_result_recommend_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliSearchResultRecommendLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      DrawableView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Taken from rootView itself rather than looked up, since findChildViewById searches only
      // children. It needs no null check.
      ConstraintLayout moreLayout = (ConstraintLayout) rootView;

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new YoliSearchResultRecommendLoadMoreBinding((ConstraintLayout) rootView, ivArrow,
          moreLayout, tvMore);
    }
    // Reached only when iv_arrow or tv_more is absent; id still holds whichever check failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
