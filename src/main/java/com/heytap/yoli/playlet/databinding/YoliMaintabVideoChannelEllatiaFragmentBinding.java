/*
 * Turns an inflated yoli_maintab_video_channel_ellatia_fragment view into a binding, or fails
 * fast. It follows the same path as the other bindings: inflate without attaching, optionally add
 * the view to the parent, then resolve page_status and ellatia_container in that order.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.playlet.R;

/**
 * Binds yoli_maintab_video_channel_ellatia_fragment: a ConstraintLayout root with a page status
 * view and a ellatia container.
 */
public final class YoliMaintabVideoChannelEllatiaFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STPageStatusView pageStatus;

  @NonNull
  public final RelativeLayout ellatiaContainer;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * both child views exist.
   */
  private YoliMaintabVideoChannelEllatiaFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull STPageStatusView pageStatus, @NonNull RelativeLayout ellatiaContainer) {
    this.rootView = rootView;
    this.pageStatus = pageStatus;
    this.ellatiaContainer = ellatiaContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMaintabVideoChannelEllatiaFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMaintabVideoChannelEllatiaFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the ConstraintLayout root take layout
    // params from the parent before any manual addView.
    View root = inflater.inflate(R.layout.yoli_maintab_video_channel_ellatia_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMaintabVideoChannelEllatiaFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.page_status;
      STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      // Checked only after page_status is found, so when both views are missing the thrown message
      // names page_status.
      id = R.id.ellatia_container;
      RelativeLayout ellatiaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ellatiaContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws a ClassCastException
      // instead of the missing-view exception.
      return new YoliMaintabVideoChannelEllatiaFragmentBinding((ConstraintLayout) rootView,
          pageStatus, ellatiaContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
