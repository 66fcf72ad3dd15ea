/*
 * Contract through which the feed ad layer obtains host-side UI pieces and settings. It covers
 * factories for dialogs, interaction handlers, web injection, splash loading and market downloads,
 * and values such as a special-config bitmask, player type, theme, download start delay and SDK
 * version. It also defines a callback fired after a third-party app launch. The Priority int-def
 * and the UiAdapter annotation let an implementing class declare a priority from 1 (high) to 10
 * (low), with 5 as the default.
 */
package com.ixtavio.feed.api;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.IntDef;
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

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * UI适配器
 */
public interface IFeedUiAdapter {

    /**
     * 创建{@link InteractionImpl}
     *
     * @param context Activity
     */
    InteractionImpl createInteraction(Context context);

    /**
     * 创建 AbsMsgDialog
     *
     * @param context Activity
     */
    AbsMsgDialog createMsgDialog(Context context);

    /**
     * FeedUiAdapter returns null here by default.
     */
    ISplashAdLoader getSplashAdLoader(Context androidContext);

    ISplashLinkManager getSplashLinkManager(Context context);

    /**
     * 移动网络下载弹窗
     */
    AbsMobileDownloadDialog createMobileDownloadDialog(Context context);

    /**
     * 阻塞弹窗
     */
    BlockingDialog createBlockingDialog(Context context);

    WebInjection createWebInjection(Context activity);

    /**
     * FeedUiAdapter gives no default for this, so each concrete adapter must return its own web
     * Activity class.
     */
    Class<? extends Activity> getWebActivity();

    /**
     * FeedUiAdapter returns null by default.
     */
    Class<? extends Activity> getDialogWebActivity();

    /**
     * 创建ITkLiveManager实例默认实现为未接入
     */
    ITkLiveManager getTkManager(Context context);

    /**
     * @return 下载listener
     */
    @Nullable
    DownloadListener getDownloadListener(Context context);

    /**
     * 获取RawDownloader默认实现未接入
     */
    @Nullable
    MarketRawDownloader getMarketRawDownloader(Context context, MarketRawDownloader.MarketDownloadConfigs configs);

    /**
     * 特殊配置位
     */
    int getSpecialConfig(Context appContext);

    /**
     * True only when every bit of code is present in getSpecialConfig(appContext); see the
     * FeedUiAdapter implementation.
     */
    boolean hasSpecialConfig(Context appContext, int code);

    /**
     * 埋点
     */
    @Nullable
    IReportStatInterceptor getReportStatInterceptor();

    ILifeCycleCallback getLifeCycleCallback();

    /**
     * FeedUiAdapter returns 0 by default.
     */
    int getPlayerType();

    @Nullable
    AppTheme getAppTheme(Context context);

    /**
     * @return ms
     */
    @Nullable
    Long getAppDownloaderStartDelayTime();

    @Nullable
    ToastProvider getToastProvider();

    /**
     * Like getSDKVersionCode, this has no default in FeedUiAdapter.
     */
    String getSDKVersionName();

    int getSDKVersionCode();

    /**
     * js版本，默认实现为2
     */
    int getJsSdkType();

    /**
     * 拉起第三方应用回调
     *
     * @param context   context
     * @param moduleId  模块Id
     * @param feedAd    广告对象
     * @param isSuccess 是否成功
     */
    void onLaunchApp(Context context, String moduleId, FeedNativeAd feedAd, boolean isSuccess);

    /**
     * Source-retained int-def checked only by lint. Some names in the list are aliases, so only
     * the ten distinct values 1 to 10 are allowed.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PRIORITY_HIGH, PRIORITY_1, PRIORITY_2, PRIORITY_3, PRIORITY_4, PRIORITY_5,
            PRIORITY_6, PRIORITY_7, PRIORITY_8, PRIORITY_9, PRIORITY_LOW, PRIORITY_10,})
    @interface Priority {
    }

    /**
     * 默认优先级
     */
    int PRIORITY_DEFAULT = 5;

    /**
     * Lower numbers mean higher priority, so HIGH is 1 and LOW is 10.
     */
    int PRIORITY_HIGH = 1;

    int PRIORITY_1 = PRIORITY_HIGH;

    int PRIORITY_2 = 2;

    int PRIORITY_3 = 3;

    int PRIORITY_4 = 4;

    /**
     * Same value as PRIORITY_DEFAULT, 5.
     */
    int PRIORITY_5 = PRIORITY_DEFAULT;

    int PRIORITY_6 = 6;

    int PRIORITY_7 = 7;

    int PRIORITY_8 = 8;

    int PRIORITY_9 = 9;


    int PRIORITY_LOW = 10;

    /**
     * Alias of PRIORITY_LOW, 10.
     */
    int PRIORITY_10 = PRIORITY_LOW;

    /**
     * 适配器优先级.
     *
     * @see #PRIORITY_1
     * @see #PRIORITY_2
     * @see #PRIORITY_3
     * @see #PRIORITY_4
     * @see #PRIORITY_5
     * @see #PRIORITY_6
     * @see #PRIORITY_7
     * @see #PRIORITY_8
     * @see #PRIORITY_9
     * @see #PRIORITY_10
     */
    @Target({ElementType.TYPE})
    @Retention(RetentionPolicy.RUNTIME)
    @Inherited
    @interface UiAdapter {
        // Must be one of the Priority values. Runtime retention lets this be read by reflection,
        // and @Inherited makes a subclass without its own annotation report its superclass's
        // priority.
        @Priority int priority();
    }

}
