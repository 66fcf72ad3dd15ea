/*
 * Binds the task item layout, whose ConstraintLayout root holds a thumbnail, title, film count,
 * expiry label and time, an invalid tag, a divider, a removal FrameLayout and a Guideline. The two
 * inflate overloads build the view tree and route its root through bind. bind checks for each of
 * the nine children before the private constructor runs. A returned instance therefore has no null
 * field, and a layout lacking any child fails with NullPointerException.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.yolicampaign.R;

public final class YoliCampaignTaskCenterTaskItemNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final TextView expireTitle;

  /**
   * A Guideline only positions sibling views inside the ConstraintLayout. bind still requires it
   * like any other child, so removing it from the layout breaks binding.
   */
  @NonNull
  public final Guideline guideline4;

  /**
   * Typed as FrameLayout, so the assignment in bind throws ClassCastException if the view with ID
   * item_remove is a different kind of view.
   */
  @NonNull
  public final FrameLayout itemRemove;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvFilmCount;

  @NonNull
  public final TextView tvInvalidTag;

  @NonNull
  public final TextView tvTitle;

  private YoliCampaignTaskCenterTaskItemNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView divider, @NonNull TextView expireTitle, @NonNull Guideline guideline4,
      @NonNull FrameLayout itemRemove, @NonNull ImageView thumbnailView,
      @NonNull TextView tvExpireTime, @NonNull TextView tvFilmCount,
      @NonNull TextView tvInvalidTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.expireTitle = expireTitle;
    this.guideline4 = guideline4;
    this.itemRemove = itemRemove;
    this.thumbnailView = thumbnailView;
    this.tvExpireTime = tvExpireTime;
    this.tvFilmCount = tvFilmCount;
    this.tvInvalidTag = tvInvalidTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliCampaignTaskCenterTaskItemNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliCampaignTaskCenterTaskItemNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens below. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.yoli_campaign_task_center_task_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliCampaignTaskCenterTaskItemNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from divider to tv_title, and id is updated before each one. After a break, id
    // names the first missing view, even if later ones are missing too.
    missingId: {
      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expireTitle;
      TextView expireTitle = ViewBindings.findChildViewById(rootView, id);
      if (expireTitle == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.item_remove;
      FrameLayout itemRemove = ViewBindings.findChildViewById(rootView, id);
      if (itemRemove == null) {
        break missingId;
      }

      id = R.id.thumbnail_view;
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.tvExpireTime;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tvFilmCount;
      TextView tvFilmCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFilmCount == null) {
        break missingId;
      }

      id = R.id.tvInvalidTag;
      TextView tvInvalidTag = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not searched for. A layout whose root is not a ConstraintLayout throws
      // ClassCastException here, after all nine children were found.
      return new YoliCampaignTaskCenterTaskItemNewBinding((ConstraintLayout) rootView, divider,
          expireTitle, guideline4, itemRemove, thumbnailView, tvExpireTime, tvFilmCount,
          tvInvalidTag, tvTitle);
    }
    // Turns the failing int ID into its package:type/name form so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
