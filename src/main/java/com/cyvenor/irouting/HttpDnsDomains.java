/*
 * Keeps a process-wide list of host names. Each request that passes through the HTTP DNS
 * interceptor adds its host here. All fields are static, so every caller shares one list.
 * domainLock serializes changes, and StorageUtils.maxIps caps the size.
 */
package com.cyvenor.irouting;

import com.cyvenor.irouting.utils.HttpDnsRecord;
import com.cyvenor.irouting.utils.HttpDnsStatRecord;
import com.cyvenor.irouting.utils.LogUtil2;
import com.cyvenor.irouting.utils.StorageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class HttpDnsDomains {
    /**
     * Shared host list; read and changed only while domainLock is held.
     */
    private static ArrayList<String> domains = null;
    private static Lock domainLock = null;
    private static Lock cacheLock = null;
    private static HashMap<String, ArrayList<HttpDnsStatRecord>> listenersByHost = null;
    private static HashMap<String, ArrayList<HttpDnsRecord>> resultsByHost = null;
    private static HttpDnsDomains instance = null;
    public static boolean enabled = false;
    /**
     * When this equals 2, addDomain reports success without touching the list.
     */
    public static int state = 0;

    static {
        HttpDnsDomains.domains = new ArrayList<String>();
        HttpDnsDomains.domainLock = new ReentrantLock();
        HttpDnsDomains.cacheLock = new ReentrantLock();
        HttpDnsDomains.listenersByHost = new HashMap<String, ArrayList<HttpDnsStatRecord>>();
        HttpDnsDomains.resultsByHost = new HashMap<String, ArrayList<HttpDnsRecord>>();
        HttpDnsDomains.instance = null;
    }

    public HttpDnsDomains() {
        super();
    }

    /**
     * Returns true if the domain was added or state is 2, and false for a duplicate or a full
     * list. With maxIps 3 and three stored hosts, a fourth new host returns false.
     */
    public static boolean addDomain(String domain) {
        if(HttpDnsDomains.state == 2) {
            return true;
        }

        LogUtil2.debug("[httpdns-v1.0.7]", "add domain : " + domain);
        // The duplicate and size checks run while the lock is held.
        HttpDnsDomains.domainLock.lock();
        try {
            if(HttpDnsDomains.domains.contains(domain) || HttpDnsDomains.domains.size() >= StorageUtils.maxIps) {
                return false;
            }

            HttpDnsDomains.domains.add(domain);
        } finally {
            HttpDnsDomains.domainLock.unlock();
        }
        return true;
    }
}
