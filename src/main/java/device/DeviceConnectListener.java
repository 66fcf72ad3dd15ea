package device;

/**
 * The download call that download.callback.DownloadCallback reports on; its callers read nothing
 * from it, so it has no members.
 */
public interface DeviceConnectListener {
}
