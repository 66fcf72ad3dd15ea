/*
 * A thin entry point to the payment plugin: each method passes its arguments unchanged to
 * PayPluginLauncher, with isEU defaulting to false and moduleId defaulting to empty.
 */
package app.pay2

import android.content.Context
import com.client.platform.opensdk.pay.PayRequest
import com.oplus.pay.opensdk.model.PreOrderParameters

object PayFacade {
    /**
     * Marked deprecated; the preorder-based payPreOrder below is the other route into the plugin.
     */
    @Deprecated("PaySdkCore.payPreOder() instead", ReplaceWith("PaySdkCore.pay(context, mPayRequest, isEU)"))
    fun pay(context: Context, mPayRequest: PayRequest, isEU : Boolean = false) {
        PayPluginLauncher.launchPay(context, mPayRequest, isEU)
    }

    fun payPreOrder(context: Context, preOrderParameters: PreOrderParameters, isEU: Boolean = false) {
        PayPluginLauncher.launchPreOrderPay(context, preOrderParameters, isEU)
    }

    /**
     * 支付插件模块跳转
     */
    fun openModule(context: Context, moduleId: String = "") {
        PayPluginLauncher.launchModule(context, moduleId)
    }
}
