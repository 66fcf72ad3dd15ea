package app.pay2

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.payment.PluginInstallChecker
import com.client.platform.opensdk.pay.PayRequest
import com.oplus.pay.opensdk.eum.PaySdkEnum
import com.oplus.pay.opensdk.model.PreOrderParameters
import com.oplus.pay.opensdk.utils.Resource
import device.info.PayLog
import org.json.JSONObject
import pay.checkout.CheckEndStep
import pay.checkout.InstallCheckStep
import pay.checkout.PayCheckChain
import pay.checkout.PayCheckStep
import pay.checkout.PreOrderParamsStep

/**
 * Starts the pay app (or the host given by the caller) for an order, a pre-made order or one of its
 * modules. Every launch is checked first (pay app installed, order fields set); the intent is only
 * started when the checks pass. A caller that passes a [PayCheckStep.ResultCallback] gets the
 * checked result (with the intent as data on success) and starts nothing itself; without one, a
 * failed check is answered like an unpaid order: a [ACTION_PAY_RESPONSE] broadcast to this app.
 */
object PayPluginLauncher {
    const val ACTION_SINGLE_PAY = "msppay.plugin.host.startup.action.single_pay"
    const val ACTION_PRE_PAY = "msppay.plugin.host.startup.action.pre_pay"
    const val ACTION_MODULE = "msppay.plugin.host.startup.action.module"
    const val ACTION_PAY_RESPONSE = "nearme.pay.response"
    const val EXTRA_PAY_PARAMS = "payParams"
    const val EXTRA_IS_EU = "isEU"
    const val EXTRA_MODULE_ID = "moduleId"
    const val EXTRA_PAY_ID = "payId"

    /** The id of the order being paid; set anew by every pre-order check. */
    @Volatile
    var payId: String = ""

    fun launchPay(context: Context, request: PayRequest, isEU: Boolean) {
        launchPay(context, request, null, ACTION_SINGLE_PAY, null, isEU, null)
    }

    fun launchPreOrderPay(context: Context, preOrderParameters: PreOrderParameters, isEU: Boolean) {
        launchPreOrder(context, preOrderParameters, null, null, ACTION_PRE_PAY, isEU, null)
    }

    /** A pre-made order (the server gave its prePayToken); same as [launchPreOrderPay]. */
    fun launchPrePay(context: Context, preOrderParameters: PreOrderParameters, isEU: Boolean) {
        launchPreOrderPay(context, preOrderParameters, isEU)
    }

    /** Opens one of the pay app's pages; nothing happens when no pay app is installed. */
    fun launchModule(context: Context, moduleId: String) {
        val packageName = PluginInstallChecker.getPayApkPackage(context)
        if (TextUtils.isEmpty(packageName)) {
            PayLog.log("launchModule: pay app not installed")
            return
        }
        val intent = Intent(ACTION_MODULE)
        intent.setPackage(packageName)
        intent.putExtra(EXTRA_MODULE_ID, moduleId)
        start(context, intent)
    }

    fun launchPay(
        context: Context,
        request: PayRequest,
        packageName: String?,
        action: String?,
        className: String?,
        isEU: Boolean,
        callback: PayCheckStep.ResultCallback?
    ) {
        val intent = buildIntent(context, packageName, className, action ?: ACTION_SINGLE_PAY, request.toString(), isEU)
        val result = Resource(PaySdkEnum.CheckSuccess.code, PaySdkEnum.CheckSuccess.msg, intent)
        val installed = if (!TextUtils.isEmpty(packageName)) {
            PluginInstallChecker.isPackageInstalled(context, packageName)
        } else {
            PluginInstallChecker.isPayInstalled(context)
        }
        if (!installed) {
            result.updateStatus(PaySdkEnum.CheckInstall)
        } else if (TextUtils.isEmpty(request.mPackageName) || TextUtils.isEmpty(request.mPartnerOrder)) {
            result.updateStatus(PaySdkEnum.CheckParams.code, "mPackageName or mPartnerOrder is null")
        }
        PayLog.log("launchPay code=" + result.code)
        deliver(context, result, callback)
    }

    fun launchPreOrder(
        context: Context,
        preOrderParameters: PreOrderParameters,
        packageName: String?,
        className: String?,
        action: String?,
        isEU: Boolean,
        callback: PayCheckStep.ResultCallback?
    ) {
        val intent = buildIntent(context, packageName, className, action ?: ACTION_PRE_PAY, null, isEU)
        val result = Resource(PaySdkEnum.CheckSuccess.code, PaySdkEnum.CheckSuccess.msg, intent)
        val chain = PayCheckChain()
            .addStep(InstallCheckStep(packageName ?: ""))
            .addStep(PreOrderParamsStep())
            .addStep(CheckEndStep())
        chain.check(context, preOrderParameters, result, chain) { checked ->
            // The parameters are written only now: the checks fill in the pay id and defaults.
            checked.data?.putExtra(EXTRA_PAY_PARAMS, preOrderParameters.toString())
            checked.data?.putExtra(EXTRA_PAY_ID, payId)
            PayLog.log("launchPreOrder code=" + checked.code)
            deliver(context, checked, callback)
        }
    }

    private fun buildIntent(
        context: Context,
        packageName: String?,
        className: String?,
        action: String,
        payParams: String?,
        isEU: Boolean
    ): Intent {
        val target = if (!TextUtils.isEmpty(packageName)) packageName!! else PluginInstallChecker.getPayApkPackage(context)
        val intent = Intent(action)
        if (!TextUtils.isEmpty(target)) {
            if (!TextUtils.isEmpty(className)) {
                intent.setClassName(target, className!!)
            } else {
                intent.setPackage(target)
            }
        }
        if (payParams != null) {
            intent.putExtra(EXTRA_PAY_PARAMS, payParams)
        }
        intent.putExtra(EXTRA_IS_EU, isEU)
        return intent
    }

    private fun deliver(context: Context, result: Resource<Intent>, callback: PayCheckStep.ResultCallback?) {
        if (callback != null) {
            callback.onResult(result)
            return
        }
        val intent = result.data
        if (result.code == PaySdkEnum.CheckSuccess.code && intent != null && start(context, intent)) {
            return
        }
        if (result.code == PaySdkEnum.CheckSuccess.code) {
            // Checked but not started: still unpaid, never reported as "success".
            result.updateStatus(PaySdkEnum.CheckInstall)
        }
        answerUnpaid(context, result)
    }

    private fun start(context: Context, intent: Intent): Boolean {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            PayLog.log("pay app has no page for " + intent.action)
            false
        } catch (e: SecurityException) {
            PayLog.log("pay app page not allowed: " + e.message)
            false
        }
    }

    /** Tells this app's pay callbacks that the order was not paid. */
    private fun answerUnpaid(context: Context, result: Resource<Intent>) {
        val response = JSONObject()
        response.put("errCode", result.code.toString())
        response.put("msg", result.msg ?: "")
        val intent = Intent(ACTION_PAY_RESPONSE)
        intent.setPackage(context.packageName)
        intent.putExtra("response", response.toString())
        context.sendBroadcast(intent)
    }
}
