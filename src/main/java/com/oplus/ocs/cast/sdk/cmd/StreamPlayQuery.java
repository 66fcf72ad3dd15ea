/*
 * Builds a generic QUERY command with the status-overview intent. Its body and cmd_type match the
 * named query builders, and its type tag is "StreamPlayQuery".
 */
package com.oplus.ocs.cast.sdk.cmd;

import com.google.gson.annotations.SerializedName;

public class StreamPlayQuery extends StreamPlay {
    @SerializedName("cmd_body")
    public StreamPlay.CmdBody mCmdBody = null;
    @SerializedName("cmd_type")
    public String mCmdType = "action.heycast.crossscreen.QUERY";

    public StreamPlayQuery(Builder builder) {
        this.mCmdBody = new StreamPlay.CmdBody();
        this.mCmdBody.mIntent = "action.devices.status.overview";
        this.mCallerAppName = builder.mCallerAppName;
        // getSimpleName gives just the class name without the package, here "StreamPlayQuery".
        this.mStreamPlayCmdType = StreamPlayQuery.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayGetCurPosCmd{mCallerAppName='" + this.mCallerAppName + '\'' + ", mStreamPlayCmdType='" + this.mStreamPlayCmdType + '\'' + '}';
    }

    public static final class Builder {
        public String mCallerAppName;

        public final Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }

        public final StreamPlayQuery build() {
            return new StreamPlayQuery(this);
        }
    }
}
