/*
 * Binds a layout rooted at a MotionLayout that holds a SysPlayerView, its SysPlayerControllerView,
 * a SysCastView, a HoverVideoControllerView, horizontal and vertical recommendation views, a
 * seekMask view, a ConstraintLayout play zone and a ReactiveGuide. Both inflate overloads end in
 * bind, which looks up nine children in a fixed order and throws at the first absent one. A
 * binding is built only when every lookup succeeds. sysMotionLayout is the root itself rather than
 * a child, so it and getRoot() refer to the same view.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ReactiveGuide;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.mid_kit.common.hover.view.HoverVideoControllerView;
import com.oplus.video.view.SysCastView;
import com.oplus.video.view.SysHorizontalRecommendView;
import com.oplus.video.view.SysPlayerControllerView;
import com.oplus.video.view.SysPlayerView;
import com.oplus.video.view.SysVerticalRecommendView;

public final class CalneTroPlayFragmentBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final View seekMask;

  @NonNull
  public final SysCastView sysCastView;

  @NonNull
  public final ReactiveGuide sysHorizFoldGuide;

  @NonNull
  public final SysHorizontalRecommendView sysHorizontalRecommendView;

  @NonNull
  public final HoverVideoControllerView sysHoverView;

  @NonNull
  public final MotionLayout sysMotionLayout;

  @NonNull
  public final ConstraintLayout sysPlayZone;

  @NonNull
  public final SysPlayerControllerView sysPlayerControllerView;

  @NonNull
  public final SysPlayerView sysPlayerView;

  @NonNull
  public final SysVerticalRecommendView sysVerticalRecommendView;

  /**
   * Only bind calls this constructor, and it stores the references without checking them. It
   * relies on bind having already resolved every view.
   */
  private CalneTroPlayFragmentBinding(@NonNull MotionLayout rootView, @NonNull View seekMask,
      @NonNull SysCastView sysCastView, @NonNull ReactiveGuide sysHorizFoldGuide,
      @NonNull SysHorizontalRecommendView sysHorizontalRecommendView,
      @NonNull HoverVideoControllerView sysHoverView, @NonNull MotionLayout sysMotionLayout,
      @NonNull ConstraintLayout sysPlayZone,
      @NonNull SysPlayerControllerView sysPlayerControllerView,
      @NonNull SysPlayerView sysPlayerView,
      @NonNull SysVerticalRecommendView sysVerticalRecommendView) {
    this.rootView = rootView;
    this.seekMask = seekMask;
    this.sysCastView = sysCastView;
    this.sysHorizFoldGuide = sysHorizFoldGuide;
    this.sysHorizontalRecommendView = sysHorizontalRecommendView;
    this.sysHoverView = sysHoverView;
    this.sysMotionLayout = sysMotionLayout;
    this.sysPlayZone = sysPlayZone;
    this.sysPlayerControllerView = sysPlayerControllerView;
    this.sysPlayerView = sysPlayerView;
    this.sysVerticalRecommendView = sysVerticalRecommendView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalneTroPlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no parent to resolve against. Use
    // the three-argument overload when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalneTroPlayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the parent only provides layout params, and attachment happens
    // through addView below. A true attachToParent with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(2131559671, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalneTroPlayFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each null lookup breaks out of this block past the return. id keeps the ID of the failed
    // lookup for the message after the block. For example, if seekMask and sysPlayerView are both
    // absent, only seekMask's ID is reported, because it is checked first.
    missingId: {
      id = 2131365249;
      View seekMask = ViewBindings.findChildViewById(rootView, id);
      if (seekMask == null) {
        break missingId;
      }

      id = 2131365578;
      SysCastView sysCastView = ViewBindings.findChildViewById(rootView, id);
      if (sysCastView == null) {
        break missingId;
      }

      id = 2131365583;
      ReactiveGuide sysHorizFoldGuide = ViewBindings.findChildViewById(rootView, id);
      if (sysHorizFoldGuide == null) {
        break missingId;
      }

      id = 2131365584;
      SysHorizontalRecommendView sysHorizontalRecommendView = ViewBindings.findChildViewById(rootView, id);
      if (sysHorizontalRecommendView == null) {
        break missingId;
      }

      id = 2131365586;
      HoverVideoControllerView sysHoverView = ViewBindings.findChildViewById(rootView, id);
      if (sysHoverView == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A wrong root type therefore surfaces as
      // ClassCastException only after the first five children were found, and a missing earlier
      // child is reported first.
      MotionLayout sysMotionLayout = (MotionLayout) rootView;

      id = 2131365591;
      ConstraintLayout sysPlayZone = ViewBindings.findChildViewById(rootView, id);
      if (sysPlayZone == null) {
        break missingId;
      }

      id = 2131365594;
      SysPlayerControllerView sysPlayerControllerView = ViewBindings.findChildViewById(rootView, id);
      if (sysPlayerControllerView == null) {
        break missingId;
      }

      id = 2131365601;
      SysPlayerView sysPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (sysPlayerView == null) {
        break missingId;
      }

      id = 2131365612;
      SysVerticalRecommendView sysVerticalRecommendView = ViewBindings.findChildViewById(rootView, id);
      if (sysVerticalRecommendView == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. Both casts give the same object, so
      // sysMotionLayout and getRoot() are identical.
      return new CalneTroPlayFragmentBinding((MotionLayout) rootView, seekMask, sysCastView,
          sysHorizFoldGuide, sysHorizontalRecommendView, sysHoverView, sysMotionLayout, sysPlayZone,
          sysPlayerControllerView, sysPlayerView, sysVerticalRecommendView);
    }
    // This point is reached only through a break, so id is always the ID whose lookup returned
    // null. getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
