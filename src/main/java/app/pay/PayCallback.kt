package app.pay

/**
 * 支付结果回调接口
 */
interface PayCallback {
    /**
     * 支付结果回调
     * @param success 是否支付成功
     * @param orderId 订单号
     * @param errorMsg 错误信息
     */
    fun onPayResult(success: Boolean, orderId: String?, errorMsg: String?)
}
