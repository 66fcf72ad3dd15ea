/*
 * Binds the yoli_videodetailfeed_activity_multi_type_combined_detail_feed layout, whose
 * RelativeLayout root holds a FrameLayout child with id root_view. bind checks that child and
 * builds the binding, and both inflate overloads end there.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedActivityMultiTypeCombinedDetailFeedBinding implements ViewBinding {
  /**
   * The root view; getRoot returns this, not the field named rootView.
   */
  @NonNull
  private final RelativeLayout rootContainer;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * A FrameLayout child found by the root_view id, unlike rootContainer and rootLayout, which are
   * both the root itself.
   */
  @NonNull
  public final FrameLayout rootView;

  private YoliVideodetailfeedActivityMultiTypeCombinedDetailFeedBinding(
      @NonNull RelativeLayout rootContainer, @NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout rootView) {
    this.rootContainer = rootContainer;
    this.rootLayout = rootLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootContainer;
  }

  @NonNull
  public static YoliVideodetailfeedActivityMultiTypeCombinedDetailFeedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedActivityMultiTypeCombinedDetailFeedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_activity_multi_type_combined_detail_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedActivityMultiTypeCombinedDetailFeedBinding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      // Cast of the root, done before any lookup; a root of another type throws ClassCastException
      // rather than the missing-view exception.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.root_view;
      // If this lookup fails, id still holds root_view, so the exception names it.
      FrameLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      return new YoliVideodetailfeedActivityMultiTypeCombinedDetailFeedBinding((RelativeLayout) rootView,
          rootLayout, rootViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
