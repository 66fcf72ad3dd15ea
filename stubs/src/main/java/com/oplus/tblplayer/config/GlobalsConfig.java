// Stand-in for the vendor TBL player SDK (com.oplus.tblplayer), which no registry serves: the
// members this project calls. There is no media engine behind it: a player accepts its source,
// reports itself prepared with an unknown (zero) duration, and renders nothing.
package com.oplus.tblplayer.config;

import android.content.Context;

import com.oplus.tblplayer.logger.ILoggerAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public final class GlobalsConfig {
    public final Context context;
    public final boolean debug;
    public final boolean enableAssertions;
    public final boolean okhttpEnable;
    public final boolean preferRedirectAddress;
    public final boolean binauralCaptureVideoEnable;
    public final boolean preCacheEnable;
    public final boolean detectCodecsCopyrightEnable;
    public final String preCacheDir;
    public final Call.Factory okhttpCallFactory;
    public final List<ILoggerAdapter> loggerAdapters;

    private GlobalsConfig(Builder b) {
        context = b.context;
        debug = b.debug;
        enableAssertions = b.enableAssertions;
        okhttpEnable = b.okhttpEnable;
        preferRedirectAddress = b.preferRedirectAddress;
        binauralCaptureVideoEnable = b.binauralCaptureVideoEnable;
        preCacheEnable = b.preCacheEnable;
        detectCodecsCopyrightEnable = b.detectCodecsCopyrightEnable;
        preCacheDir = b.preCacheDir;
        okhttpCallFactory = b.okhttpCallFactory;
        loggerAdapters = new ArrayList<>(b.loggerAdapters);
    }

    public static final class Builder {
        private final Context context;
        private boolean debug;
        private boolean enableAssertions;
        private boolean okhttpEnable;
        private boolean preferRedirectAddress;
        private boolean binauralCaptureVideoEnable;
        private boolean preCacheEnable;
        private boolean detectCodecsCopyrightEnable;
        private String preCacheDir;
        private Call.Factory okhttpCallFactory;
        private final List<ILoggerAdapter> loggerAdapters = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPreCacheDir(String dir) {
            preCacheDir = dir;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setEnableAssertions(boolean enable) {
            enableAssertions = enable;
            return this;
        }

        public Builder addLoggerAdapter(ILoggerAdapter adapter) {
            if (adapter != null) {
                loggerAdapters.add(adapter);
            }
            return this;
        }

        public Builder setOkhttpEnable(boolean enable) {
            okhttpEnable = enable;
            return this;
        }

        public Builder setPreferRedirectAddress(boolean prefer) {
            preferRedirectAddress = prefer;
            return this;
        }

        public Builder setOkhttpCallFactory(Call.Factory factory) {
            okhttpCallFactory = factory;
            return this;
        }

        public Builder setBinauralCaptureVideoEnable(boolean enable) {
            binauralCaptureVideoEnable = enable;
            return this;
        }

        public Builder setPreCacheEnable(boolean enable) {
            preCacheEnable = enable;
            return this;
        }

        public Builder setDetectCodecsCopyrightEnable(boolean enable) {
            detectCodecsCopyrightEnable = enable;
            return this;
        }

        public GlobalsConfig build() {
            return new GlobalsConfig(this);
        }
    }
}
