/*
 * Builds a QUERY command with the status-overview intent, using the same body and cmd_type as the
 * other query builders. The type tag "StreamPlayGetStateCmd" is its only distinguishing value.
 */
package com.oplus.ocs.cast.sdk.cmd;

import com.google.gson.annotations.SerializedName;

public class StreamPlayGetStateCmd extends StreamPlay {
    @SerializedName("cmd_body")
    public StreamPlay.CmdBody mCmdBody = null;
    @SerializedName("cmd_type")
    public String mCmdType = "action.heycast.crossscreen.QUERY";

    public StreamPlayGetStateCmd(Builder builder) {
        // The body is the shared StreamPlay.CmdBody shape, which holds just an intent and no
        // params.
        this.mCmdBody = new StreamPlay.CmdBody();
        this.mCmdBody.mIntent = "action.devices.status.overview";
        this.mCallerAppName = builder.mCallerAppName;
        this.mStreamPlayCmdType = StreamPlayGetStateCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayGetStateCmd{mCallerAppName='" + this.mCallerAppName + '\'' + ", mStreamPlayCmdType='" + this.mStreamPlayCmdType + '\'' + '}';
    }

    /**
     * One setting only; the caller name defaults to null.
     */
    public static final class Builder {
        public String mCallerAppName;

        public final Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }

        public final StreamPlayGetStateCmd build() {
            return new StreamPlayGetStateCmd(this);
        }
    }
}
