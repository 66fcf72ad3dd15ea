/*
 * Binds the smaller yoli_videodetailfeed_fragment_detail_feed_embedded layout: the root as clRoot,
 * plus a play page, a status view and an animation container. Both inflate overloads end in bind.
 * bind casts the root first and then checks the three child ids in order, throwing a
 * NullPointerException that names the first id it cannot find. An instance exists only when all
 * three are present.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.plugin.detailfeed.R;
import com.heytap.yoli.plugin.detailfeed.common.ui.DetailFeedPlayPageView;

public final class YoliVideodetailfeedFragmentDetailFeedEmbeddedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind takes it from the root and not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DetailFeedPlayPageView detailFeedPlayPage;

  @NonNull
  public final STPageStatusView detailFeedStatus;

  @NonNull
  public final FrameLayout flAnimation;

  /**
   * Only bind reaches this constructor, and only with non-null views, which keeps the fields
   * non-null.
   */
  private YoliVideodetailfeedFragmentDetailFeedEmbeddedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull DetailFeedPlayPageView detailFeedPlayPage,
      @NonNull STPageStatusView detailFeedStatus, @NonNull FrameLayout flAnimation) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.detailFeedPlayPage = detailFeedPlayPage;
    this.detailFeedStatus = detailFeedStatus;
    this.flAnimation = flAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideodetailfeedFragmentDetailFeedEmbeddedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideodetailfeedFragmentDetailFeedEmbeddedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.yoli_videodetailfeed_fragment_detail_feed_embedded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideodetailfeedFragmentDetailFeedEmbeddedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Here the root cast comes before any lookup, so a root of the wrong type throws
    // ClassCastException before any id is checked.
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.detail_feed_play_page;
      // Each lookup sets id before searching, so a break leaves the failing id in place for the
      // message built below.
      DetailFeedPlayPageView detailFeedPlayPage = ViewBindings.findChildViewById(rootView, id);
      if (detailFeedPlayPage == null) {
        break missingId;
      }

      id = R.id.detail_feed_status;
      STPageStatusView detailFeedStatus = ViewBindings.findChildViewById(rootView, id);
      if (detailFeedStatus == null) {
        break missingId;
      }

      id = R.id.fl_animation;
      FrameLayout flAnimation = ViewBindings.findChildViewById(rootView, id);
      if (flAnimation == null) {
        break missingId;
      }

      return new YoliVideodetailfeedFragmentDetailFeedEmbeddedBinding((ConstraintLayout) rootView,
          clRoot, detailFeedPlayPage, detailFeedStatus, flAnimation);
    }
    // getResourceName turns the stored numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
