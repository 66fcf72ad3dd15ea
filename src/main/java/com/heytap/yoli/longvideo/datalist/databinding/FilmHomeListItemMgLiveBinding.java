/*
 * Binds the mg live item layout to typed references. These cover image and mask views, a tag area
 * with an animated Lottie tag and filtered background, a countdown text, information and
 * live-status texts, a subtitle, and a completion group with its label. Both inflate overloads
 * inflate without attaching and pass the result to bind. bind resolves fourteen child IDs in a
 * fixed order, casts the root for the root field, and throws a NullPointerException naming the
 * first missing ID; otherwise it returns an instance that only holds the references.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.component.view.CountDownTextView;
import com.heytap.yoli.longvideo.datalist.R;

public final class FilmHomeListItemMgLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTag;

  /**
   * A ConstraintLayout Group helper: it references other views by ID rather than containing them,
   * so changes to its visibility apply to those views.
   */
  @NonNull
  public final Group completeGroup;

  @NonNull
  public final TextView completeLabel;

  @NonNull
  public final DrawableView ivImg;

  @NonNull
  public final DrawableView ivInfomationBg;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * viewMask.
   */
  @NonNull
  public final View ivMask;

  @NonNull
  public final LottieAnimationView ivTagAnim;

  @NonNull
  public final ImageFilterView ivTagBg;

  /**
   * Same object as rootView, obtained by casting the root rather than by ID lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Unlike root, this is a descendant found by the root_layout ID, so it is a different view from
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CountDownTextView tvCountTime;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvLiveStats;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final View viewMask;

  private FilmHomeListItemMgLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTag, @NonNull Group completeGroup,
      @NonNull TextView completeLabel, @NonNull DrawableView ivImg,
      @NonNull DrawableView ivInfomationBg, @NonNull View ivMask,
      @NonNull LottieAnimationView ivTagAnim, @NonNull ImageFilterView ivTagBg,
      @NonNull ConstraintLayout root, @NonNull ConstraintLayout rootLayout,
      @NonNull CountDownTextView tvCountTime, @NonNull TextView tvInformation,
      @NonNull TextView tvLiveStats, @NonNull TextView tvSubtitle, @NonNull View viewMask) {
    this.rootView = rootView;
    this.clTag = clTag;
    this.completeGroup = completeGroup;
    this.completeLabel = completeLabel;
    this.ivImg = ivImg;
    this.ivInfomationBg = ivInfomationBg;
    this.ivMask = ivMask;
    this.ivTagAnim = ivTagAnim;
    this.ivTagBg = ivTagBg;
    this.root = root;
    this.rootLayout = rootLayout;
    this.tvCountTime = tvCountTime;
    this.tvInformation = tvInformation;
    this.tvLiveStats = tvLiveStats;
    this.tvSubtitle = tvSubtitle;
    this.viewMask = viewMask;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeListItemMgLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeListItemMgLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the return value, which bind needs for its
    // cast. addView then requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.film_home_list_item_mg_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeListItemMgLiveBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the latest lookup, which is the failing one when a break leaves
    // the block.
    missingId: {
      id = R.id.cl_tag;
      // The generic lookup is cast to ConstraintLayout on assignment, so a view of another type
      // with this ID throws ClassCastException rather than reaching the missing-ID path.
      ConstraintLayout clTag = ViewBindings.findChildViewById(rootView, id);
      if (clTag == null) {
        break missingId;
      }

      id = R.id.complete_group;
      Group completeGroup = ViewBindings.findChildViewById(rootView, id);
      if (completeGroup == null) {
        break missingId;
      }

      id = R.id.complete_label;
      TextView completeLabel = ViewBindings.findChildViewById(rootView, id);
      if (completeLabel == null) {
        break missingId;
      }

      id = R.id.iv_img;
      DrawableView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_infomation_bg;
      DrawableView ivInfomationBg = ViewBindings.findChildViewById(rootView, id);
      if (ivInfomationBg == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      // Found as a plain View, so the null check is the only verification and any view type with
      // this ID is accepted.
      View ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.iv_tag_anim;
      LottieAnimationView ivTagAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivTagAnim == null) {
        break missingId;
      }

      id = R.id.iv_tag_bg;
      ImageFilterView ivTagBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTagBg == null) {
        break missingId;
      }

      // This cast sits between lookups: if the root is not a ConstraintLayout, it throws
      // ClassCastException only after the eight earlier IDs were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_count_time;
      CountDownTextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tv_live_stats;
      TextView tvLiveStats = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStats == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The root reaches the constructor twice, as rootView and as root.
      return new FilmHomeListItemMgLiveBinding((ConstraintLayout) rootView, clTag, completeGroup,
          completeLabel, ivImg, ivInfomationBg, ivMask, ivTagAnim, ivTagBg, root, rootLayout,
          tvCountTime, tvInformation, tvLiveStats, tvSubtitle, viewMask);
    }
    // Example: when iv_tag_anim is the first missing ID, id was set to it just before its null
    // check, so the message names iv_tag_anim and no later ID is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
