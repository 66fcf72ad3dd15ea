/*
 * Builds another QUERY command with the status-overview intent in its body. Its cmd_type and
 * intent equal those of the other query builders, so the base type tag
 * "StreamPlayGetCurrentPlayer" is what differs.
 */
package com.oplus.ocs.cast.sdk.cmd;

import com.google.gson.annotations.SerializedName;

public class StreamPlayGetCurrentPlayer extends StreamPlay {
    @SerializedName("cmd_body")
    public StreamPlay.CmdBody mCmdBody = null;
    @SerializedName("cmd_type")
    public String mCmdType = "action.heycast.crossscreen.QUERY";

    public StreamPlayGetCurrentPlayer(Builder builder) {
        this.mCmdBody = new StreamPlay.CmdBody();
        this.mCmdBody.mIntent = "action.devices.status.overview";
        this.mCallerAppName = builder.mCallerAppName;
        this.mStreamPlayCmdType = StreamPlayGetCurrentPlayer.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayGetStateCmd{mCallerAppName='" + this.mCallerAppName + '\'' + ", mStreamPlayCmdType='" + this.mStreamPlayCmdType + '\'' + '}';
    }

    /**
     * The builder carries only the caller name; build() hands itself to the public constructor,
     * which reads that one field.
     */
    public static final class Builder {
        public String mCallerAppName;

        public final Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }

        public final StreamPlayGetCurrentPlayer build() {
            return new StreamPlayGetCurrentPlayer(this);
        }
    }
}
