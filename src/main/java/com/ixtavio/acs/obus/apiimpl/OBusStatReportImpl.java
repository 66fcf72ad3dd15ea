/*
 * Routes analytics events to per-app-id TrackApi instances, falling back to the default app id
 * 134200 when an event names no usable one. Either init or the first onEvent stores the
 * application context and registers the default credentials. registerOBusParams adds further app
 * ids through initOBusIfNeed, which configures a TrackApi, sets common header fields and caches it
 * with its params as an OBusTrack in oBusTrackMap. onEvent adds common fields to the caller's map,
 * copies it and hands the copy to a network thread, where getTrackApi picks the instance named by
 * the event's oposOBusAppId entry.
 */
package com.ixtavio.acs.obus.apiimpl;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.oplus.nearx.track.TrackApi;
import com.ixtavio.acs.cmn.CommonUtils;
import com.ixtavio.acs.cmn.IStatReport;
import com.ixtavio.acs.cmn.LogUtil;
import com.ixtavio.acs.cmn.OBusParams;
import com.ixtavio.acs.cmn.STListener;
import com.ixtavio.acs.st.InitParams;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class OBusStatReportImpl implements IStatReport {

    private static final String TAG = "OBusStatReportImpl";
    /**
     * volatile lets the double-checked getInstance see a fully built instance from any thread.
     */
    private static volatile OBusStatReportImpl sOBusStatReportImpl = null;
    private Context mContext;
    /**
     * Read only when initOBusIfNeed builds its config, so enableDebugLog affects only
     * registrations made after it is called.
     */
    private boolean mEnableDebug = false;

    private static final String EVENT_GROUP = "ad_event";

    public static final String KEY_OPOS_OBUS_APPID = "oposOBusAppId";

    /**
     * Keyed by app id; written by registration calls and read from network threads in onEvent, so
     * it must tolerate concurrent access.
     */
    private ConcurrentHashMap<Long, OBusTrack> oBusTrackMap = new ConcurrentHashMap();

    /**
     * Empty array used only as the monitor for getInstance.
     */
    private static final byte[] LOCK = new byte[0];

    private OBusStatReportImpl() {

    }

    public static OBusStatReportImpl getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer one from each constructing an instance.
        if (sOBusStatReportImpl == null) {
            synchronized (LOCK) {
                if (sOBusStatReportImpl == null) {
                    sOBusStatReportImpl = new OBusStatReportImpl();
                }
            }
        }
        return sOBusStatReportImpl;
    }

    /**
     * 获取上报接口，找不到对应appId时使用默认appId
     */
    private TrackApi getTrackApi(Map<String, String> eventInfo) {
        // Kept when the key is missing, empty or unparsable; for example "abc" logs a parse error
        // and the default id is used.
        long appId = 134200L;
        String appIdString = eventInfo.get(KEY_OPOS_OBUS_APPID);
        try {
            if (!TextUtils.isEmpty(appIdString)) {
                appId = Long.parseLong(appIdString);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "parseLong error: appIdString = " + appIdString);
        }
        TrackApi trackApi;
        // Falls back when the id is not cached or its TrackApi is null, so an id removed by
        // unRegisterOBusParams reports under the default.
        if (oBusTrackMap.containsKey(appId) && oBusTrackMap.get(appId).getTrackApi() != null) {
            trackApi = oBusTrackMap.get(appId).getTrackApi();
            LogUtil.i(TAG, "report appId = " + appId);
        } else {
            trackApi = oBusTrackMap.get(134200L).getTrackApi();
            LogUtil.i(TAG, "report appId = " + 134200);
        }
        return trackApi;
    }

    /**
     * 按需初始化OBus
     */
    private void initOBusIfNeed(OBusParams oBusParams) {
        if (oBusParams == null) {
            LogUtil.e(TAG, "initOBusIfNeed, oBusParams = NULL");
            return;
        }
        Long appId = oBusParams.getAppId();
        String appKey = oBusParams.getAppKey();
        String appSecret = oBusParams.getAppSecret();
        // Skips only when the same id is cached with params that are equal by OBusParams.equals;
        // changed params for a cached id re-run setup and replace the entry.
        if (oBusTrackMap.get(appId) != null && oBusTrackMap.get(appId).getOBusParams().equals(oBusParams)) {
            LogUtil.i(TAG, "initOBusIfNeed, already init");
            return;
        }
        // Without both key and secret nothing is cached, so events for this id go to the default
        // instance.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            LogUtil.i(TAG, "OBus init fail: oBusParams = " + oBusParams);
            return;
        }
        try {
            //设置国家及地区
            TrackApi.c_2 trackConfig = new TrackApi.c_2.a_2("CN")
                    .d(mEnableDebug)
                    .a();
            // Runs on every initialisation with region "CN" and the current debug flag; every
            // caller sets mContext before reaching this point.
            TrackApi.Z((Application) mContext.getApplicationContext(), trackConfig);

            TrackApi.b_2 accountConfig = new TrackApi.b_2.a_2(appKey, appSecret)
                    .a();
            // The per-id instance gets its key and secret config before it is cached.
            TrackApi trackApi = TrackApi.z(appId);
            trackApi.M(accountConfig);
            // 设置公共上报字段
            setOBusCustomHead(trackApi);

            OBusTrack oBusTrack = new OBusTrack.Builder()
                    .setTrackApi(trackApi)
                    .setOBusParams(oBusParams)
                    .build();

            // Stored only after every step succeeded; if any step throws, the map keeps whatever
            // entry it had for this id.
            oBusTrackMap.put(appId, oBusTrack);
            LogUtil.i(TAG, "OBus init success, appId = " + appId);
        } catch (Throwable e) {
            LogUtil.e(TAG, "OBus init error:", e);
        }
    }

    /**
     * 设置OBus公共上报字段
     */
    private void setOBusCustomHead(TrackApi trackApi) {
        try {
            JSONObject jsonObject = new JSONObject();
            // A failure here is logged and swallowed, so initialisation goes on without the
            // header.
            jsonObject.put("statSdkVer", CommonUtils.getSDKVersion());
            jsonObject.put("ua", CommonUtils.getUserAgent());

            trackApi.S(jsonObject);
            LogUtil.i(TAG, "setCustomHead: " + jsonObject);
        } catch (Throwable e) {
            LogUtil.e(TAG, "OBus setCustomHead error:", e);
        }
    }

    /**
     * 注册默认参数
     */
    private void registerDefaultOBusParams() {
        // The default goes through the same validation and caching as external registrations.
        OBusParams oBusParams = new OBusParams.Builder().setOBusParams(134200L, "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER").build();
        registerOBusParams(mContext, oBusParams);
    }

    @Override
    public void enableDebugLog() {
        // Only switches debug on; nothing here switches it off.
        mEnableDebug = true;
    }

    @Override
    public void init(Context context, String appKey, String appSecret, InitParams iInitParams) {
        // Repeated init calls re-register the default, which initOBusIfNeed skips when the cached
        // params are equal.
        mContext = context.getApplicationContext();
        registerDefaultOBusParams();
    }

    @Override
    public void onEvent(Context context, Map<String, String> eventMap, STListener.EventListener eventListener, String appkey, String token) {
        // Lazy setup for callers that report before calling init.
        if (mContext == null) {
            mContext = context.getApplicationContext();
            registerDefaultOBusParams();
        }
        if (eventMap != null) {
            // putAll changes the caller's map and overwrites any clientMode it carried; the copy
            // keeps later changes by the caller out of the queued task.
            eventMap.putAll(getEventInfo());
            Map<String, String> finalEventMap = new HashMap<>(eventMap);
            ThreadPoolTool.executeNetTask(new Runnable() {
                @Override
                public void run() {
                    try {
                        String dataType = finalEventMap.get("dataType");
                        // Events without dataType are not sent. Hyphens become underscores, so
                        // "ad-click" is sent as "ad_click" under the group ad_event.
                        if (!TextUtils.isEmpty(dataType)) {
                            dataType = dataType.replace("-", "_");
                            TrackApi trackApi = getTrackApi(finalEventMap);
                            trackApi.c0(EVENT_GROUP, dataType, finalEventMap);
                        }
                        LogUtil.i(TAG, "Report OBus success ,eventInfo = " + String.valueOf(finalEventMap));
                    } catch (Throwable throwable) {
                        LogUtil.e(TAG, "OBus track error, eventInfo = " + String.valueOf(finalEventMap), throwable);
                    }
                }
            });
        }
    }

    public void registerOBusParams(Context context, OBusParams oBusParams) {
        // The app id is not checked here; a null or empty key or secret stops registration before
        // any state changes.
        if (context == null || oBusParams == null || TextUtils.isEmpty(oBusParams.getAppKey()) || TextUtils.isEmpty(oBusParams.getAppSecret())) {
            LogUtil.e(TAG, "registerOBusParams error, context or appKey or appSecret is null");
            return;
        }
        // The first non-null context is kept; later ones are ignored.
        if (mContext == null) {
            mContext = context.getApplicationContext();
        }
        LogUtil.i(TAG, "registerOBusParams： "
                + "appId = " + oBusParams.getAppId()
                + ", appKey = " + oBusParams.getAppKey()
                + ",appSecret = ***");
        initOBusIfNeed(oBusParams);
    }

    public void unRegisterOBusParams(long appId) {
        // 不移除默认初始化的ak/sk
        if (appId != 134200L) {
            oBusTrackMap.remove(appId);
            LogUtil.i(TAG, "unRegisterOBusParams： appId = " + appId);
        }
    }

    /**
     * 获取公共业务字段
     */
    private Map<String, String> getEventInfo() {
        Map<String, String> eventInfo = new HashMap<String, String>();
        try {
            // Adds "1" or "0" from LogTool.getTouristModeSwitch; if that throws, an empty map is
            // returned and onEvent adds nothing.
            eventInfo.put("clientMode", LogTool.getTouristModeSwitch(mContext) ? "1" : "0");
        } catch (Throwable e) {
            LogUtil.e(TAG, "OBus getEventInfo error:", e);
        }
        return eventInfo;
    }

}
