/*
 * Static helpers around the ad SDK: initialising it, tracking whether init succeeded, issuing
 * bidding tokens, unwrapping SDK ads from UniqueAd wrappers, and setting privacy and
 * recommendation options. init(Context, TTAdFeature) returns early if init already succeeded or is
 * disabled. Otherwise it uses the config from setTTAdConfig, or a default built from the feature,
 * and passes it to init(Context, TTAdConfig). That overload tries init plus start first and falls
 * back to a reflective three-argument init; on success it preloads tokens through
 * TokenCacheManager. State lives in static fields, and SDK calls are wrapped in catch-Throwable
 * blocks that degrade to null, false or a log line.
 */
package com.ixtavio.ca.ttad.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.ttad.TTAdFeatureFeedUiAdapter;
import com.ixtavio.ca.ttad.TTFeedAdImpl;
import com.ixtavio.ca.ttad.TTRewardVideoAdImpl;
import com.ixtavio.ca.ttad.TokenCacheManager;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.third.id.IdTool;
import com.ixtavio.feed.api.ad.UniqueAd;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * get TTAd SDK Utils
 */
public class TTAdUtilities {
    private static final String TAG = "TTAdUtilities";
    /**
     * When set, init uses this config instead of building the default one.
     */
    private static TTAdConfig sTTAdConfig;
    /**
     * Latched: once true it is never queried again or reset, so later SDK state changes are not
     * seen.
     */
    private static boolean sIsInitSuccess;

    /**
     * Mirrors the last value successfully pushed to the SDK and starts as true, matching the SDK
     * default.
     */
    private static boolean sAllowPersonalRecommend = true;

    /**
     * Cached parsed SDK version. A value of 0 means it was not parsed yet or parsing failed, so
     * getSdkVersionInt retries on the next call.
     */
    private static int mSdkVersionInt;
    private static boolean sInitEnable = true;


    /**
     * Create dafault ttad config
     */
    @Nullable
    public static TTAdConfig.Builder createDefaultTTAdConfigBuilder(@NonNull Context context,
                                                                    @NonNull TTAdFeature ttFeature) {
        // Returns a builder rather than a config, so callers can adjust it before building. Any
        // Throwable, for example from Providers or missing SDK classes, yields null; init(Context,
        // TTAdFeature) then logs and returns.
        try {
            Providers providers = Providers.getInstance(context);
            return new TTAdConfig.Builder()
                    .appId(ttFeature.getTTAppId())
                    .titleBarTheme(0)
                    .allowShowNotify(true)
                    .directDownloadNetworkType(4)
                    .supportMultiProcess(false)
                    .debug(providers.isEnableDebug())
                    .customController(new CustomController(context));
        } catch (Throwable e) {
        }
        return null;
    }

    @Nullable
    public static String generateBiddingToken(String codeId) {
        return generateBiddingToken(codeId, 5);
    }

    private static int getSdkVersionInt() {
        try {
            if (mSdkVersionInt <= 0) {
                mSdkVersionInt = Integer.parseInt(TTAdSdk.getAdManager().getSDKVersion().replace(".", ""));
            }
        } catch (Throwable t) {

        }
        LogTool.i(TAG, "getSdkVersionInt: " + mSdkVersionInt);
        return mSdkVersionInt;
    }

    @Nullable
    public static TTFeedAd getTTFeedAd(@Nullable UniqueAd uniqueAd) {
        if (uniqueAd instanceof TTFeedAdImpl) {
            return ((TTFeedAdImpl) uniqueAd).getTTFeedAd();
        }
        return null;
    }

    @Nullable
    public static TTRewardVideoAd getTTRewardVideoAd(@Nullable UniqueAd uniqueAd) {
        if (uniqueAd instanceof TTRewardVideoAdImpl) {
            return ((TTRewardVideoAdImpl) uniqueAd).getRewardVideoAd();
        }
        return null;
    }

    private static String getSdkVersion() {
        String sdkVersion;
        try {
            sdkVersion = TTAdSdk.getAdManager().getSDKVersion();
        } catch (Throwable e) {
            sdkVersion = "UNKNOWN";
        }
        return sdkVersion;
    }

    private static boolean initV52xx(@NonNull Context context, @NonNull TTAdConfig ttAdConfig,
                                     @NonNull final TTAdSdk.InitCallback callback) {
        // Looks up the three-argument init by reflection; if that method is absent, getMethod
        // throws and this returns false. A true result only means the call returned, because the
        // outcome arrives through the callback.
        try {
            String inspClzName = TTAdSdk.INITIALIZER_CLASS_NAME;
            TTAdSdk.class.getMethod("init", Context.class, TTAdConfig.class, TTAdSdk.InitCallback.class)
                    .invoke(null, context, ttAdConfig, new TTAdSdk.InitCallback() {

                        @Override
                        public void fail(int i, String s) {
                            callback.fail(i, s);
                        }

                        @Override
                        public void success() {
                            callback.success();
                        }
                    });
            LogTool.i(TAG, "init ttsdk initV52xx");
            return true;
        } catch (Throwable e) {
            LogTool.i(TAG, "init ttsdk initV52xx error:" + e);
        }
        return false;
    }

    private static boolean initV58xx(@NonNull Context context, @NonNull TTAdConfig ttAdConfig,
                                     @NonNull final TTAdSdk.InitCallback callback) {
        // A true result means init and start both returned without throwing; success or failure is
        // reported later through the callback. A throw makes the caller fall back to initV52xx.
        try {
            TTAdSdk.init(context, ttAdConfig);
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    callback.success();
                }

                @Override
                public void fail(int code, String msg) {
                    callback.fail(code, msg);
                }
            });
            LogTool.i(TAG, "init ttsdk initV58xx");
            return true;
        } catch (Throwable e) {
            LogTool.i(TAG, "init ttsdk initV58xx error:" + e);
        }
        return false;
    }

    public static boolean isTTAdExist() {
        // Evaluating TTAdSdk.class loads the class, so an absent SDK library throws a linkage
        // error here that is caught and reported as false.
        try {
            LogTool.i(TAG, "isTTAdExist: " + TTAdSdk.class);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean isTTAdInitSuccess() {
        return isTTAdInitSuccess(false);
    }

    /**
     * The print flag only controls logging of exceptions; a false result is logged on every call
     * regardless of the flag.
     */
    private static boolean isTTAdInitSuccess(boolean print) {
        try {
            if (!sIsInitSuccess) {
                sIsInitSuccess = TTAdSdk.isInitSuccess();
            }
            if(!sIsInitSuccess){
                LogTool.i(TAG, "isTTAdInitSuccess: !isTTAdInitSuccess");
            }
            return sIsInitSuccess;
        } catch (Throwable e) {
            if (print)
                LogTool.i(TAG, "isTTAdInitSuccess: " + e);
        }
        return false;
    }

    public static void preloadToken(@NonNull TTAdFeature ttFeature) {
        // Safe to call before init or with no preload array: preload ignores a null array and
        // returns before SDK init has succeeded.
        LogTool.i(TAG, "preloadToken: ttFeature = " + ttFeature);
        TokenCacheManager.getInstance().preload(ttFeature.getPreloadTTServerBidding());
    }

    /**
     * 穿山甲默认允许
     */
    public static void setAllowPersonalRecommend(Context context, boolean allow) {
        // A call matching the last pushed value is a no-op; for example, passing true first does
        // nothing because the field starts true. The field is updated only after updateAdConfig
        // returns, so a failed update is retried on the next call.
        if (allow == sAllowPersonalRecommend) return;
        try {
            TTAdConfig.Builder dataBuilder = new TTAdConfig.Builder();
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("name", "personal_ads_type"); // 个性化推荐广告
            object.put("value", allow ? "1" : "0"); // 1:个性化广告,0:非个性化广告
            array.put(object);
            // The setting is sent as a JSON array string holding one name/value object.
            dataBuilder.data(array.toString());
            TTAdSdk.updateAdConfig(dataBuilder.build());
            sAllowPersonalRecommend = allow;
            LogTool.i(TAG, "setAllowPersonalRecommend: context = " + context + ", allowPersonalRecommend = " + allow);
        } catch (Throwable e) {
            LogTool.i(TAG, "setAllowPersonalRecommend: " + e);
        }
    }

    /**
     * 设置穿山甲feed自定义的不喜欢dialog
     */
    public static void setDislikeDialog(@NonNull UniqueAd uniqueAd, final DislikeDialogCreator dislikeDialogCreator) {
        // create() is called only for TTFeedAdImpl ads; a null creator clears any dialog set
        // earlier.
        if (uniqueAd instanceof TTFeedAdImpl) {
            ((TTFeedAdImpl) uniqueAd).setDislikeDialog(dislikeDialogCreator != null ? dislikeDialogCreator.create() : null);
        }
    }

    /**
     * Defers building the dialog so that one is constructed only when the ad can use it.
     */
    public static abstract class DislikeDialogCreator {
        public abstract DislikeDialog create();
    }

    /**
     * Affects only later calls to init(Context, TTAdFeature); the TTAdConfig overload does not
     * check it.
     */
    public static void setInitEnable(boolean enable) {
        LogTool.i(TAG, "setInitEnable: " + enable);
        sInitEnable = enable;
    }

    /**
     * Passing null restores the default builder path in init.
     */
    public static void setTTAdConfig(@Nullable TTAdConfig ttAdConfig) {
        LogTool.i(TAG, "setTTAdConfig: " + ttAdConfig);
        sTTAdConfig = ttAdConfig;
    }

    /**
     * return bidding token
     */
    @Nullable
    public static String generateBiddingToken(String codeId, int type) {
        // Makes the same SDK request as TokenCacheManager but bypasses its token cache.
        try {
            LogTool.i(TAG, "generateBiddingToken: codeId = " + codeId + ", type = " + type);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId).build();
            return TTAdSdk.getAdManager().getBiddingToken(adSlot, false, type);
        } catch (Throwable e) {
            LogTool.i(TAG, "getBiddingToken: " + FeedUtilities.getExceptionMessage(e));
        }
        return null;
    }

    /**
     * 实现穿山甲CustomController，控制部分隐私信息的获取
     */
    public static class CustomController extends TTCustomController {
        /**
         * Holds the application context, so the controller does not keep an Activity alive inside
         * the SDK config. Every permission check returns false and the IMEI is null; only the OAID
         * is supplied.
         */
        private final Context mContext;

        public CustomController(@NonNull Context context) {
            mContext = context.getApplicationContext();
        }

        @Override
        public boolean isCanUseLocation() {
            return false;
        }

        @Override
        public boolean isCanUsePhoneState() {
            return false;
        }

        @Override
        public boolean isCanUseWifiState() {
            return false;
        }


        @Override
        public String getDevOaid() {
            // oaid传递
            return IdTool.getOUID(mContext);
        }

        @Override
        public boolean isCanUseWriteExternal() {
            return false;
        }


        @Override
        public String getDevImei() {
            return null;
        }

        @Override
        public boolean isCanUseAndroidId() {
            return false;
        }

        @Override
        public boolean isCanUsePermissionRecordAudio() {
            return false;
        }

        @Override
        public boolean alist() {
            return false;
        }
    }


    public static boolean supportTakeOverDownload() {
        // SDK 版本 6.2.2.6 及以上
        return getSdkVersionInt() >= 6226;
    }

    public static void init(@NonNull Context context, @NonNull TTAdFeature ttFeature) {
        // The success check comes first, so calls after a successful init return before the
        // sInitEnable check.
        if (isTTAdInitSuccess(true)) {
            return;
        }
        if (!sInitEnable) {
            LogTool.i(TAG, "init: !sInitEnable");
            return;
        }
        LogTool.i(TAG, "init: ttFeature = " + ttFeature);
        try {
            TTAdConfig ttAdConfig = sTTAdConfig;
            if (ttAdConfig == null) {
                TTAdConfig.Builder builder = createDefaultTTAdConfigBuilder(context, ttFeature);
                if (builder != null)
                    ttAdConfig = builder.build();
            }
            if (ttAdConfig == null) {
                LogTool.w(TAG, "init: ttAdConfig == null");
                return;
            }
            // Any Throwable from building the config or starting init is logged, not rethrown.
            init(context, ttAdConfig);
        } catch (Throwable e) {
            LogTool.i(TAG, "init: " + e);
        }
    }

    public static void init(@NonNull final Context context, @NonNull TTAdConfig ttAdConfig) {
        // This overload checks neither prior success nor sInitEnable. On success, the callback
        // reads the feature through TTAdFeatureFeedUiAdapter and preloads its tokens.
        try {
            LogTool.i(TAG, "init ttsdk begin: " + ttAdConfig);
            TTAdSdk.InitCallback callback = new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    LogTool.i(TAG, "init ttsdk success: sdkVersion = " + getSdkVersion());
                    TTAdFeature ttFeature = TTAdFeatureFeedUiAdapter.getTTFeature(context);
                    if (ttFeature != null)
                        preloadToken(ttFeature);
                }

                @Override
                public void fail(int code, String msg) {
                    LogTool.i(TAG, "init ttsdk fail: " + " code = " + code + ", msg = " + msg + ", sdkVersion = " + getSdkVersion());
                }
            };

            // The init plus start API is tried first; initV52xx runs only when initV58xx threw.
            boolean initFlag = initV58xx(context, ttAdConfig, callback);

            if (!initFlag) { // 兼容5.2.x的sdk版本
                initFlag = initV52xx(context, ttAdConfig, callback);
            }
            LogTool.i(TAG, "init ttsdk: " + initFlag);
        } catch (Throwable e) {
            LogTool.w(TAG, "init ttsdk error: " + e);
        }
    }

}
