/*
 * Builds a set-volume command. A Builder holds the caller name and a volume, and the constructor
 * places the volume under cmd_body.params.volume together with the mediaSetVolume intent.
 */
package com.oplus.ocs.cast.sdk.cmd;

import com.google.gson.annotations.SerializedName;

public class StreamPlaySetVolCmd extends StreamPlay {

    @SerializedName("cmd_type")
    public String mCmdType = "action.heycast.crossscreen.EXECUTE";

    @SerializedName("cmd_body")
    public VolumeCmdBody mCmdBody = null;

    public StreamPlaySetVolCmd(Builder builder) {
        mCmdBody = new VolumeCmdBody();
        mCmdBody.mIntent = "action.devices.commands.mediaSetVolume";
        this.mCallerAppName = builder.mCallerAppName;
        this.mStreamPlayCmdType = StreamPlaySetVolCmd.class.getSimpleName();
        Param param = new Param();
        // The volume is passed on unchecked, with no range enforced. If setVolume was never called
        // it is 0.
        param.mVol = builder.mVolume;
        this.mCmdBody.mParam = param;
    }

    @Override
    public String toString() {
        // Unlike the other commands, the volume is printed too. mCmdBody and its param are always
        // set in the constructor, so this does not dereference null.
        return "StreamPlaySetVolCmd{" + "mCallerAppName='" + mCallerAppName + '\''
            + ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' + ", mVolume='"
            + mCmdBody.mParam.mVol + '\'' + '}';
    }

    public class VolumeCmdBody {

        @SerializedName("intent")
        public String mIntent = null;

        @SerializedName("params")
        public Param mParam = null;

        private VolumeCmdBody() {
        }
    }

    public class Param {

        @SerializedName("volume")
        public int mVol;

        private Param() {
        }
    }

    public static final class Builder {

        public String mCallerAppName;

        public int mVolume;

        public final Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }

        public final Builder setVolume(int volume) {
            this.mVolume = volume;
            return this;
        }

        public final StreamPlaySetVolCmd build() {
            return new StreamPlaySetVolCmd(this);
        }
    }
}
