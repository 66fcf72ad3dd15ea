/*
 * Binds the sys_recommend_vertical_item layout, a ConstraintLayout root with two TextViews and a
 * HorizontalViewMiddle. Its fields and lookup order match the horizontal item binding, but it
 * inflates its own layout, so the two bindings cannot stand in for each other. inflate and bind
 * both end with the three children cached in final fields, or with an exception naming the first
 * that is missing.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.horizontal_card.HorizontalViewMiddle;
import com.oplus.sysvideoplayer.R;

public final class SysRecommendVerticalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView recommendDescribeTv;

  @NonNull
  public final TextView recommendTitleTv;

  @NonNull
  public final HorizontalViewMiddle thumbnailView;

  private SysRecommendVerticalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView recommendDescribeTv, @NonNull TextView recommendTitleTv,
      @NonNull HorizontalViewMiddle thumbnailView) {
    this.rootView = rootView;
    this.recommendDescribeTv = recommendDescribeTv;
    this.recommendTitleTv = recommendTitleTv;
    this.thumbnailView = thumbnailView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SysRecommendVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysRecommendVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the ConstraintLayout top view that bind casts;
    // parent is used only for layout params here, and addView on it runs only when attachToParent
    // is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.sys_recommend_vertical_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysRecommendVerticalItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Because id is set just before each search, the value left after a break identifies the
    // missing child; e.g. a layout lacking thumbnail_view, with both TextViews present, leads to a
    // message naming thumbnail_view.
    missingId: {
      id = R.id.recommend_describe_tv;
      TextView recommendDescribeTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendDescribeTv == null) {
        break missingId;
      }

      id = R.id.recommend_title_tv;
      TextView recommendTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleTv == null) {
        break missingId;
      }

      id = R.id.thumbnail_view;
      HorizontalViewMiddle thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      return new SysRecommendVerticalItemBinding((ConstraintLayout) rootView, recommendDescribeTv,
          recommendTitleTv, thumbnailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
