/*
 * Static helpers around the WeChat OpenSDK. One reports a fixed SDK version number, and one asks
 * the installed WeChat app for its supported API level. The third uses that level as a gate before
 * it sends an open-business-view request carrying extra info. Every method catches any Throwable,
 * logs through LogTool, and turns the failure into a 0 or false result.
 */
package com.ixtavio.ca.share.api;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.cmn.an.logan.LogTool;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信相关工具
 */
public class WxUtilities {

    private static final String TAG = "WxUtilities";

    /**
     * 获取微信开放平台SDK版本
     *
     * @return SDK版本
     */
    public static int getOpenSdkVersion() {
        try {
            // The version is a fixed constant, not read from the SDK. The 0 in the catch branch is
            // reached only if logging throws.
            int version = 637928960;
            LogTool.i(TAG, "getOpenSdkVersion: version = " + version);
            return version;
        } catch (Throwable throwable) {
            return 0;
        }
    }

    /**
     * 跳转到微信原生页
     *
     * @param context 上下文
     * @param appId   微信appId
     * @param extInfo 扩展信息
     * @return 是否跳转成功
     */
    public static boolean startWxNativePage(Context context, String appId, String extInfo) {
        try {
            // All three arguments are required. A null context or an empty appId or extInfo
            // returns false before any SDK api object is created.
            if (context == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(extInfo)) {
                LogTool.i(TAG, "startWxNativePage:  illegalArgument context = " + context + ", appId = " + appId + ", extInfo = " + extInfo);
                return false;
            }
            final IWXAPI api = WXAPIFactory.createWXAPI(context, appId, false);
            final int wxAppSupportAPI = api.getWXAppSupportAPI();
            // A supported API level of 0 is treated as no usable WeChat app, so no request is
            // sent.
            if (wxAppSupportAPI == 0) {
                LogTool.i(TAG, "startWxNativePage:  wxAppSupportAPI is 0, appId = " + appId + ", extInfo = " + extInfo);
                return false;
            }
            WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
            req.businessType = "nativeOpenAdCanvas";
            req.extInfo = extInfo;
            final boolean result = api.sendReq(req);
            LogTool.i(TAG, "startWxNativePage: result = " + result + ", wxAppSupportAPI = " + wxAppSupportAPI + ", appId = " + appId + ", extInfo = " + extInfo);
            return result;
        } catch (Throwable throwable) {
            LogTool.d(TAG, "startWxNativePage: ", throwable);
        }
        return false;
    }

    /**
     * 获取当前用户手机上已安装微信的OpenSdk版本
     *
     * @param context 上下文
     * @param appId   微信appId
     * @return 版本
     */
    public static int getWXAppSupportAPI(Context context, String appId) {
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(context, appId, false);
            // Returns 0 when the api object cannot be created or queried. That is the same value
            // startWxNativePage treats as unsupported.
            int wxAppSupportAPI = api.getWXAppSupportAPI();
            LogTool.i(TAG, "getWXAppSupportAPI: version = " + wxAppSupportAPI);
            return wxAppSupportAPI;
        } catch (Throwable throwable) {
            LogTool.d(TAG, "startWxNativePage: ", throwable);
        }
        return 0;
    }

}
