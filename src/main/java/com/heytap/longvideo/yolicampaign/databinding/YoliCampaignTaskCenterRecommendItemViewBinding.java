/*
 * Binds the recommendation item layout: a ConstraintLayout root plus nine child views for cover
 * images, a lock icon, a tag and several text lines for title, subtitle, content, type and episode
 * count. inflate builds the view tree and hands its root to bind. bind resolves each child by ID
 * in a fixed order and calls the private constructor only when all nine were found, so every
 * public field of a returned instance is non-null. rootLayout and the private rootView refer to
 * the same view.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.yolicampaign.R;

public final class YoliCampaignTaskCenterRecommendItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentType;

  @NonNull
  public final DrawableView coverGradient;

  @NonNull
  public final ImageView freeLockIcon;

  @NonNull
  public final DrawableView ivTag;

  /**
   * Filled from the cast root, not from a child lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView totalEpisodes;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DrawableView videoCover;

  private YoliCampaignTaskCenterRecommendItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentType, @NonNull DrawableView coverGradient,
      @NonNull ImageView freeLockIcon, @NonNull DrawableView ivTag,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView totalEpisodes,
      @NonNull TextView tvContent1, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull DrawableView videoCover) {
    this.rootView = rootView;
    this.contentType = contentType;
    this.coverGradient = coverGradient;
    this.freeLockIcon = freeLockIcon;
    this.ivTag = ivTag;
    this.rootLayout = rootLayout;
    this.totalEpisodes = totalEpisodes;
    this.tvContent1 = tvContent1;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.videoCover = videoCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliCampaignTaskCenterRecommendItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliCampaignTaskCenterRecommendItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true the parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.yoli_campaign_task_center_recommend_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliCampaignTaskCenterRecommendItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that failed.
    // Checks run from contentType to videoCover, and if several views are absent only the earliest
    // one is reported.
    missingId: {
      id = R.id.contentType;
      TextView contentType = ViewBindings.findChildViewById(rootView, id);
      if (contentType == null) {
        break missingId;
      }

      id = R.id.coverGradient;
      DrawableView coverGradient = ViewBindings.findChildViewById(rootView, id);
      if (coverGradient == null) {
        break missingId;
      }

      id = R.id.freeLockIcon;
      ImageView freeLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (freeLockIcon == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      DrawableView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // The root needs no search; it is reused as rootLayout. This cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.totalEpisodes;
      TextView totalEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (totalEpisodes == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoCover;
      DrawableView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, which upholds the @NonNull contract on
      // all fields.
      return new YoliCampaignTaskCenterRecommendItemViewBinding((ConstraintLayout) rootView,
          contentType, coverGradient, freeLockIcon, ivTag, rootLayout, totalEpisodes, tvContent1,
          tvSubtitle, tvTitle, videoCover);
    }
    // getResourceName converts the int ID into a name such as package:id/videoCover, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
