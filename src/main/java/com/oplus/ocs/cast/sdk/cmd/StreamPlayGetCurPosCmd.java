/*
 * Builds a QUERY command whose body holds the generic status-overview intent. Its cmd_type and
 * intent match the other overview query builders, so only the type tag "StreamPlayGetCurPosCmd"
 * sets it apart.
 */
package com.oplus.ocs.cast.sdk.cmd;

import com.google.gson.annotations.SerializedName;

public class StreamPlayGetCurPosCmd extends StreamPlay {
    @SerializedName("cmd_body")
    public StreamPlay.CmdBody mCmdBody = null;
    @SerializedName("cmd_type")
    public String mCmdType = "action.heycast.crossscreen.QUERY";

    public StreamPlayGetCurPosCmd(Builder builder) {
        // Each instance gets a fresh body here, since the field starts out null.
        this.mCmdBody = new StreamPlay.CmdBody();
        this.mCmdBody.mIntent = "action.devices.status.overview";
        this.mCallerAppName = builder.mCallerAppName;
        this.mStreamPlayCmdType = StreamPlayGetCurPosCmd.class.getSimpleName();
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

        public final StreamPlayGetCurPosCmd build() {
            return new StreamPlayGetCurPosCmd(this);
        }
    }
}
