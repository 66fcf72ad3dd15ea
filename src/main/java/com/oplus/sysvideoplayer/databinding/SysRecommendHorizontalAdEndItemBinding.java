/*
 * Wraps the sys_recommend_horizontal_ad_end_item layout, whose top view is itself a
 * ContentOverlayItemView, so a binding holds that one view under two fields. Both inflate
 * overloads end in bind, which only checks for null and casts the root; no child lookup takes
 * place.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oplus.sysvideoplayer.R;
import com.oplus.video.recommend.ContentOverlayItemView;

public final class SysRecommendHorizontalAdEndItemBinding implements ViewBinding {
  @NonNull
  private final ContentOverlayItemView rootView;

  /**
   * Refers to the same object as rootView, so itemView and getRoot give the same view.
   */
  @NonNull
  public final ContentOverlayItemView itemView;

  private SysRecommendHorizontalAdEndItemBinding(@NonNull ContentOverlayItemView rootView,
      @NonNull ContentOverlayItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ContentOverlayItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static SysRecommendHorizontalAdEndItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysRecommendHorizontalAdEndItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sys_recommend_horizontal_ad_end_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysRecommendHorizontalAdEndItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a ContentOverlayItemView; with no id
    // lookup, no missing-view error can arise here.
    ContentOverlayItemView itemView = (ContentOverlayItemView) rootView;

    return new SysRecommendHorizontalAdEndItemBinding((ContentOverlayItemView) rootView, itemView
        );
  }
}
