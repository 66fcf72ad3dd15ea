/*
 * Wraps the unlocked-item layout, a ConstraintLayout root holding one RecyclerView, so callers
 * reach that list through a typed field instead of repeated lookups. inflate builds the view tree
 * and passes its root to bind. bind can also be called on a root that was inflated elsewhere. bind
 * is the only path to the private constructor, so rvUnlocked is never null on a returned instance.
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

public final class YoliCampaignTaskCenterItemUnlockedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvUnlocked;

  private YoliCampaignTaskCenterItemUnlockedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvUnlocked) {
    this.rootView = rootView;
    this.rvUnlocked = rvUnlocked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliCampaignTaskCenterItemUnlockedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliCampaignTaskCenterItemUnlockedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below. A caller passing
    // attachToParent true must therefore pass a non-null parent.
    View root = inflater.inflate(R.layout.yoli_campaign_task_center_item_unlocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliCampaignTaskCenterItemUnlockedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvUnlocked;
      RecyclerView rvUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (rvUnlocked == null) {
        break missingId;
      }

      return new YoliCampaignTaskCenterItemUnlockedBinding((ConstraintLayout) rootView, rvUnlocked
      );
    }
    // id still holds the ID whose lookup failed, so getResourceName turns it into a readable
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
