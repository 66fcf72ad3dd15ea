/*
 * Builds a rotate command: an EXECUTE envelope whose body carries the media-rotate intent and a
 * params object with integer from and to values. The Builder collects both through setRotation,
 * and the constructor copies them into Params, which Gson writes as from and to.
 */
package app.cast.streamplay;

import com.google.gson.annotations.SerializedName;

public class RotateCmd extends StreamPlayCmd {

    @SerializedName("cmd_type") public String mCmdType
            = "action.heycast.crossscreen.EXECUTE";
    @SerializedName("cmd_body") public Body2 mCmdBody
            = null;

    public RotateCmd(Builder builder) {
        mCmdBody = new Body2();
        mCmdBody.mIntent = "action.devices.commands.mediaRotate";
        mCmdBody.mParams = new Params();
        // Both values are copied unchanged with no range check; without setRotation they are 0 and
        // 0.
        mCmdBody.mParams.mFrom = builder.mFrom;
        mCmdBody.mParams.mTo = builder.mTo;

        mCallerAppName = builder.mCallerAppName;
        mStreamPlayCmdType = RotateCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayRotateCmd{" +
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
        @SerializedName("from") public int mFrom
                = 0;
        @SerializedName("to") public int mTo
                = 0;

        public Params() {
        }
    }

    public static final class Builder {
        public String mCallerAppName;
        public int mFrom = 0;
        public int mTo = 0;

        /**
         * Sets both ends in one call, so they change together; setRotation(90, 180) yields from 90
         * and to 180 in the JSON.
         */
        public Builder setRotation(int from, int to) {
            mFrom = from;
            mTo = to;
            return this;
        }

        public RotateCmd build() {
            return new RotateCmd(this);
        }

        public Builder setCallerAppName(String appName) {
            mCallerAppName = appName;
            return this;
        }
    }
}
