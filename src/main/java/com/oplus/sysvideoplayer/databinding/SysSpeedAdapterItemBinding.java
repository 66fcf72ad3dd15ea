/*
 * Binds the sys_speed_adapter_item layout, a RelativeLayout root with a single TextView. Either
 * inflate overload ends in bind, which finds that TextView and keeps it in a final field, or
 * throws an exception naming sys_speed_tv when it is absent.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.sysvideoplayer.R;

public final class SysSpeedAdapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sysSpeedTv;

  private SysSpeedAdapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView sysSpeedTv) {
    this.rootView = rootView;
    this.sysSpeedTv = sysSpeedTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SysSpeedAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysSpeedAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the RelativeLayout itself for bind to cast; when attachToParent is
    // true, addView is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.sys_speed_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysSpeedAdapterItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // With a single lookup, the block can break only with id equal to R.id.sys_speed_tv, so that
    // is the only name the error can carry.
    missingId: {
      id = R.id.sys_speed_tv;
      TextView sysSpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (sysSpeedTv == null) {
        break missingId;
      }

      return new SysSpeedAdapterItemBinding((RelativeLayout) rootView, sysSpeedTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
