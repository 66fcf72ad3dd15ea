/*
 * Describes a network request and builds it in steps: callers chain Builder setters and add*
 * calls, then build() fills in a default resource count, logs when the system id or resource id is
 * missing, and passes the Builder to the NetRequest constructor. The constructor copies the plain
 * fields and exposes each of the three string maps as a read-only view. When nothing was added to
 * a map, the constructor uses an empty map instead, so readers of the public map fields never get
 * null.
 */
package com.ixtavio.acei.api.net;

import android.text.TextUtils;

import com.ixtavio.cmn.an.logan.LogTool;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class NetRequest {

    public final String systemId;

    public final int resourceId;

    /**
     * Number of resources requested; at least 1 when the request comes from build(), which
     * replaces zero or negative values with 10.
     */
    public final int resourceCount;

    /**
     * Defaults to true in the Builder unless setEnableFilter(false) is called.
     */
    public final boolean enableFilter;

    public final Map<String, String> httpHeader;

    public final Map<String, String> dataHeader;

    public final Map<String, String> dataBody;

    /**
     * Public, so a caller can pass a Builder here directly and skip build(); resourceCount then
     * keeps whatever was set, including zero or a negative value.
     */
    public NetRequest(Builder builder) {
        systemId = Builder.getSystemId(builder);
        resourceId = Builder.getResourceId(builder);
        resourceCount = Builder.getResourceCount(builder);
        enableFilter = Builder.isEnableFilter(builder);

        // Collections.unmodifiableMap wraps rather than copies the builder's map, so entries added
        // to the same Builder after build() show up in this request, while writes through the
        // field throw.
        if (Builder.getHttpHeaders(builder) == null) {
            httpHeader = Collections.emptyMap();
        } else {
            httpHeader = Collections.unmodifiableMap(Builder.getHttpHeaders(builder));
        }
        if (Builder.getDataHeaders(builder) == null) {
            dataHeader = Collections.emptyMap();
        } else {
            dataHeader = Collections.unmodifiableMap(Builder.getDataHeaders(builder));
        }
        if (Builder.getDataBody(builder) == null) {
            dataBody = Collections.emptyMap();
        } else {
            dataBody = Collections.unmodifiableMap(Builder.getDataBody(builder));
        }
    }

    @Override
    public String toString() {
        return "NetRequest{" +
                "systemId='" + systemId + '\'' +
                ", resourceId=" + resourceId +
                ", resourceCount=" + resourceCount +
                ", enableFilter=" + enableFilter +
                ", httpHeader=" + httpHeader +
                ", dataHeader=" + dataHeader +
                ", dataBody=" + dataBody +
                '}';
    }

    public static class Builder {

        private String systemId;

        private int resourceId;

        private int resourceCount;

        private boolean enableFilter = true;

        private Map<String, String> httpHeaders;

        private Map<String, String> dataHeaders;
        private Map<String, String> dataBody;

        public Builder() {

        }

        /**
         * The map is created on first use, and all three add methods work the same way; a repeated
         * key replaces the earlier value, since HashMap.put keeps one value per key.
         */
        public Builder addDataBody(String key, String value) {
            if (dataBody == null) {
                dataBody = new HashMap<>();
            }
            dataBody.put(key, value);
            return this;
        }

        public Builder addDataHeader(String key, String value) {
            if (dataHeaders == null) {
                dataHeaders = new HashMap<>();
            }
            dataHeaders.put(key, value);
            return this;
        }

        public Builder addHttpHeader(String key, String value) {
            if (httpHeaders == null) {
                httpHeaders = new HashMap<>();
            }
            httpHeaders.put(key, value);
            return this;
        }

        /**
         * Example: setResCount(0) or setResCount(-3) gives resourceCount 10, while setResCount(5)
         * stays 5.
         */
        public NetRequest build() {
            if (this.resourceCount <= 0) {
                this.resourceCount = 10;
            }
            // A missing id is only logged and the request is still built; a null or empty
            // systemId, or a resourceId of 0, triggers the log.
            if (TextUtils.isEmpty(systemId) || resourceId == 0) {
                LogTool.e("NetRequest",
                        "SystemId or resourceId not set!");
            }
            return new NetRequest(this);
        }

        /**
         * Static accessors take the Builder as an argument; the NetRequest constructor reads the
         * private fields through them.
         */
        public static String getSystemId(Builder builder) {
            return builder.systemId;
        }

        public static int getResourceId(Builder builder) {
            return builder.resourceId;
        }

        public static int getResourceCount(Builder builder) {
            return builder.resourceCount;
        }

        public static boolean isEnableFilter(Builder builder) {
            return builder.enableFilter;
        }

        public static Map getHttpHeaders(Builder builder) {
            return builder.httpHeaders;
        }

        public static Map getDataHeaders(Builder builder) {
            return builder.dataHeaders;
        }

        public static Map getDataBody(Builder builder) {
            return builder.dataBody;
        }

        public Builder setEnableFilter(boolean enableFilter) {
            this.enableFilter = enableFilter;
            return this;
        }

        public Builder setResCount(int resCount) {
            this.resourceCount = resCount;
            return this;
        }

        public Builder setResId(int resId) {
            this.resourceId = resId;
            return this;
        }

        public Builder setSystemId(String systemId) {
            this.systemId = systemId;
            return this;
        }
    }
}
