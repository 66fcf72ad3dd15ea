package com.ixtavio.acs.st;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.acs.cmn.LogUtil;
import com.ixtavio.acs.cmn.OBusParams;
import com.ixtavio.acs.obus.apiimpl.OBusStatReportImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry point of the statistics SDK: set up once with the brand and region, then events are
 * reported through the OBus report implementation. While paused (app in the background) events
 * are still reported; pause/resume only track the state.
 */
public class STManager {

    private static final String TAG = "STManager";
    /** Key under which the report implementation reads the event id. */
    private static final String KEY_DATA_TYPE = "dataType";

    private static volatile STManager sInstance;

    private volatile boolean mInited;
    private volatile boolean mPaused;
    private String mBrand;
    private String mRegion;

    private STManager() {
    }

    public static STManager getInstance() {
        if (sInstance == null) {
            synchronized (STManager.class) {
                if (sInstance == null) {
                    sInstance = new STManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Sets the SDK up; later calls are ignored.
     */
    public synchronized void init(Context context, String brand, String region, InitParams initParams) {
        if (context == null) {
            LogUtil.e(TAG, "init: context is null");
            return;
        }
        if (mInited) {
            return;
        }
        mBrand = brand;
        mRegion = region;
        OBusStatReportImpl.getInstance().init(context, null, null, initParams);
        mInited = true;
        LogUtil.i(TAG, "init: brand = " + brand + ", region = " + region + ", params = " + initParams);
    }

    /**
     * Registers the OBus app (id, key, secret) that events are reported under.
     */
    public void registerOBusParams(Context context, OBusParams oBusParams) {
        OBusStatReportImpl.getInstance().registerOBusParams(context, oBusParams);
    }

    /**
     * Reports one event: {@code eventName} is its id, {@code map} its fields.
     */
    public void onEvent(Context context, String eventName, Map<String, String> map) {
        if (context == null || TextUtils.isEmpty(eventName)) {
            LogUtil.w(TAG, "onEvent: context or eventName is empty");
            return;
        }
        Map<String, String> eventMap = map != null ? new HashMap<>(map) : new HashMap<>();
        eventMap.put(KEY_DATA_TYPE, eventName);
        try {
            OBusStatReportImpl.getInstance().onEvent(context, eventMap, null, null, null);
        } catch (Throwable e) {
            LogUtil.w(TAG, "onEvent " + eventName, e);
        }
    }

    public void pause(Context context) {
        mPaused = true;
    }

    public void resume(Context context) {
        mPaused = false;
    }

    public boolean isPaused() {
        return mPaused;
    }

    public String getBrand() {
        return mBrand;
    }

    public String getRegion() {
        return mRegion;
    }
}
