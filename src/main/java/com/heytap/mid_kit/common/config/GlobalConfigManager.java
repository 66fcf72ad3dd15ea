/*
 * Keeps the app-wide global configuration message in memory and derives the vertical detail ad
 * config from it. Building the singleton starts a background read of the cached bytes from the
 * MMKV store. update() replaces the config, parses the ad config again and writes the new bytes
 * back under the same key, also in the background. The class lock is shared by the cache read and
 * update(). The cache read only fills in a config when none is set yet.
 */
package com.heytap.mid_kit.common.config;

import com.google.protobuf.InvalidProtocolBufferException;
import com.heytap.mid_kit.common.bean.VerticalDetailAdConfig;
import com.heytap.mid_kit.common.network.pb.PbTabList;

import app.log4.YoliLog;

import app.pref.MmkvHolder;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 用于全局配置统一管理
 */
public class GlobalConfigManager {
    private static final String TAG = "GlobalConfig";

    /**
     * One key is used for both the cached read and the write, so a saved config is what the next
     * launch loads.
     */
    private static final String KEY_GLOBAL_DATA = "key_global_data";

    private PbTabList.GlobalConfig mConfig;

    private VerticalDetailAdConfig mDrawAdConfig;

    /**
     * Holder class: INSTANCE is built once, when getInstance() first touches this class, and JVM
     * class initialization makes that step thread-safe.
     */
    public static class InnerInstance {
        private static final GlobalConfigManager INSTANCE = new GlobalConfigManager();

        private InnerInstance() {}
    }

    public static GlobalConfigManager getInstance() {
        return InnerInstance.INSTANCE;
    }

    /**
     * Returns before the cached config is loaded, so callers right after startup can still see a
     * null config.
     */
    private GlobalConfigManager() {
        readFromMemory();
    }

    /**
     * Callers must set mConfig first. When the new config has no ad config, the earlier parsed
     * value is kept rather than cleared.
     */
    private void initConfigData() {
        if (mConfig.hasVerticalDetailAdConfig()) {
            mDrawAdConfig = VerticalDetailAdConfig.Companion.parse(mConfig.getVerticalDetailAdConfig());
        }
    }

    /**
     * Null until update() or readFromMemory has set a config carrying a vertical detail ad config.
     */
    public VerticalDetailAdConfig getDrawAdConfig() {
        return mDrawAdConfig;
    }

    private void readFromMemory() {
        // The work runs on an io thread when subscribe() is called; nothing is emitted, so the
        // Observable serves only to move the read off the caller's thread.
        Observable.create(emitter -> {
            YoliLog.infoIf(false, TAG, "start readFromMemory.");
            byte[] bytes = MmkvHolder.KvAccessor.getGlobalConfigKv().decodeBytes(KEY_GLOBAL_DATA);
            if (bytes != null) {
                try {
                    PbTabList.GlobalConfig config = PbTabList.GlobalConfig.parseFrom(bytes);
                    synchronized (GlobalConfigManager.class) {
                        // Cached data is used only if update() has not already set a config.
                        if (mConfig == null) {
                            mConfig = config;
                            initConfigData();
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    YoliLog.e(true, TAG, "readFromMemory error: %s", e.toString());
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * A RuntimeException during serialize or write is logged and dropped; the in-memory config
     * stays current.
     */
    private void saveNetData(PbTabList.GlobalConfig data) {
        Observable.create(emitter -> {
            YoliLog.infoIf(false, TAG, "start saveNetData.");
            try {
                byte[] bytes = data.toByteArray();
                MmkvHolder.KvAccessor.getGlobalConfigKv().encode(KEY_GLOBAL_DATA, bytes);
            } catch (RuntimeException e) {
                YoliLog.e(true, TAG, "saveNetData error" + e.toString());
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * A null config is ignored, so the previous config and ad config stay.
     */
    public void update(final PbTabList.GlobalConfig config) {
        if (config == null) {
            return;
        }
        // Same lock as readFromMemory; a slower cache read finishing after this leaves the newer
        // config in place.
        synchronized (GlobalConfigManager.class) {
            mConfig = config;
        }
        initConfigData();
        saveNetData(config);
    }
}
