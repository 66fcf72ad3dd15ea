/*
 * Inflates or binds the short_drama_duanju_unlock layout under a FrameLayout root and exposes
 * eleven children, including text views, a DrawableView cover, a loading frame, retry and unlock
 * groups, and an install progress view. inflate hands its result to bind. bind looks up each child
 * in field order, breaks on the first one that is missing, and throws an exception with that
 * child's resource name. Otherwise it builds the binding, with the root cast to FrameLayout.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.playlet.R;
import com.heytap.yoli.tellaTo.install.view.XifanInstallProgressView;

public final class TellaToDuanjuUnlockBinding implements ViewBinding {
  /**
   * Must be a FrameLayout. The cast happens only in the final return, after all eleven lookups
   * have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addShortcutView;

  /**
   * Typed as DrawableView rather than ImageView. A view with the iv_cover id but of a different
   * class would make the lookup's generic assignment fail with ClassCastException.
   */
  @NonNull
  public final DrawableView ivCover;

  @NonNull
  public final ImageView ivMaskBg;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TextView tvAdTips;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTiming;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final LinearLayout vgRetry;

  @NonNull
  public final LinearLayout vgUnlockView;

  /**
   * The last child that is checked. If it is absent, the exception names xifan_install_view even
   * though every earlier lookup passed.
   */
  @NonNull
  public final XifanInstallProgressView xifanInstallView;

  private TellaToDuanjuUnlockBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addShortcutView, @NonNull DrawableView ivCover,
      @NonNull ImageView ivMaskBg, @NonNull FrameLayout loadingView, @NonNull TextView tvAdTips,
      @NonNull TextView tvRetry, @NonNull TextView tvTiming, @NonNull TextView tvUnlock,
      @NonNull LinearLayout vgRetry, @NonNull LinearLayout vgUnlockView,
      @NonNull XifanInstallProgressView xifanInstallView) {
    this.rootView = rootView;
    this.addShortcutView = addShortcutView;
    this.ivCover = ivCover;
    this.ivMaskBg = ivMaskBg;
    this.loadingView = loadingView;
    this.tvAdTips = tvAdTips;
    this.tvRetry = tvRetry;
    this.tvTiming = tvTiming;
    this.tvUnlock = tvUnlock;
    this.vgRetry = vgRetry;
    this.vgUnlockView = vgUnlockView;
    this.xifanInstallView = xifanInstallView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TellaToDuanjuUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TellaToDuanjuUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root itself is passed to bind. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.short_drama_duanju_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TellaToDuanjuUnlockBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // The lookups run in the same order as the fields. For example, if tv_retry and vg_retry are
      // both missing, the break at tv_retry happens first, so only tv_retry appears in the
      // exception.
      id = R.id.add_shortcut_view;
      TextView addShortcutView = ViewBindings.findChildViewById(rootView, id);
      if (addShortcutView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      DrawableView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_mask_bg;
      ImageView ivMaskBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMaskBg == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_ad_tips;
      TextView tvAdTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTips == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_timing;
      TextView tvTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvTiming == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.vg_retry;
      LinearLayout vgRetry = ViewBindings.findChildViewById(rootView, id);
      if (vgRetry == null) {
        break missingId;
      }

      id = R.id.vg_unlock_view;
      LinearLayout vgUnlockView = ViewBindings.findChildViewById(rootView, id);
      if (vgUnlockView == null) {
        break missingId;
      }

      id = R.id.xifan_install_view;
      XifanInstallProgressView xifanInstallView = ViewBindings.findChildViewById(rootView, id);
      if (xifanInstallView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The FrameLayout cast here is the
      // first point where the root's type is checked.
      return new TellaToDuanjuUnlockBinding((FrameLayout) rootView, addShortcutView, ivCover,
          ivMaskBg, loadingView, tvAdTips, tvRetry, tvTiming, tvUnlock, vgRetry, vgUnlockView,
          xifanInstallView);
    }
    // Builds the message from the last id that was assigned, which is the child whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
