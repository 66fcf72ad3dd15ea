/*
 * Holds the string key that names the device-search system event.
 */
package com.oplus.video.utils;

public class SysEventKeys {
    // 搜索设备
    public static final String SEARCH_DEVICES_EVENT = "sys_event_search_devices";
}
