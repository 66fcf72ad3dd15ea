package com.sh.playersdk.play;

/**
 * SDK 失败回调
 */
public interface OnErrorListener {
    /**
     * SDK 失败回调
     * @desc
     * <p>错误码长度固定为4，前两位表示出错的模块，后两位表示模块下的具体错误，定义见 {@link PlayErrorCode}</p>
     * <p>0000 无异常</p>
     */
    void onError(ISHPlayer pPlayer, String pStatus);
}
