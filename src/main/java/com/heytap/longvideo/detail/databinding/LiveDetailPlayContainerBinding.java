/*
 * Binds the live_detail_play_container layout, a ConstraintLayout holding the cover image, a
 * countdown text and several included sub-layouts. bind resolves each child by ID in field order.
 * For the control, loading, lock and VIP-purchase includes, it wraps the found view in that
 * layout's own binding, so one call yields a tree of bindings. The no-network view stays a
 * ViewStub, and any missing view stops binding with a NullPointerException.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;
import com.heytap.yoli.component.view.CountDownTextView;

public final class LiveDetailPlayContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding over the included play-control layout. Its views are reached as
   * layoutControl followed by the field name.
   */
  @NonNull
  public final LiveDetailPlayControlBinding layoutControl;

  @NonNull
  public final FrameLayout layoutTvCountTime;

  @NonNull
  public final LiveDetailPlayItemLoadingBinding layoutVideoLoading;

  @NonNull
  public final LiveDetailPlayItemLockBinding layoutVideoLock;

  /**
   * Holds the stub itself rather than the layout it stands for. Calling inflate on a ViewStub
   * replaces the stub in the tree with the inflated view and returns that view, which this field
   * does not track.
   */
  @NonNull
  public final ViewStub layoutVideoNoNetwork;

  @NonNull
  public final LiveDetailPlayVipNeededBinding layoutVipBuyContainter;

  @NonNull
  public final CountDownTextView tvCountTime;

  @NonNull
  public final ImageView videoCover;

  private LiveDetailPlayContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveDetailPlayControlBinding layoutControl,
      @NonNull FrameLayout layoutTvCountTime,
      @NonNull LiveDetailPlayItemLoadingBinding layoutVideoLoading,
      @NonNull LiveDetailPlayItemLockBinding layoutVideoLock,
      @NonNull ViewStub layoutVideoNoNetwork,
      @NonNull LiveDetailPlayVipNeededBinding layoutVipBuyContainter,
      @NonNull CountDownTextView tvCountTime, @NonNull ImageView videoCover) {
    this.rootView = rootView;
    this.layoutControl = layoutControl;
    this.layoutTvCountTime = layoutTvCountTime;
    this.layoutVideoLoading = layoutVideoLoading;
    this.layoutVideoLock = layoutVideoLock;
    this.layoutVideoNoNetwork = layoutVideoNoNetwork;
    this.layoutVipBuyContainter = layoutVipBuyContainter;
    this.tvCountTime = tvCountTime;
    this.videoCover = videoCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDetailPlayContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDetailPlayContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point. Attaching is done by hand afterwards, so
    // the bound root is the layout's own view, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_detail_play_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDetailPlayContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_control;
      // Included layouts are found as plain Views and then bound by their own bind. If the
      // included layout lacks a view, that nested call throws its own NullPointerException naming
      // its own child ID, before the remaining outer lookups run.
      View layoutControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutControl == null) {
        break missingId;
      }
      LiveDetailPlayControlBinding binding_layoutControl = LiveDetailPlayControlBinding.bind(layoutControl);

      id = R.id.layout_tv_count_time;
      FrameLayout layoutTvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTvCountTime == null) {
        break missingId;
      }

      id = R.id.layout_video_loading;
      View layoutVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoLoading == null) {
        break missingId;
      }
      LiveDetailPlayItemLoadingBinding binding_layoutVideoLoading = LiveDetailPlayItemLoadingBinding.bind(layoutVideoLoading);

      id = R.id.layout_video_lock;
      View layoutVideoLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoLock == null) {
        break missingId;
      }
      LiveDetailPlayItemLockBinding binding_layoutVideoLock = LiveDetailPlayItemLockBinding.bind(layoutVideoLock);

      id = R.id.layout_video_no_network;
      ViewStub layoutVideoNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoNoNetwork == null) {
        break missingId;
      }

      id = R.id.layout_vip_buy_containter;
      View layoutVipBuyContainter = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipBuyContainter == null) {
        break missingId;
      }
      LiveDetailPlayVipNeededBinding binding_layoutVipBuyContainter = LiveDetailPlayVipNeededBinding.bind(layoutVipBuyContainter);

      id = R.id.tv_count_time;
      // This field is typed as CountDownTextView. A view of another type under this ID makes the
      // assignment throw ClassCastException.
      CountDownTextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.video_cover;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a ConstraintLayout
      // therefore throws ClassCastException at the very end.
      return new LiveDetailPlayContainerBinding((ConstraintLayout) rootView, binding_layoutControl,
          layoutTvCountTime, binding_layoutVideoLoading, binding_layoutVideoLock,
          layoutVideoNoNetwork, binding_layoutVipBuyContainter, tvCountTime, videoCover);
    }
    // id holds the last ID tried, so a missing video_cover makes the message name video_cover.
    // Failures inside the nested bind calls throw their own exception and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
