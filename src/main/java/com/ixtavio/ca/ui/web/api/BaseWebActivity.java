/*
 * Base Activity that hands its lifecycle, back key, configuration changes and activity results to
 * one shared WebActivityHelper and exposes the helper's actions to subclasses. Subclasses give the
 * layout through getContentLayout, which onCreate passes to the helper, and may override
 * afterPlayCasted, which the helper calls once the page setup has tried to move video playback
 * into the page.
 */
package com.ixtavio.ca.ui.web.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixtavio.ca.ui.common.view.MobileDownloadDialog;
import com.ixtavio.feed.api.PlayCast;
import com.ixtavio.feed.api.view.PlayerView;

public abstract class BaseWebActivity extends Activity {

  /**
   * The anonymous helper routes its abstract afterPlayCasted back to this activity's overridable
   * method, so subclasses get the callback without subclassing the helper.
   */
  public final WebActivityHelper mWebActivityHelper = new WebActivityHelper(this) {
    @Override
    public void afterPlayCasted(@Nullable PlayerView playerView,
        @Nullable PlayCast.CastResult castResult) {
      BaseWebActivity.this.afterPlayCasted(playerView, castResult);
    }
  };

  @Override
  public void onBackPressed() {
    // The helper returns true when it used the key itself, either to leave video fullscreen or to
    // go back in web history; only otherwise does the default back handling run.
    if (mWebActivityHelper.onBackPressed()) {
      return;
    }
    super.onBackPressed();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    mWebActivityHelper.onConfigurationChanged(newConfig);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The helper calls setContentView with this layout and may build the web views later on the
    // main thread, so they can still be missing right after this returns.
    mWebActivityHelper.onCreate(savedInstanceState, getContentLayout());
  }

  public abstract int getContentLayout();

  @Override
  public void onDestroy() {
    mWebActivityHelper.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    mWebActivityHelper.onResume();
  }

  @Override
  public void onStop() {
    super.onStop();
    mWebActivityHelper.onStop();
  }


  /**
   * No-op by default.
   */
  public void afterPlayCasted(@Nullable PlayerView playerView,
      @Nullable PlayCast.CastResult castResult) {
  }

  public void castBack() {
    mWebActivityHelper.castBack();
  }

  public void back() {
    mWebActivityHelper.back();
  }

  public boolean isInFullScreen() {
    return mWebActivityHelper.isInFullScreen();
  }

  public int getWebScrollY() {
    return mWebActivityHelper.getWebScrollY();
  }

  public void share() {
    mWebActivityHelper.share();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // No super call; every result goes to the helper, which acts only on its own file chooser
    // request code.
    mWebActivityHelper.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * 设置移动网络下载弹框
   *
   * @param mobileDownloadDialog 移动网络下载弹框
   */
  public void setMobileDownloadDialog(MobileDownloadDialog mobileDownloadDialog) {
    mWebActivityHelper.setMobileDownloadDialog(mobileDownloadDialog);
  }

  /**
   * 设置滚动位置，可和{@link #getWebScrollY()}结合使用
   */
  public void setWebWindowScrollY(boolean allAdInitHide, int webWindowScrollY) {
    mWebActivityHelper.setWebWindowScrollY(allAdInitHide, webWindowScrollY);
  }
}
