package app.pay

/**
 * 支付结果回调接口
 */
interface ExtraPayCallback : PayCallback{

    /**
     * Plain results are forwarded with an empty extra map, so implementers only need to handle
     * onResultWithExtra.
     */
    override fun onPayResult(success: Boolean, orderId: String?, errorMsg: String?) {
        onResultWithExtra(success, orderId, errorMsg, emptyMap())
    }

    /**
     * 支付结果回调
     * @param success 是否支付成功
     * @param orderId 订单号
     * @param errorMsg 错误信息
     * @param extra 额外的参数
     */
    fun onResultWithExtra(success: Boolean, orderId: String?, errorMsg: String?, extra: Map<String, String>)
}
