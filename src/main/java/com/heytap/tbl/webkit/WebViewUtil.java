/*
 * Swaps the platform's static WebView factory provider for the TBL one through reflection, at most
 * once per process, and can preload the TBL provider class. The first hookProvider call does the
 * work and stores the result in hookSucceeded; later calls only return that stored result. A
 * failure switches the SDK to system WebView mode and reports an init error. Both routines time
 * themselves and report the duration only on success.
 */
package com.heytap.tbl.webkit;

import android.os.SystemClock;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import tbl.LogUtil2;
import tbl.DccLog;
import stats.StatsReporter;

class WebViewUtil {

  private static final String LOG_TAG = "TBLSdk.WebViewUtil";
  private static final AtomicBoolean hookStarted = new AtomicBoolean();
  /**
   * Volatile so that callers on other threads see the result written by the first caller.
   */
  private static volatile boolean hookSucceeded;

  /**
   * Lets a timed-out check task abort the swap; the exception lands in hookProvider's catch and
   * counts as a failure.
   */
  private static void throwIfCheckCancelled() {
    if (TBLSdk.isCheckTaskCancelled()) {
      throw new RuntimeException("Check task timeout, stop hook");
    }
  }

  private static boolean isTBLReady() {
    // Ready unless system mode is already on, or the core is neither ready nor otherwise usable.
    if (TBLSdk.isUsingSystemWebView() || (!TBLSdk.isCoreReady() && !TBLSdk.canUseTBLWebView())) {
      LogUtil2.info(LOG_TAG, "TBL WebView is not ready");
      return false;
    }
    return true;
  }

  private static boolean hookProvider(boolean check) {
    long startTime = SystemClock.elapsedRealtime();

    // 每个进程单独判断是否hook成功
    if (!hookStarted.getAndSet(true)) {
      boolean obtained = false;
      try {
        // With check true the readiness test is skipped and the swap goes ahead directly.
        if (!check && !isTBLReady()) {
          hookSucceeded = false;
          return hookSucceeded;
        }
        // 直接调用获取 provider，内部通过反射获取具体的 provider
        WebViewFactoryProvider provider = WebViewFactory.getProvider();
        obtained = true;
        throwIfCheckCancelled();
        // 获取 WebViewFactory 类
        Class<?> clazz = android.webkit.WebViewFactory.class;
        // 获取静态的 sProviderInstance 变量
        Field field = clazz.getDeclaredField("sProviderInstance");
        // 设置可读取
        field.setAccessible(true);
        throwIfCheckCancelled();
        // 获取当前的sProviderInstance判断是系统中的webview实例是否为空
        Object oldProvider = field.get(null);
        // An existing system provider is only logged and is then overwritten.
        if (oldProvider != null) {
          LogUtil2.warn(LOG_TAG, "Sys WebView already launched");
        }
        field.set(null, provider);
        TBLSdk.useSystemWebView(false);
        hookSucceeded = true;

        LogUtil2.info(LOG_TAG, "Hook webview provider succeed");
      } catch (Exception e) {
        LogUtil2.error(LOG_TAG, "Hook webview provider failed, " + e);
        TBLSdk.useSystemWebView(true);
        TBLSdk.sdkInitError(12);
        // DccLog is notified only when the TBL provider was created and the later reflective swap
        // failed.
        if (obtained) {
          DccLog.onHookFailed();
        }
      }

      // update the time of hook provider
      long costTime = SystemClock.elapsedRealtime() - startTime;
      LogUtil2.debug(LOG_TAG, "Time of hook webview provider: " + costTime + " ms, result: " + hookSucceeded);
      if(hookSucceeded){
        StatsReporter.report(11, String.valueOf(costTime));
      }
    } else {
      LogUtil2.debug(LOG_TAG, "Hook provider already started");
    }

    return hookSucceeded;
  }

  /**
   * 同步hook provider
   *
   * @return whether the provider was hooked
   */
  public synchronized static boolean hookProviderSync(boolean check) {
    return hookProvider(check);
  }

  /**
   * 预加载TBL Class
   */
  public static boolean preloadTBLClass() {
    long startTime = SystemClock.elapsedRealtime();
    boolean classLoadedSucceed;
    try {
      WebViewFactory.getWebViewProviderClass();
      classLoadedSucceed = true;
    } catch (Exception e) {
      LogUtil2.error(LOG_TAG, "tryLoadTBLClass exception: " + e);
      classLoadedSucceed = false;
    }

    // update the time of pre load class
    long costTime = SystemClock.elapsedRealtime() - startTime;
    LogUtil2.debug(LOG_TAG, "Time of pre load TBL class: " + costTime + " ms, result: " + classLoadedSucceed);
    if(classLoadedSucceed){
      StatsReporter.report(10, String.valueOf(costTime));
    }

    return classLoadedSucceed;
  }
}
