/*
 * Binds the sys_recommend_horizontal_view layout by resolving thirteen child views under a
 * ConstraintLayout root and holding them in public final fields beside the root. inflate builds
 * the view tree and hands its top view to bind, and bind does every lookup once, so holders reach
 * each child without further searches. A binding is returned only when all thirteen are found;
 * otherwise construction stops with an exception naming the first absent id.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.common.image.widget.DrawableView;
import com.oplus.sysvideoplayer.R;
import com.heytap.mid_kit.common.view.SupportMoreNearRecyclerView;

public final class SysRecommendHorizontalViewBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView sysCoverStickerIv;

  @NonNull
  public final TextView sysGoToSetting;

  @NonNull
  public final LottieAnimationView sysGuideAnim;

  @NonNull
  public final Space sysGuideLocation;

  @NonNull
  public final LinearLayout sysHotZone;

  @NonNull
  public final LinearLayout sysNoNetworkLayout;

  @NonNull
  public final LinearLayout sysRecommendLayout;

  @NonNull
  public final RelativeLayout sysRecommendListLayout;

  /**
   * Held as a plain View, so any view class under sys_recommend_list_line is accepted.
   */
  @NonNull
  public final View sysRecommendListLine;

  @NonNull
  public final AppCompatTextView sysRecommendListMore;

  /**
   * Declared as SupportMoreNearRecyclerView, so the view found under sys_recommend_list_rv must be
   * of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SupportMoreNearRecyclerView sysRecommendListRv;

  @NonNull
  public final TextView sysRecommendListTitle;

  @NonNull
  public final ConstraintLayout sysRecommendTitleLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private SysRecommendHorizontalViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView sysCoverStickerIv, @NonNull TextView sysGoToSetting,
      @NonNull LottieAnimationView sysGuideAnim, @NonNull Space sysGuideLocation,
      @NonNull LinearLayout sysHotZone, @NonNull LinearLayout sysNoNetworkLayout,
      @NonNull LinearLayout sysRecommendLayout, @NonNull RelativeLayout sysRecommendListLayout,
      @NonNull View sysRecommendListLine, @NonNull AppCompatTextView sysRecommendListMore,
      @NonNull SupportMoreNearRecyclerView sysRecommendListRv,
      @NonNull TextView sysRecommendListTitle,
      @NonNull ConstraintLayout sysRecommendTitleLayout) {
    this.rootView = rootView;
    this.sysCoverStickerIv = sysCoverStickerIv;
    this.sysGoToSetting = sysGoToSetting;
    this.sysGuideAnim = sysGuideAnim;
    this.sysGuideLocation = sysGuideLocation;
    this.sysHotZone = sysHotZone;
    this.sysNoNetworkLayout = sysNoNetworkLayout;
    this.sysRecommendLayout = sysRecommendLayout;
    this.sysRecommendListLayout = sysRecommendListLayout;
    this.sysRecommendListLine = sysRecommendListLine;
    this.sysRecommendListMore = sysRecommendListMore;
    this.sysRecommendListRv = sysRecommendListRv;
    this.sysRecommendListTitle = sysRecommendListTitle;
    this.sysRecommendTitleLayout = sysRecommendTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes yield no LayoutParams until the view is
   * added somewhere.
   */
  @NonNull
  public static SysRecommendHorizontalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysRecommendHorizontalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own top view for bind to cast, while
    // parent still shapes its layout params; addView then does the attaching, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sys_recommend_horizontal_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysRecommendHorizontalViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup writes its id before searching, so a break leaves id at the absent view; checks
    // run in field order and stop at the first failure, e.g. if both sys_hot_zone and
    // sys_recommend_list_rv are missing, only sys_hot_zone is reported.
    missingId: {
      id = R.id.sys_cover_sticker_iv;
      DrawableView sysCoverStickerIv = ViewBindings.findChildViewById(rootView, id);
      if (sysCoverStickerIv == null) {
        break missingId;
      }

      id = R.id.sys_go_to_setting;
      TextView sysGoToSetting = ViewBindings.findChildViewById(rootView, id);
      if (sysGoToSetting == null) {
        break missingId;
      }

      id = R.id.sys_guide_anim;
      LottieAnimationView sysGuideAnim = ViewBindings.findChildViewById(rootView, id);
      if (sysGuideAnim == null) {
        break missingId;
      }

      id = R.id.sys_guide_location;
      Space sysGuideLocation = ViewBindings.findChildViewById(rootView, id);
      if (sysGuideLocation == null) {
        break missingId;
      }

      id = R.id.sys_hot_zone;
      LinearLayout sysHotZone = ViewBindings.findChildViewById(rootView, id);
      if (sysHotZone == null) {
        break missingId;
      }

      id = R.id.sys_no_network_layout;
      LinearLayout sysNoNetworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (sysNoNetworkLayout == null) {
        break missingId;
      }

      id = R.id.sys_recommend_layout;
      LinearLayout sysRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sysRecommendLayout == null) {
        break missingId;
      }

      id = R.id.sys_recommend_list_layout;
      RelativeLayout sysRecommendListLayout = ViewBindings.findChildViewById(rootView, id);
      if (sysRecommendListLayout == null) {
        break missingId;
      }

      id = R.id.sys_recommend_list_line;
      View sysRecommendListLine = ViewBindings.findChildViewById(rootView, id);
      if (sysRecommendListLine == null) {
        break missingId;
      }

      id = R.id.sys_recommend_list_more;
      AppCompatTextView sysRecommendListMore = ViewBindings.findChildViewById(rootView, id);
      if (sysRecommendListMore == null) {
        break missingId;
      }

      id = R.id.sys_recommend_list_rv;
      SupportMoreNearRecyclerView sysRecommendListRv = ViewBindings.findChildViewById(rootView, id);
      if (sysRecommendListRv == null) {
        break missingId;
      }

      id = R.id.sys_recommend_list_title;
      TextView sysRecommendListTitle = ViewBindings.findChildViewById(rootView, id);
      if (sysRecommendListTitle == null) {
        break missingId;
      }

      id = R.id.sys_recommend_title_layout;
      ConstraintLayout sysRecommendTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (sysRecommendTitleLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast throws ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new SysRecommendHorizontalViewBinding((ConstraintLayout) rootView, sysCoverStickerIv,
          sysGoToSetting, sysGuideAnim, sysGuideLocation, sysHotZone, sysNoNetworkLayout,
          sysRecommendLayout, sysRecommendListLayout, sysRecommendListLine, sysRecommendListMore,
          sysRecommendListRv, sysRecommendListTitle, sysRecommendTitleLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads like
    // "Missing required view with ID: <package>:id/sys_hot_zone" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
