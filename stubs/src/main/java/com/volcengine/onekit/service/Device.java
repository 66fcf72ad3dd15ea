/*
 * Stand-in for Volcengine OneKit's device service (com.volcengine.onekit.service.Device), which no
 * registry serves: the component that gives the device id.
 */
package com.volcengine.onekit.service;

public interface Device {
    String getDeviceId();
}
