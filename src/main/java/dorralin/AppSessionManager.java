/*
 * Keeps a session id that survives short trips to the background: resumeSession reuses the id
 * stored in preferences when the last recorded stop was under SESSION_TIMEOUT_MS ago, and
 * otherwise makes and stores a new random UUID. onAppStopped writes the stop time both to memory
 * and to preferences, so a new process can still measure the gap. getSessionId resolves the id
 * lazily on first use.
 */
package dorralin;

import android.content.Context;

import prefs.PrefUtils;

import java.util.UUID;

/**
 * Session机制：
 * 1. App退到后台后，在30s内被重新拉起，会继续当前session。
 * 2. App退到后台超过30s后再回到前台，会新建session。
 * 3. App内发生Activity跳转并不会影响Session。
 */

public class AppSessionManager {

    // session超时时长，单位毫秒
    public static final long SESSION_TIMEOUT_MS = 30 * 1000;

    private static final String KEY_APP_EXIT_TIME = "AppExitTime";

    private static final String KEY_APP_SESSION_ID = "AppSessionId";

    // 当前session的唯一标识
    private String sessionId = null;

    // app退到后台时的时间戳，缓存以减少读取sp
    private long exitTime = 0;

    private AppSessionManager() {
    }

    private boolean isSessionActive(Context context) {
        // 未缓存退出时间时，从sp中读取
        if (exitTime == 0) {
            // A cached 0 means no stop has been seen in this process; if the stored value is also
            // 0, exitDuration equals the current time, far past the timeout, so a new session
            // starts.
            exitTime = loadExitTime(context);
        }

        long currTime = System.currentTimeMillis();
        long exitDuration = currTime - exitTime;
        // 退出时间过长或时间异常，则认为app不处于session中
        if (exitDuration <= 0 || exitDuration >= SESSION_TIMEOUT_MS) {
            return false;
        }

        return true;
    }

    // sessionId代表当前Session的唯一标识，以下场景产生新的sessionId：
    // 1. 应用前台跳转后台后，超过30s，app未被拉起，在重新自后台回到前台后
    public String getSessionId(Context context) {
        // Only the first call in a process resolves the id; later calls return the cached value,
        // however long ago that was, until resumeSession runs again.
        if (null == sessionId) {
            resumeSession(context);
        }

        return sessionId;
    }

    public void onAppStopped(Context context) {
        exitTime = System.currentTimeMillis();

        saveExitTime(context, exitTime);
    }

    // 产生新的sessionId并保存
    public void newSession(Context context) {
        sessionId = generateSessionId();

        saveSessionId(context, sessionId);
    }

    public void resumeSession(Context context) {
        if (!isSessionActive(context)) {
            newSession(context);
        } else {
            // The id comes from preferences rather than the field, so a process restarted within
            // the timeout continues the earlier session.
            sessionId = loadSessionId(context);
        }
    }

    private String generateSessionId() {
        return UUID.randomUUID().toString();
    }

    private long loadExitTime(Context context) {
        return PrefUtils.getLong(context, KEY_APP_EXIT_TIME, 0);
    }

    private void saveExitTime(Context context, long timeStamp) {
        PrefUtils.putLong(context, KEY_APP_EXIT_TIME, timeStamp);
    }

    private String loadSessionId(Context context) {
        return PrefUtils.getString(context, KEY_APP_SESSION_ID, "");
    }

    private void saveSessionId(Context context, String id) {
        PrefUtils.putString(context, KEY_APP_SESSION_ID, id);
    }

    public static class InstanceHolder {
        public static final AppSessionManager INSTANCE = new AppSessionManager();

        public static AppSessionManager getInstance() {
            return INSTANCE;
        }
    }

    public static AppSessionManager getInstance() {
        return AppSessionManager.InstanceHolder.getInstance();
    }
}
