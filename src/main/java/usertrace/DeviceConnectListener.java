package usertrace;

/**
 * Holds the config provider type that a log client is given (LogClient.setConfigProvider); no
 * caller asks it for anything yet, so it has no members.
 */
public interface DeviceConnectListener {

    interface ConfigProvider {
    }
}
