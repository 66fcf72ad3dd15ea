package frameworkservice;

import android.content.Context;
import android.os.SystemClock;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.heytap.longvideo.protocols.framework.IFrameworkService;
import com.heytap.longvideo.protocols.framework.IService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The film framework's configuration service: whether the X5 web kernel is there, whether the
 * detail page may use preloaded details, the server's clock (kept as the offset of the last server
 * time the film pages synced) and the current user's session fields.
 */
@Route(path = IService.CONFIG_PATH)
public class FrameworkConfigProvider implements IFrameworkService {
    private static final String X5_SDK_CLASS = "com.tencent.smtt.sdk.QbSdk";

    private final boolean preloadDetailEnabled = true;

    /** Server time at the last sync, and the elapsed-realtime clock reading taken with it. */
    private volatile long serverTime;
    private volatile long syncedAt;

    private volatile Long userId;
    private volatile String accountName;
    private volatile String nickname;
    private volatile List<String> recentItems = Collections.emptyList();

    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isX5Available() {
        try {
            Class.forName(X5_SDK_CLASS);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    @Override
    public boolean isPreloadDetailEnabled() {
        return preloadDetailEnabled;
    }

    @Override
    public synchronized void setServerTime(long serverTime) {
        if (serverTime <= 0) {
            return;
        }
        this.serverTime = serverTime;
        this.syncedAt = SystemClock.elapsedRealtime();
    }

    /** The server's time now, going on from the last sync; the device clock before any sync. */
    @Override
    public synchronized long getCurrentTime() {
        if (serverTime <= 0) {
            return System.currentTimeMillis();
        }
        return serverTime + (SystemClock.elapsedRealtime() - syncedAt);
    }

    @Override
    public Long getUserId() {
        return userId;
    }

    @Override
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void setRecentItems(List<String> recentItems) {
        this.recentItems = recentItems == null ? Collections.<String>emptyList() : new ArrayList<>(recentItems);
    }

    @Override
    public synchronized void clearSession() {
        userId = null;
        accountName = null;
        nickname = null;
        recentItems = Collections.emptyList();
    }
}
