package app.auth.request;

/**
 * 单例持有者，保存共享的 SignedRequestClient
 */
public final class PlayerHolder {
    
    /**
     * INSTANCE carries no state. The shared client is the mutable static field, null until
     * assigned.
     */
    public static final PlayerHolder INSTANCE = new PlayerHolder();
    public static SignedRequestClient mRequestApi = null;
    
}
