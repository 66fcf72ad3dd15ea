package app.vip.callback;

import org.json.JSONObject;

/**
 * @description 开通vip结果回调
 */
public interface VipBuyCallback {

    /**
     * 开通成功回调
     * @param orderInfo 结果信息
     */
    void onBuyVipSuccess(JSONObject orderInfo);

    /**
     * 开通失败回调
     */
    void onBuyVipFail();
}
