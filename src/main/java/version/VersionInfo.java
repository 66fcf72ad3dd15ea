package version;

/**
 * Build values of the partner video SDK (its version and the channel it was built for); the SDK
 * reports them with its requests and statistics.
 */
public class VersionInfo {
    /** The SDK's version; the tree does not name the partner's release, so this build's is 1.0.0. */
    public static final String VERSION = "1.0.0";
    /** The channel the SDK was built for; the SDK's own code branches on "oppo". */
    public static final String CHANNEL = "oppo";
    public static final String sdkVersion = VERSION;
    /** Id of the SDK configuration the channel uses. */
    public static final String configId = CHANNEL;
}
