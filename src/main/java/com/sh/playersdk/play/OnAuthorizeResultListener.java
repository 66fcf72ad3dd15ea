package com.sh.playersdk.play;

/**
 * 鉴权结果回调
 * @desc 返回用户的 VIP 等级
 */
public interface OnAuthorizeResultListener {
    /**
     * 鉴权结果
     * @param pLevel Vip等级 如果是普通用户一后面数字为0; 如果是VIP用户则后面带上具体等级。例如 1 / 2 / 3
     */
    void onAuthorizeResult(ISHPlayer pPlayer, String pLevel);
}
