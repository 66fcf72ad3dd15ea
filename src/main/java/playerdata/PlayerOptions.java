package playerdata;

import java.util.Map;

/**
 * Settings a sohu player (SofaPlayer, SystemPlayer) is configured with before its source opens.
 * The setters chain; {@link #getInstance()} is the options the play manager shares between plays.
 */
public class PlayerOptions {
    private static volatile PlayerOptions instance;

    private int decoderType;
    private int bufferDelay;
    private int threadCount = 1;
    private int retryCount = 1;
    private int cacheSize;
    private boolean preloadEnabled;
    private int cacheMode;
    private Map<String, String> headers;
    private String cachePath;
    private boolean loop;
    private boolean hardwareDecodeEnabled;
    private boolean debug;
    private boolean mute;
    private boolean blind;
    private int drmType;
    private int drmOffline;
    private int freeDataOpType;
    private String freeDataParams;

    public static PlayerOptions getInstance() {
        if (instance == null) {
            synchronized (PlayerOptions.class) {
                if (instance == null) {
                    instance = new PlayerOptions();
                }
            }
        }
        return instance;
    }

    public PlayerOptions setDecoderType(int decoderType) {
        this.decoderType = decoderType;
        return this;
    }

    public PlayerOptions setBufferDelay(int bufferDelay) {
        this.bufferDelay = bufferDelay;
        return this;
    }

    public PlayerOptions setThreadCount(int threadCount) {
        this.threadCount = threadCount;
        return this;
    }

    public PlayerOptions setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public PlayerOptions setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
        return this;
    }

    public PlayerOptions setPreloadEnabled(boolean preloadEnabled) {
        this.preloadEnabled = preloadEnabled;
        return this;
    }

    public PlayerOptions setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public PlayerOptions setHeaders(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public PlayerOptions setCachePath(String cachePath) {
        this.cachePath = cachePath;
        return this;
    }

    public PlayerOptions setLoop(boolean loop) {
        this.loop = loop;
        return this;
    }

    public PlayerOptions setHardwareDecodeEnabled(boolean hardwareDecodeEnabled) {
        this.hardwareDecodeEnabled = hardwareDecodeEnabled;
        return this;
    }

    public PlayerOptions setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** A silent player plays muted. */
    public PlayerOptions setSilent(boolean silent) {
        this.mute = silent;
        return this;
    }

    /** The decoder type's value (DecoderType: 0 software, 1 hardware, 2 system). */
    public int getDecodeType() {
        return decoderType;
    }

    /** The progress update interval in ms; zero lets the player take its default. */
    public int getUpdateInterval() {
        return bufferDelay;
    }

    public boolean isLoop() {
        return loop;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isBlind() {
        return blind;
    }

    public int getDrmType() {
        return drmType;
    }

    public int getDrmOffline() {
        return drmOffline;
    }

    public int getFreeDataOpType() {
        return freeDataOpType;
    }

    public String getFreeDataParams() {
        return freeDataParams;
    }

    @Override
    public String toString() {
        return "PlayerOptions{decoderType=" + decoderType + ", bufferDelay=" + bufferDelay + ", threadCount=" + threadCount
                + ", retryCount=" + retryCount + ", cacheSize=" + cacheSize + ", preloadEnabled=" + preloadEnabled
                + ", cacheMode=" + cacheMode + ", headers=" + headers + ", cachePath=" + cachePath + ", loop=" + loop
                + ", hardwareDecodeEnabled=" + hardwareDecodeEnabled + ", debug=" + debug + ", mute=" + mute + "}";
    }
}
