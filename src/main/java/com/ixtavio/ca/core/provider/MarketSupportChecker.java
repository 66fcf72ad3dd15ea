/*
 * Answers capability questions for market downloads, Wx mini programs, Wx native pages and
 * appointments. Each answer is cached in a nullable field, where null means not yet computed. The
 * constructor pre-computes the Wx and appointment answers on an IO thread, so later getters
 * usually read the cache; a getter called before that finishes computes the value on the caller's
 * thread. Market detail support is normally decided by the registered app downloader. When that
 * downloader's start is delayed and it is not yet registered, a lazily built
 * LocalMarketRawDownloader answers instead.
 */
package com.ixtavio.ca.core.provider;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixtavio.ca.core.apiimpl.FeedUiAdapterHelperImpl;
import com.ixtavio.ca.core.innerapi.provider.MarketRawDownloader;
import com.ixtavio.ca.core.innerapi.provider.MarketRawDownloaderImpl;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.utils.ActionUtilities;
import com.ixtavio.ca.share.api.WxUtilities;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.cmn.third.calendar.api.CalendarTools;
import com.ixtavio.cmn.tp.wx.api.WxTools;
import com.ixtavio.feed.api.params.InitConfigs;

public class MarketSupportChecker {

    private final Context context;
    private final boolean localMarketEnabled;
    private final String wxAppId;
    /**
     * These nullable Boolean and Integer caches use null to mean not checked yet. They are written
     * both by the IO task started in the constructor and by callers.
     */
    private Boolean supportWxMiniProgram;
    private Boolean supportAppointment;
    private Boolean marketDetailSupport;
    private Integer openSdkVersion;
    private Integer wxAppSupportApi;
    /**
     * Created at most once by initLocalDownloader. It stays null when the app downloader starts
     * without delay and nothing calls initIfDelayed.
     */
    private LocalMarketRawDownloader localDownloader;
    private Boolean supportWxNativePage;

    public MarketSupportChecker(@NonNull Context context, boolean localMarketEnabled, String wxAppId) {
        this.context = context;
        this.localMarketEnabled = localMarketEnabled;
        this.wxAppId = wxAppId;
        // Warms the caches off the calling thread. isSupportWxNativePage also fills openSdkVersion
        // and wxAppSupportApi as a side effect.
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                checkSupportWxMiniProgram();
                checkSupportAppointment();
                isSupportWxNativePage();
            }
        });
    }

    private boolean checkMarketDetailSupport() {
        Providers instance = Providers.getInstance(context);
        if (isAppDownloaderDelayed() && !instance.hasAppDownloader()) {//app-download启动延迟&app-download没有注册success，使用本地market做决策
            initLocalDownloader();
            // Reads a flag that the local downloader fills on a computation thread, so a query
            // made right after creation returns false until that task finishes.
            return localDownloader.isMarkDetailSupported();
        }
        // Otherwise the registered app downloader decides.
        boolean support = instance.getAppDownloader().supportMarkDetail();
        return support;
    }

    private boolean isAppDownloaderDelayed() {
        Long delayTime = FeedUiAdapterHelperImpl.getInstance().getAppDownloaderStartDelayTime();
        // A null or non-positive delay counts as not delayed; for example, 0 gives false and 300
        // gives true.
        boolean isDelayed = delayTime != null && delayTime > 0;
        return isDelayed;
    }

    public boolean isAppointmentSupported() {
        // If the check throws before assigning the field, the field stays null and the next call
        // retries.
        if(supportAppointment == null){
            return checkSupportAppointment();
        }
        return supportAppointment;

    }

    public boolean checkSupportAppointment(){
        boolean support = false;
        try {
            boolean cloudSupport = FeedUiAdapterHelperImpl.getInstance().hasSpecialConfig(context, 4);
            // Needs both the cloud config flag and calendar support; calendar support is not
            // queried when the flag is false.
            supportAppointment = cloudSupport && CalendarTools.isSupportInstantLinkAd(context);
            LogTool.d("Supports", "checkSupportAppointment: " + supportAppointment + ", supportAbility = " + cloudSupport);
            support = supportAppointment;
        } catch (Throwable e) {
            support = false;
        }
        return support;
    }

    /**
     * Synchronized so concurrent callers build only one local downloader; the null check turns
     * repeat calls into no-ops.
     */
    private synchronized void initLocalDownloader() {
        if (localDownloader != null) {
            return;
        }
        LogTool.d("Supports", "initLocalMarketRawDownloader: ");
        InitConfigs initConfigs = Providers.getInstance(context).getInitConfigs();
        localDownloader = new LocalMarketRawDownloader(context, MarketAppDownloader.buildMarketConfigs(initConfigs));
    }

    public boolean isMarketDownloadSupported() {
        // Returns false until initIfDelayed or checkMarketDetailSupport has created the local
        // downloader.
        return localDownloader != null && localDownloader.isMarkDownloadSupported();
    }

    public void initIfDelayed() {
        if (isAppDownloaderDelayed()) {
            initLocalDownloader();
        }
    }

    public boolean isMarketDetailSupported() {
        // Only a cached true short-circuits. A cached false is recomputed on every call, so a
        // downloader that registers later can turn the answer true.
        if (marketDetailSupport != null && marketDetailSupport) {
            return true;
        }
        // With local market enabled the answer is false, and no downloader is consulted.
        marketDetailSupport = !localMarketEnabled && checkMarketDetailSupport();
        return marketDetailSupport;
    }

    public boolean isSupportWxMiniProgram() {
        if (supportWxMiniProgram == null) {
            return checkSupportWxMiniProgram();
        }
        return supportWxMiniProgram;
    }

    public boolean checkSupportWxMiniProgram() {
        // An empty app id gives false without asking WxTools.
        supportWxMiniProgram = !TextUtils.isEmpty(wxAppId) && WxTools.isSupportMiniProgram(context);
        LogTool.i("Supports", "checkSupportWxMiniProgram: " + supportWxMiniProgram + ", mWxAppId = " + wxAppId);
        return supportWxMiniProgram;
    }

    public int getOpenSdkVersion() {
        if (openSdkVersion == null) {
            openSdkVersion = WxUtilities.getOpenSdkVersion();
        }
        return openSdkVersion;
    }


    public int getWxAppSupportApi() {
        if (wxAppSupportApi == null) {
            wxAppSupportApi = WxUtilities.getWXAppSupportAPI(context, wxAppId);
        }
        return wxAppSupportApi;
    }

    public boolean isSupportWxNativePage() {
        if (supportWxNativePage == null) {
            //判断微信是否安装
            supportWxNativePage = !TextUtils.isEmpty(wxAppId) && (getWxAppSupportApi() != 0) && (getOpenSdkVersion() != 0);
            LogTool.i("Supports", "supportWxNativePage: " + supportWxNativePage + ", mWxAppId = " + wxAppId);
        }
        return supportWxNativePage;
    }

    public static class LocalMarketRawDownloader extends MarketRawDownloaderImpl {
        private Context context;
        private boolean supportMarkDownload;
        private boolean supportMarkDetail;

        public LocalMarketRawDownloader(Context context, MarketRawDownloader.MarketDownloadConfigs configs) {
            super(context, configs);
            this.context = context;
            ThreadPoolTool.computation().execute(new Runnable() {
                @Override
                public void run() {
                    // Both flags start false and are filled once this task runs. Detail support is
                    // probed only when the cached support flag is true.
                    boolean support = getSupportCache(context);
                    supportMarkDownload = support;
                    LogTool.i("Supports", "LocalMarketRawDownloader: support = " + supportMarkDownload);
                    if (supportMarkDownload) {
                        supportMarkDetail = isSupportCallBackTraceId();
                    }
                }
            });
        }

        public boolean isMarkDetailSupported() {
            LogTool.i("Supports", "LocalMarketRawDownloader supportMarkDetail: " + supportMarkDetail);
            return supportMarkDetail;
        }

        public boolean isMarkDownloadSupported() {
            LogTool.i("Supports", "LocalMarketRawDownloader supportMarkDownload: " + supportMarkDownload);
            // Also requires ActionUtilities.supportMarketApp(), which is checked fresh on each
            // call, while supportMarkDownload is fixed once the background task has run.
            return ActionUtilities.supportMarketApp() && supportMarkDownload;
        }
    }
}
