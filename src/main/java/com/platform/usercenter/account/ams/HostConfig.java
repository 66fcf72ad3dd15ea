/*
 * Pairs a host app id with its key in public, mutable fields set by the constructor.
 */
package com.platform.usercenter.account.ams;

import androidx.annotation.Keep;

@Keep
public class HostConfig {
    public String hostAppId;
    public String hostAppKey;

    public HostConfig(String hostAppId, String hostAppKey) {
        this.hostAppId = hostAppId;
        this.hostAppKey = hostAppKey;
    }
}
