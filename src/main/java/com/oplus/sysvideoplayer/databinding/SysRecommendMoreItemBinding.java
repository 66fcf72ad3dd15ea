/*
 * Binds the sys_recommend_more_item layout, a LinearLayout root holding a DrawableView and a
 * TextView. inflate creates the tree and passes its top view to bind, which finds both children
 * and returns a binding only when both exist. The binding then serves them as final fields.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.oplus.sysvideoplayer.R;

public final class SysRecommendMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableView sysArrowDv;

  @NonNull
  public final TextView sysMoreTv;

  private SysRecommendMoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableView sysArrowDv, @NonNull TextView sysMoreTv) {
    this.rootView = rootView;
    this.sysArrowDv = sysArrowDv;
    this.sysMoreTv = sysMoreTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SysRecommendMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SysRecommendMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout itself; a true attachToParent
    // then calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.sys_recommend_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SysRecommendMoreItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // sys_arrow_dv is searched first, so when both children are absent the message names
    // sys_arrow_dv; sys_more_tv is reported only when the arrow was found.
    missingId: {
      id = R.id.sys_arrow_dv;
      DrawableView sysArrowDv = ViewBindings.findChildViewById(rootView, id);
      if (sysArrowDv == null) {
        break missingId;
      }

      id = R.id.sys_more_tv;
      TextView sysMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (sysMoreTv == null) {
        break missingId;
      }

      return new SysRecommendMoreItemBinding((LinearLayout) rootView, sysArrowDv, sysMoreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
