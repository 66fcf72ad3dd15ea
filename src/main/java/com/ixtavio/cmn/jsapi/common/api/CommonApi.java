/*
 * Exposes JS-callable APIs under the OposCommon category: clipboard copy, toast, network type,
 * installed-package check, deep-link launch, a per-instance visit id, and device and app info.
 * Methods ending in a JsCallback parameter report through it, while openDeepLinkSync and
 * getVisitIdSync return their values directly. UI work is posted to a main-looper Handler, so
 * those calls report success once the work is queued, before it runs. Failures in the info lookups
 * are returned through the callback as an inner-exception result carrying the message.
 */
package com.ixtavio.cmn.jsapi.common.api;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixtavio.cmn.an.dvcinfo.OSBuildTool;
import com.ixtavio.cmn.an.dvcinfo.OSPropertyTool;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.syssvc.conn.ConnMgrTool;
import com.ixtavio.cmn.an.syssvc.pkg.PkgMgrTool;
import com.ixtavio.cmn.biz.ext.BrandTool;
import com.ixtavio.cmn.biz.interaction.InteractionTools;
import com.ixtavio.cmn.jsapi.api.JsCallback;
import com.ixtavio.cmn.jsapi.api.annotation.JsApi;
import com.ixtavio.cmn.jsapi.api.annotation.JsApiCategory;
import com.ixtavio.cmn.jsapi.api.utils.JsApiUtils;
import com.ixtavio.cmn.jsapi.common.apiimpl.utils.ColorOsConstants;
import com.ixtavio.cmn.jsapi.common.apiimpl.utils.DeviceIdProvider;
import com.ixtavio.cmn.third.id.IdTool;
import com.ixtavio.cmn.third.id.ImeiTool;

import java.util.UUID;

import org.json.JSONObject;

/**
 * description: 通用接口
 */
@JsApiCategory(category = "OposCommon")
public class CommonApi {
    private static final String TAG = "CommonApi";
    /**
     * Application context, used for every system lookup, toast and clipboard access.
     */
    private Context mContext;
    /**
     * Volatile so that a visit id set by one thread is seen by later calls on other threads.
     */
    private volatile String mVisitId;
    private Handler mMainLoopHandler;

    public CommonApi(Context context) {
        mContext = context.getApplicationContext();
        // Handler on the supplied context's main looper; toasts and clipboard writes are posted
        // here.
        mMainLoopHandler = new Handler(context.getMainLooper());
    }

    /*
     * 在主线程中弹 toast
     */
    private boolean showToast(final String toastStr) {
        // Null or empty text is rejected with false, and nothing is posted.
        if (!TextUtils.isEmpty(toastStr)) {
            mMainLoopHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, toastStr, Toast.LENGTH_SHORT).show();
                }
            });
            // True means the toast is queued, not that it has been shown.
            return true;
        } else {
            return false;
        }
    }

    /*
     * 在主线程中复制
     */
    private boolean copyText(final String text) {
        if (!TextUtils.isEmpty(text)) {
            mMainLoopHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("opos_jsapi_copy_content", text);
                        // Failures inside the posted task, such as a null ClipboardManager, are
                        // only logged, because the caller has already got true.
                        clipboardManager.setPrimaryClip(mClipData);
                    } catch (Exception e) {
                        LogTool.w(TAG, "copyText", e);
                    }
                }
            });
            return true;
        } else {
            return false;
        }
    }

    /**
     * api: 功能描述:复制内容
     *
     * @param callback JsApi.CallBack 要响应的 callback
     */
    @JsApi(name = "copyText")
    public void copyText(String text, JsCallback callback) {
        // The callback receives the boolean as data: true once the copy is queued, false for empty
        // text or an exception while posting.
        boolean result = false;
        try {
            result = copyText(text);
        } catch (Exception e) {
            LogTool.w(TAG, "copyText", e);
        }
        callback.callSucc("", result);
    }

    /**
     * api: 功能描述:toast
     *
     * @param callback JsApi.CallBack 要响应的 callback
     */
    @JsApi(name = "toast")
    public void toast(String text, JsCallback callback) {
        // Same pattern as copyText: false for empty text, true once the toast is queued.
        boolean result = false;
        try {
            result = showToast(text);
        } catch (Exception e) {
            LogTool.w(TAG, "toast", e);
        }
        callback.callSucc("", result);
    }

    /**
     * api: 功能描述:getNetwork
     *
     * @param callback JsApi.CallBack 要响应的 callback
     */
    @JsApi(name = "getNetwork")
    public void getNetwork(JsCallback callback) {
        try {
            // The network value from ConnMgrTool is passed as it is; any exception becomes an
            // inner-exception result.
            callback.callSucc("", ConnMgrTool.getNetEnv(mContext));
        } catch (Exception e) {
            callback.call(JsApiUtils.createInnerExceptionReturn(e.getMessage()));
        }
    }

    /**
     * api: 功能描述:isInstalled 是否安装 app
     *
     * @param callback JsApi.CallBack 要响应的 callback
     */
    @JsApi(name = "isInstalled")
    public void isInstalled(String pkgName, JsCallback callback) {
        try {
            // Exceptions from the package lookup become an inner-exception result instead of a
            // boolean.
            callback.callSucc("", PkgMgrTool.hasPkgInstalled(mContext, pkgName));
        } catch (Exception e) {
            callback.call(JsApiUtils.createInnerExceptionReturn(e.getMessage()));
        }
    }

    /**
     * api: 功能描述:openDeepLinkSync
     *
     * @return int 成功为1，否则为0
     */
    @JsApi(name = "openDeepLinkSync")
    public int openDeepLinkSync(String deepStr) {
        // This method has no JsCallback parameter, so the scanner registers it as synchronous and
        // the JS side gets the int directly.
        boolean result = false;
        try {
            result = InteractionTools.executeDeepLink(mContext, deepStr);
        } catch (Exception e) {
            LogTool.w(TAG, "openDeepLinkSync", e);
        }
        return result ? 1 : 0;
    }

    /**
     * api: 功能描述:getVisitIdSync
     *
     * @return String visitId
     */
    @JsApi(name = "getVisitIdSync")
    public String getVisitIdSync() {
        try {
            // The id is created on the first call and then reused for the life of this instance: a
            // random UUID, a hyphen, then the current epoch milliseconds.
            if (TextUtils.isEmpty(mVisitId)) {
                mVisitId = UUID.randomUUID().toString() + "-" + System.currentTimeMillis();
            }
            return mVisitId;
        } catch (Exception e) {
        }
        // Reached only if building the id throws.
        return "";
    }

    /**
     * api: 功能描述:获取应用和设备信息
     *
     * @param callback JsApi.CallBack 要响应的 callback
     */
    @JsApi(name = "getAppAndDeviceInfo")
    public void getAppAndDeviceInfo(JsCallback callback) {
        try {
            JSONObject jo = new JSONObject();
            // In tourist mode, ouid and imei are sent as empty strings, while every other field is
            // still filled.
            if (!LogTool.getTouristModeSwitch(mContext)) {
                jo.put("ouid", IdTool.getOUID(mContext));
                jo.put("imei", ImeiTool.getImei(mContext));
            } else {
                jo.put("ouid", "");
                jo.put("imei", "");
            }
            jo.put("duid", IdTool.getDUID(mContext));
            jo.put("localId", ImeiTool.getLocalId(mContext));
            jo.put("mobileName", OSBuildTool.getModel());
            jo.put(ColorOsConstants.colorOsVersionKey, OSPropertyTool.getCOSVerName());
            jo.put("mobileRomVersion", OSBuildTool.getDisplay());
            jo.put("androidReleaseVersion", OSBuildTool.getAnVerName());
            jo.put("appVersionName", PkgMgrTool.getAppVerName(mContext, mContext.getPackageName()));
            jo.put("appPkgName", mContext.getPackageName());
            jo.put("networkType", ConnMgrTool.getNetEnv(mContext));
            jo.put("brand", BrandTool.getBrand(mContext));
            callback.callSucc("", jo);
        } catch (Exception e) {
            // Any exception, including a JSONException from put, drops the partial object and
            // reports only the message.
            callback.call(JsApiUtils.createInnerExceptionReturn(e.getMessage()));
        }
    }

    /**
     * api: 功能描述:获取通用基础信息
     *
     * @param callback JsApi.CallBack 要响应的 callback
     */
    @JsApi(name = "getCommonAppAndDeviceInfo")
    public void getCommonAppAndDeviceInfo(JsCallback callback) {
        try {
            JSONObject jo = new JSONObject();
            // Unlike getAppAndDeviceInfo, this sends a DeviceIdProvider id as uuid and no ouid,
            // imei, duid or localId, with no tourist-mode check.
            jo.put("uuid", DeviceIdProvider.getDeviceId(mContext));
            jo.put("mobileName", OSBuildTool.getModel());
            jo.put(ColorOsConstants.colorOsVersionKey, OSPropertyTool.getCOSVerName());
            jo.put("mobileRomVersion", OSBuildTool.getDisplay());
            jo.put("androidReleaseVersion", OSBuildTool.getAnVerName());
            jo.put("appVersionName", PkgMgrTool.getAppVerName(mContext, mContext.getPackageName()));
            jo.put("appPkgName", mContext.getPackageName());
            jo.put("networkType", ConnMgrTool.getNetEnv(mContext));
            jo.put("brand", BrandTool.getBrand(mContext));
            callback.callSucc("", jo);
        } catch (Exception e) {
            callback.call(JsApiUtils.createInnerExceptionReturn(e.getMessage()));
        }
    }

}
