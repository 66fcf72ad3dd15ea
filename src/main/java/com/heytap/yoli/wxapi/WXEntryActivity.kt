/*
 * Receives results from the WeChat Open SDK after a share, login or mini-program launch. onCreate
 * finishes the activity at once, then creates an IWXAPI and hands it the launching intent.
 * onNewIntent forwards later intents the same way, and onDestroy detaches the API. The SDK then
 * calls onResp, which routes by response type. Successful shares set the share result and may
 * update a task record, failed logins show a toast, and mini-program returns go to
 * JumpToWXAppletTools.
 */
package com.heytap.yoli.wxapi

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.log4.YoliLog
import com.heytap.common.ad.utils.wxApplet.JumpToWXAppletTools
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.mid_kit.common.share.ShareKeys
import com.heytap.mid_kit.common.taskcenter.task.TaskRecordModel
import com.heytap.yoli.R
import com.heytap.yoli.utils.WxShareFinishChecker
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import pip2.ShareResultListener

class WXEntryActivity : Activity(), IWXAPIEventHandler, ShareResultListener {

    /**
     * Created in registerWxApi and cleared in onDestroy; while null, new intents are not
     * forwarded.
     */
    private var api: IWXAPI? = null

    companion object {
        private const val TAG: String = "WXEntryActivity"
    }

    @SuppressLint("CheckResult")
    private fun handleAuthResp(resp: BaseResp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // On success only the response class is checked; an unexpected class is logged and
            // nothing else happens.
            if (resp !is SendAuth.Resp) {
                YoliLog.error("$TAG", "unknown type1 $resp")
            }
        } else {
            // Every non-OK error code, whether a cancel or a failure, shows this same toast.
            ToastUtils.showToast(R.string.cancel_second)
        }
    }

    private fun registerWxApi() {
        // finish() only marks the activity to close, so the API is still created and the intent is
        // still handled below.
        finish()
        // The third argument is the SDK's signature-check flag, passed as false.
        api = WXAPIFactory.createWXAPI(this, ShareKeys.SHARE_APP_ID, false)
        api?.handleIntent(intent, this) // 解析微信发去信息
    }

    private fun handleShareResp(resp: BaseResp) {
        // Failed or cancelled shares leave the share result and task records untouched.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            val transaction = resp.transaction
            if (transaction != null) {
                // Only a share whose transaction contains "join" passes 20, "1" and 0 to
                // updateTaskRecord; a null transaction skips this.
                if (transaction.contains("join")) {
                    val taskRecordModel = TaskRecordModel.getInstance()
                    taskRecordModel?.updateTaskRecord(20, "1", 0)
                }
            }
            WxShareFinishChecker.instance.setShareResult(true)
        }
    }

    public override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        registerWxApi()
    }

    public override fun onDestroy() {
        super.onDestroy()
        api?.detach()
        api = null
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so getIntent() returns the newest one.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onResp(arg0: BaseResp) {
        YoliLog.info("$TAG", "onResp type=%d, errCode=%d", arg0.type, arg0.errCode)
        // Response types not listed here are only logged.
        when (arg0.type) {
            //分享
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                handleShareResp(arg0)
            }

            // 这里是登录
            ConstantsAPI.COMMAND_SENDAUTH -> {
                handleAuthResp(arg0)
            }

            // Type 5 goes to handleOtherResp, which has an empty body.
            5 -> {
                handleOtherResp(arg0)
            }

            // 小程序跳转回调
            19 -> {
                JumpToWXAppletTools.processLaunchWxMiniProgram(arg0)
            }
        }
    }

    private fun handleOtherResp(arg0: BaseResp) {
        // 暂不处理
    }

    /**
     * Requests that start in WeChat are ignored.
     */
    override fun onReq(arg0: BaseReq) {

    }

}
