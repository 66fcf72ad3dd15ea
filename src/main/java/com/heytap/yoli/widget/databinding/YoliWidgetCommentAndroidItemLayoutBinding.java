/*
 * Gives typed access to the eleven child views of a layout with a ConstraintLayout root: a
 * LottieAnimationView, a DrawableView, a TableLayout, a plain View, six TextViews and an
 * ImageView. Either inflate overload builds the tree and passes its root to bind. bind searches
 * for each child in field order and either returns a fully populated instance or throws a
 * NullPointerException naming the first id not found. Fields are final and public, so holders read
 * them directly.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentAndroidItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animThumbUp;

  @NonNull
  public final DrawableView ivPortrait;

  /**
   * Typed as TableLayout; the view at ll_user_Name must be one, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final TableLayout llUserName;

  /**
   * Typed as a plain View, so any widget at thumb_up_placeholder satisfies the binding.
   */
  @NonNull
  public final View thumbUpPlaceholder;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvExpandTime;

  @NonNull
  public final TextView tvTag;

  /**
   * An ImageView, unlike the other tv-prefixed fields, which are TextViews.
   */
  @NonNull
  public final ImageView tvThumbup;

  @NonNull
  public final TextView tvThumbupCount;

  @NonNull
  public final TextView tvUserName;

  private YoliWidgetCommentAndroidItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animThumbUp, @NonNull DrawableView ivPortrait,
      @NonNull TableLayout llUserName, @NonNull View thumbUpPlaceholder,
      @NonNull TextView tvContent, @NonNull TextView tvExpand, @NonNull TextView tvExpandTime,
      @NonNull TextView tvTag, @NonNull ImageView tvThumbup, @NonNull TextView tvThumbupCount,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.animThumbUp = animThumbUp;
    this.ivPortrait = ivPortrait;
    this.llUserName = llUserName;
    this.thumbUpPlaceholder = thumbUpPlaceholder;
    this.tvContent = tvContent;
    this.tvExpand = tvExpand;
    this.tvExpandTime = tvExpandTime;
    this.tvTag = tvTag;
    this.tvThumbup = tvThumbup;
    this.tvThumbupCount = tvThumbupCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentAndroidItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentAndroidItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than parent, which bind
    // expects; parent only supplies layout params, and the manual addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(2131560358, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentAndroidItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and any null breaks out of the labeled block with it set;
    // e.g. if the first ten views exist but tv_user_name does not, the exception names
    // tv_user_name. The order of lookups therefore decides which id is reported when several are
    // absent.
    missingId: {
      id = R.id.anim_thumb_up;
      LottieAnimationView animThumbUp = ViewBindings.findChildViewById(rootView, id);
      if (animThumbUp == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      DrawableView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ll_user_Name;
      TableLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.thumb_up_placeholder;
      View thumbUpPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (thumbUpPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_expand_time;
      TextView tvExpandTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandTime == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_thumbup;
      ImageView tvThumbup = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbup == null) {
        break missingId;
      }

      id = R.id.tv_thumbup_count;
      TextView tvThumbupCount = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbupCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new YoliWidgetCommentAndroidItemLayoutBinding((ConstraintLayout) rootView, animThumbUp,
          ivPortrait, llUserName, thumbUpPlaceholder, tvContent, tvExpand, tvExpandTime, tvTag,
          tvThumbup, tvThumbupCount, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
