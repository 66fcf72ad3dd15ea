/*
 * Stores one long size in local preferences under the key ca_mobile_confirm_size and reads it
 * back, defaulting to 20 MiB when it is unset; the deprecated option list is a fixed array.
 */
package com.ixtavio.ca.core.apiimpl;

import android.content.Context;

import com.ixtavio.ca.core.innerapi.utils.PreferenceUtilities;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.params.MobileConfirmSizeListener;

/**
 * 默认的流量网络下载确认尺寸实现，确认尺寸保存在本地偏好设置中
 */
public class DefaultMobileConfirmSizeListener extends MobileConfirmSizeListener {

  private final Context context;

  public DefaultMobileConfirmSizeListener(Context context) {
    this.context = context;
  }

  @Override
  @Deprecated
  public void setMobileConfirmSize(long size) {
    LogTool.d("DefaultMobileConfirmSizeListener", "setMobileConfirmSize: size = " + size);
    PreferenceUtilities.putLong(context, "ca_mobile_confirm_size", size);
  }

  @Override
  public long getMobileConfirmSize() {
    return PreferenceUtilities.getLong(context, "ca_mobile_confirm_size",
        20 * 1024 * 1024);// 初始均设定为20M
  }

  @Override
  @Deprecated
  public long[] getSizeOptionals() {
    // Values rise from 0 through 20, 100 and 500 MiB to Long.MAX_VALUE, and a new array is built
    // on each call.
    return new long[]{0, 20 * 1024 * 1024, 100 * 1024 * 1024, 500 * 1024 * 1024, Long.MAX_VALUE};
  }
}
