/*
 * Holds a map from hostname to address list, and getHosts returns that map itself, not a copy.
 */
package com.obrilor.toolkits.android.tksdk.io.http;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;

final class DnsTable {
    public Map<String, List<InetAddress>> getHosts() {
        return this.hosts;
    }

    private Map<String, List<InetAddress>> hosts;
}
