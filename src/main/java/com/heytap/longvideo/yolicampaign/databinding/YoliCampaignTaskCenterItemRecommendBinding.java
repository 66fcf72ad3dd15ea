/*
 * Binds the two required children of the task-center recommend item, a title TextView and a
 * RecyclerView, to fields. inflate builds the layout, optionally attaches it to parent, and calls
 * bind on the root. bind looks up the title first and the list second, and throws with the first
 * missing id's name. attachToParent requires a non-null parent, since addView is called on it
 * directly.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.yolicampaign.R;

public final class YoliCampaignTaskCenterItemRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentsTitle;

  @NonNull
  public final RecyclerView rvRecommend;

  private YoliCampaignTaskCenterItemRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentsTitle, @NonNull RecyclerView rvRecommend) {
    this.rootView = rootView;
    this.contentsTitle = contentsTitle;
    this.rvRecommend = rvRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliCampaignTaskCenterItemRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliCampaignTaskCenterItemRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yoli_campaign_task_center_item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliCampaignTaskCenterItemRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the current lookup. Example: if contentsTitle is found but rv_recommend is not, id
    // is R.id.rv_recommend when control leaves. If both are missing, only contentsTitle is
    // reported, because the break happens before the second lookup.
    missingId: {
      id = R.id.contentsTitle;
      TextView contentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentsTitle == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new YoliCampaignTaskCenterItemRecommendBinding((ConstraintLayout) rootView,
          contentsTitle, rvRecommend);
    }
    // Builds the package:id/entry name of whichever id caused the break, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
