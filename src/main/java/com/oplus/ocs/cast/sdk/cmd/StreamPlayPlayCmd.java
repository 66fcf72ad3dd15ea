/*
 * Builds an EXECUTE command with the fixed media-play intent in a parameterless body. It matches
 * the pause command except for the intent and the type tag "StreamPlayPlayCmd".
 */
package com.oplus.ocs.cast.sdk.cmd;

import com.google.gson.annotations.SerializedName;

public class StreamPlayPlayCmd extends StreamPlay {
    @SerializedName("cmd_body")
    public StreamPlay.CmdBody mCmdBody = null;
    @SerializedName("cmd_type")
    public String mCmdType = "action.heycast.crossscreen.EXECUTE";

    public StreamPlayPlayCmd(Builder builder) {
        this.mCmdBody = new StreamPlay.CmdBody();
        this.mCmdBody.mIntent = "action.devices.commands.mediaPlay";
        this.mCallerAppName = builder.mCallerAppName;
        this.mStreamPlayCmdType = StreamPlayPlayCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayPlayCmd{mCallerAppName='" + this.mCallerAppName + '\'' + ", mStreamPlayCmdType='" + this.mStreamPlayCmdType + '\'' + '}';
    }

    /**
     * Only the caller name is set; build() returns a new command on each call, so one builder can
     * produce several.
     */
    public static final class Builder {
        public String mCallerAppName;

        public final Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }

        public final StreamPlayPlayCmd build() {
            return new StreamPlayPlayCmd(this);
        }
    }
}
