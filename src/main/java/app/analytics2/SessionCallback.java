package app.analytics2;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Listens session callbacks.
 */
public interface SessionCallback {

    /**
     *  当session结束时
     */
    void onSessionStop();

    /**
     * 会话持续事件回调
     *
     * @param sessionDuration 持续时长
     */
    void onSessionTick(long sessionDuration);

    /**
     * @param info Session Information
     */
    void onSessionInfo(@Nullable JSONObject info);
}
