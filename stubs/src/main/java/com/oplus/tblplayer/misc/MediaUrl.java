// Stand-in for the vendor TBL player SDK (com.oplus.tblplayer), which no registry serves: the
// members this project calls. There is no media engine behind it: a player accepts its source,
// reports itself prepared with an unknown (zero) duration, and renders nothing.
package com.oplus.tblplayer.misc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A media address with its request headers, optional backup addresses and format override. */
public final class MediaUrl {

    /** Turns a media uri into the key its cached data is stored under. */
    public interface CacheKeyFactory {
        String buildCacheKey(Uri uri);
    }

    private final Uri uri;
    private final Map<String, String> headers;
    private final List<Uri> backupUris;
    private final List<Map<String, String>> backupHeaders;
    private final String overrideExtension;
    private final CacheKeyFactory cacheKeyFactory;

    private MediaUrl(Builder b) {
        uri = b.uri;
        headers = Collections.unmodifiableMap(new HashMap<>(b.headers));
        backupUris = Collections.unmodifiableList(new ArrayList<>(b.backupUris));
        backupHeaders = Collections.unmodifiableList(new ArrayList<>(b.backupHeaders));
        overrideExtension = b.overrideExtension;
        cacheKeyFactory = b.cacheKeyFactory;
    }

    /** The key the cached data of this address is stored under: the factory's, else the uri. */
    public String getCacheKey() {
        return cacheKeyFactory != null ? cacheKeyFactory.buildCacheKey(uri) : String.valueOf(uri);
    }

    public Uri getUri() {
        return uri;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public List<Uri> getBackupUris() {
        return backupUris;
    }

    public String getOverrideExtension() {
        return overrideExtension;
    }

    public static final class Builder {
        private final Uri uri;
        private final Map<String, String> headers = new HashMap<>();
        private final List<Uri> backupUris = new ArrayList<>();
        private final List<Map<String, String>> backupHeaders = new ArrayList<>();
        private String overrideExtension;
        private CacheKeyFactory cacheKeyFactory;

        public Builder(Uri uri) {
            this.uri = uri;
        }

        public Builder setHeaders(Map<String, String> headers) {
            this.headers.clear();
            if (headers != null) {
                this.headers.putAll(headers);
            }
            return this;
        }

        public Builder addBackupSourceUrl(Uri uri, Map<String, String> headers) {
            backupUris.add(uri);
            backupHeaders.add(headers == null ? new HashMap<>() : new HashMap<>(headers));
            return this;
        }

        public Builder setOverrideExtension(String extension) {
            overrideExtension = extension;
            return this;
        }

        public Builder setCacheKeyFactory(CacheKeyFactory factory) {
            cacheKeyFactory = factory;
            return this;
        }

        public MediaUrl build() {
            return new MediaUrl(this);
        }
    }
}
