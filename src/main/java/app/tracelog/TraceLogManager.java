/*
 * Lazily created singleton around the LogConfig2 logging SDK: it builds a logger with a local log
 * path and identity providers, forwards leveled log calls, and requests trace uploads whose
 * returned configs it hands back to the SDK. A static check records whether LogConfig2 can be
 * loaded, and init builds traceManager once. Logging, debug mode and upload requests act only when
 * the SDK is available, setEnabled(true) was called and init has built traceManager; otherwise
 * they return silently.
 */
package app.tracelog;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import log.bridge.LogConfig2;
import log.bridge.LogConfig;

import com.oplus.nearx.track.d_2;
import com.heytap.yoli.component.utils.ProcessUtil2;
import com.oplus.nearx.track.internal.utils.s_2;
import com.usertrace.cdo.usertrace.domain.dto.UserTraceConfigDto;

import usertrace.UserTraceListeners;

import java.io.File;

/**
 * Trace log manager on top of the HLog SDK.
 * In every trace log, we first check the sdkAvailable flag; if the SDK is not
 * available, the log attempt directly returns.
 */
public class TraceLogManager {

    /**
     * Used as the record type both when requesting traces and when uploading them, so the two
     * sides match.
     */
    private static final String logRecordType = "log_record";

    /**
     * Set once init completes; later init calls do nothing, so the first context and path stay in
     * use.
     */
    private boolean initialized = false;
    /**
     * Gates every log, debug-mode and upload call but not init, so the logger can be built before
     * it is enabled.
     */
    private boolean enabled = false;
    private LogConfig2 traceManager = null;
    private static boolean sdkAvailable = false;
    /**
     * App package name plus ".track", set by init; it is the SDK app id and the package an
     * incoming trace config must match.
     */
    private String tracePackage;
    private Context context;
    private static TraceLogManager instance;

    private TraceLogManager() {
    }

    /**
     * Checks again inside the class lock so two threads racing on the first call do not each
     * create an instance.
     */
    public static TraceLogManager getInstance() {
        if (null == instance) {
            synchronized (TraceLogManager.class) {
                if (null == instance) {
                    instance = new TraceLogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Trace id is sent as a string, and force is true only when getForce() equals 1, e.g. 1 gives
     * true while 0 or 2 give false.
     */
    private void reportTraceConfig(UserTraceConfigDto userTraceConfigDto) {
        if (null != userTraceConfigDto) {
            if (traceManager != null) {
                traceManager.uploadTrace(
                        logRecordType,
                        String.valueOf(userTraceConfigDto.getTraceId()),
                        userTraceConfigDto.getBeginTime(),
                        userTraceConfigDto.getEndTime(),
                        userTraceConfigDto.getForce() == 1,
                        ""
                );
            }
        } else {
            s_2.b().a("HLog", "LogService or userTraceConfigDto is null", null);
        }
    }

    /**
     * The listener accepts a config only if its package equals tracePackage, e.g.
     * "com.example.app.track" for app com.example.app, and then forwards it to reportTraceConfig.
     */
    public void requestTraceUpload() {
        if (sdkAvailable && enabled) {
            if (traceManager != null) {
                traceManager.requestTraces(
                        logRecordType,
                        "",
                        new UserTraceListeners.UploadListener() {

                            @Override
                            public void onNeedUpload(UserTraceConfigDto userTraceConfigDto) {
                                // A null config and a package mismatch take the same branch, so
                                // configs for another package are never uploaded.
                                if (null == userTraceConfigDto || !TextUtils.equals(tracePackage,
                                        userTraceConfigDto.getTracePkg())) {
                                    s_2.b().a("HLog", "onNeedUpload check packageName exception", null);
                                } else {
                                    s_2.b().a("HLog", "onNeedUpload tracePkg:"+userTraceConfigDto.getTracePkg()+" traceId:"+userTraceConfigDto.getTraceId(), null);
                                    reportTraceConfig(userTraceConfigDto);
                                }
                            }

                            @Override
                            public void onDontNeedUpload(String caller) {
                                s_2.b().a("HLog", "onDontNeedUpload. reason:" + caller, null);
                            }

                        });
            }
        }
    }

    public void setDebugMode(boolean debug) {
        if (sdkAvailable && enabled) {
            if (traceManager != null) {
                traceManager.setDebugMode(debug);
            }
        }
    }

    /**
     * Runs once and needs only sdkAvailable, not enabled; the application context is stored, while
     * the passed context supplies the paths, package name and build.
     */
    public void init(Context context) {
        if (sdkAvailable && !initialized) {
            this.context = context.getApplicationContext();
            // imei is read once here and the provider below returns that same string on every
            // call.
            final String imei = com.oplus.nearx.track.internal.common.content.b_2.e.b();
            final d_2 deviceIdentity = com.oplus.nearx.track.internal.common.content.b_2.e.d();

            // Uses the internal cache when external storage is unmounted and removable, or when no
            // external cache dir exists; otherwise the external cache, each ending in
            // Statistics/track_log, e.g. <cacheDir>/Statistics/track_log, which serves as both log
            // and cache path.
            final String logPath = (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && Environment.isExternalStorageRemovable()) || context.getExternalCacheDir() == null
                    ? context.getCacheDir().getAbsolutePath() + File.separator + "Statistics" + File.separator + "track_log"
                    : context.getExternalCacheDir().getAbsolutePath() + File.separator + "Statistics" + File.separator + "track_log";
            s_2.b().a("HLog", "logPath：" + logPath, null);

            tracePackage = context.getPackageName() + ".track";
            LogConfig2.Builder builder = LogConfig2.builder()
                    .setUploader(new TraceConfigUploader())
                    .setLogPath(logPath)
                    .setCachePath(logPath)
                    .setLevel(2)
                    .setFlushInterval(-1)
                    .setMaxFileCount(7)
                    .setAppId(tracePackage)
                    .setImeiProvider(new LogConfig.ImeiProvider() {
                        @Override
                        public String getImei() {
                            return imei;
                        }
                    })
                    .setDeviceIdProvider(new LogConfig.DeviceIdProvider() {
                        @Override
                        public String getGuid() {
                            // The guid provider always returns an empty string; ouid and duid
                            // return null when no device identity was obtained.
                            return "";
                        }

                        @Override
                        public String getOuid() {
                            return deviceIdentity != null ? deviceIdentity.f() : null;
                        }

                        @Override
                        public String getDuid() {
                            return deviceIdentity != null ? deviceIdentity.e() : null;
                        }
                    });
            String processName = null;
            // Any Throwable here, such as from a builder without setProcessName, is caught and the
            // build continues without a process name; an empty name is skipped too.
            try {
                processName = ProcessUtil2.Companion.getProcessNameOrFetch();
                if (!TextUtils.isEmpty(processName)) {
                    builder.setProcessName(processName);
                }
            } catch (Throwable throwable) {
                s_2.b().a("HLog", "HLog don't support setProcessName", null);
            }

            traceManager = builder.build(context);
            traceManager.setUploaderListener(new UserTraceListeners.UploaderListener() {

                @Override
                public void onUploaderSuccess() {
                    s_2.b().a("HLog", "HLog upload Success!!!", null);
                }

                @Override
                public void onUploaderFailed(String caller) {
                    s_2.b().a("HLog", "HLog upload Failed. reason: " + caller, null);
                }
            });
            // Set only after the build and listener setup succeed, so if build throws, a later
            // init call tries again.
            initialized = true;
        }
    }

    /**
     * Each log method follows the same gate and drops the message when the SDK is absent, disabled
     * or not yet built.
     */
    public void logDebug(String tag, String msg) {
        if (sdkAvailable && enabled) {
            if (traceManager != null) {
                traceManager.getLogger().d(tag, msg);
            }
        }
    }

    public void logError(String tag, String msg) {
        if (sdkAvailable && enabled) {
            if (traceManager != null) {
                traceManager.getLogger().e(tag, msg);
            }
        }
    }

    public void logInfo(String tag, String msg) {
        if (sdkAvailable && enabled) {
            if (traceManager != null) {
                traceManager.getLogger().i(tag, msg);
            }
        }
    }

    public void logVerbose(String tag, String msg) {
        if (sdkAvailable && enabled) {
            if (traceManager != null) {
                traceManager.getLogger().v(tag, msg);
            }
        }
    }

    public void logWarn(String tag, String msg) {
        if (sdkAvailable && enabled) {
            if (traceManager != null) {
                traceManager.getLogger().w(tag, msg);
            }
        }
    }

    static {
        // Referencing LogConfig2 throws, for example NoClassDefFoundError, when the SDK is not on
        // the classpath, leaving sdkAvailable false for the life of the process.
        try {
            Class.forName(LogConfig2.class.getName());
            sdkAvailable = true;
        } catch (Throwable ignore) {
            sdkAvailable = false;
        }
    }

    public boolean isSdkAvailable() {
        return sdkAvailable;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
