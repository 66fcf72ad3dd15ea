/*
 * Plain holder pairing an order id with its pre-pay token; fields start null and the accessors
 * neither copy nor check values.
 */
package com.heytap.longvideo.protocols.vip.bean;

public class PayOrderEntity {

    /**
     * 订单orderId
     */
    private String orderId;

    /**
     * 预支付时使用的token
     */
    private String prePayToken;

    public String getOrderId() {
        return orderId;
    }

    public String getPrePayToken() {
        return prePayToken;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrePayToken(String prePayToken) {
        this.prePayToken = prePayToken;
    }
}
