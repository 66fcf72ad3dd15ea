/*
 * Wraps the unlocking-item layout, a ConstraintLayout root with a single RecyclerView, exposing
 * that list as a typed field. Both inflate overloads funnel into bind. bind finds the RecyclerView
 * under the root and only then builds the instance, so a missing view fails at bind time rather
 * than at first use.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.yolicampaign.R;

public final class YoliCampaignTaskCenterItemUnlockingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvUnlocking;

  private YoliCampaignTaskCenterItemUnlockingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvUnlocking) {
    this.rootView = rootView;
    this.rvUnlocking = rvUnlocking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliCampaignTaskCenterItemUnlockingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliCampaignTaskCenterItemUnlockingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards keeps the root as the
    // returned view. Passing true to the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.yoli_campaign_task_center_item_unlocking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliCampaignTaskCenterItemUnlockingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, after the break, it identifies the missing
      // RecyclerView for the exception below.
      id = R.id.rvUnlocking;
      RecyclerView rvUnlocking = ViewBindings.findChildViewById(rootView, id);
      if (rvUnlocking == null) {
        break missingId;
      }

      return new YoliCampaignTaskCenterItemUnlockingBinding((ConstraintLayout) rootView,
          rvUnlocking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
