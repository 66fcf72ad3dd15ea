/*
 * Carries the outcome of one download as immutable public fields, assembled through the nested
 * Builder. The Builder starts every field at a sentinel (false, -1 or empty message), and the
 * constructor copies the Builder's state through its static getters. Because setErrorIfUnset only
 * writes while the error code is still -1, the first failure recorded wins over later ones.
 */
package com.ixtavio.cmn.func.acsdownload;

public class DownloadResponse {

    final public boolean success;

    final public long contentLength;

    /**
     * Stays -1 when no error was recorded; otherwise it is expected to hold one of the ERROR_CODE
     * constants below.
     */
    final public int errorCode;

    /**
     * Left at -1 by the Builder when the engine never reports traffic.
     */
    final public long traffic;

    final public String message;
    

    public static final int ERROR_CODE_NET_RESPONSE_IS_NULL = 1;

    public static final int ERROR_CODE_STEAM_SAVE_FAIL = 2;

    public static final int ERROR_CODE_LENGTH_CHECK_FAIL = 3;

    public static final int ERROR_CODE_MD5_CHECK_FAIL = 4;

    public static final int ERROR_CODE_INTERNAL_ERROR = 5;

    public static final int ERROR_CODE_UNKNOWN_EXCEPTION = 6;

    public static final int ERROR_CODE_FILE_IS_DOWNLOADING = 7;
    

    /**
     * Copies the Builder's current values, so later setter calls on the same Builder affect only
     * responses built afterwards.
     */
    public DownloadResponse(Builder builder) {
        success = Builder.getSuccess(builder);
        contentLength = Builder.getContentLength(builder);
        errorCode = Builder.getErrorCode(builder);
        traffic = Builder.getTraffic(builder);
        message = Builder.getMessage(builder);
    }

    
    @Override
    public String toString() {
        return  "DownloadResponse{" + "success=" + success
                + ", contentLength=" + contentLength
                + ", errorCode=" + errorCode
                + ", traffic=" + traffic
                + ", message=" + message + '}';
    }
    
    public static class Builder {

        private boolean success;

        private long contentLength;

        private int errorCode;

        private long traffic;
        
        private String message;

        /**
         * The -1 values act as "not set" markers, and setErrorIfUnset depends on errorCode
         * starting at -1.
         */
        public Builder() {
            success = false;
            contentLength = -1L;
            errorCode = -1;
            traffic = -1L;
            message = "";
        }
        
        public Builder setSuccess(final boolean success) {
            this.success = success;
            return this;
        }

        public Builder setTraffic(final long traffic) {
            this.traffic = traffic;
            return this;
        }

        public Builder setContentLength(final long contentLength) {
            this.contentLength = contentLength;
            return this;
        }

        /**
         * Keeps the first error. After setErrorIfUnset(3, "length") a later setErrorIfUnset(4,
         * "md5") is ignored, so the response keeps code 3 and its message. Calling
         * setErrorCode(-1) re-enables it.
         */
        public Builder setErrorIfUnset(final int errorCode, final String error) {
            if (this.errorCode == -1) {
                setErrorCode(errorCode);
                setMessage(error);
            }
            return this;
        }
        
        public Builder setErrorCode(final int errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public Builder setMessage(final String message) {
            this.message = message;
            return this;
        }

        public DownloadResponse build() {
            return new DownloadResponse(this);
        }

        /**
         * These static getters let the outer constructor read the Builder's private fields.
         */
        public static boolean getSuccess(Builder builder) {
            return builder.success;
        }

        public static long getContentLength(Builder builder) {
            return builder.contentLength;
        }

        public static int getErrorCode(Builder builder) {
            return builder.errorCode;
        }

        public static long getTraffic(Builder builder) {
            return builder.traffic;
        }

        public static String getMessage(Builder builder) {
            return builder.message;
        }
    }
}
