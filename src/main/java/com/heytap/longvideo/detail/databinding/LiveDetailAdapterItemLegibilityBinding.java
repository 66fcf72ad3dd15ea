/*
 * Binds the live_detail_adapter_item_legibility layout, a RelativeLayout root holding two
 * TextViews, to typed fields. inflate creates the view tree and hands it to bind. bind looks up
 * each child by ID and throws as soon as one is absent, so a returned binding never holds a null
 * view.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

public final class LiveDetailAdapterItemLegibilityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivVipLegibility;

  @NonNull
  public final TextView tvLegibility;

  private LiveDetailAdapterItemLegibilityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivVipLegibility, @NonNull TextView tvLegibility) {
    this.rootView = rootView;
    this.ivVipLegibility = ivVipLegibility;
    this.tvLegibility = tvLegibility;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDetailAdapterItemLegibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDetailAdapterItemLegibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_detail_adapter_item_legibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDetailAdapterItemLegibilityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a lookup returns null and the block is
    // left, id names the child that was missing. For example, if tv_legibility is absent, id still
    // holds R.id.tv_legibility and the message names it.
    missingId: {
      id = R.id.iv_vip_legibility;
      TextView ivVipLegibility = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLegibility == null) {
        break missingId;
      }

      id = R.id.tv_legibility;
      TextView tvLegibility = ViewBindings.findChildViewById(rootView, id);
      if (tvLegibility == null) {
        break missingId;
      }

      return new LiveDetailAdapterItemLegibilityBinding((RelativeLayout) rootView, ivVipLegibility,
          tvLegibility);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
