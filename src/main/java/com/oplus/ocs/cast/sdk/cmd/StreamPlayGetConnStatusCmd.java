/*
 * Builds a connection-status request that has neither a cmd_type nor a cmd_body of its own. Beyond
 * the base fields it carries nothing, so its kind is shown only by the type tag
 * "StreamPlayGetConnStatusCmd".
 */
package com.oplus.ocs.cast.sdk.cmd;

public class StreamPlayGetConnStatusCmd extends StreamPlay {
    public StreamPlayGetConnStatusCmd(Builder builder) {
        this.mCallerAppName = builder.mCallerAppName;
        this.mStreamPlayCmdType = StreamPlayGetConnStatusCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayGetConnStatusCmd{mCallerAppName='" + this.mCallerAppName + '\'' + ", mStreamPlayCmdType='" + this.mStreamPlayCmdType + '\'' + '}';
    }

    /**
     * Builder with one setting; an unset caller name stays null in the built command.
     */
    public static final class Builder {
        public String mCallerAppName;

        public final Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }

        public final StreamPlayGetConnStatusCmd build() {
            return new StreamPlayGetConnStatusCmd(this);
        }
    }
}
