/*
 * Builds an EXECUTE command whose body holds the fixed media-pause intent and no parameters. The
 * caller name is the only input, and the type tag becomes "StreamPlayPauseCmd".
 */
package com.oplus.ocs.cast.sdk.cmd;

import com.google.gson.annotations.SerializedName;

public class StreamPlayPauseCmd extends StreamPlay {
    @SerializedName("cmd_body")
    public StreamPlay.CmdBody mCmdBody = null;
    @SerializedName("cmd_type")
    public String mCmdType = "action.heycast.crossscreen.EXECUTE";

    /**
     * Field initializers run before this constructor body, so cmd_type already holds the EXECUTE
     * string when the body is filled.
     */
    public StreamPlayPauseCmd(Builder builder) {
        this.mCmdBody = new StreamPlay.CmdBody();
        this.mCmdBody.mIntent = "action.devices.commands.mediaPause";
        this.mCallerAppName = builder.mCallerAppName;
        this.mStreamPlayCmdType = StreamPlayPauseCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayPauseCmd{mCallerAppName='" + this.mCallerAppName + '\'' + ", mStreamPlayCmdType='" + this.mStreamPlayCmdType + '\'' + '}';
    }

    public static final class Builder {
        public String mCallerAppName;

        public final Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }

        public final StreamPlayPauseCmd build() {
            return new StreamPlayPauseCmd(this);
        }
    }
}
