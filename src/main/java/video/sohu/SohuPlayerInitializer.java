package video.sohu;

import com.sohu.sofa.sofaplayer_java.SofaMediaPlayer;
import com.sohu.sohuvideo.sdk.config.Constants;
import com.sohu.sohuvideo.sdk.config.ContextManager;
import com.sohu.valsaro.sdk.util.LogManager;

import app.cache.SohuCacheEngine;
import app.util10.LogUtils2;

/**
 * 负责搜狐播放器的延迟初始化。
 *
 * 首次访问 {@link #isPlayerAvailable()} / {@link #getPlayerVersion()} 时触发 {@link #ensurePlayerInitialized()}。
 */
public class SohuPlayerInitializer {

    /**
     * A lazily created singleton. The state is kept in static fields shared by all callers.
     */
    public static SohuPlayerInitializer instance;

    /**
     * isCall marks that an attempt has finished, so later reads skip initialization. It stays
     * false when globalInitialize returns false without throwing, so that case is retried on each
     * query.
     */
    public static volatile boolean isCall = false;
    public static boolean isSuccess = false;
    /**
     * The value stays empty until the cache engine starts successfully.
     */
    public static String mSohuPlayerVersionValue = "";

    public static SohuPlayerInitializer getInstance() {
        // Locks on every call, with no fast path outside the lock.
        synchronized (SohuPlayerInitializer.class) {
            if (instance == null) {
                instance = new SohuPlayerInitializer();
            }
        }
        return instance;
    }

    /**
     * 初始化播放器：加载 SofaMediaPlayer 并初始化缓存引擎与日志开关
     */
    public synchronized void initPlayer(boolean forceInit) {
        // forceInit is not read.
        boolean result = false;
        try {
            result = SofaMediaPlayer.globalInitialize(ContextManager.getAppContext());
            isSuccess = result;
        } catch (Exception | Error e) {
            LogUtils2.l("initPlayerConfig", "jdoe-----call SofaMediaPlayer.globalInitialize() failed :", e);
            isCall = true;
            isSuccess = false;
            return;
        }
        try {
            if (result) {
                // isCall is set only on success or on a thrown failure.
                try {
                    SohuCacheEngine.initEngine();
                    mSohuPlayerVersionValue = SohuCacheEngine.getEngineVersion();
                    LogManager.i("initPlayerConfig", "mSohuPlayerVersionValue ? " + mSohuPlayerVersionValue);
                } finally {
                    isCall = true;
                }
            }
            try {
                // Log setup runs even when initialization returned false. A missing native method
                // here must not stop the toggleLog call below.
                SohuCacheEngine.setDebugLog(Constants.showLog);
            } catch (UnsatisfiedLinkError e) {
                LogUtils2.f("initPlayerConfig", e);
            }
            // toggleLog takes 1 to enable logging and 0 to disable it.
            SofaMediaPlayer.toggleLog(Constants.showLog ? 1 : 0, 0);
        } catch (Exception e) {
            LogManager.e("initPlayerConfig", e.toString());
        } catch (Error e) {
            LogManager.e("initPlayerConfig", e.toString());
        }
    }

    public String getPlayerVersion() {
        // After any finished attempt, the stored value is returned without initializing again.
        if (isCall) {
            return mSohuPlayerVersionValue;
        }
        ensurePlayerInitialized();
        return mSohuPlayerVersionValue;
    }

    public boolean isPlayerAvailable() {
        if (isCall) {
            return isSuccess;
        }
        ensurePlayerInitialized();
        return isSuccess;
    }

    /**
     * 延迟初始化入口
     */
    public synchronized void ensurePlayerInitialized() {
        initPlayer(false);
    }

}
