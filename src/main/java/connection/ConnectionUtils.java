package connection;

import com.heytap.longvideo.framework.utils.NetworkUtils;

/**
 * Network state checks of the film pages, read from the active network of the application
 * context.
 */
public final class ConnectionUtils {

    private ConnectionUtils() {
    }

    /** Whether a network is connected. */
    public static boolean isConnected() {
        return NetworkUtils.isConnected();
    }

    /** Whether a network is connected and can carry data. */
    public static boolean isAvailable() {
        return NetworkUtils.isNetworkAvailable();
    }
}
