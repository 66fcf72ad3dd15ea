/*
 * Static helpers for web pages: building a WebInjection, reading the app's night mode and opening
 * deeplinks. Each one reaches the host app's settings through Providers.getInstance(context), and
 * openDeeplink lets the host's WebInteractionListener decide first before starting an activity
 * itself.
 */
package com.ixtavio.ca.ui.web.api;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixtavio.ca.core.api.WebInjection;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.utils.ActionUtilities;
import com.ixtavio.ca.ui.web.web.js.IMobileDownloadDialogBuilder;
import com.ixtavio.ca.ui.web.web.js.injector.WebInjectionManager;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.params.WebInteractionListener;

public class WebUtilities {

  private static final String TAG = "WebUtilities";

  /**
   * 创建WebInjection，会初始化JsApiSdk
   *
   * @param mobileDownloadDialogBuilder 构造移动网络弹框的构造器
   * @return WebInjection 接口实例，可能返回null，需要判空处理
   */
  @Nullable
  public static WebInjection createWebInjection(Context context,
      IMobileDownloadDialogBuilder mobileDownloadDialogBuilder) {
    // The JS API SDK is initialized first; an injection is built only if it then has a default
    // safe control, otherwise null is returned.
    Providers.getInstance(context).initializeJsApiSdk();

    WebInjection webInjection = null;
    if (Providers.getInstance(context).getJsApiHelper().getDefaultSafeCtrl() != null) {
      webInjection = new WebInjectionManager(context);
      ((WebInjectionManager) webInjection)
          .setMobileDownloadDialogBuilder(mobileDownloadDialogBuilder);
    }
    LogTool.d(TAG, "createWebInjection=" + webInjection);
    return webInjection;
  }

  /**
   * 是否夜间模式
   */
  public static boolean isNightMode(Context context) {
    return Providers.getInstance(context).getAppNightMode().isNightMode();
  }

  /**
   * 尝试打开deeplink，该deeplink会先交给APP处理，APP可以选择拦截或者忽略，即根据传入的{@link com.ixtavio.feed.api.params.WebInteractionListener#openDeeplink}放回值来完成相应的处理。
   */
  public static boolean openDeeplink(Context context, String deeplink, int scenario) {
    if (context == null || TextUtils.isEmpty(deeplink)) {
      return false;
    }

    // A result of 3 means fall back, and it stays 3 when there is no listener or the listener
    // returns 3. The fallback starts an activity for the link, giving 1 on success and 2
    // otherwise, and only 1 returns true. For example, a listener returning 2 means no fallback
    // and false.
    int openResult = 3;
    WebInteractionListener interactionListener = Providers.getInstance(context)
        .getWebInteractionListener();

    if (interactionListener != null) {
      openResult = interactionListener.openDeeplink(context, deeplink, scenario, null);
      LogTool.i(TAG, "openDeeplink: openResult = " + openResult + ", url = " + deeplink);
    }
    if (openResult == 3) {
      boolean started = ActionUtilities.startActivity(context, deeplink);
      openResult = started ? 1 : 2;
    }
    return openResult == 1;
  }
}
