/*
 * Reads the group config value vip_payment_process into paymentProcess, defaulting to 0. The value
 * is re-read on init, default setup, load and every refresh. Both checks return true only when the
 * value is 2 and isRegularDevice() holds, so 1 or the default 0 gives false.
 */
package app.vip

import app.log4.YoliLog
import com.heytap.config.GroupConfigManager
import com.heytap.yoli.component.utils.isRegularDevice

object VipPaymentConfig : GroupConfigManager() {
    private const val TAG = "BuyVipPageConfig"
    private const val PAYMENT_PROCESS_KEY = "vip_payment_process"
    private const val DEFAULT_PAYMENT_PROCESS = 0

    private var paymentProcess: Int = DEFAULT_PAYMENT_PROCESS

    init {
        parseConfig()
    }

    private fun parseConfig() {
        paymentProcess = getIntGroupByKey(PAYMENT_PROCESS_KEY, DEFAULT_PAYMENT_PROCESS)
        YoliLog.info(TAG, "parseConfig vipPaymentProcess = $paymentProcess")
    }

    override fun onDataRefresh(keys: List<String>?) {
        super.onDataRefresh(keys)
        parseConfig()
    }

    fun isVipPaymentEnabled() = paymentProcess == 2 && isRegularDevice()

    fun isVipPaymentAvailable() = paymentProcess == 2 && isRegularDevice()

    override fun initDefaultValue() {
        parseConfig()
    }

    override fun onDataLoad() {
        parseConfig()
    }
}
