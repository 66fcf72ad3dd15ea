package com.ixtavio.cmn.third.instant;

import android.content.Context;

import com.nearme.instant.router.callback.Callback;
import com.oplus.instant.router.Instant;
import com.ixtavio.cmn.an.ext.StringTool;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.third.instant.impl.IInstant;
import com.ixtavio.cmn.third.instant.impl.NearMeInstantImpl;
import com.ixtavio.cmn.third.instant.impl.OplusInstantImpl;

/**
 * 即应用
 */
public final class InstantTool {
    private static final String TAG = "InstantTool";

    /**
     * 设置设备标识
     * @param context
     * @param usrSettingDeviceId 设备号
     * @param usrSettingSerial 序列号
     */
    @Deprecated
    public static void setDeviceId(Context context, String usrSettingDeviceId, String usrSettingSerial) {
        try {
            // If neither SDK loaded, getInstance returns null. The resulting NullPointerException
            // is caught below, so every facade method degrades to a log line plus its default
            // return value.
            getInstance().setDeviceId(context, usrSettingDeviceId, usrSettingSerial);
        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }
    }

    /**
     * 判断即应用平台版本是否满足要求
     * @return true：满足 false：不满足
     */
    public static boolean isFitPltVersion(Context context, String processName) {
        // Stays false when the call throws or no implementation is available.
        boolean bRet = false;
        try {
            bRet = getInstance().isFitPltVersion(context, processName);
        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }
        return bRet;
    }

    /**
     * 以严格方式判断即应用平台版本是否满足要求
     * @return true：满足 false：不满足
     */
    public static boolean isFitPltVersionStrict(Context context, String processName) {
        boolean bRet = false;
        try {
            bRet = getInstance().isFitPltVersionStrict(context, processName);
        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }
        return bRet;
    }

    /**
     * 判断即应用平台是否已安装
     * @param context context
     * @return true:已安装 false:未安装
     */
    public static boolean isInstantPlatformInstalled(Context context) {
        boolean bRet = false;
        try {
            bRet = getInstance().isInstantPlatformInstalled(context);
        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }
        return bRet;
    }

    /**
     * 判断传入的url是不是即应用的url
     * @param oapsUrl
     * @return true：是  false：否
     */
    public static boolean isInstantOapsUri(String oapsUrl) {
        boolean bRet = false;
        try {
            bRet = getInstance().isInstantOapsUri(oapsUrl);
        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }
        return bRet;
    }

    /**
     * 即应用普通方式唤醒
     * @param context 不能为空
     * @param origin 不能为空
     * @param secret 不能为空
     * @param oapsUrl 不能为空
     * @param scene 可为空
     * @param traceId 可为空
     * @param instantCallback 唤醒回调，执行成功回调 onSuccess，执行失败回调 onFail
     */
    public static void startInstant(Context context, String origin, String secret, String oapsUrl, String scene, String traceId, final InstantCallback instantCallback) {
        try {
            // If getInstance throws or returns null, the exception is only logged and
            // instantCallback is never invoked. Callers must not rely on a callback in that case.
            getInstance().startInstant(context, origin, secret, oapsUrl, scene, traceId, instantCallback);
        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }

    }

    /**
     * 以平台签名方式唤醒即应用
     * @param context 不能为空
     * @param origin 不能为空
     * @param secret 不能为空
     * @param genericUrl 不能为空
     * @param callback 唤醒回调，可为空
     * @param scene 可为空
     * @param traceId 可为空
     * @deprecated 建议使用 {@link #startInstantByPlatform(Context, String, String, String, String, String, InstantCallback)}
     */
    @Deprecated
    public static void startOapsByPlatform(Context context, String origin, String secret, String genericUrl, final Callback callback, String scene, String traceId) {
        try {
            // Unlike the facade methods, this deprecated path calls the old com.nearme SDK
            // directly, bypassing the new-SDK preference. Invalid arguments are ignored silently
            // and no callback fires.
            if (context != null && !StringTool.isNullOrEmpty(origin) && !StringTool.isNullOrEmpty(secret) && !StringTool.isNullOrEmpty(genericUrl)) {
                com.nearme.instant.router.Instant.Builder builder = com.nearme.instant.router.Instant.createBuilder(origin, secret);
                builder.setRequestUrl(genericUrl);
                if (callback != null) {
                    builder.setCallback(callback);
                }
                // Platform signing is requested before the from string is attached and before
                // build(). This is the only difference from startOaps.
                builder.signAsPlatform();
                String from = com.nearme.instant.router.Instant.createFromBuilder().setScene(scene).setTraceId(traceId).build();
                // The from value is attached only when scene and traceId produce a non-empty
                // string. Otherwise the builder's default is kept.
                if (!StringTool.isNullOrEmpty(from)) {
                    builder.setFrom(from);
                }
                builder.build().request(context);
            }
        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }
    }

    /**
     * 即应用普通方式唤醒
     * @param context 不能为空
     * @param origin 不能为空
     * @param secret 不能为空
     * @param genericUrl 不能为空
     * @param callback 唤醒回调，可为空
     * @param scene 可为空
     * @param traceId 可为空
     * @deprecated 建议使用{@link #startInstant(Context, String, String, String, String, String, InstantCallback)}
     */
    @Deprecated
    public static void startOaps(Context context, String origin, String secret, String genericUrl, final Callback callback, String scene, String traceId) {
        try {
            if (context != null && !StringTool.isNullOrEmpty(origin) && !StringTool.isNullOrEmpty(secret) && !StringTool.isNullOrEmpty(genericUrl)) {
                com.nearme.instant.router.Instant.Builder builder = com.nearme.instant.router.Instant.createBuilder(origin, secret);
                builder.setRequestUrl(genericUrl);
                if (callback != null) {
                    builder.setCallback(callback);
                }
                String from = com.nearme.instant.router.Instant.createFromBuilder().setScene(scene).setTraceId(traceId).build();
                if (!StringTool.isNullOrEmpty(from)) {
                    builder.setFrom(from);
                }
                builder.build().request(context);
            }
        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }
    }

    /**
     * 以平台签名方式唤醒即应用
     * @param context 不能为空
     * @param origin 不能为空
     * @param secret 不能为空
     * @param oapsUrl 不能为空
     * @param scene 可为空
     * @param traceId 可为空
     * @param instantCallback 唤醒回调，执行成功回调 onSuccess，执行失败回调 onFail
     */
    public static void startInstantByPlatform(Context context, String origin, String secret, String oapsUrl, String scene, String traceId, final InstantCallback instantCallback) {
        try {
            getInstance().startInstantByPlatform(context, origin, secret, oapsUrl, scene, traceId, instantCallback);
        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }
    }

    /**
     * 预加载即应用
     * @param context 不能为空
     * @param origin 不能为空
     * @param secret 不能为空
     * @param oapsUrl 不能为空
     * @param scene 可为空
     * @param traceId 可为空
     */
    public static void prepare(Context context, String origin, String secret, String oapsUrl, String scene, String traceId) {
        try {
            getInstance().prepare(context, origin, secret, oapsUrl, scene, traceId);
        } catch (Exception e) {
            LogTool.w(TAG, "prepare fail", e);
        }
    }

    /**
     * 获取即应用平台版本
     * @param context
     * @return 版本号，获取失败时为空串
     */
    public static String getVersion(Context context) {
        // Empty string is the failure value here, distinct from a null the implementation might
        // return.
        String version = "";
        try {
            version = getInstance().getVersion(context);
        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }
        return version;
    }

    /**
     * 获取sdk版本号
     * @return 版本号，获取失败时为空串
     */
    public static String getSdkVersion() {
        String sdkVersion = "";
        try {
            // The implementations return Instant.getSDKVersion() unguarded, so the result may be
            // null rather than the empty-string default.
            sdkVersion = getInstance().getSdkVersion();
        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }
        return sdkVersion;
    }

    private static volatile IInstant sInstance;

    /**
     * Double-checked lazy init: the volatile field lets the unsynchronized fast path see a fully
     * built instance. If createInstant returns null the field stays null, so every later call
     * retries creation under the lock.
     */
    private static IInstant getInstance() {
        if (sInstance != null) {
            return sInstance;
        }

        synchronized (InstantTool.class) {
            if (sInstance == null) {
                sInstance = createInstant();
            }
        }
        return sInstance;
    }

    /**
     * 优先使用新版SDK，不可用时回退到旧版SDK
     */
    private static IInstant createInstant() {
        // Catching Throwable, not Exception, is what makes the fallback work. A missing SDK class
        // surfaces as NoClassDefFoundError, an Error that a catch of Exception would let escape.
        IInstant instant = null;
        try {
            // Instant here is the new com.oplus router. Touching it first forces its class to
            // load, so an absent SDK fails before OplusInstantImpl is constructed.
            LogTool.i(TAG, "getInstantInstance sdkVersion:" + Instant.getSDKVersion());
            instant = new OplusInstantImpl();
        } catch (Throwable e) {

        }

        // Reached only when the new SDK could not be loaded. If the old SDK is also absent, null
        // is returned.
        if(instant == null){
            try {
                // The fully qualified name selects the old com.nearme router. Its getSDKVersion
                // call acts as the load probe for that SDK.
                LogTool.i(TAG, "getInstantInstance sdkVersion:" + com.nearme.instant.router.Instant.getSDKVersion());
                instant = new NearMeInstantImpl();
            } catch (Throwable e) {

            }
        }
        return  instant;
    }
}
