package com.ixtavio.cmn.third.instant;

/**
 * 快应用拉起结果回调
 */
public interface InstantCallback {
    /**
     * @param code 1 表示拉起成功
     * @param msg  说明
     */
    void onSuccess(int code, String msg);

    void onFail(int code, String msg);
}
