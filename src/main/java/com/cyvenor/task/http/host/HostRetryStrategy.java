/*
 * Moves failed requests from a configured host to its backup hosts, and can point a request at a
 * master host, driven by one HostConfig shared by all instances. setHostConfig installs the config
 * and clears the shared lookup cache; every other query then resolves the request URL to an entry
 * through findHostEntry. retryWithBackup advances retryCount, which also switches the timeout
 * methods from the main to the backup timeout; the retry limit and backoff come from
 * DefaultRetryStrategy.
 */
package com.cyvenor.task.http.host;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyvenor.task.HttpTask;
import com.cyvenor.task.http.retry.DefaultRetryStrategy;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.Map;

public class HostRetryStrategy extends DefaultRetryStrategy {
    @Nullable
    private static volatile HostConfig hostConfig;
    /**
     * Shared by all instances and keyed by bare host name; setHostConfig clears it, so cached
     * entries always belong to the current config.
     */
    private static Map<String, HostConfig.Entry> entryCache = new Hashtable<String, HostConfig.Entry>();

    private boolean masterEnabled = true;
    private boolean retryEnabled = true;

    public HostRetryStrategy() {
        this(0, 0, 3, 1f);
    }

    private boolean isMasterActive() {
        return masterEnabled && hostConfig != null && hostConfig.masterStatus == 1;
    }

    private boolean isRetryActive() {
        return retryEnabled && hostConfig != null && hostConfig.retryStatus == 1;
    }

    public void setMasterEnabled(boolean masterEnabled) {
        this.masterEnabled = masterEnabled;
    }

    public void setRetryEnabled(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
    }

    public HostRetryStrategy(int currentTimeout, int defaultTimeout, int maxRetries, float backoffFactor) {
        super(currentTimeout, defaultTimeout, maxRetries, backoffFactor);
    }

    public static void setHostConfig(@Nullable HostConfig hostConfig) {
        HostRetryStrategy.hostConfig = hostConfig;
        entryCache.clear();
    }

    @Override
    public int getDefaultTimeout(String url, String verb) {
        // A nonzero instance value wins; otherwise every fallback below returns that value, 0.
        // Config values are in seconds, e.g. mainHostTimeout 5 gives 5000 on the first attempt,
        // and backupHostTimeout applies once retryCount is above 0.
        if(this.defaultTimeout != 0){
            return this.defaultTimeout;
        }
        HostConfig hostConfig = getHostConfig();
        if (hostConfig == null) {
            return defaultTimeout;
        }
        if (findHostEntry(url, false) == null) {
            return defaultTimeout;
        }
        if (retryCount == 0) {
            return hostConfig.mainHostTimeout > 0 ? hostConfig.mainHostTimeout * 1000 : defaultTimeout;
        } else {
            return hostConfig.backupHostTimeout > 0 ? hostConfig.backupHostTimeout * 1000 : defaultTimeout;
        }
    }

    @Override
    public int getTimeout(String url, String verb) {
        // Same selection as getDefaultTimeout, but it falls back to HttpTask.defaultTimeout. The
        // default constructor leaves currentTimeout at 0 and backoff keeps 0 at 0, so with it the
        // config timeouts stay in effect across retries.
        if(this.currentTimeout != 0){
            return this.currentTimeout;
        }
        HostConfig hostConfig = getHostConfig();
        if (hostConfig == null) {
            return HttpTask.defaultTimeout;
        }
        if (findHostEntry(url, false) == null) {
            return HttpTask.defaultTimeout;
        }
        if (retryCount == 0) {
            return hostConfig.mainHostTimeout > 0 ? hostConfig.mainHostTimeout * 1000 : HttpTask.defaultTimeout;
        } else {
            return hostConfig.backupHostTimeout > 0 ? hostConfig.backupHostTimeout * 1000 : HttpTask.defaultTimeout;
        }
    }

    @Override
    public int getRetryInterval(String url, String verb) {
        HostConfig hostConfig = getHostConfig();
        if (hostConfig == null) {
            return 0;
        }
        HostConfig.Entry entry = findHostEntry(url, false);
        if (entry == null) {
            return 0;
        }
        return hostConfig.retryInterval * 1000;
    }

    @Override
    public boolean isRetryable(String url, String verb) {
        // Depends only on the config and the instance switch; the verb is not consulted, so POST
        // requests also qualify, unlike in the superclass.
        if (isRetryActive()) {
            return true;
        }
        return false;
    }

    @Override
    public String retryWithBackup(String url, String verb, Exception e) throws Exception {
        if (!isRetryable(url, verb)) {
            throw e;
        }
        // Counting happens before the limit check: with maxRetries 3, retryCount values 1 to 3
        // proceed and the fourth call rethrows e.
        retryCount++;
        currentTimeout += (currentTimeout * backoffFactor);
        if (!hasRetriesLeft(url, verb)) {
            throw e;
        }
        HostConfig.Entry entry = findHostEntry(url, false);
        if (entry != null) {
            // The first retry takes backup[0] and the second backup[1]; running past the list or
            // hitting an empty item rethrows e.
            int index = retryCount - 1;
            String host = index < entry.backup.size() ? entry.backup.get(index) : null;
            if (TextUtils.isEmpty(host)) {
                throw e;
            }
            URL uri = new URL(url);
            String oldHost = uri.getHost();
            String newUrl = url.replace(uri.getProtocol() + "://" + oldHost, host);
            return newUrl;
        } else {
            return null;
        }
    }

    private HostConfig.Entry findHostEntry(String url, boolean useProtocol) {
        HostConfig hostConfig = getHostConfig();
        if (hostConfig == null) {
            return null;
        }
        try {
            URL uri = new URL(url);
            String host = uri.getHost();
            // A cache hit skips the scan but still goes through the protocol check below.
            HostConfig.Entry entry = entryCache.get(host);
            if (entry == null) {
                for (HostConfig.Entry e : hostConfig.retryHosts) {
                    // Entry hosts are parsed as URLs too, so only their host parts are compared; a
                    // malformed entry host ends the whole lookup with null.
                    URL u = new URL(e.host);
                    if (u.getHost().equals(host)) {
                        entry = e;
                        entryCache.put(host, entry);
                        break;
                    }
                }
            }
            if (entry != null) {
                if (useProtocol) {
                    String protocolHost = uri.getProtocol() + "://" + host;
                    if (!protocolHost.equals(entry.host)) {
                        return null;
                    }
                }
                return entry;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    public HostConfig getHostConfig() {
        HostConfig hostConfig = HostRetryStrategy.hostConfig;
        if (hostConfig == null || hostConfig.chemestatus == 0) {
            return null;
        }
        return hostConfig;
    }

    public String getMasterUrl(String url) {
        // Needs masterStatus 1 and an entry matching both scheme and host. It returns null when
        // either is missing, when master is empty, or when url is malformed.
        if (isMasterActive()) {
            HostConfig.Entry entry = findHostEntry(url, true);
            if (entry != null) {
                if (TextUtils.isEmpty(entry.master)) {
                    return null;
                }
                try {
                    URL uri = new URL(url);
                    String host = uri.getHost();
                    String newUrl = url.replace(uri.getProtocol() + "://" + host, entry.master);
                    return newUrl;
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    public int getRetryCount(String url, String verb) {
        return retryCount;
    }

}
