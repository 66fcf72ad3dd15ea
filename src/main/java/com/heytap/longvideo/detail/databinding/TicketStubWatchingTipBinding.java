/*
 * Binds the ticket_stub_watching_tip layout's root ConstraintLayout, two ImageViews and one
 * TextView to typed fields. inflate creates the tree and can add it to a parent, and then defers
 * to bind. bind checks that each child exists before calling the private constructor, and throws
 * with the missing ID's resource name otherwise.
 */
package com.heytap.longvideo.detail.databinding;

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

import com.heytap.longvideo.detail.R;

public final class TicketStubWatchingTipBinding implements ViewBinding {
  /**
   * The root view and container are the same ConstraintLayout instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivFlagBg;

  @NonNull
  public final TextView tvTips;

  private TicketStubWatchingTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivFlag, @NonNull ImageView ivFlagBg,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.container = container;
    this.ivFlag = ivFlag;
    this.ivFlagBg = ivFlagBg;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketStubWatchingTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketStubWatchingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. A non-null parent only lends its layout params,
    // and actual attachment happens in the next step.
    View root = inflater.inflate(R.layout.ticket_stub_watching_tip, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketStubWatchingTipBinding bind(@NonNull View rootView) {
    // The root itself is not searched for by ID. It is cast directly and serves as container.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // The children are required in the order iv_flag, iv_flag_bg, tv_tips, so when several are
    // missing only the first appears in the exception.
    missingId: {
      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_flag_bg;
      ImageView ivFlagBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagBg == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new TicketStubWatchingTipBinding((ConstraintLayout) rootView, container, ivFlag,
          ivFlagBg, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException rather than a partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
