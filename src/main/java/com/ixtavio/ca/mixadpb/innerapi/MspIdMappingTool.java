/*
 * Fetches an identifier from the ID-mapping SDK and caches it in a static field and in preferences
 * under "msp_transparent". Call init first: it stores the error listener, loads the saved value,
 * then initializes the SDK on the computation pool. A successful init asks for the SDK version,
 * and only a version of 100 or more leads on to the data query. The query callback hands any new
 * non-empty value to updateMspTransparentCache. getMspTransparent returns whatever is cached now
 * and, when that is empty, starts a fresh query whose result shows up only on a later call.
 */
package com.ixtavio.ca.mixadpb.innerapi;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.mspsdk.idmapping.IdMappingSdk;
import com.heytap.mspsdk.listener.a_2;
import com.heytap.mspsdk.listener.b_2;
import com.ixtavio.ca.basetools.PreferenceUtilities;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;

import java.util.HashMap;
import java.util.Map;

/**
 * @Desc ID-MAPPING 工具类
 */
public class MspIdMappingTool {

    private static final String TAG = "MspIdMappingTool";

    //type
    private static final String ID_MAPPING_KEY_TYPE = "type";
    //ouid_mapping
    private static final String ID_MAPPING_TYPE_OUID = "ouid_mapping";
    //不需要上报ouid出错的code
    private static final int NON_REPORT_ERROR_CODES = 4010;
    //msp透传id缓存
    private static String sMspTransparent;
    //数据监听回调
    private static IMspResultListener sListener;

    public static String getMspTransparent(Context context) {
        // This does not wait for the query, which runs asynchronously, so a call that finds the
        // cache empty still returns null or empty here.
        if (TextUtils.isEmpty(sMspTransparent)) {
            queryMspIdMappingData(context);
        }
        return sMspTransparent;
    }

    /**
     * init sdk
     *
     * @param iMspResultListener ( callback)
     */
    public static void init(Context context, IMspResultListener iMspResultListener) {
        // Once a value is cached, init does nothing, so a later call neither re-runs the SDK setup
        // nor replaces the listener already stored.
        if (!TextUtils.isEmpty(sMspTransparent)) {
            return;
        }
        sListener = iMspResultListener;
        // Seeds the memory cache from preferences so getMspTransparent can answer before the SDK
        // calls back; it stays null when nothing was saved.
        sMspTransparent = PreferenceUtilities.getString(context, "msp_transparent", null);
        ThreadPoolTool.computation().execute(new Runnable() {
            @Override
            public void run() {
                // Throwables from the SDK call are caught and logged so they never escape the pool
                // thread; the error listener is not told in this case.
                try {
                    IdMappingSdk.init(context, createInitResultListener(context), false);
                } catch (Throwable throwable) {
                    LogTool.w(TAG, "init error", throwable);
                }
            }
        });
    }

    private static void queryMspIdMappingData(Context context) {
        // A null context makes this silently do nothing; otherwise the request asks for the
        // "ouid_mapping" type.
        if (context == null) {
            return;
        }
        final Map<String, String> params = new HashMap<>();
        params.put(ID_MAPPING_KEY_TYPE, ID_MAPPING_TYPE_OUID);
        ThreadPoolTool.computation().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    IdMappingSdk.getData(context, params, createQueryResultListener(context), false);
                } catch (Throwable throwable) {
                    LogTool.w(TAG, "queryMspIdMappingData error", throwable);
                }
            }
        });
    }

    private static a_2 createInitResultListener(final Context context) {
        return new a_2() {
            @Override
            public void onResult(b_2 result) {
                try {
                    // A missing result or any a() other than 0 is reported under step
                    // "initIdMapping", and the version check and query are skipped.
                    if (result == null || result.a() != 0) {
                        reportIdMappingError(result, "initIdMapping");
                        LogTool.w(TAG, "init id-mapping error: result = " + result);
                        return;
                    }
                    LogTool.d(TAG, "initIdMapping success: " + result);
                    checkMspCoreVerAndQuery(context);
                } catch (Throwable throwable) {
                    LogTool.w(TAG, "onInitResult error", throwable);
                }
            }
        };
    }

    private static a_2 createQueryResultListener(final Context context) {
        return new a_2() {
            @Override
            public void onResult(b_2 result) {
                // Stays null on failure or exception, and updateMspTransparentCache ignores null,
                // so a failed query leaves the cached value as it was.
                String mspTransparent = null;
                try {
                    Map map;
                    // map is assigned inside the condition, so the lookup below runs only after
                    // a() was 0 and b() gave a non-null map.
                    if (result == null || result.a() != 0 || (map = result.b()) == null) {
                        reportIdMappingError(result, "queryIdMapping");//上报错误
                        LogTool.i(TAG, "queryMspIdMappingData: getData failed: " + result);
                        return;
                    }
                    // A non-String value makes this cast throw; the catch logs it and the cache is
                    // left unchanged.
                    mspTransparent = (String) map.get(ID_MAPPING_TYPE_OUID);
                    LogTool.d(TAG, "queryMspIdMappingData: getData success, mspTransparent = " + mspTransparent);
                } catch (Throwable throwable) {
                    LogTool.w(TAG, "queryMspIdMappingData error", throwable);
                }
                updateMspTransparentCache(context, mspTransparent);
            }
        };
    }

    /**
     * ID-MAPPING错误信息上报
     *
     * @param result 结果
     * @param step   步骤
     */
    private static void reportIdMappingError(b_2 result, String step) {
        // Errors go nowhere until init has stored a listener. A null result reaches the listener
        // as code -1 with "result is null". A result whose a() equals NON_REPORT_ERROR_CODES is
        // dropped entirely, and any other result passes a() and c() on with the step name.
        if (sListener == null) {
            return;
        }
        int errorCode = -1;
        String msg = "result is null";
        if (result != null) {
            errorCode = result.a();
            if (errorCode == NON_REPORT_ERROR_CODES) {//不统计的code
                return;
            }
            msg = result.c();
        }
        sListener.onIdMappingError(errorCode, msg, step);
    }

    /**
     * 更新 ouid_mapping 缓存
     *
     * @param mspTransparent 获取到的ouid_mapping
     */
    private static synchronized void updateMspTransparentCache(Context context, String mspTransparent) {
        // synchronized so concurrent callbacks update the field and preferences one at a time.
        // Empty values and values equal to the cache return early, so preferences are written only
        // on a real change: with cache "x", an incoming "x" writes nothing while an incoming "y"
        // updates both.
        if (TextUtils.isEmpty(mspTransparent) ||
                TextUtils.equals(sMspTransparent, mspTransparent)) {
            return;
        }
        sMspTransparent = mspTransparent;
        PreferenceUtilities.putString(context, "msp_transparent", mspTransparent);
        LogTool.d(TAG, "updateMspTransparentCache: ouid_mapping = " + mspTransparent);
    }

    /**
     * 获取 getMSPVersionCode，然后根据版本号再走查询 ouid_mapping
     */
    private static void checkMspCoreVerAndQuery(final Context context) {
        // Called from inside the init callback's try block, so an exception thrown here is caught
        // and logged there.
        IdMappingSdk.getVersionCode(context, new a_2() {
            @Override
            public void onResult(b_2 o) {
                String mspVer = null;
                try {
                    Map result;
                    // A missing result or map is reported under step "checkMspVer", still subject
                    // to the null and skip-code rules in reportIdMappingError.
                    if (o == null || (result = o.b()) == null) {
                        //上报错误(没有拿到 getMSPVersionCode 的结果)
                        reportIdMappingError(o, "checkMspVer");
                        LogTool.i(TAG, "getMSPVersionCode error: result = " + o);
                        return;
                    }
                    mspVer = (String) result.get("kit_version_code");
                } catch (Throwable e) {
                    LogTool.w(TAG, "checkMspCoreVersion error", e);
                }
                // A missing or empty "kit_version_code" ends the chain without reporting anything.
                if (TextUtils.isEmpty(mspVer)) {
                    return;
                }
                int coreVerCode = Integer.parseInt(mspVer);
                // The string is parsed as a decimal number: "99" stops here, while "100" goes on
                // to queryMspIdMappingData.
                if (coreVerCode < 100) {
                    //sdk 版本都不支持 ID-MAPPING
                    LogTool.i(TAG, "sdk version not support");
                    return;
                }
                //去获取数据
                queryMspIdMappingData(context);
            }
        }, false);
    }

    /**
     * Implemented by callers of init to receive failures; step is "initIdMapping", "checkMspVer"
     * or "queryIdMapping".
     */
    public interface IMspResultListener {

        void onIdMappingError(int errorCode, String msg, String step);
    }
}
