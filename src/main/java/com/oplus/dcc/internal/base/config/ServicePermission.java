package com.oplus.dcc.internal.base.config;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * One DCC service permission that the app grants: the code the DCC service knows it by, and the
 * Android runtime permission it needs, if any (empty or null when it needs none). The client
 * sends the codes of the granted ones to the service, comma-joined.
 */
public class ServicePermission {

    public final String code;
    public final String androidPermission;

    public ServicePermission(String code, String androidPermission) {
        this.code = code;
        this.androidPermission = androidPermission;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServicePermission)) {
            return false;
        }
        ServicePermission that = (ServicePermission) o;
        return Objects.equals(code, that.code) && Objects.equals(androidPermission, that.androidPermission);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, androidPermission);
    }

    @NonNull
    @Override
    public String toString() {
        return code;
    }
}
