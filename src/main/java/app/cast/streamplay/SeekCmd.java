/*
 * Builds a seek command: an EXECUTE envelope whose body carries the media-seek intent and a params
 * object with one integer start position. The value moves from Builder.position to
 * Params.mStartPosition and is written as startPosition.
 */
package app.cast.streamplay;

import com.google.gson.annotations.SerializedName;

public class SeekCmd extends StreamPlayCmd {

    @SerializedName("cmd_type") public String mCmdType
            = "action.heycast.crossscreen.EXECUTE";
    @SerializedName("cmd_body") public Body2 mCmdBody
            = null;

    public SeekCmd(Builder builder) {
        mCmdBody = new Body2();
        mCmdBody.mIntent = "action.devices.commands.mediaSeek";
        mCmdBody.mParams = new Params();
        // Copied without a range check, so any int, negative included, passes through; a builder
        // without setPosition sends 0.
        mCmdBody.mParams.mStartPosition = builder.position;

        mCallerAppName = builder.mCallerAppName;
        mStreamPlayCmdType = SeekCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlaySeekCmd{" +
                "mCallerAppName='" + mCallerAppName + '\'' +
                ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' +
                '}';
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
        @SerializedName("startPosition") public int mStartPosition
                = 0;

        public Params() {
        }
    }

    public static final class Builder {
        public String mCallerAppName;
        /**
         * Held as an int, so a position above Integer.MAX_VALUE cannot be expressed.
         */
        public int position;

        public SeekCmd build() {
            return new SeekCmd(this);
        }

        public Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }

        /**
         * setPosition(30000) yields params {"startPosition":30000} in the serialized body.
         */
        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }
    }
}
