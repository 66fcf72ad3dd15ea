/*
 * Builds a QUERY command whose body carries the status-overview intent. Its cmd_type and intent
 * are fixed and only the caller name is supplied, so the type tag "StreamPlayGetUriCmd" separates
 * it from the other overview queries.
 */
package com.oplus.ocs.cast.sdk.cmd;

import com.google.gson.annotations.SerializedName;

public class StreamPlayGetUriCmd extends StreamPlay {
    @SerializedName("cmd_body")
    public StreamPlay.CmdBody mCmdBody = null;
    @SerializedName("cmd_type")
    public String mCmdType = "action.heycast.crossscreen.QUERY";

    public StreamPlayGetUriCmd(Builder builder) {
        // The nested body is created in the constructor because the field initializer leaves it
        // null.
        this.mCmdBody = new StreamPlay.CmdBody();
        this.mCmdBody.mIntent = "action.devices.status.overview";
        this.mCallerAppName = builder.mCallerAppName;
        this.mStreamPlayCmdType = StreamPlayGetUriCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayGetUriCmd{mCallerAppName='" + this.mCallerAppName + '\'' + ", mStreamPlayCmdType='" + this.mStreamPlayCmdType + '\'' + '}';
    }

    public static final class Builder {
        public String mCallerAppName;

        public final Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }

        public final StreamPlayGetUriCmd build() {
            return new StreamPlayGetUriCmd(this);
        }
    }
}
