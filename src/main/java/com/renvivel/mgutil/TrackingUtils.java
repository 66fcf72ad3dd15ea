/*
 * Reports whether an ad's app link could be opened by filling event URLs with an app_status value
 * and sending them through AdNetManager. Both check methods pick the first usable link from
 * homeUrl. If AppIntentUtils.resolveViewIntent returns null for it, they send status "0" at once.
 * Otherwise they schedule a timer that, after the platform delay, sends "1" when
 * AppIntentUtils.isAppInForeground is true and "2" when it is false. A delay of zero or less means
 * no delayed report is sent.
 */
package com.renvivel.mgutil;

import android.text.TextUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.teltenix.ads.api.AdGlobalContext;
import com.teltenix.net.AdNetManager;
import com.teltenix.platform.core.SdkFactory;

/**
 * 判断app跳转url是否支持，来做替代上报
 */
public class TrackingUtils {

  /**
   * Returns the first split URL that is not a mini-program, not an APK and not plain HTTP. If none
   * qualifies it returns "", and the callers then return without reporting.
   */
  private static String pickValidUrl(String deepLinkUrl) {
    String link = deepLinkUrl;
    String[] urls = StringUtils2.splitAdUrls(link);
    if (urls != null && urls.length > 0) {
      for (int i = 0; i < urls.length; i++) {
        String url = urls[i];
        if (!StringUtils2.isMiniProgram(url) && !StringUtils2.isApkUrl(url) && StringUtils2.isNotHttpUrl(url)) {
          return url;
        }
      }
    }
    return "";
  }


  public static void reportEvent( String status, String replaceAppUrl) {
    sendEvent(status,replaceAppUrl);
  }

  private static void scheduleDelayedReport(final String replaceAppUrl) {
    if (TextUtils.isEmpty(replaceAppUrl)) return;
    final int delay = SdkFactory.getInstance().getPlatformValue();
    if (delay <= 0) {
      return; //如果时间等于-1 也不往下走
    }
    // Each call creates a daemon Timer, which does not keep the process alive. The delay is in
    // seconds, so a value of 3 fires after 3000 ms.
    new Timer(true).schedule(new TimerTask() {

      @Override
      public void run() {
        //判断打开成功, 检查应用前后台
        if (AdGlobalContext.getAppContext() == null) return;
        if (AppIntentUtils.isAppInForeground(AdGlobalContext.getAppContext())) {//在前台
          reportEvent("1",replaceAppUrl);
        } else {
          reportEvent("2",replaceAppUrl);
        }

      }
    }, delay * 1000);
  }

  private static boolean isPlatformReady(String url) {
    return AppIntentUtils.resolveViewIntent(AdGlobalContext.getAppContext(), url) != null;
  }

  public static void checkAndReport(String homeUrl, List<String> urls) {
    String platformUrl = pickValidUrl(homeUrl);

    if (TextUtils.isEmpty(platformUrl))
      return;

    if (isPlatformReady(platformUrl)) {//如果能打开，加入队列，稍后处理
      scheduleReports(urls);
    } else {
      sendEvents("0",urls);
    }
  }



  private static void sendEvent(String flag,String keyEvent){
    if (!TextUtils.isEmpty(keyEvent)) {
      // String.replace changes every occurrence. [EV_KEY] becomes app_status and [EV_V1] becomes
      // the flag, for example "1" for foreground.
      keyEvent = keyEvent.replace("[EV_KEY]", "app_status");
      keyEvent = keyEvent.replace("[EV_V1]", flag);
      AdNetManager.getInstance().getRequestClient().onUrlEvent(keyEvent);
    }
  }

  public static void checkAndReportSingle(String homeUrl, String url) {
    String platformUrl = pickValidUrl(homeUrl);

    if (TextUtils.isEmpty(platformUrl))
      return;

    if (isPlatformReady(platformUrl)) {//如果能打开，加入队列，稍后处理
      scheduleDelayedReport(url);
    } else {
      sendEvent("0",url);
    }
  }

  /**
   * Same timing rules as scheduleDelayedReport, but one timer sends the flag for the whole list.
   */
  private static void scheduleReports(final List<String> list) {
    if (list == null || list.size() == 0)
      return;
    final int delay = SdkFactory.getInstance().getPlatformValue();
    if (delay <= 0) {
      return;
    }
    new Timer(true).schedule(new TimerTask() {

      @Override
      public void run() {
        //判断打开成功, 检查应用前后台
        if (AdGlobalContext.getAppContext() == null)
          return;
        if (AppIntentUtils.isAppInForeground(AdGlobalContext.getAppContext())) {//在前台
          reportEvents("1",list);
        } else {
          reportEvents("2",list);
        }

      }
    }, delay * 1000);
  }

  private static void sendEvents(String flag,List<String> keyEvents){
    if(keyEvents!= null &&keyEvents.size()>0) {
      for(String url :keyEvents) {
        sendEvent(flag,url);
      }
    }
  }

  public static void reportEvents(String status, List<String> list) {
    sendEvents(status,list);
  }
}
