/*
 * A download/install progress button that hands all of its styling to DownloadUtil, passing one
 * fixed set of drawable and color resource ids. onUpdate first applies the running look and then
 * the state-based look for the given ApkDownInfo. refreshState applies only the state-based look.
 * Both paths use the same resource ids, so changing a field here changes every state this button
 * shows.
 */
package com.heytap.common.ad.market.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.heytap.common.ad.market.bean.ApkDownInfo;
import com.heytap.common.ad.market.utils.DownloadUtil;

import org.jetbrains.annotations.NotNull;

public class DownloadInstallButton extends BrowserInstallLoadProgress {

  /**
   * Used only by updateInstallDownloadButtonUI, as its default text color and background.
   */
  @DrawableRes
  private final int defaultBgResId = R.drawable.market_shape_awake;
  @ColorRes
  private final int defaultTextColorResId = R.color.market_color_FF000000;

  /**
   * These four ids go to both DownloadUtil calls in the same order: running background, running
   * progress background, progress text color, text color.
   */
  @DrawableRes
  private final int runningBgResId = R.drawable.market_shape_browser;
  @DrawableRes
  private final int runningProgressBgResId = R.drawable.market_shape_awake;
  @ColorRes
  private final int progressTextColorResId = R.color.market_color_ffffffff;
  @ColorRes
  private final int textColorResId = R.color.market_color_FF8227;

  public DownloadInstallButton(Context context) {
    super(context);
  }

  @Override
  public void onUpdate(@NotNull ApkDownInfo apkDownInfo) {
    // Runs before the state-based update, so updateInstallDownloadButtonUI always has the last
    // word for each update.
    DownloadUtil.Companion.setDownloadButtonRunningUI(this, runningBgResId, runningProgressBgResId,
        progressTextColorResId, textColorResId);
    DownloadUtil.Companion
        .updateInstallDownloadButtonUI(apkDownInfo, this, defaultTextColorResId, defaultBgResId,
            runningBgResId, runningProgressBgResId, progressTextColorResId, textColorResId);
  }

  public DownloadInstallButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public DownloadInstallButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Unlike onUpdate, this skips setDownloadButtonRunningUI.
   */
  @Override public void refreshState(@NotNull ApkDownInfo apkDownInfo) {
    DownloadUtil.Companion.updateInstallDownloadButtonUI(apkDownInfo, this, defaultTextColorResId,
        defaultBgResId, runningBgResId, runningProgressBgResId, progressTextColorResId,
        textColorResId);
  }
}
