/*
 * Answers hostname lookups from one shared DnsTable without touching the network. Each lookup
 * holds the instance lock while it reads the table.
 */
package com.obrilor.toolkits.android.tksdk.io.http;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.net.InetAddress;
import java.util.List;

public final class DnsCache {
    public static DnsCache getInstance() {
        synchronized (DnsCache.class) {
            if (DnsCache.instance == null) {
                DnsCache.instance = new DnsCache();
            }
            return DnsCache.instance;
        }
    }

    @Nullable
    public List<InetAddress> resolve(String hostname) {
        // A null or empty hostname gives null rather than an empty list, and so does a cache with
        // no table.
        if (TextUtils.isEmpty(hostname)) {
            return null;
        }

        synchronized (this) {
            if (this.table == null) {
                return null;
            }

            return this.table.getHosts().get(hostname);
        }
    }

    public boolean hasAddress(String hostname) {
        List<InetAddress> addresses = this.resolve(hostname);
        // True only for a non-empty list, so null and empty lists both count as having no address.
        return addresses != null && (!addresses.isEmpty());
    }

    private static DnsCache instance = null;

    @Nullable
    private DnsTable table = null;
}
