/*
 * Rebuilds a failed request's URL on the next backup host of its entry, grows the timeout by
 * backoff and stops after maxRetries. Timeouts and intervals come from one RetryConfig shared by
 * all instances. One instance carries one request's retry state in retryCount and currentTimeout,
 * and getTimeout reads retryCount, so it reports the backup timeout only after retryWithBackup has
 * run. POST requests never get an entry, so they get no config timeouts, no interval and no backup
 * URL.
 */
package com.cyvenor.task.http.retry;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyvenor.task.HttpTask;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class DefaultRetryStrategy implements RetryStrategy {
    @Nullable
    private static volatile RetryConfig config;
    /**
     * Per instance, unlike the static config, so lookups cached by one strategy are not seen by
     * others.
     */
    private final Map<String, RetryConfig.Entry> entryCache = new Hashtable<>();

    public RetryStrategy.Callback2 listener;
    public int currentTimeout;
    public int defaultTimeout;
    public int retryCount;
    public int maxRetries;
    public final float backoffFactor;
    public int initialTimeout;

    public DefaultRetryStrategy() {
        this(0, 0, 3, 1f);
    }

    public void setCurrentTimeout(int currentTimeout) {
        this.currentTimeout = currentTimeout;
        this.initialTimeout = this.currentTimeout;
    }

    public void setDefaultTimeout(int defaultTimeout) {
        this.defaultTimeout = defaultTimeout;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public DefaultRetryStrategy(int currentTimeout, int defaultTimeout, int maxRetries, float backoffFactor) {
        this.currentTimeout = currentTimeout;
        this.defaultTimeout = defaultTimeout;
        this.maxRetries = maxRetries;
        this.backoffFactor = backoffFactor;
        this.initialTimeout = currentTimeout;
    }

    @Override
    public int getDefaultTimeout(String url, String verb) {
        // A nonzero instance value wins. Config values are in seconds, e.g. backupHostTimeout 8
        // gives 8000 once retryCount is above 0; with no usable config or entry, it returns the
        // instance value, 0.
        if (this.defaultTimeout != 0) {
            return this.defaultTimeout;
        }
        RetryConfig config = getConfig();
        if (config == null) {
            return defaultTimeout;
        }
        if (findRetryEntry(url, verb) == null) {
            return defaultTimeout;
        }
        if (retryCount == 0) {
            return config.mainHostTimeout > 0 ? config.mainHostTimeout * 1000 : defaultTimeout;
        } else {
            return config.backupHostTimeout > 0 ? config.backupHostTimeout * 1000 : defaultTimeout;
        }
    }

    @Override
    public int getTimeout(String url, String verb) {
        if (this.currentTimeout != 0) {
            return this.currentTimeout;
        }
        RetryConfig config = getConfig();
        if (config == null) {
            return HttpTask.defaultTimeout;
        }
        if (findRetryEntry(url, verb) == null) {
            return HttpTask.defaultTimeout;
        }
        if (retryCount == 0) {
            return config.mainHostTimeout > 0 ? config.mainHostTimeout * 1000 : HttpTask.defaultTimeout;
        } else {
            return config.backupHostTimeout > 0 ? config.backupHostTimeout * 1000 : HttpTask.defaultTimeout;
        }
    }

    @Override
    public int getRetryInterval(String url, String verb) {
        RetryConfig config = getConfig();
        if (config == null) {
            return 0;
        }
        RetryConfig.Entry entry = findRetryEntry(url, verb);
        if (entry == null) {
            return 0;
        }
        return config.retryInterval * 1000;
    }

    public boolean isRetryable(String url, String verb) {
        // Only POST, in any letter case, is refused; a null verb counts as retryable.
        return !"POST".equalsIgnoreCase(verb);
    }

    public boolean hasRetriesLeft(String url, String verb) {
        // Called after retryCount is incremented, so maxRetries 3 allows three retries and the
        // fourth call fails.
        return retryCount <= maxRetries;
    }

    @Override
    public String retryWithBackup(String url, String verb, Exception e) throws Exception {
        retryCount++;
        // Each retry multiplies currentTimeout by 1 + backoffFactor, e.g. 10000 with factor 1
        // becomes 20000, then 40000, while 0 stays 0. The compound assignment narrows the float
        // result back to int.
        currentTimeout += (currentTimeout * backoffFactor);
        if (!hasRetriesLeft(url, verb)) {
            throw e;
        }
        RetryConfig.Entry entry = findRetryEntry(url, verb);
        if (entry != null) {
            // retryCount 1 uses backup[0] and scheme[0]; a missing or empty backup rethrows e.
            int index = retryCount - 1;
            String host = index < entry.backup.size() ? entry.backup.get(index) : null;
            if (TextUtils.isEmpty(host)) {
                throw e;
            }
            URL uri = new URL(url);
            // Only the first occurrence of the host text, the authority part, is changed.
            int hostStart = url.indexOf(uri.getHost());
            url = url.substring(0, hostStart) + host + url.substring(hostStart + uri.getHost().length());
            List<String> schemes = entry.scheme;
            if (schemes != null && index < schemes.size()) {
                String scheme = entry.scheme.get(index);
                if (!TextUtils.isEmpty(scheme)) {
                    // replaceFirst treats the protocol as a regular expression and replaces its
                    // first occurrence, which is the leading scheme.
                    url = url.replaceFirst(uri.getProtocol(), scheme);
                }
            }
            return url;
        } else {
            return null;
        }
    }

    private RetryConfig.Entry findRetryEntry(String url, String verb) {
        // Non-retryable verbs get no entry, which keeps POST out of every config-driven path.
        if (!isRetryable(url, verb)) {
            return null;
        }
        RetryConfig config = getConfig();
        if (config == null) {
            return null;
        }
        try {
            URL uri = new URL(url);
            String host = uri.getHost();
            String path = uri.getPath();
            RetryConfig.Entry entry = entryCache.get(host);
            if (entry != null) {
                return entry;
            }
            // specialPath items are "host/path" pairs that are never retried
            for (String s : config.specialPath) {
                // Each item is split at its first slash, e.g. "api.example/v1/login" gives host
                // "api.example" and path "/v1/login". The path must match exactly, and items
                // without a slash are ignored.
                int index = s.indexOf('/');
                if (index == -1) {
                    continue;
                }
                String specialHost = s.substring(0, index);
                String specialPath = s.substring(index, s.length());
                if (specialHost.equals(host) && specialPath.equals(path)) {
                    return null;
                }
            }
            for (RetryConfig.Entry e : config.retryHosts) {
                // Entries here hold bare host names compared with equals, and entries without
                // backups are skipped, so the first entry for the host that has backups wins.
                if (!e.host.equals(host)) {
                    continue;
                }
                if (e.backup.isEmpty()) {
                    continue;
                }
                entry = e;
                entryCache.put(url, entry);
                break;
            }
            return entry;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getRetryCount(String url, String verb) {
        return retryCount;
    }

    public static void setConfig(@Nullable RetryConfig config) {
        DefaultRetryStrategy.config = config;
    }

    @Nullable
    public RetryConfig getConfig() {
        RetryConfig config = DefaultRetryStrategy.config;
        // retryStatus 0 switches the whole config off.
        if (config == null || config.retryStatus == 0) {
            return null;
        }
        return config;
    }

    @Override
    public Callback2 getListener() {
        return listener;
    }

}
