/*
 * Loads and caches the TBL engine's factory provider and related process-wide singletons, all held
 * in static fields. getWebViewProviderClass picks a provider class by SDK level; getProvider
 * builds one instance under a lock by calling that class's static create method with a
 * reflectively constructed WebViewDelegate. The prediction calls first make sure the provider
 * exists, then reflect into a core class, and they log rather than throw on failure. The
 * performance client and package info are created lazily on first request.
 */
package com.heytap.tbl.webkit;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.webkit.WebViewDelegate;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import tbl.ClassLoaderUtil;

public class WebViewFactory {
  private static final String LOG_TAG = "TBLSdk.WebViewFactory";
  /**
   * Guards creation of provider and packageInfo.
   */
  private static final Object LOCK = new Object();
  private static PackageInfo packageInfo;
  private static WebViewFactoryProvider provider;
  private static Class<WebViewFactoryProvider> providerClass;
  private static WebPerformanceClient performanceClient;

  /**
   * The no-arg constructor is looked up as declared and made accessible, so it works even if it is
   * not public; any failure becomes a RuntimeException.
   */
  private static Object createWebViewDelegate(){
    try {
      Class delegateClass = Class.forName("android.webkit.WebViewDelegate");
      Constructor constructor = delegateClass.getDeclaredConstructor();
      constructor.setAccessible(true);
      Object delegate = constructor.newInstance();
      return delegate;
    } catch (Exception e) {
      throw new RuntimeException("failed to load android.webkit.WebViewDelegate");
    }
  }

  /**
   * Returns the cached provider after the first success; a failure is logged and rethrown as
   * AndroidRuntimeException and leaves provider null, so the next call tries again.
   */
  public static WebViewFactoryProvider getProvider() {
    synchronized (LOCK) {
      if (provider != null) {
        return provider;
      }

      try {
        Class<WebViewFactoryProvider> clazz = getWebViewProviderClass();
        Method method = null;
        try {
          method = clazz.getMethod("create", WebViewDelegate.class);
        } catch (Exception e) {
          // a missing factory method makes the invoke below fail
        }
        // create is static, hence the null receiver.
        provider = (WebViewFactoryProvider) method.invoke(null, createWebViewDelegate());
      } catch (Exception e) {
        Log.e(LOG_TAG, "Failed to instantiate TBL WebView Provider: ", e);
        throw new AndroidRuntimeException(e);
      }

      return provider;
    }
  }

  /**
   * Builds package info once without any PackageManager lookup: the package name is this class's
   * Java package and the version code is 0.
   */
  public static PackageInfo getLoadedPackageInfo() {
    synchronized (LOCK) {
      if(packageInfo == null){
        packageInfo = new PackageInfo();
        packageInfo.packageName = WebViewFactory.class.getPackage().getName();
        packageInfo.versionCode = 0;
        packageInfo.versionName = "TBLWebView";
      }
      return packageInfo;
    }
  }

  public static String getDataDirectorySuffix() {
    return null;
  }

  /**
   * Creates a default client on first request when setWebPerformanceClient has not supplied one.
   */
  public static WebPerformanceClient getWebPerformanceClient(){
    if(performanceClient == null){
      performanceClient = new WebPerformanceClient();
    }

    return performanceClient;
  }

  /**
   * Tests the newest level first: SDK 30 fails the 31 test and loads the ForR class. A
   * ClassNotFoundException propagates and leaves providerClass null, so a later call retries.
   */
  public static Class<WebViewFactoryProvider> getWebViewProviderClass() throws ClassNotFoundException {
    if(providerClass == null){
      if (Build.VERSION.SDK_INT >= 31) {
        providerClass = (Class<WebViewFactoryProvider>) ClassLoaderUtil.loadClass("com.heytap.tbl.chromium.WebViewChromiumFactoryProviderForS");
      } else if (Build.VERSION.SDK_INT >= 30) {
        providerClass = (Class<WebViewFactoryProvider>) ClassLoaderUtil.loadClass("com.heytap.tbl.chromium.WebViewChromiumFactoryProviderForR");
      } else if (Build.VERSION.SDK_INT >= 29) {
        providerClass = (Class<WebViewFactoryProvider>) ClassLoaderUtil.loadClass("com.heytap.tbl.chromium.WebViewChromiumFactoryProviderForQ");
      } else if (Build.VERSION.SDK_INT >= 28) {
        providerClass = (Class<WebViewFactoryProvider>) ClassLoaderUtil.loadClass("com.heytap.tbl.chromium.WebViewChromiumFactoryProviderForP");
      } else if (Build.VERSION.SDK_INT >= 27) {
        providerClass = (Class<WebViewFactoryProvider>) ClassLoaderUtil.loadClass("com.heytap.tbl.chromium.WebViewChromiumFactoryProviderForOMR1");
      } else if (Build.VERSION.SDK_INT >= 26) {
        providerClass = (Class<WebViewFactoryProvider>) ClassLoaderUtil.loadClass("com.heytap.tbl.chromium.WebViewChromiumFactoryProviderForO");
      }

      // Covers SDK levels below 26, where no branch above assigns.
      if (providerClass == null) {
        providerClass = (Class<WebViewFactoryProvider>) ClassLoaderUtil.loadClass("com.heytap.tbl.chromium.WebViewChromiumFactoryProvider");
      }
    }

    return providerClass;
  }

  /**
   * Seeds the cache for the provided URLs to speed up future navigations.
   *
   * @param urls The list of URLs whose cache to prime.
   * @param stage The prediction stage.
   */
  public static void predictWithUrls(String[] urls, int stage) {
    try {
      // Ensures the TBL provider is loaded before the reflective call.
      getProvider().getStatics();
      // The method is looked up by its exact (String[], int) signature and invoked statically; any
      // lookup or invoke failure is only logged.
      Class clazz = ClassLoaderUtil.loadClass("com.heytap.tbl.chromium.TBLReflection");
      Method cacheProcessHudsonPredictUrls = clazz.getDeclaredMethod("predictWithUrls",
              new Class[]{String[].class, int.class});
      cacheProcessHudsonPredictUrls.setAccessible(true);
      // urls and stage pass through unchecked, so null arrays and unknown stages are left to the
      // core.
      cacheProcessHudsonPredictUrls.invoke(null, urls, stage);
    } catch (Exception e) {
      Log.e(LOG_TAG, "No predictWithUrls method: " + e);
    }
  }

  public static void setWebPerformanceClient(WebPerformanceClient client){
    // Replaces any earlier client and fires both init callbacks immediately, whether or not engine
    // init has run; a null client throws NullPointerException here.
    performanceClient = client;
    performanceClient.onWebViewInitCallback();
    performanceClient.onWebViewInitFinishedCallback();
  }

  /**
   * Start to initialize the PreconnectPredictor in advance.
   */
  public static void startPreconnectPredictorInitialization() {
    try {
      // Ensures the TBL provider is loaded before the reflective call.
      getProvider().getStatics();
      Class clazz = ClassLoaderUtil.loadClass("com.heytap.tbl.chromium.TBLReflection");
      // Same pattern as predictWithUrls, with a no-argument method.
      Method cacheProcessHudsonPredictPreconnect = clazz.getDeclaredMethod("startPreconnectPredictorInitialization");
      cacheProcessHudsonPredictPreconnect.setAccessible(true);
      cacheProcessHudsonPredictPreconnect.invoke(null);
    } catch (Exception e) {
      Log.e(LOG_TAG, "No startPreconnectPredictorInitialization method: " + e);
    }
  }
}
