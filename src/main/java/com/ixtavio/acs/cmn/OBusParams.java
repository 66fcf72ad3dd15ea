/*
 * Carries an app id, key and secret, which are set together through Builder.setOBusParams and
 * fixed once build() returns, since the class has only getters. equals and hashCode both use all
 * three fields, so equal instances hash alike and can serve as map keys or set entries.
 */
package com.ixtavio.acs.cmn;

import java.util.Objects;

public class OBusParams {
    private long appId;
    private String appKey;
    private String appSecret;

    public OBusParams(Builder builder) {
        appId = builder.appId;
        appKey = builder.appKey;
        appSecret = builder.appSecret;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OBusParams that = (OBusParams) o;
        return appId == that.appId && appKey.equals(that.appKey) && appSecret.equals(that.appSecret);
    }

    public long getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    @Override
    public int hashCode() {
        return Objects.hash(appId, appKey, appSecret);
    }

    @Override
    public String toString() {
        return "OBusParams{" +
                "appId=" + appId +
                ", appKey='" + appKey + '\'' +
                ", appSecret='" + appSecret + '\'' +
                '}';
    }

    public static final class Builder {
        private long appId;
        private String appKey;
        private String appSecret;

        /**
         * All three values are set in one call; a Builder built without this call gives appId 0
         * and a null key and secret.
         */
        public Builder setOBusParams(long appId, String appKey, String appSecret) {
            this.appId = appId;
            this.appKey = appKey;
            this.appSecret = appSecret;
            return this;
        }

        public OBusParams build() {
            return new OBusParams(this);
        }
    }
}
