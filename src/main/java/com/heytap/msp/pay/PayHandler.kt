/*
 * Handles "pay" and "payPreOrder" requests. pay() picks a Context and dispatches on the method
 * name. Without a check, it calls PayFacade directly and answers at once with code 0 "success".
 * With a check, startPay launches the host plugin, and handleCheckResult turns the result into an
 * Intent URI in a PayPerResponse. A check callback then writes that URI into the BizRequest and
 * sends the response through sendResponse.
 */
package com.heytap.msp.pay

import android.content.Context
import android.content.Intent
import android.os.Build

import com.client.platform.opensdk.pay.PayRequest
import com.google.gson.Gson
import com.heytap.msp.bean.BizRequest
import com.heytap.msp.bean.Request
import com.heytap.msp.bean.Response
import com.heytap.msp.sdk.base.BaseSdkAgent
import com.heytap.msp.sdk.base.common.log.MspLog
import com.oplus.pay.opensdk.eum.PaySdkEnum
import com.oplus.pay.opensdk.model.PayParameters
import com.oplus.pay.opensdk.model.PreOrderParameters
import com.oplus.pay.opensdk.utils.Resource
import pay.checkout.PayCheckStep
import app.pay2.PayFacade
import app.pay2.PayPluginLauncher
import app.executor.PayReporter
import app.payment.PluginInstallChecker

/**
 * 支付相关逻辑统一入口
 */

internal object PayHandler {

    /**
     * Runs after a pre-order check. On success it stores the URI in the request's second parameter
     * slot. If the host has no pre_pay action, it rewrites the request as a plain "pay" whose
     * params come from the URI's "payParams" extra.
     */
    class PreOrderCheckCallback(
        val request: BizRequest<PreOrderParameters>,
        val context: Context?,
        val callback: PayCallback
    ) : MspCheckCallback {
        override fun onDone(payPerResponse: PayPerResponse) {
            if (payPerResponse.result) {
                request.methodParams2 = payPerResponse.params
                request.methodParamsClass2 = String::class.java.name
            }

            //是否支持预支付
            if (!PluginInstallChecker.isActionSupported(
                    context,
                    "com.heytap.htms",
                    "msppay.plugin.host.startup.action.pre_pay"
                )
            ) {
                // The method is switched even when the extraction below fails; the result flag and
                // codes 30508, 30509 or 30510 then report the failure.
                request.methodName = "pay"
                if (payPerResponse.params != null) {
                    // Parsing with flags 0 reverses the toUri(0) string built in
                    // handleCheckResult.
                    val decodeIntent =
                        Intent.parseUri(payPerResponse.params, 0)
                    if (decodeIntent.extras != null) {
                        val payParams = decodeIntent.extras!!.getString("payParams")
                        if (payParams != null) {
                            request.methodParams = payParams
                        } else {
                            payPerResponse.response.code = 30508
                            payPerResponse.response.message = "params are empty"
                            payPerResponse.result = false
                        }
                    } else {
                        payPerResponse.response.code = 30509
                        payPerResponse.response.message = "extras are empty"
                        payPerResponse.result = false
                    }
                } else {
                    payPerResponse.response.code = 30510
                    payPerResponse.response.message = "response's params are empty"
                    payPerResponse.result = false
                }
            }
            sendResponse(payPerResponse, callback)
        }
    }

    /**
     * Runs after a single-pay check: copies the URI into the request on success, then always sends
     * the response.
     */
    class PayCheckCallback(
        val request: BizRequest<PayRequest>,
        val callback: PayCallback
    ) : MspCheckCallback {
        override fun onDone(payPerResponse: PayPerResponse) {
            if (payPerResponse.result) {
                request.methodParams2 = payPerResponse.params
                request.methodParamsClass2 = String::class.java.name
            }
            sendResponse(payPerResponse, callback)
        }
    }

    /**
     * The request's runtime type picks the launch. A PayRequest uses the single_pay action, and
     * anything else is cast to PreOrderParameters and uses the pre_pay action.
     */
    private fun startPay(context: Context, request: Any, response: PayPerResponse, callback: MspCheckCallback) {
        MspLog.i("PayHandler", "mspPay start")
        val resultCallback = PayCheckStep.ResultCallback { resource ->
            handleCheckResult(response, callback, resource)
        }
        if (request is PayRequest) {
            PayPluginLauncher.launchPay(context, request, "com.heytap.htms", "msppay.plugin.host.startup.action.single_pay", null, false, resultCallback)
        } else {
            PayPluginLauncher.launchPreOrder(context, request as PreOrderParameters, "com.heytap.htms", null, "msppay.plugin.host.startup.action.pre_pay", false, resultCallback)
        }
    }

    /** 处理调起 pay 插件返回的结果 */
    private fun handleCheckResult(payPerResponse: PayPerResponse, checkCallback: MspCheckCallback, resource: Resource<*>?) {
        // Only a resource whose code equals CheckSuccess counts as success; every other code sets
        // result to false.
        if (resource?.code == PaySdkEnum.CheckSuccess.code) {
            MspLog.d("PayHandler", "pay request check success")
            payPerResponse.result = true
            // On success the data is taken as an Intent and pinned to the host package so it
            // resolves only there.
            val intent = resource.data as Intent
            intent.setPackage("com.heytap.htms")
            // FLAG_ACTIVITY_NEW_TASK is cleared either way. Older releases clear it with a bitmask
            // instead of removeFlags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.removeFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            } else {
                intent.flags = intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK.inv()
            }
            // The Intent travels as a string so it fits the String-typed methodParams2 slot.
            val strUri = intent.toUri(0)
            payPerResponse.params = strUri
        } else {
            payPerResponse.result = false
            MspLog.d("PayHandler", "pay request check failed,reason:" + resource!!.code)
        }
        checkCallback.onDone(payPerResponse)
    }

    /**
     * The data field is blanked before every delivery, and a null callback just drops the
     * response.
     */
    private fun sendResponse(response: PayPerResponse, callback: PayCallback?) {
        response.response.data = ""
        callback?.onCall(response)
    }

    fun pay(request: Request, waitCheck: Boolean, callback: PayCallback) {
        var context: Context?
        val response = PayPerResponse()
        response.response = Response.create(0, "success")
        // The top activity is preferred and the agent's context is the fallback. If both are
        // missing, the request ends with code 30507.
        context = BaseSdkAgent.getInstance().topActivity
        if (context == null) {
            context = BaseSdkAgent.getInstance().context
        }
        if (context == null) {
            MspLog.e("PayHandler", "context is null")
            response.response.code = 30507
            response.response.message = "unknown error"
            sendResponse(response, callback)
            return
        }
        when (request.bizRequest.methodName) {
            "payPreOrder" -> {
                val preOrderRequest = request.bizRequest as BizRequest<PreOrderParameters>
                val payRequest = preOrderRequest.originalRequest as PreOrderParameters
                PayReporter.reportPayRequest(context, payRequest, request.bizRequest.methodName, waitCheck.toString())
                // With waitCheck the method returns early because the check callback sends the
                // response later. Otherwise control falls through to send the "success" response
                // right away.
                if (waitCheck) {
                    startPay(context, payRequest, response, PreOrderCheckCallback(preOrderRequest, context, callback))
                    return
                } else {
                    PayFacade.payPreOrder(context, payRequest)
                }
            }
            "pay" -> {
                val payRequest = request.bizRequest as BizRequest<PayRequest>
                val originPayRequest = payRequest.originalRequest as PayRequest
                // The PayRequest's toString() text is parsed by Gson into PayParameters only for
                // the report call.
                PayReporter.reportPayRequest(context, Gson().fromJson(originPayRequest.toString(), PayParameters::class.java), request.bizRequest.methodName, waitCheck.toString())
                if (waitCheck) {
                    startPay(context, originPayRequest, response, PayCheckCallback(payRequest, callback))
                    return
                } else {
                    PayFacade.pay(context, originPayRequest)
                }
            }
            else -> {
                // An unknown method still gets a response, with code 30505.
                response.response.code = 30505
                response.response.message = "method not match"
            }
        }
        sendResponse(response, callback)
    }
}
