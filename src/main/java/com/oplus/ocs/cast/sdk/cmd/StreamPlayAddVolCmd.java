/*
 * Builds an EXECUTE-type command whose body carries a fixed add-volume intent; only the caller app
 * name comes from the builder.
 */
package com.oplus.ocs.cast.sdk.cmd;

import com.google.gson.annotations.SerializedName;

public class StreamPlayAddVolCmd extends StreamPlay {
    @SerializedName("cmd_body")
    public StreamPlay.CmdBody mCmdBody = null;
    @SerializedName("cmd_type")
    public String mCmdType = "action.heycast.crossscreen.EXECUTE";

    public StreamPlayAddVolCmd(Builder builder) {
        this.mCmdBody = new StreamPlay.CmdBody();
        this.mCmdBody.mIntent = "action.devices.commands.mediaAddVolume";
        this.mCallerAppName = builder.mCallerAppName;
        // The tag is the simple class name, here "StreamPlayAddVolCmd", which sets it apart from
        // the other subclasses sharing the base fields.
        this.mStreamPlayCmdType = StreamPlayAddVolCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayAddVolCmd{mCallerAppName='" + this.mCallerAppName + '\'' + ", mStreamPlayCmdType='" + this.mStreamPlayCmdType + '\'' + '}';
    }

    /**
     * Only the caller name is configurable; build() passes the builder straight to the
     * constructor, so an unset name leaves mCallerAppName null.
     */
    public static final class Builder {
        public String mCallerAppName;

        public final Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }

        public final StreamPlayAddVolCmd build() {
            return new StreamPlayAddVolCmd(this);
        }
    }
}
