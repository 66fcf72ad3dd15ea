/*
 * Binds the embedded detail-feed layout: inflate delegates to bind, which looks up the play page,
 * status view and animation frame by id. bind then wraps the included history-guide view in its
 * own binding and creates the holder with each field set once. A view missing from the tree stops
 * bind with an exception naming its id, so a returned binding never has null fields.
 */
package com.heytap.yoli.playlet.databinding;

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
import com.heytap.yoli.playlet.R;
import com.heytap.yoli.tellaTo.detailfeed.common.ui.DetailFeedPlayPageView;

public final class TellaToFragmentDetailFeedEmbeddedBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; the other fields are views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DetailFeedPlayPageView detailFeedPlayPage;

  @NonNull
  public final STPageStatusView detailFeedStatus;

  @NonNull
  public final FrameLayout flAnimation;

  /**
   * A nested binding for the history-guide include rather than a View; the include's inner views
   * come from that binding.
   */
  @NonNull
  public final TellaToFeedHistoryGuideBinding layoutHistoryGuide;

  private TellaToFragmentDetailFeedEmbeddedBinding(@NonNull ConstraintLayout rootView,
      @NonNull DetailFeedPlayPageView detailFeedPlayPage,
      @NonNull STPageStatusView detailFeedStatus, @NonNull FrameLayout flAnimation,
      @NonNull TellaToFeedHistoryGuideBinding layoutHistoryGuide) {
    this.rootView = rootView;
    this.detailFeedPlayPage = detailFeedPlayPage;
    this.detailFeedStatus = detailFeedStatus;
    this.flAnimation = flAnimation;
    this.layoutHistoryGuide = layoutHistoryGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TellaToFragmentDetailFeedEmbeddedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML are dropped and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TellaToFragmentDetailFeedEmbeddedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params are built for parent while bind
    // still receives the layout root. A true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.short_drama_fragment_detail_feed_embedded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TellaToFragmentDetailFeedEmbeddedBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id set to the view that failed; the first absent view in
    // the order below is the one reported.
    missingId: {
      id = R.id.detailFeedPlayPage;
      DetailFeedPlayPageView detailFeedPlayPage = ViewBindings.findChildViewById(rootView, id);
      if (detailFeedPlayPage == null) {
        break missingId;
      }

      id = R.id.detailFeedStatus;
      STPageStatusView detailFeedStatus = ViewBindings.findChildViewById(rootView, id);
      if (detailFeedStatus == null) {
        break missingId;
      }

      id = R.id.flAnimation;
      FrameLayout flAnimation = ViewBindings.findChildViewById(rootView, id);
      if (flAnimation == null) {
        break missingId;
      }

      id = R.id.layoutHistoryGuide;
      View layoutHistoryGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryGuide == null) {
        break missingId;
      }
      // Runs only after the include's view was found, so the nested bind always gets a non-null
      // view.
      TellaToFeedHistoryGuideBinding binding_layoutHistoryGuide = TellaToFeedHistoryGuideBinding.bind(layoutHistoryGuide);

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException.
      return new TellaToFragmentDetailFeedEmbeddedBinding((ConstraintLayout) rootView,
          detailFeedPlayPage, detailFeedStatus, flAnimation, binding_layoutHistoryGuide);
    }
    // Converts the failing numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
