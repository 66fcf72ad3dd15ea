/*
 * Supplies the cdetail value that a ReportRequest puts into its report URL.
 */
package com.obrilor.toolkits.android.tksdk.common.report;

import androidx.annotation.NonNull;

/**
 * 提供上报地址中 cdetail 参数的取值。
 */
public interface DetailProvider {
  @NonNull String getDetail();
}
