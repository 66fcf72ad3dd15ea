/*
 * Default base for IFeedUiAdapter. Most hooks return null, 0 or do nothing, so a subclass
 * overrides only what the host app actually provides. getDownloadListener stays abstract, and
 * getWebActivity, getSDKVersionName and getSDKVersionCode get no body here, so every concrete
 * subclass must supply them. The SPECIAL_* constants are single bits of one mask: getSpecialConfig
 * returns the mask and hasSpecialConfig tests it. The class annotation marks it PRIORITY_DEFAULT
 * (5), and that value is inherited by subclasses that declare no UiAdapter annotation of their
 * own.
 */
package com.ixtavio.feed.api;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.ixtavio.ca.core.api.BlockingDialog;
import com.ixtavio.ca.core.api.WebInjection;
import com.ixtavio.ca.core.api.params.ToastProvider;
import com.ixtavio.ca.core.innerapi.provider.AbsMobileDownloadDialog;
import com.ixtavio.ca.core.innerapi.provider.AbsMsgDialog;
import com.ixtavio.ca.core.innerapi.provider.AppTheme;
import com.ixtavio.ca.core.innerapi.provider.ILifeCycleCallback;
import com.ixtavio.ca.core.innerapi.provider.IReportStatInterceptor;
import com.ixtavio.ca.core.innerapi.provider.ISplashLinkManager;
import com.ixtavio.ca.core.innerapi.provider.ITkLiveManager;
import com.ixtavio.ca.core.innerapi.provider.InteractionImpl;
import com.ixtavio.ca.core.innerapi.provider.MarketRawDownloader;
import com.ixtavio.ca.core.innerapi.provider.splash.ISplashAdLoader;
import com.ixtavio.feed.api.params.DownloadListener;
import com.ixtavio.feed.nativead.FeedNativeAd;

/**
 * UI适配器默认实现
 */
@IFeedUiAdapter.UiAdapter(priority = IFeedUiAdapter.PRIORITY_DEFAULT)
public abstract class FeedUiAdapter implements IFeedUiAdapter {
    /**
     * 应用市场cpd放弃配置位
     */
    public static final int SPECIAL_CONFIG_MARKET_CPD_ABANDON = 0b0001;
    /**
     * 是否支持反馈接口
     */
    public static final int SPECIAL_CONFIG_FEEDBACK = 0b0010;
    /**
     * 是否支持日历
     */
    public static final int SPECIAL_CALENDAR_APPOINTMENT = 0b0100;

    @Override
    public int getJsSdkType() {
        // Default JS SDK type is 2, matching the value the interface documents as its default.
        return 2;
    }

    @Override
    public WebInjection createWebInjection(Context activity) {
        return null;
    }

    @Override
    public ISplashAdLoader getSplashAdLoader(Context androidContext) {
        return null;
    }

    @Override
    public ITkLiveManager getTkManager(Context context) {
        return null;
    }

    /**
     * Null means the host gives no start delay; a subclass that overrides this returns
     * milliseconds.
     */
    @Override
    public @Nullable Long getAppDownloaderStartDelayTime() {
        return null;
    }

    /**
     * Requires every bit of code to be set in the mask, not just one of them.
     */
    @Override
    public boolean hasSpecialConfig(Context appContext, int code) {
        final int special = getSpecialConfig(appContext);
        // Example: with mask 0b0011 and code SPECIAL_CONFIG_FEEDBACK (0b0010), 0b0011 & 0b0010 =
        // 0b0010, so the result is true; with code 0b0101, 0b0011 & 0b0101 = 0b0001 ≠ 0b0101, so
        // it is false. A code of 0 always yields true.
        return (special & code) == code;
    }

    @Override
    public ISplashLinkManager getSplashLinkManager(Context context) {
        return null;
    }

    @Override
    public @Nullable IReportStatInterceptor getReportStatInterceptor() {
        return null;
    }

    @Override
    public @Nullable AbsMobileDownloadDialog createMobileDownloadDialog(Context context) {
        return null;
    }

    @Override
    public @Nullable BlockingDialog createBlockingDialog(Context context) {
        return null;
    }

    /**
     * No flags are set by default, so hasSpecialConfig is false for any non-zero code until a
     * subclass overrides this.
     */
    @Override
    public int getSpecialConfig(Context appContext) {
        return 0;
    }

    @Override
    public @Nullable AppTheme getAppTheme(Context context) {
        return null;
    }

    @Override
    public Class<? extends Activity> getDialogWebActivity() {
        return null;
    }

    @Override
    public int getPlayerType() {
        return 0;
    }

    @Override
    public @Nullable ToastProvider getToastProvider() {
        return null;
    }

    /**
     * Intentionally a no-op; override to react when a third-party app launch succeeds or fails.
     */
    @Override
    public void onLaunchApp(Context context, String moduleId, FeedNativeAd feedAd, boolean result) {
        // ignore
    }

    @Override
    public @Nullable InteractionImpl createInteraction(Context context) {
        return null;
    }

    @Override
    public @Nullable AbsMsgDialog createMsgDialog(Context context) {
        return null;
    }

    @Override
    public @Nullable MarketRawDownloader getMarketRawDownloader(Context context, MarketRawDownloader.MarketDownloadConfigs configs) {
        return null;
    }

    /**
     * Redeclared abstract so each concrete adapter must decide on a download listener, even if it
     * returns null.
     */
    @Override
    public abstract @Nullable
    DownloadListener getDownloadListener(Context context);

    @Override
    public ILifeCycleCallback getLifeCycleCallback() {
        return null;
    }
}
