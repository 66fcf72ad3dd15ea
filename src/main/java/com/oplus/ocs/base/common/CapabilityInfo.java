package com.oplus.ocs.base.common;

import java.util.List;

/**
 * The service's answer to an authorisation request: the result code (1001 means authorised)
 * and the features granted.
 */
public class CapabilityInfo {

    private final List<Feature> features;
    private final AuthResult authResult;

    public CapabilityInfo(List<Feature> features, AuthResult authResult) {
        this.features = features;
        this.authResult = authResult;
    }

    public List<Feature> getFeatures() {
        return features;
    }

    public AuthResult getAuthResult() {
        return authResult;
    }

    /** The authorisation result code and message. */
    public static class AuthResult {
        private final int errorCode;
        private final String message;

        public AuthResult(int errorCode, String message) {
            this.errorCode = errorCode;
            this.message = message;
        }

        /** Spelled as the service's interface spells it. */
        public int getErrrorCode() {
            return errorCode;
        }

        public String getMessage() {
            return message;
        }
    }
}
