package com.ixtavio.cmn.tp.wx.api;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.cmn.an.logan.LogTool;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat helpers of the SDK, through the WeChat open SDK: whether WeChat can open mini programs,
 * and opening one.
 */
public final class WxTools {

    private static final String TAG = "WxTools";

    private WxTools() {
    }

    /**
     * True when WeChat is installed and new enough to launch mini programs.
     */
    public static boolean isSupportMiniProgram(Context context) {
        if (context == null) {
            return false;
        }
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(context, null);
            return api.isWXAppInstalled()
                    && api.getWXAppSupportAPI() >= Build.LAUNCH_MINIPROGRAM_SUPPORTED_SDK_INT;
        } catch (Throwable e) {
            LogTool.w(TAG, "isSupportMiniProgram", e);
            return false;
        }
    }

    /**
     * Asks WeChat to open the mini program (its release version); true when the request was
     * handed to WeChat.
     */
    public static boolean openMiniProgram(Context context, MiniProgramParams params) {
        if (context == null || params == null || TextUtils.isEmpty(params.getAppId())
                || TextUtils.isEmpty(params.getMiniProgramId())) {
            LogTool.w(TAG, "openMiniProgram: missing params " + params);
            return false;
        }
        if (!isSupportMiniProgram(context)) {
            LogTool.i(TAG, "openMiniProgram: WeChat cannot open mini programs");
            return false;
        }
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(context, params.getAppId());
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = params.getMiniProgramId();
            req.path = params.getMiniProgramPath();
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            return api.sendReq(req);
        } catch (Throwable e) {
            LogTool.w(TAG, "openMiniProgram", e);
            return false;
        }
    }
}
