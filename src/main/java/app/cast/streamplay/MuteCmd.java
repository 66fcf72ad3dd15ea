/*
 * Builds a mute command: an EXECUTE envelope whose body carries the media-mute intent and a params
 * object with a single mute flag. The flag travels from Builder.mute to Params.mMute, so one class
 * sends both true and false.
 */
package app.cast.streamplay;

import com.google.gson.annotations.SerializedName;

public class MuteCmd extends StreamPlayCmd {

    @SerializedName("cmd_type") public String mCmdType
            = "action.heycast.crossscreen.EXECUTE";
    @SerializedName("cmd_body") public Body2 mCmdBody
            = null;

    public MuteCmd(Builder builder) {
        mCmdBody = new Body2();
        mCmdBody.mIntent = "action.devices.commands.mediaMute";

        mCallerAppName = builder.mCallerAppName;
        mStreamPlayCmdType = MuteCmd.class.getSimpleName();

        // Params is an inner class, created here with this command as its enclosing instance, and
        // it is attached to the body after the flag is copied.
        Params params = new Params();
        params.mMute = builder.mute;
        mCmdBody.mParams = params;
    }

    @Override
    public String toString() {
        return "StreamPlayMuteCmd{" +
                "mCallerAppName='" + mCallerAppName + '\'' +
                ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' +
                '}';
    }

    public static final class Builder {
        public String mCallerAppName;
        /**
         * Defaults to false, so a builder without setMute sends mute false.
         */
        public boolean mute;

        public MuteCmd build() {
            return new MuteCmd(this);
        }

        public Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }

        public Builder setMute(boolean mute) {
            this.mute = mute;
            return this;
        }
    }

    public class Body2 {
        @SerializedName("intent") public String mIntent
                = null;
        @SerializedName("params") public Params mParams
                = null;

        public Body2() {
        }
    }

    public class Params {
        @SerializedName("mute") public boolean mMute
                = false;

        public Params() {
        }
    }
}
