/*
 * Collects launch timings for the boot ad and sends them as one tracking URL. markAppStart and
 * markInitEnd record app and init times, and startRequestAd stores the id of the ad being
 * requested. reportBootAd checks that a bean matches that id, has not been reported and holds sane
 * durations, then fills the [EV_*] placeholders of the bean's trace URL. Sent and rejected reports
 * end in finishReport, which wipes the stored times and id, so each report needs a new
 * startRequestAd. The one exception is a negative show time, which returns with the state kept.
 */
package com.teltenix.trace;

import android.os.SystemClock;
import android.text.TextUtils;

import com.renvivel.mgutil.SourceKitLogger;
import com.renvivel.netlib.json.JsonParser2;
import com.teltenix.net.AdNetManager;
import com.teltenix.net.bean.BootAdBean;

/**
 * 开机页数据采集
 */
public class BootAdTracer {

    /**
     * Holder class whose static field is built on first access, relying on JVM class
     * initialization for one-time, thread-safe creation.
     */
    public static class InstanceHolder {
        private static final BootAdTracer instance = new BootAdTracer();

        public static BootAdTracer getInstance() {
            return instance;
        }
    }

    /**
     * app启动的时间
     */
    private volatile long appStartTime;

    /**
     * appInitialize开始的时候
     */
    private volatile long appInitStartTime;

    /**
     * appInitialize结束的时候
     */
    private volatile long initEndTime;

    /**
     * 开机日志没有applicationStart的时候的降级方案
     */
    private volatile long fallbackBootTime;

    /**
     * 标记当前的请求的广告id,做上报数据是否过期判断
     */
    private volatile String requestedAdId;

    public static BootAdTracer getInstance() {
        return BootAdTracer.InstanceHolder.getInstance();
    }

    /**
     * Resetting requestedAdId to empty makes reportBootAd and markReported reject every bean until
     * startRequestAd sets a new id.
     */
    private synchronized void clearState() {
        SourceKitLogger.i("devtrace","release");
        appStartTime = 0;
        fallbackBootTime = 0;
        appInitStartTime = 0;
        initEndTime = 0;
        requestedAdId = "";
    }

    /**
     * 初始化的过程结束
     */
    public void markInitEnd() {
        // Uses the same clock as appInitStartTime, so initEndTime - appInitStartTime is the init
        // cost. Left at 0, it makes isReportDataValid fail once an init start is set.
        initEndTime = SystemClock.elapsedRealtime();
        SourceKitLogger.i("devtrace","endInitialize");
    }

    /**
     * 广告请求完成
     */
    public synchronized void endRequestAd(){
        SourceKitLogger.i("devtrace","endRequestAd");
    }

    /**
     * 上报结束，清理保存的数据
     */
    public synchronized void finishReport() {
        clearState();
    }

    public void markAppStart(long gcTimestamp) {
        // Takes the caller's timestamp as given, while appInitStartTime uses elapsedRealtime; V6
        // combines both values.
        appStartTime = gcTimestamp;
        appInitStartTime = SystemClock.elapsedRealtime();
        SourceKitLogger.i("devtrace","startApplicationInitialize");
    }

    /**
     * 计算自身逻辑耗时
     */
    public synchronized void logSelfCost(long eventStartTime) {
            // Expects eventStartTime from System.currentTimeMillis, since the difference is taken
            // against that clock. The method only logs.
            SourceKitLogger.i("devtrace", "recordSelfLogic：" + (System.currentTimeMillis() - eventStartTime));
    }

    /**
     * 校验数据
     */
    private boolean isReportDataValid(BootAdBean bootAdBean) {
        // Fails when init ended before it started, or when the bean has no track info or a request
        // duration under 1.
        SourceKitLogger.i("devtrace","checkData");
        //如果初始化时间顺序不对
        if ((initEndTime - appInitStartTime) < 0) {
            SourceKitLogger.i("devtrace", "checkData:false");
            return false;
        }
        //是否有广告请求
        if (bootAdBean == null || bootAdBean.reportCreativeTrackInfo == null || bootAdBean.reportCreativeTrackInfo.reqDuration < 1) {
            SourceKitLogger.i("devtrace","checkData:false");
            return false;
        }
        SourceKitLogger.i("devtrace","checkData:true" + "bootAdBean:" + bootAdBean.reportCreativeTrackInfo.toString());
        return true;
    }

    /**
     * 广告开始请求，记录下当前广告id
     */
    public synchronized void startRequestAd(String uniqueId) {
        // Later reports are accepted only for a bean whose uniqueId equals this value.
        this.requestedAdId = uniqueId;
        SourceKitLogger.i("devtrace","requestAd");
    }

    /**
     * 广告id与当前请求的id一致时，结束其上报信息的计时
     */
    public synchronized void markReported(BootAdBean bootAdBean) {
        // Quietly ignores the bean when no request id is recorded or its track info is missing.
        if (TextUtils.isEmpty(requestedAdId) || bootAdBean == null || bootAdBean.reportCreativeTrackInfo == null) {
            return;
        }
        // Calls markRenderEnd only for the bean of the current request.
        if (TextUtils.equals(requestedAdId,bootAdBean.uniqueId)) {
            bootAdBean.reportCreativeTrackInfo.markRenderEnd();
        }
    }

    /**
     * 在所需数据完备时进行上报，或报错后
     */
    public synchronized void reportBootAd(BootAdBean bootAdBean, boolean isReportSuperApp) {
        int sdkReport = 0;

        SourceKitLogger.i("devtrace","report");

        if (bootAdBean == null || bootAdBean.reportCreativeTrackInfo == null) {
            SourceKitLogger.i("devtrace","非法数据");
            finishReport();
            return;
        }

        //拦截，数据过时或者id不一致
        if (TextUtils.isEmpty(requestedAdId) || TextUtils.isEmpty(bootAdBean.uniqueId) ||
                !TextUtils.equals(requestedAdId,bootAdBean.uniqueId)) {
            SourceKitLogger.i("devtrace","此次数据唯一id不一样视为错误数据");
            finishReport();
            return;
        }
        // Blocks a second report for the same track info, since hasReportTrace is set after a
        // send.
        if (bootAdBean.reportCreativeTrackInfo.hasReportTrace) {
            SourceKitLogger.i("devtrace","重复上报");
            finishReport();
            return;
        }
        // Runs before the render times below are read.
        markReported(bootAdBean);
        String rawEvUrl;
        rawEvUrl = bootAdBean.trace;
        if (!TextUtils.isEmpty(bootAdBean.reportCreativeTrackInfo.recUrl) && bootAdBean.reportCreativeTrackInfo.recUrl.contains("sdk://")) {
            sdkReport = 1;
        }
        long adShowTime = sdkReport != 0 ? bootAdBean.reportCreativeTrackInfo.renderDuration : bootAdBean.reportCreativeTrackInfo.getRenderCost();

        // A negative show time returns without finishReport, leaving the stored id and times in
        // place.
        if (adShowTime < 0) {
            return;
        }
        boolean isHot = bootAdBean.isWarmBoot;
        // Cold boots measure from request start to render end; warm boots use adShowTime. Example:
        // request start 2000 and render end 3500 give 1500 on a cold boot.
        long videoStartTime = bootAdBean.reportCreativeTrackInfo.getReqStartTime();
        //冷开机:endTime - startReqAdTime
        long realShowTime = bootAdBean.reportCreativeTrackInfo.getRenderEndTime() - videoStartTime;
        //热开机:adShowTime
        long preShowTime = !isHot ? realShowTime : adShowTime;
        //校验数据是否可上报
        if (!TextUtils.isEmpty(rawEvUrl) && isReportDataValid(bootAdBean) && preShowTime > 0 && videoStartTime > 0) {
            //1.计算总耗时
            String evStartUrl = rawEvUrl.replace("[EV_KEY]", "chain_cost_v2");
            // Each replace works on the previous string, in the order V1, V2, V5, V3, V4, V6, V7,
            // V8.
            String evValue1 = evStartUrl.replace("[EV_V1]", preShowTime + "");
            SourceKitLogger.i("devtrace", "[EV_V1]开机流程总耗时（毫秒）解释：从广告请求开始，到广告首帧展示:" + preShowTime);
            SourceKitLogger.i("devtrace", "（毫秒）endTime - startReqAdTime:" + realShowTime);
            //V2 广告请求打点
            long startReqAdTime = isHot ? 0 : bootAdBean.reportCreativeTrackInfo.reqDuration;
            String evValue2 = evValue1.replace("[EV_V2]", startReqAdTime + "");
            SourceKitLogger.i("devtrace", "[EV_V2]蓝鲸广告接口请求耗时（毫秒）:" + startReqAdTime);
            //V5 第三方SDK打点数据
            String evThirdSDKData = sdkReport != 0 ? bootAdBean.reportCreativeTrackInfo.recUrl : "";
            String evValue5 = evValue2.replace("[EV_V5]", evThirdSDKData);
            SourceKitLogger.i("devtrace", "[EV_V5]第三方SDK请求数据:" + evThirdSDKData);
            //V3 第三方SDK请求时间0 C2S广告上报
            long evV3Time = sdkReport == 0 ? 0 : bootAdBean.reportCreativeTrackInfo.renderDuration;
            String evValue3 = evValue5.replace("[EV_V3]", evV3Time + "");
            SourceKitLogger.i("devtrace", "[EV_V3]第三方SDK请求耗时（毫秒）无C2S广告上报0:" + evV3Time);
            //V4 素材加载耗时，C2S广告上报0
            long evV4Time = 0;
            // 非SDK广告且isReportSuperApp为true时上报素材加载耗时，否则上报0
            if (sdkReport == 0 && isReportSuperApp) {
                // Only non-SDK ads with isReportSuperApp send the show time here; all others send
                // 0.
                evV4Time = adShowTime;
            }

            String evValue4 = evValue3.replace("[EV_V4]", evV4Time + "");
            SourceKitLogger.i("devtrace", "[EV_V4]素材加载耗时（毫秒）无开机&超级秀广告上报-1 C2S广告上报0:" + evV4Time);
            //V6
            long appStartTime2Req;
            // With appStartTime set, V6 is appStartTime + (request start - init start); e.g. 100 +
            // 5000 - 4800 = 300. Otherwise the fallback time is used, which is 0 after clearState.
            if (this.appStartTime > 0) {
                appStartTime2Req = this.appStartTime + videoStartTime - this.appInitStartTime;
            } else {
                appStartTime2Req = this.fallbackBootTime;
            }
            String evValue6 = evValue4.replace("[EV_V6]", appStartTime2Req + "");
            SourceKitLogger.i("devtrace", "[EV_V6]APP启动到开机广告请求开始之前的时间间隔（毫秒）:" + appStartTime2Req);
            //V7 初始化耗时
            long initCost = initEndTime - appInitStartTime;
            String evValue7 = evValue6.replace("[EV_V7]", initCost + "");
            SourceKitLogger.i("devtrace", "[EV_V7]初始化函数耗时（毫秒）:" + initCost);
            //extra
            String extra_key = "";
            ExtraJson oextra_value = null;
            // Online creatives get is_cache 0 and local ones 1. Any other recType leaves [EV_V8]
            // unreplaced in the URL.
            if ("online".equalsIgnoreCase(bootAdBean.reportCreativeTrackInfo.recType)) {
                extra_key = "[EV_V8]";
                oextra_value = new ExtraJson();
                oextra_value.setIs_cache(0);
            } else if ("local".equalsIgnoreCase(bootAdBean.reportCreativeTrackInfo.recType)) {
                extra_key = "[EV_V8]";
                oextra_value = new ExtraJson();
                oextra_value.setIs_cache(1);
            }
            String evValue8 = evValue7;
            if (oextra_value != null) {
                String extra_value = JsonParser2.toJson(oextra_value, null);
                evValue8 = evValue7.replace(extra_key, extra_value + "");
            }
            //数据校验
            if (preShowTime < 0 || startReqAdTime < 0 || evV3Time < 0 || evV4Time < 0 || appStartTime2Req < 0 || initCost < 0) {
                // Any negative part voids the report, and the stored state is still cleared.
                SourceKitLogger.i("devtrace", "数据有误");
                finishReport();
                return;
            }
            //不予上报
            if (preShowTime < startReqAdTime + evV4Time) {
                // Drops data where V2 + V4 exceed V1; e.g. V1 1500, V2 400 and V4 1200 give 1500 <
                // 1600, so nothing is sent.
                SourceKitLogger.i("devtrace", "数据有误1");
                finishReport();
                return;
            }

            SourceKitLogger.i("devtrace", "bootAdBean:" + bootAdBean.reportCreativeTrackInfo.toString());
            SourceKitLogger.i("devtrace", "url:" + evValue8);
            //开始上报
            AdNetManager.getInstance().getRequestClient().onUrlEvent(evValue8);
            //上报过，没有必要在本地驻留数据
            bootAdBean.reportCreativeTrackInfo.hasReportTrace = true;
        }
        // Also runs when the URL or validity checks failed, so every path reaching here clears the
        // state.
        finishReport();
    }
}
