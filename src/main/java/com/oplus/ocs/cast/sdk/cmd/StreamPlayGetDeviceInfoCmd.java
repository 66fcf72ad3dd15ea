/*
 * Builds a request with no cmd_type or cmd_body, so only the caller name and the type tag
 * "StreamPlayGetDeviceInfoCmd" describe it.
 */
package com.oplus.ocs.cast.sdk.cmd;

public class StreamPlayGetDeviceInfoCmd extends StreamPlay {
    /**
     * The constructor reads the builder directly, so a null builder throws NullPointerException.
     */
    public StreamPlayGetDeviceInfoCmd(Builder builder) {
        this.mCallerAppName = builder.mCallerAppName;
        this.mStreamPlayCmdType = StreamPlayGetDeviceInfoCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayGetDeviceInfoCmd{mCallerAppName='" + this.mCallerAppName + '\'' + ", mStreamPlayCmdType='" + this.mStreamPlayCmdType + '\'' + '}';
    }

    public static final class Builder {
        public String mCallerAppName;

        public final Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }

        public final StreamPlayGetDeviceInfoCmd build() {
            return new StreamPlayGetDeviceInfoCmd(this);
        }
    }
}
