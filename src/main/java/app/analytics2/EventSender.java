package app.analytics2;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * SDK自定义发送方
 */
@Deprecated
public interface EventSender {
    /**
     * 发送日志
     *
     * @param data 日志内容
     */
    void send(@NonNull JSONObject data);
}
