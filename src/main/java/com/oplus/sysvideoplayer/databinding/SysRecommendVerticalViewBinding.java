/*
 * Binds the sys_recommend_vertical_view layout, resolving ten child views under a ConstraintLayout
 * root into public final fields. Compared with the horizontal view binding, it has no settings
 * link, guide Space or no-network layout; its list is a plain RecyclerView, and its title layout
 * is a LinearLayout. inflate builds the tree and passes its top view to bind, which returns a
 * binding only when every child is found and of the declared type.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.common.image.widget.DrawableView;
import com.oplus.sysvideoplayer.R;

public final class SysRecommendVerticalViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableView sysCoverStickerIv;

  @NonNull
  public final LottieAnimationView sysGuideAnim;

  @NonNull
  public final LinearLayout sysHotZone;

  @NonNull
  public final LinearLayout sysRecommendLayout;

  @NonNull
  public final RelativeLayout sysRecommendListLayout;

  /**
   * Typed as plain View, so whatever class sits under sys_recommend_list_line is accepted.
   */
  @NonNull
  public final View sysRecommendListLine;

  @NonNull
  public final AppCompatTextView sysRecommendListMore;

  /**
   * Typed as RecyclerView, so any RecyclerView subclass under sys_recommend_list_rv is accepted.
   */
  @NonNull
  public final RecyclerView sysRecommendListRv;

  @NonNull
  public final TextView sysRecommendListTitle;

  /**
   * Must be a LinearLayout in this layout; a different class under sys_recommend_title_layout
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout sysRecommendTitleLayout;

  /**
   * Private, so a binding can be built only through bind, after all ten lookups have passed.
   */
  private SysRecommendVerticalViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableView sysCoverStickerIv, @NonNull LottieAnimationView sysGuideAnim,
      @NonNull LinearLayout sysHotZone, @NonNull LinearLayout sysRecommendLayout,
      @NonNull RelativeLayout sysRecommendListLayout, @NonNull View sysRecommendListLine,
      @NonNull AppCompatTextView sysRecommendListMore, @NonNull RecyclerView sysRecommendListRv,
      @NonNull TextView sysRecommendListTitle, @NonNull LinearLayout sysRecommendTitleLayout) {
    this.rootView = rootView;
    this.sysCoverStickerIv = sysCoverStickerIv;
    this.sysGuideAnim = sysGuideAnim;
    this.sysHotZone = sysHotZone;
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

  @NonNull
  public static SysRecommendVerticalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysRecommendVerticalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's top view rather than parent; addView
    // then attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.sys_recommend_vertical_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysRecommendVerticalViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out with id still holding that child's
    // id; for example, a missing sys_guide_anim is reported even if later children are also
    // absent.
    missingId: {
      id = R.id.sys_cover_sticker_iv;
      DrawableView sysCoverStickerIv = ViewBindings.findChildViewById(rootView, id);
      if (sysCoverStickerIv == null) {
        break missingId;
      }

      id = R.id.sys_guide_anim;
      LottieAnimationView sysGuideAnim = ViewBindings.findChildViewById(rootView, id);
      if (sysGuideAnim == null) {
        break missingId;
      }

      id = R.id.sys_hot_zone;
      LinearLayout sysHotZone = ViewBindings.findChildViewById(rootView, id);
      if (sysHotZone == null) {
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
      RecyclerView sysRecommendListRv = ViewBindings.findChildViewById(rootView, id);
      if (sysRecommendListRv == null) {
        break missingId;
      }

      id = R.id.sys_recommend_list_title;
      TextView sysRecommendListTitle = ViewBindings.findChildViewById(rootView, id);
      if (sysRecommendListTitle == null) {
        break missingId;
      }

      id = R.id.sys_recommend_title_layout;
      LinearLayout sysRecommendTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (sysRecommendTitleLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast throws ClassCastException unless
      // the top view is a ConstraintLayout.
      return new SysRecommendVerticalViewBinding((ConstraintLayout) rootView, sysCoverStickerIv,
          sysGuideAnim, sysHotZone, sysRecommendLayout, sysRecommendListLayout,
          sysRecommendListLine, sysRecommendListMore, sysRecommendListRv, sysRecommendListTitle,
          sysRecommendTitleLayout);
    }
    // The numeric id is turned into its resource name so the error identifies the view, e.g.
    // "<package>:id/sys_guide_anim".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
