/*
 * Lower snake case module name strings for actions like open, close and pay, and for device,
 * network and status bar data.
 */
package app.bridge3;

public interface ModuleNames {
    String OPEN = "open";
    String CLOSE = "close";
    String PAY = "pay";
    String CALL = "call";
    String SDK_VERSION = "sdk_version";
    String APP_INFO = "app_info";
    String TOAST = "toast";
    String TITLE = "title";
    String LOCATION = "location";
    String REPORT = "report";
    String NETWORK_STATE = "network_state";
    String SYSTEM_SETTING = "system_setting";
    String DEVICE_INFO = "device_info";
    String STATUS_BAR = "status_bar";
}
