/*
 * Gives typed access to the hey_cast_device_list layout under a ConstraintLayout root: texts, a
 * device RecyclerView, two Lottie animation views, a button, a scroll view and two linear layouts.
 * The inflate methods create the tree and call bind. bind resolves all eleven children by id,
 * casts the root and passes them to the private constructor. It either returns a binding whose
 * fields are all non-null or throws, naming the first id it could not find.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garberex.appcompat.button.COUIButton;
import com.oplus.sysvideoplayer.R;

public final class HeyCastDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView castResearch;

  @NonNull
  public final LinearLayout centerLayout;

  @NonNull
  public final TextView closePanel;

  /**
   * Only the list view itself is held; this binding sets no adapter or items on it.
   */
  @NonNull
  public final COUIRecyclerView deviceList;

  @NonNull
  public final TextView deviceListTitle;

  /**
   * The two Lottie views are found by their own ids, so both must be present in the layout for
   * bind to succeed.
   */
  @NonNull
  public final LottieAnimationView deviceLoadingAnim;

  @NonNull
  public final LottieAnimationView deviceSearchingAnim;

  @NonNull
  public final TextView deviceSearchingTips;

  @NonNull
  public final COUIButton disconnectHeycastBtn;

  /**
   * This ScrollView is a descendant found by id, not the root as in DetailsviewBinding.
   */
  @NonNull
  public final ScrollView layoutScroll;

  @NonNull
  public final LinearLayout noDeviceLayout;

  private HeyCastDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView castResearch, @NonNull LinearLayout centerLayout,
      @NonNull TextView closePanel, @NonNull COUIRecyclerView deviceList,
      @NonNull TextView deviceListTitle, @NonNull LottieAnimationView deviceLoadingAnim,
      @NonNull LottieAnimationView deviceSearchingAnim, @NonNull TextView deviceSearchingTips,
      @NonNull COUIButton disconnectHeycastBtn, @NonNull ScrollView layoutScroll,
      @NonNull LinearLayout noDeviceLayout) {
    this.rootView = rootView;
    this.castResearch = castResearch;
    this.centerLayout = centerLayout;
    this.closePanel = closePanel;
    this.deviceList = deviceList;
    this.deviceListTitle = deviceListTitle;
    this.deviceLoadingAnim = deviceLoadingAnim;
    this.deviceSearchingAnim = deviceSearchingAnim;
    this.deviceSearchingTips = deviceSearchingTips;
    this.disconnectHeycastBtn = disconnectHeycastBtn;
    this.layoutScroll = layoutScroll;
    this.noDeviceLayout = noDeviceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach; the returned root is detached.
   */
  @NonNull
  public static HeyCastDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeyCastDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, because inflating with true would return parent instead of the new
    // root; the addView below does the attaching once.
    View root = inflater.inflate(R.layout.hey_cast_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws rather than returning null when a required child is absent. For example, a layout
   * without disconnect_heycast_btn passes the first eight checks, then leaves the block with id
   * set to disconnect_heycast_btn.
   */
  @NonNull
  public static HeyCastDeviceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cast_research;
      TextView castResearch = ViewBindings.findChildViewById(rootView, id);
      if (castResearch == null) {
        break missingId;
      }

      id = R.id.center_layout;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.close_panel;
      TextView closePanel = ViewBindings.findChildViewById(rootView, id);
      if (closePanel == null) {
        break missingId;
      }

      id = R.id.device_list;
      COUIRecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.device_list_title;
      TextView deviceListTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceListTitle == null) {
        break missingId;
      }

      id = R.id.device_loading_anim;
      LottieAnimationView deviceLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (deviceLoadingAnim == null) {
        break missingId;
      }

      id = R.id.device_searching_anim;
      LottieAnimationView deviceSearchingAnim = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchingAnim == null) {
        break missingId;
      }

      id = R.id.device_searching_tips;
      TextView deviceSearchingTips = ViewBindings.findChildViewById(rootView, id);
      if (deviceSearchingTips == null) {
        break missingId;
      }

      id = R.id.disconnect_heycast_btn;
      COUIButton disconnectHeycastBtn = ViewBindings.findChildViewById(rootView, id);
      if (disconnectHeycastBtn == null) {
        break missingId;
      }

      id = R.id.layout_scroll;
      ScrollView layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.no_device_layout;
      LinearLayout noDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceLayout == null) {
        break missingId;
      }

      // All eleven lookups have passed; a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new HeyCastDeviceListBinding((ConstraintLayout) rootView, castResearch, centerLayout,
          closePanel, deviceList, deviceListTitle, deviceLoadingAnim, deviceSearchingAnim,
          deviceSearchingTips, disconnectHeycastBtn, layoutScroll, noDeviceLayout);
    }
    // id still holds the value set just before the failing lookup, so the message names that exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
