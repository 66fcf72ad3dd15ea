package app.analytics2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * SDK拦截器，用于处理Log自定义拦截需求
 */
public interface EventFilter {

    /**
     * @param category
     * @param tag      Log的统计标签，必填
     * @param label    Log标签，非必填
     * @param value    Log数值，非必填
     * @param extValue 数值拓展字段，非必填
     * @param extra    待添加的额外信息
     */
    void trackEvent(@NonNull String category, @NonNull String tag, String label, long value, long extValue, String extra);

    /**
     * Same shape as AppLogClient.onEventV3, so a filter can take events with a nullable params
     * object.
     */
    void onEventV3(@NonNull String event, @Nullable JSONObject params);
}
