/*
 * Builds a command with a DISCONNECT cmd_type. Unlike the execute and query commands it has no
 * cmd_body, so only the caller name and the type tag come from construction.
 */
package com.oplus.ocs.cast.sdk.cmd;

import com.google.gson.annotations.SerializedName;

public class StreamPlayDisconnCmd extends StreamPlay {
    @SerializedName("cmd_type")
    public String mCmdType = "action.heycast.crossscreen.DISCONNECT";

    public StreamPlayDisconnCmd(Builder builder) {
        this.mCallerAppName = builder.mCallerAppName;
        // The tag is the class's simple name, "StreamPlayDisconnCmd".
        this.mStreamPlayCmdType = StreamPlayDisconnCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayDisconnCmd{mCallerAppName='" + this.mCallerAppName + '\'' + ", mStreamPlayCmdType='" + this.mStreamPlayCmdType + '\'' + '}';
    }

    public static final class Builder {
        public String mCallerAppName;

        public final Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }

        public final StreamPlayDisconnCmd build() {
            return new StreamPlayDisconnCmd(this);
        }
    }
}
