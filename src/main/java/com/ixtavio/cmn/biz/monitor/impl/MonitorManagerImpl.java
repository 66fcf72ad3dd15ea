/*
 * Implements reporting: report checks the context and url, substitutes an empty MonitorEvent for
 * null, and hands the application context to sendRequest, which runs on the IO pool either
 * immediately or after delayMill. The task macro-replaces the url unless params disable it, then
 * builds a MonitorEntity whose retry flag and expiry come from the event's transparent map or the
 * url's mix_in parameter. It drops the entity if it has already expired and otherwise runs a
 * RequestTask with the current resolver. A failure on a retryable entity is written to
 * MonitorCacheManager with an incremented retry count. init, and ensureInit on the report, replace
 * and reportCacheIfNeed(context) paths, initialize the cache manager once.
 */
package com.ixtavio.cmn.biz.monitor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.cmn.biz.monitor.InitParams;
import com.ixtavio.cmn.biz.monitor.MonitorEvent;
import com.ixtavio.cmn.biz.monitor.MonitorParams;
import com.ixtavio.cmn.biz.monitor.impl.cache.MonitorCacheManager;
import com.ixtavio.cmn.biz.monitor.impl.cache.MonitorEntity;
import com.ixtavio.cmn.biz.monitor.impl.net.DefaultRequestResolver;
import com.ixtavio.cmn.biz.monitor.impl.net.RequestTask;
import com.ixtavio.cmn.biz.monitor.impl.util.MonitorUrlUtil;
import com.ixtavio.cmn.biz.monitor.net.IRequestResolver;

import java.util.concurrent.TimeUnit;

/**
 * 监测相关的实现
 */
public class MonitorManagerImpl implements MonitorApi {
    private static final String TAG = "MonitorMangerImpl";

    /**
     * The flag is volatile so that a value set on one thread is seen by the IO tasks and by other
     * callers. It stays false while init has only been called with a null context, so later calls
     * try to initialize again.
     */
    private volatile boolean initialized = false;
    private IRequestResolver resolver = null;
    private IRequestResolver defaultResolver = new DefaultRequestResolver();

    @Override
    public void init(Context context) {
        init(context, null);
    }

    @Override
    public IRequestResolver getRequestHandler() {
        // A resolver set through setRequestHandler wins; passing null there reverts to the default
        // resolver.
        if (resolver != null) {
            return resolver;
        }

        return defaultResolver;
    }

    @Override
    public void init(Context context, InitParams initParams) {
        if (context == null) {
            LogTool.w(TAG, "init monitor failed, context can not be null");
            return;
        }
        // The flag is set only after the cache manager has been initialized, and once it is set,
        // repeated calls do nothing.
        if (initialized) {
            return;
        }
        MonitorCacheManager.getInstance().init(context);
        initialized = true;
    }

    @Override
    public String replaceUrl(Context context, String url, MonitorEvent monitorEvent) {
        // Initialization is attempted before the null-context check; with a null context, init
        // just logs and returns.
        ensureInit(context);
        if (context == null) {
            return url;
        }
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        try {
            // A null event is replaced by an empty built one so that replaceMacros always gets an
            // event; any exception falls through to returning the url unchanged.
            return MonitorUrlUtil.replaceMacros(context, url, monitorEvent == null ? new MonitorEvent.Builder().build() : monitorEvent);
        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }
        return url;
    }

    @Override
    public void report(Context context, String url, MonitorEvent monitorEvent) {
        report(context, url, monitorEvent, new MonitorParams.Builder().setNeedReplaceUrl(true).build());
    }

    @Override
    public void reportCacheIfNeed() {
        if (!initialized) {
            LogTool.w(TAG, "report cache failed, please init first");
            return;
        }
        // Only prunes expired rows; nothing is resent here.
        MonitorCacheManager.getInstance().deleteExpired();
    }

    @Override
    public void report(Context context, String url, MonitorEvent monitorEvent, MonitorParams monitorParams) {
        ensureInit(context);
        if (context == null) {
            LogTool.w(TAG, "report with context null");
            return;
        }
        if (TextUtils.isEmpty(url)) {
            LogTool.w(TAG, "report with url null");
            return;
        }
        if (monitorEvent == null) {
            LogTool.d(TAG, "report with monitor event null");
            monitorEvent = new MonitorEvent.Builder().build();
        }
        // The task may run after this call returns, so it is given the application context rather
        // than the caller's.
        sendRequest(context.getApplicationContext(), url, monitorEvent, monitorParams);
    }

    /**
     * 上报url
     *
     * @param context       上下文
     * @param url           监测url
     * @param monitorEvent  监测事件
     * @param monitorParams 监测参数，可为null
     */
    private void sendRequest(final Context context, final String url, final MonitorEvent monitorEvent,final MonitorParams monitorParams) {

        long delayMill = 0;
        if(monitorParams != null){
            delayMill = monitorParams.delayMill;
        }

        final Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    String realUrl;
                    if (null != monitorParams && !monitorParams.needReplaceUrl) {
                        realUrl = url;
                    } else {
                        realUrl = MonitorUrlUtil.replaceMacros(context, url, monitorEvent);
                    }
                    LogTool.i(TAG, "send request url:" + url + " monitorEvent:" + monitorEvent + ", monitorParams: " + monitorParams);
                    // The entity is built from realUrl, so retry detection and mix_in removal both
                    // see the url after replacement.
                    final MonitorEntity monitorEntity = buildEntity(realUrl, monitorEvent);
                    // Example: a retryExpiredTime of 1000 with a current time of 2000 gives an
                    // entity that is logged and never sent or cached.
                    if (monitorEntity.getValidTime() < System.currentTimeMillis()) {
                        LogTool.w(TAG, "monitor url is expired, do not send, monitorEntity:" + monitorEntity);
                        return;
                    }
                    new RequestTask(context, monitorEntity, getRequestHandler(),
                            new RequestTask.ResponseListener() {
                                @Override
                                public void onSuccess(byte[] b) {
                                    LogTool.i(TAG, "onSuccess: " + monitorEntity);
                                    // buildEntity sets needCheckCode to false, so entities sent
                                    // here are not cached on success; a success only triggers
                                    // pruning of expired rows.
                                    if(monitorEntity.isNeedCheckCode() && !RequestTask.isEmptyResponse(b) && monitorEntity.isNeedRetry()) {
                                        retryEntity(monitorEntity);
                                    }
                                    MonitorCacheManager.getInstance().deleteExpired();
                                }

                                @Override
                                public void onFail() {
                                    LogTool.i(TAG, "onFail: " + monitorEntity);
                                    // A failed send is cached only when isNeedRetry allowed it;
                                    // otherwise the report is dropped.
                                    if (monitorEntity.isNeedRetry()) {
                                        retryEntity(monitorEntity);
                                    }
                                }
                            }).execute();
                } catch (Throwable e) {
                    LogTool.w(TAG, "sendRequest", e);
                }
            }
        };

        // A zero or negative delay, including the null-params case, runs straight on the IO pool;
        // a positive delay goes through the scheduler, which then hands the task to the IO pool.
        if(delayMill <= 0) {
            ThreadPoolTool.io().execute(r);
        } else {
            ThreadPoolTool.scheduleTask(new Runnable() {
                @Override
                public void run() {
                    ThreadPoolTool.io().execute(r);
                }
            }, delayMill, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * 处理缓存，未初始化时先初始化。
     */
    @Override
    public void reportCacheIfNeed(Context context) {
        ensureInit(context);
        MonitorCacheManager.getInstance().deleteExpired();
    }

    @Override
    public boolean hasResendCache() {
        return MonitorCacheManager.getInstance().hasCache();
    }

    @Override
    public String macroReplaceUrl(Context context, String url) {
        return replaceUrl(context, url, null);
    }

    @Override
    public void setRequestHandler(IRequestResolver getRequestHandler) {
        resolver = getRequestHandler;
    }

    private void ensureInit(Context context) {
        if (initialized) {
            return;
        }
        init(context);
    }

    private void retryEntity(MonitorEntity monitorEntity) {
        if (monitorEntity != null) {
            // 存入缓存中
            monitorEntity.setRetryCount(monitorEntity.getRetryCount() + 1);
            // A first failure stores retryCount 1 and whatever getRetryDelay returns for count 1
            // as the next retry time.
            monitorEntity.setNextRetryTime(MonitorCacheManager.getInstance().getRetryDelay(monitorEntity.getRetryCount()));
            MonitorCacheManager.getInstance().insertEntity(monitorEntity);
        }
    }

    /**
     * 根据上报地址生成对应实体
     *
     * @param url          上报地址
     * @param monitorEvent 监测事件，可为null
     * @return 对应实体
     */
    private MonitorEntity buildEntity(String url, MonitorEvent monitorEvent) {
        MonitorEntity monitorEntity = new MonitorEntity();
        // isNeedRetry sees the url before mix_in is stripped for setUrl, so a mix_in parameter
        // still turns retry on even though the stored url lacks it.
        monitorEntity.setNeedRetry(isNeedRetry(url, monitorEvent));
        monitorEntity.setNeedCheckCode(false);
        // 这条url能够从缓存中跳出的最晚时间,超过这个时效性,则废弃这条缓存
        monitorEntity.setValidTime(getValidTime(monitorEvent));
        // 当前重试的次数
        monitorEntity.setRetryCount(0);
        // 下一次进行重试的时间
        monitorEntity.setNextRetryTime(MonitorCacheManager.getInstance().getRetryDelay(0));
        // 假如后台加了mix_in合流参数, 去掉后存入db.
        monitorEntity.setUrl(getMixInUrl(url));
        monitorEntity.setMaxRedirectTime(3);
        // Extras come from the event's custom headers; a null event leaves them unset.
        if (monitorEvent != null) {
            monitorEntity.setExtras(monitorEvent.getCustomHeaderMap());
        }
        return monitorEntity;
    }

    /**
     * 去掉mix_in参数
     */
    private String getMixInUrl(String url) {
        url = MonitorUrlUtil.removeParam(url, "mix_in");
        return url;
    }

    /**
     * 获取该条上报信息的有效期截止时间
     */
    private long getValidTime(MonitorEvent monitorEvent) {
        long retryTime = 0;
        // Any parse failure, such as a non-numeric retryExpiredTime, leaves retryTime at 0, which
        // falls to the default.
        try {
            if (monitorEvent != null && monitorEvent.getTransparentMap() != null && monitorEvent.getTransparentMap().size() > 0) {
                String expiredTimeString = monitorEvent.getTransparentMap().get("retryExpiredTime");
                if (!TextUtils.isEmpty(expiredTimeString)) {
                    retryTime = Long.parseLong(expiredTimeString);
                }
            }
        } catch (Throwable t) {
            LogTool.w(TAG, "getValidTime", t);
        }
        long defaultRetryTime = System.currentTimeMillis() + 604800000L;
        // The result is clamped to now plus 604800000 ms. A missing, zero or negative value and a
        // value later than that bound both become the bound, while a value 1000 ms from now is
        // kept as given.
        if (retryTime <= 0 || retryTime > defaultRetryTime) {
            retryTime = defaultRetryTime;
        }
        // 默认及最长一周后过期
        return retryTime;

    }

    /**
     * 通过透传参数needRetry或URL中的mix_in来确定这条url是否需要进行重试。
     *
     * @return true 需要重试；false 不需要重试。
     */
    private boolean isNeedRetry(String url, MonitorEvent monitorEvent) {
        boolean result = false;

        try {
            // An explicit needRetry entry decides alone: "true" in any letter case gives true and
            // any other text gives false, even if the url has mix_in.
            if (monitorEvent != null && monitorEvent.getTransparentMap() != null && monitorEvent.getTransparentMap().size() > 0) {
                String mixInFlag = monitorEvent.getTransparentMap().get("needRetry");
                if (!TextUtils.isEmpty(mixInFlag)) {
                    result = Boolean.parseBoolean(mixInFlag);
                } else {
                    // Without that entry, a non-empty mix_in parameter in the url turns retry on.
                    boolean isEmpty = TextUtils.isEmpty(MonitorUrlUtil.getParam(url, "mix_in"));
                    result = !isEmpty;
                }
            } else {
                boolean isEmpty = TextUtils.isEmpty(MonitorUrlUtil.getParam(url, "mix_in"));
                result = !isEmpty;
            }

        } catch (Exception e) {
            LogTool.w(TAG, "isNeedRetry", e);
            result = false;
        }
        LogTool.d(TAG, "isNeedRetry=" + result);
        return result;
    }
}
