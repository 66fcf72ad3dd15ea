// Stand-in for the older (nearme) instant-app (quick app) router SDK, which this build does not carry.
package com.nearme.instant.router;

import android.content.Context;

import com.nearme.instant.router.callback.Callback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Entry of the quick-app router. No quick-app platform is installed here: version checks fail,
 * versions are empty and every launch request answers its callback with a failure.
 */
public final class Instant {
    public static final int CODE_PLATFORM_MISSING = -1;

    private Instant() {
    }

    public static Builder createBuilder(String origin, String secret) {
        return new Builder(origin, secret);
    }

    public static FromBuilder createFromBuilder() {
        return new FromBuilder();
    }

    public static boolean isInstantPlatformInstalled(Context context) {
        return false;
    }

    public static boolean isFitPltVersion(Context context, String url) {
        return false;
    }

    public static boolean isFitPltVersionStrict(Context context, String url) {
        return false;
    }

    /** Without the platform no link is treated as a quick-app link. */
    public static boolean isInstantOapsUri(String uri) {
        return false;
    }

    public static String getSDKVersion() {
        return "";
    }

    public static String getVersion(Context context) {
        return "";
    }

    public static final class Builder {
        private final String origin;
        private final String secret;
        private final Map<String, String> extras = new LinkedHashMap<>();
        private String requestUrl;
        private String from;
        private Callback callback;
        private boolean signAsPlatform;

        private Builder(String origin, String secret) {
            this.origin = origin;
            this.secret = secret;
        }

        public Builder putExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public Builder setRequestUrl(String url) {
            this.requestUrl = url;
            return this;
        }

        public Builder setFrom(String from) {
            this.from = from;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder signAsPlatform() {
            this.signAsPlatform = true;
            return this;
        }

        public Request build() {
            return new Request(callback);
        }
    }

    public static final class Request {
        private final Callback callback;

        private Request(Callback callback) {
            this.callback = callback;
        }

        /** Nothing can be launched: the callback, if any, hears a failure. */
        public void request(Context context) {
            if (callback != null) {
                callback.onResponse(new Callback.Response(CODE_PLATFORM_MISSING, "instant platform not installed"));
            }
        }

        public void preload(Context context) {
            request(context);
        }
    }

    /** Builds the "from" value: key/value pairs joined as a query string. */
    public static final class FromBuilder {
        private final Map<String, String> values = new LinkedHashMap<>();

        public FromBuilder set(String key, String value) {
            values.put(key, value);
            return this;
        }

        public FromBuilder setScene(String scene) {
            return set("scene", scene);
        }

        public FromBuilder setTraceId(String traceId) {
            return set("traceId", traceId);
        }

        public String build() {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : values.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
            }
            return sb.toString();
        }
    }
}
