/*
 * Binds the one required child of the missed-episode task-center item, a StateView, to a field.
 * inflate creates the layout, optionally attaches it, and then calls bind. bind either finds the
 * child or throws with its resource name.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.framework.widget.status.StateView;
import com.heytap.longvideo.yolicampaign.R;

public final class YoliCampaignTaskCenterItemMissEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StateView stateView;

  private YoliCampaignTaskCenterItemMissEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateView stateView) {
    this.rootView = rootView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliCampaignTaskCenterItemMissEpisodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliCampaignTaskCenterItemMissEpisodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yoli_campaign_task_center_item_miss_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliCampaignTaskCenterItemMissEpisodeBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block: id is set once and used both for the
    // lookup and for the message.
    int id = R.id.state_view;
    StateView stateView = ViewBindings.findChildViewById(rootView, id);
    if (stateView == null) {
      // getResourceName gives the package:id/entry name, so the error names state_view instead of
      // a number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the StateView exists; a root that is not a ConstraintLayout throws
    // ClassCastException at this cast.
    return new YoliCampaignTaskCenterItemMissEpisodeBinding((ConstraintLayout) rootView, stateView);
  }
}
