package sdk;

/**
 * Whether the video SDK has its token (set once registration succeeds).
 */
public class SdkState {
    public static volatile boolean initialized = false;
}
