/*
 * Opens a download page URL in an app market. launchDownloadPage checks its inputs, builds a VIEW
 * intent, pins it to the first installed and enabled market package, and starts it; any failure is
 * logged and returned as false, never thrown.
 */
package com.ixtavio.cmn.third.oaps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.ixtavio.cmn.an.crypt.Base64Constants;
import com.ixtavio.cmn.an.logan.LogTool;

public class MarketTool {

  private static final String TAG = "MarketTool";

  /**
   * Package name built from a shared constant; it is checked before MARKET_H.
   */
  private static final String MARKET_O = "com." + Base64Constants.o + ".market";
  private static final String MARKET_H = "com.heytap.market";

  /**
   * True only when the package is installed and its application is enabled; a missing package or
   * missing application info gives false.
   */
  private static boolean hasPackage(Context ctx, String packageName) {
    PackageManager pm = ctx.getPackageManager();
    PackageInfo packageInfo = null;
   	try {
      packageInfo = pm.getPackageInfo(packageName, 0);
    } catch(PackageManager.NameNotFoundException e) {
      return false;
    }
   	if (packageInfo != null && packageInfo.applicationInfo != null) {
      return packageInfo.applicationInfo.enabled;
    }
    return false;
  }

  /**
   * 启动应用市场的下载页
   *
   * @param context   context
   * @param marketUrl 下载页url
   * @return true:启动成功 false:启动失败
   */
  public static boolean launchDownloadPage(Context context, String marketUrl) {
    if (context == null) {
      LogTool.w(TAG, "context is null");
      return false;
    }
    if (TextUtils.isEmpty(marketUrl)) {
      LogTool.w(TAG, "marketUrl is empty");
      return false;
    }

    boolean ret = false;
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
      if (hasPackage(context, MARKET_O)) {
        intent.setPackage(MARKET_O);
      } else if (hasPackage(context, MARKET_H)) {
        intent.setPackage(MARKET_H);
      } else {
        // With neither market present the intent keeps no package, so the system may pick any app
        // that handles the URL.
        LogTool.i(TAG, "not find market app");
      }

      // If no activity handles the intent this throws, and the catch below leaves the result
      // false.
      context.startActivity(intent);
      ret = true;
    } catch (Throwable e) {
      LogTool.w(TAG, "launchDownloadPage", e);
    }
    LogTool.i(TAG, "market url:" + marketUrl + " result:" + ret);
    return ret;
  }
}
