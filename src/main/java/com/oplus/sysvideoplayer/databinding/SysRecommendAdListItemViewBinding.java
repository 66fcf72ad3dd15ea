/*
 * Binds the sys_recommend_ad_list_item_view layout: a ConstraintLayout root with two text views
 * and a HorizontalViewHeavy thumbnail. inflate funnels into bind, which finds the three children
 * by id in order. At the first one absent, it leaves the labeled block and throws a
 * NullPointerException naming that resource; otherwise it builds the binding.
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

import com.heytap.yoli.component.view.horizontal_card.HorizontalViewHeavy;
import com.oplus.sysvideoplayer.R;

public final class SysRecommendAdListItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView recommendDescribeTv;

  @NonNull
  public final TextView recommendTitleTv;

  @NonNull
  public final HorizontalViewHeavy thumbnailView;

  private SysRecommendAdListItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView recommendDescribeTv, @NonNull TextView recommendTitleTv,
      @NonNull HorizontalViewHeavy thumbnailView) {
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
  public static SysRecommendAdListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysRecommendAdListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here. The root is added to it below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sys_recommend_ad_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysRecommendAdListItemViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so the thrown message names the first missing child; for example,
    // thumbnail_view when both text views were found.
    int id;
    missingId: {
      id = R.id.recommend_describe_tv;
      TextView recommendDescribeTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.recommend_describe_tv);
      if (recommendDescribeTv == null) {
        break missingId;
      }

      id = R.id.recommend_title_tv;
      TextView recommendTitleTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.recommend_title_tv);
      if (recommendTitleTv == null) {
        break missingId;
      }

      id = R.id.thumbnail_view;
      // The thumbnail must be a HorizontalViewHeavy or a subclass. Another type fails the cast
      // with ClassCastException instead of taking the missing-id path.
      HorizontalViewHeavy thumbnailView = (HorizontalViewHeavy) ViewBindings.findChildViewById(rootView, R.id.thumbnail_view);
      if (thumbnailView == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws only after all
      // three children were found.
      return new SysRecommendAdListItemViewBinding((ConstraintLayout) rootView, recommendDescribeTv,
          recommendTitleTv, thumbnailView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
