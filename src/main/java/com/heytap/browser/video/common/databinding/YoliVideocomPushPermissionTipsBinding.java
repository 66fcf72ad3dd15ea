/*
 * Binds a push-permission tips layout whose RelativeLayout root holds two TextViews, tvGotoSetting
 * and tvTipsContent. Both inflate overloads create the tree without attaching it, optionally add
 * it to a parent, and pass it to bind. bind looks up the two children in order and builds the
 * holder only when both are present.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliVideocomPushPermissionTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGotoSetting;

  @NonNull
  public final TextView tvTipsContent;

  private YoliVideocomPushPermissionTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvGotoSetting, @NonNull TextView tvTipsContent) {
    this.rootView = rootView;
    this.tvGotoSetting = tvGotoSetting;
    this.tvTipsContent = tvTipsContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomPushPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomPushPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root. This is
    // needed because bind casts that view to RelativeLayout.
    View root = inflater.inflate(2131560258, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomPushPermissionTipsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. On a break it identifies the failed view: if
    // tvGotoSetting is found but tvTipsContent is not, the message names the tvTipsContent ID.
    int id;
    missingId: {
      id = 2131366578;
      TextView tvGotoSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoSetting == null) {
        break missingId;
      }

      id = 2131366768;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new YoliVideocomPushPermissionTipsBinding((RelativeLayout) rootView, tvGotoSetting,
          tvTipsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
