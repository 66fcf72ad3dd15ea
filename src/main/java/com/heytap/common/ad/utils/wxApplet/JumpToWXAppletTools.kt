/*
 * Launches a WeChat mini program through the WeChat OpenSDK, and logs the launch responses it is
 * handed. jumpToApplet builds an API handle and registers the shared app id. It then checks that
 * WeChat is installed and that both the id and the path are non-empty, and only then sends a
 * launch request. If either check fails it shows an error toast instead.
 * processLaunchWxMiniProgram takes any SDK response and logs only mini-program launch responses.
 */
package com.heytap.common.ad.utils.wxApplet

import android.content.Context
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.common.ad.constants.ConstantKeys
import com.heytap.common.utils.toast.ToastEx
import com.heytap.yoli.component.utils.ResourceUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object JumpToWXAppletTools {
    private const val TAG = "JumpToWXAppletTools"

    /**
     * 跳转视频微信小程序
     *
     * @param userName 微信小程序原始ID
     * @param path     小程序页面路径
     */
    @JvmStatic
    fun jumpToApplet(userName: String?, path: String?, context: Context? = null) {
        // With no context given it uses the app-wide context; a supplied context is narrowed to
        // its application context.
        val applicationContext = if (context == null) AppContextHolder.getInstance().getContext() else context.applicationContext
        val api = WXAPIFactory.createWXAPI(applicationContext, ConstantKeys.SHARE_APP_ID)
        // Registration with the same id comes before the installed check and any request.
        api.registerApp(ConstantKeys.SHARE_APP_ID)
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "is device install weChat: ${api.isWXAppInstalled}")
            YoliLog.debug(
                TAG,
                "video jump to weChat applet info == { \n ID: $userName \n PATH: $path \n }"
            )
        }
        // A missing WeChat and an empty id or path end the same way: one install-error toast and
        // no request sent.
        if (!api.isWXAppInstalled || !checkAppletInfo(userName, path)) {
            ToastEx.makeText(AppContextHolder.getInstance().getContext(), ResourceUtils.getString(R.string.weixin_install_error)).show()
            return
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName // 填小程序原始id
        req.path = path   // 拉起的小程序页面路径
        api.sendReq(req)
    }


    @JvmStatic
    fun processLaunchWxMiniProgram(resp: BaseResp) {
        if (resp is WXLaunchMiniProgram.Resp) {
            val text = String.format("openid=%s\nextMsg=%s\nerrStr=%s", resp.openId, resp.extMsg, resp.errStr)
            YoliLog.debug(TAG, "processLaunchWxMiniProgram：the text is $text")
        }
    }

    /**
     * 检查小程序是否为空
     */
    private fun checkAppletInfo(appletId: String?, appletPath: String?): Boolean {
        // Null and empty count alike, so ("id", "") and (null, "p") both give false.
        return !(appletId.isNullOrEmpty() || appletPath.isNullOrEmpty())
    }
}
