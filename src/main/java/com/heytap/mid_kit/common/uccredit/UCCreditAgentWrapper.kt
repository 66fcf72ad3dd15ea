/*
 * Wraps UCCreditAgent so that every entry point first makes sure the agent has been built once,
 * then forwards to it. Initialization uses double-checked locking on a volatile flag. The
 * remaining methods fetch sign-in data or open the credit sign, history, instructions and market
 * screens.
 */
package com.heytap.mid_kit.common.uccredit

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.credits.UCCreditAgent
import com.platform.usercenter.credits.data.response.CreditSignInBean
import com.platform.usercenter.tools.device.UCDeviceInfoUtil

object UCCreditAgentWrapper {
    @Volatile
    private var isInited = false

    @JvmStatic
    fun initIfNeed(context: Context) {
        // This fast path skips locking, and the volatile read makes a finished build visible to
        // other threads.
        if (isInited) {
            return
        }
        synchronized(this) {
            // Checked again inside the lock so that two threads racing past the first check build
            // the agent only once.
            if (!isInited) {
                // Built with the application context. The dispatcher lambda calls getCurRegion
                // each time it is invoked, and the package name serves as the app code.
                UCCreditAgent.Builder(context.applicationContext)
                    .setBaseDispatcher { return@setBaseDispatcher UCDeviceInfoUtil.getCurRegion() }
                    .setAppCode(context.packageName).build()
                isInited = true
            }
        }
    }

    @JvmStatic
    fun getSignInfo(context: Context): LiveData<Resource<CreditSignInBean>>? {
        initIfNeed(context)
        return UCCreditAgent.getSignInfo(context.applicationContext)
    }

    @JvmStatic
    fun startCreditSignActivity(context: Context) {
        initIfNeed(context)
        UCCreditAgent.startCreditSignActivity(context, null)
    }

    @JvmStatic
    fun startCreditHistoryActivity(context: Context) {
        initIfNeed(context)
        UCCreditAgent.startCreditHistoryActivity(context, null)
    }

    @JvmStatic
    fun startCreditInstructionsActivity(context: Context) {
        initIfNeed(context)
        UCCreditAgent.startCreditInstructionsActivity(context, null)
    }

    /**
     * 跳转积分市场（兑现）
     * @param url 重定向URL，为空时表示直接跳转积分市场
     */
    @JvmStatic
    fun startCreditMarketActivity(context: Context, url: String?) {
        initIfNeed(context)
        // Null and "" both open the market directly. Any other value is passed under the "url"
        // key.
        if (url.isNullOrEmpty()) {
            UCCreditAgent.startCreditMarketActivity(context, null)
        } else {
            val bundle = Bundle()
            bundle.putString("url", url)
            UCCreditAgent.startCreditMarketActivity(context, bundle)
        }
    }
}
