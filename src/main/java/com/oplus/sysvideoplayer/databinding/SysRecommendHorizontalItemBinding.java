/*
 * Binds the sys_recommend_horizontal_item layout, a ConstraintLayout root holding two TextViews
 * and a HorizontalViewMiddle thumbnail. Callers either inflate the layout, optionally attaching it
 * to a parent, or pass an already inflated view to bind. Both routes resolve the three children
 * once and keep them in final fields, so later access needs no further search.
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

public final class SysRecommendHorizontalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView recommendDescribeTv;

  @NonNull
  public final TextView recommendTitleTv;

  @NonNull
  public final HorizontalViewMiddle thumbnailView;

  private SysRecommendHorizontalItemBinding(@NonNull ConstraintLayout rootView,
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
  public static SysRecommendHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysRecommendHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own top view, which bind
    // casts, while parent still supplies layout params; attaching is left to addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sys_recommend_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysRecommendHorizontalItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Children are looked up in a fixed order, and the first one not found breaks out with id
    // still holding its value; for example, a missing title leaves id at R.id.recommend_title_tv,
    // and the message names that entry.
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

      return new SysRecommendHorizontalItemBinding((ConstraintLayout) rootView, recommendDescribeTv,
          recommendTitleTv, thumbnailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
