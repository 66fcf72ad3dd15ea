/*
 * Implements the ad manager entry point by keeping the application context and a Providers
 * instance built from it, then forwarding init, prepare, pause, resume, debug logging and accessor
 * calls to that Providers object. Ad-native objects are created directly as FeedAdNativeImpl on
 * the stored context. The SDK version name and code are read from the FeedUiAdapterHelperImpl
 * singleton on first request, replaced by fixed fallbacks when missing, and cached in fields so
 * later calls skip the lookup.
 */
package com.ixtavio.ca.core.apiimpl;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixtavio.ca.core.api.ExternalFeature;
import com.ixtavio.ca.core.api.GlobalListener;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.utils.AppContext;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.Downloader;
import com.ixtavio.feed.api.DynamicConfigs;
import com.ixtavio.feed.api.FeedAdNative;
import com.ixtavio.feed.api.GlobalCallback;
import com.ixtavio.feed.api.WebLoader;
import com.ixtavio.feed.api.params.InitConfigs;

public class AdManagerImpl extends AbstractAdManager {

  /**
   * 全局唯一的Context
   */
  private final Context context;

  /**
   * 跟SDK中其他模块的交互
   */
  private final Providers providers;

  // 缓存的sdk版本名
  private String sdkVersionName;
  // 缓存的sdk版本code
  private int sdkVersionCode;

  public AdManagerImpl(Context context) {
    // Keeps the application context rather than the caller's, so the long-lived manager does not
    // hold an Activity; AppContext and Providers both receive this same context.
    this.context = context.getApplicationContext();
    AppContext.init(this.context);
    providers = Providers.getInstance(this.context);
  }

  private int getSdkVersionCodeInternal() {
    com.ixtavio.feed.api.IFeedUiAdapter adapterHelper2 = FeedUiAdapterHelperImpl.getInstance();
    int versionCode = adapterHelper2.getSDKVersionCode();
    // A code of zero or below counts as unavailable and is replaced by the fixed fallback, so this
    // never returns a value that getSDKVersionCode would treat as uncached.
    if (versionCode <= 0) {
      versionCode = 6051000;
    }
    LogTool.d("AdManagerImpl", "getSDKVersionCodeInternal: sdkVersionCode = " + versionCode
        + ", VERSION_CODE = 6051000");
    return versionCode;
  }

  private String getSdkVersionNameInternal() {
    com.ixtavio.feed.api.IFeedUiAdapter adapterHelper2 = FeedUiAdapterHelperImpl.getInstance();
    String versionName = adapterHelper2.getSDKVersionName();
    // A null or empty name falls back to the fixed string, so the cached field is filled by the
    // first call.
    if (TextUtils.isEmpty(versionName)) {
      versionName = "6.51.0";
    }
    LogTool.d("AdManagerImpl", "getSDKVersionInternal: sdkVersionName = "
        + versionName + ", VERSION_NAME = 6.51.0");
    return versionName;
  }

  @Override
  @NonNull
  public FeedAdNative createAdNative() {
    LogTool.d("AdManagerImpl", "createAdNative: ");
    // The no-argument form passes a null config to FeedAdNativeImpl; the overload below passes the
    // caller's config unchanged.
    return new FeedAdNativeImpl(context, null);
  }

  @Override
  public String getSDKVersion() {
    // Because the internal lookup never returns an empty name, the adapter is queried only on the
    // first call and the cached name is returned afterwards.
    if (TextUtils.isEmpty(sdkVersionName)) {
      sdkVersionName = getSdkVersionNameInternal();
    }
    return sdkVersionName;
  }

  @Override
  public int getSDKVersionCode() {
    if (sdkVersionCode <= 0) {
      sdkVersionCode = getSdkVersionCodeInternal();
    }
    return sdkVersionCode;
  }

  @Override
  @NonNull
  public FeedAdNative createAdNative(FeedAdNative.Config config) {
    return new FeedAdNativeImpl(context, config);
  }

  /**
   * This and the remaining methods delegate straight to the shared Providers instance and keep no
   * state here.
   */
  @Override
  public void enableDebugLog() {
    providers.enableDebugLog();
  }

  @Override
  public Downloader getDownloader() {
    return providers.getDownloader();
  }

  @Override
  @NonNull
  public DynamicConfigs getDynamicConfigs() {
    return providers.getDynamicConfigs();
  }

  @Override
  @NonNull
  public ExternalFeature getExternalFeature() {
    return providers.getExternalFeature();
  }

  @Override
  @NonNull
  public GlobalCallback getGlobalCallback() {
    return providers.getGlobalCallback();
  }

  @NonNull
  @Override
  public GlobalListener getGlobalListener() {
    return providers.getGlobalListener();
  }

  @Override
  @NonNull
  public WebLoader getWebLoader() {
    return providers.getWebLoader();
  }

  @Override
  public void init(@NonNull InitConfigs initConfigs) {
    providers.init(initConfigs);
  }

  @Override
  public void pause() {
    providers.pause();
  }

  @Override
  public void prepare() {
    providers.prepare();
  }

  @Override
  public void resume() {
    providers.resume();
  }
}
