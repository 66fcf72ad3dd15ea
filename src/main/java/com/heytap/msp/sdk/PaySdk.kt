/*
 * Offers the payment calls as static methods, and each call builds a new PaySdkAgent and passes it
 * a request, a method name and the result types. Most of the methods run init first. init
 * registers a dialog text config under a fixed key, built from four string resources. hasInited
 * makes sure this happens only once per process. appPackageName and hasUpgrade ask the agent
 * whether requests should be routed through a separate app.
 */
package com.heytap.msp.sdk

import android.content.Context
import com.client.platform.opensdk.pay.PayRequest
import com.heytap.msp.bean.BizResponse
import com.heytap.msp.bean.Response
import com.heytap.msp.sdk.agent.PaySdkAgent
import com.heytap.msp.sdk.base.BaseSdkAgent
import com.heytap.msp.sdk.base.callback.Callback
import com.heytap.msp.sdk.base.common.DialogResourceConfig
import com.heytap.msp.sdk.base.common.util.AppUtils
import com.oplus.pay.opensdk.model.PreOrderParameters
import envconfig.EnvConfigManager
import envconfig.EnvProvider
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 支付
 */
object PaySdk {

    @JvmStatic
    val appPackageName: String
        /**
         * 得到 实际请求路由包名
         *
         * @return 包名
         */
        get() {
            init()
            val agent = PaySdkAgent()
            // Gives the fixed package string when the agent routes through the app, and the
            // agent's own origin package otherwise.
            return if (agent.shouldUseApp()) {
                "com.heytap.htms"
            } else {
                agent.originAppPackage
            }
        }

    @JvmStatic
    fun hasUpgrade(): Boolean {
        init()
        val agent = PaySdkAgent()
        // Is true only when the call is routed through the app and the app's required minimum is
        // above the installed version code. For example, appMinCode 300 with 250 installed gives
        // true, but 300 with 300 installed gives false.
        return agent.shouldUseApp() && agent.appMinCode > AppUtils.getMspAppVersionCode(BaseSdkAgent.getInstance().context)
    }

    @JvmStatic
    var hasInited = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun init() {
        // The flag is checked inside the synchronized method, so concurrent first calls build the
        // config only once.
        if (hasInited.get()) {
            return
        }
        try {
            // If there is no context yet, the method returns without setting the flag, so a later
            // call tries again. An exception thrown further down has the same result.
            val context = BaseSdkAgent.getInstance().context ?: return
            val dc = DialogResourceConfig(
                context.resources.getString(2131888244),
                context.resources.getString(2131888241),
                context.resources.getString(2131888243),
                context.resources.getString(2131888242)
            )
            BaseSdkAgent.getInstance()
                .setDialogResourceConfig("1000003", dc)
            hasInited.set(true)
        } catch (e: Exception) {
            // do nothing
        }
    }

    /**
     * 唤起支付
     *
     * @param request  支付请求参数
     * @param callback 支付结果回调
     */
    @JvmStatic
    fun pay(request: PayRequest, callback: Callback<BizResponse<String?>>) {
        init()
        // The agent uses the method name and the Response and String classes to decide what to
        // call and how to type the result it gives to callback.
        PaySdkAgent().execute(request, "pay", Response::class.java, callback, String::class.java)
    }

    @JvmStatic
    fun payPreOrder(preOrderParameters: PreOrderParameters, callback: Callback<BizResponse<String?>>) {
        PaySdkAgent().execute(
            preOrderParameters,
            "payPreOrder",
            Response::class.java,
            callback,
            String::class.java
        )
    }

    /**
     * 移除 [Callback]
     *
     * @param callback 要移除的回调
     */
    @JvmStatic
    fun removeCallback(callback: Callback<*>?) {
        init()
        BaseSdkAgent.getInstance().removeBizCallback(callback)
    }

    /**
     * 移除所有 [Callback]
     */
    @JvmStatic
    fun removeAllCallbacks() {
        init()
        BaseSdkAgent.getInstance().removeAllBizCallbacks()
    }

    /**
     * 设置环境
     */
    @JvmStatic
    fun setEnv(env: PayEnv) {
        // The provider ignores the context and returns the env captured here on every lookup.
        EnvConfigManager.getInstance().setEnvProvider(object : EnvProvider {
            override fun getEnv(context: Context?): String {
                return env.getEnv()
            }
        })
    }

}
