/*
 * Builds an EXECUTE command carrying the media-mute intent and a boolean at cmd_body.params.mute.
 * The builder collects the caller name and the flag, and the constructor copies both into a body
 * and a param object it creates. The flag is therefore fixed at build time.
 */
package com.oplus.ocs.cast.sdk.cmd;

import com.google.gson.annotations.SerializedName;

public class StreamPlayMuteCmd extends StreamPlay {
    @SerializedName("cmd_body")
    public MuteCmdBody mCmdBody = null;
    @SerializedName("cmd_type")
    public String mCmdType = "action.heycast.crossscreen.EXECUTE";

    public StreamPlayMuteCmd(Builder builder) {
        this.mCmdBody = new MuteCmdBody();
        this.mCmdBody.mIntent = "action.devices.commands.mediaMute";
        this.mCallerAppName = builder.mCallerAppName;
        this.mStreamPlayCmdType = StreamPlayMuteCmd.class.getSimpleName();
        Param param = new Param();
        // If setMute was never called, builder.mMuted is false, so the command carries mute false.
        param.mMute = builder.mMuted;
        this.mCmdBody.mParam = param;
    }

    @Override
    public String toString() {
        return "StreamPlayMuteCmd{mCallerAppName='" + this.mCallerAppName + '\'' + ", mStreamPlayCmdType='" + this.mStreamPlayCmdType + '\'' + '}';
    }

    public class MuteCmdBody {
        @SerializedName("intent")
        public String mIntent = null;
        @SerializedName("params")
        public Param mParam = null;

        private MuteCmdBody() {
        }
    }

    /**
     * Serialized under the key "mute"; its private constructor means only this class creates it.
     */
    public class Param {
        @SerializedName("mute")
        public boolean mMute = false;

        private Param() {
        }
    }

    public static final class Builder {
        public String mCallerAppName;
        public boolean mMuted;

        public final Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }

        /**
         * Repeated calls overwrite the flag, so only the last value reaches build().
         */
        public final Builder setMute(boolean muted) {
            this.mMuted = muted;
            return this;
        }

        public final StreamPlayMuteCmd build() {
            return new StreamPlayMuteCmd(this);
        }
    }
}
