/*
 * Wraps the yoli_minetab_push_notification_item layout, whose top element is itself a
 * CommonSettingItemView. bind does no child lookups and exposes that one view both as the root and
 * as pushSwitch.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.mine.setting.CommonSettingItemView;
import com.heytap.yoli.plugin.mine.R;

public final class YoliMinetabPushNotificationItemBinding implements ViewBinding {
  @NonNull
  private final CommonSettingItemView rootView;

  @NonNull
  public final CommonSettingItemView pushSwitch;

  private YoliMinetabPushNotificationItemBinding(@NonNull CommonSettingItemView rootView,
      @NonNull CommonSettingItemView pushSwitch) {
    this.rootView = rootView;
    this.pushSwitch = pushSwitch;
  }

  @Override
  @NonNull
  public CommonSettingItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabPushNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabPushNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.yoli_minetab_push_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabPushNotificationItemBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check stops a null root from being stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // pushSwitch and rootView end up as the same object; a root of any other type throws
    // ClassCastException here.
    CommonSettingItemView pushSwitch = (CommonSettingItemView) rootView;

    return new YoliMinetabPushNotificationItemBinding((CommonSettingItemView) rootView,
        pushSwitch);
  }
}
