/*
 * Builds a stop command whose only input is the caller name. The body carries the mediaStop intent
 * and no parameters.
 */
package com.oplus.ocs.cast.sdk.cmd;

import com.google.gson.annotations.SerializedName;

public class StreamPlayStopCmd extends StreamPlay {

    @SerializedName("cmd_type")
    public String mCmdType = "action.heycast.crossscreen.EXECUTE";

    @SerializedName("cmd_body")
    public CmdBody mCmdBody = null;

    public StreamPlayStopCmd(Builder builder) {
        // Only the intent is set on the body, so the stop request has no arguments.
        mCmdBody = new CmdBody();
        mCmdBody.mIntent = "action.devices.commands.mediaStop";
        this.mCallerAppName = builder.mCallerAppName;
        this.mStreamPlayCmdType = StreamPlayStopCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayStopCmd{" + "mCallerAppName='" + mCallerAppName + '\''
            + ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' + '}';
    }

    public static final class Builder {

        public String mCallerAppName;

        public final Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }

        /**
         * Returns a new command each time; the builder keeps its caller name for reuse.
         */
        public final StreamPlayStopCmd build() {
            return new StreamPlayStopCmd(this);
        }
    }
}
