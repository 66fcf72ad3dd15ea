/*
 * Builds a decrease-volume command from just the caller name. The body carries the mediaSubVolume
 * intent and no amount.
 */
package com.oplus.ocs.cast.sdk.cmd;

import com.google.gson.annotations.SerializedName;

public class StreamPlaySubVolCmd extends StreamPlay {

    @SerializedName("cmd_type")
    public String mCmdType = "action.heycast.crossscreen.EXECUTE";

    @SerializedName("cmd_body")
    public CmdBody mCmdBody = null;

    public StreamPlaySubVolCmd(Builder builder) {
        mCmdBody = new CmdBody();
        // No step size is sent; the body holds the intent alone.
        mCmdBody.mIntent = "action.devices.commands.mediaSubVolume";
        this.mCallerAppName = builder.mCallerAppName;
        this.mStreamPlayCmdType = StreamPlaySubVolCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlaySubVolCmd{" + "mCallerAppName='" + mCallerAppName + '\''
            + ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' + '}';
    }

    public static final class Builder {

        public String mCallerAppName;

        public final Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }

        /**
         * Returns a new command on every call.
         */
        public final StreamPlaySubVolCmd build() {
            return new StreamPlaySubVolCmd(this);
        }
    }
}
