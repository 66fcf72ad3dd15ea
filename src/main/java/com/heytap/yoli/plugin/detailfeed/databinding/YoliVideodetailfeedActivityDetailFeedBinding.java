/*
 * Binds the yoli_videodetailfeed_activity_detail_feed layout, a ConstraintLayout root holding one
 * PriorityViewPager. Both inflate overloads go through bind, which requires that pager.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.playpage.common.widget.PriorityViewPager;
import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedActivityDetailFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the detal_feed_vp id; never null once the binding is constructed.
   */
  @NonNull
  public final PriorityViewPager detalFeedVp;

  private YoliVideodetailfeedActivityDetailFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull PriorityViewPager detalFeedVp) {
    this.rootView = rootView;
    this.detalFeedVp = detalFeedVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedActivityDetailFeedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedActivityDetailFeedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here and attaching is done by addView, which
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_activity_detail_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the pager is absent, the exception message carries the resource name of detal_feed_vp; a
   * root that is not a ConstraintLayout fails at the cast with ClassCastException.
   */
  @NonNull
  public static YoliVideodetailfeedActivityDetailFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detal_feed_vp;
      PriorityViewPager detalFeedVp = ViewBindings.findChildViewById(rootView, id);
      if (detalFeedVp == null) {
        break missingId;
      }

      return new YoliVideodetailfeedActivityDetailFeedBinding((ConstraintLayout) rootView,
          detalFeedVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
