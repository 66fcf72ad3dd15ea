// Stands in for the Lelink (hpplay) cast SDK, served by no registry and not in the tree.
// A found cast device: its name, uid and ip address.
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    private String name;
    private String uid;
    private String ip;

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public String getIp() {
        return ip;
    }
}
