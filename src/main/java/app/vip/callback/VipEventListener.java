package app.vip.callback;

/**
 * @description 事件回调
 */
public interface VipEventListener {

    /**
     * 状态变更回调
     * @param status 状态码
     */
    void onStatusChanged(int status);

    /**
     * 消息事件
     * @param status  消息状态码
     * @param content 消息状态对应的内容
     */
    void onMessage(String status, String content);

    /**
     * 取消回调
     */
    void onCancel();
}
