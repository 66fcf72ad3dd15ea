/*
 * Builds a state-overview query: a QUERY envelope with the status-overview intent and no
 * parameters. Apart from streamPlayCmdType, set to GetStateOverviewCmd, it serializes the same as
 * GetStateCmd and GetStatusOverviewCmd.
 */
package app.cast.streamplay;

import com.google.gson.annotations.SerializedName;

public class GetStateOverviewCmd extends StreamPlayCmd {

    @SerializedName("cmd_type") public String mCmdType
            = "action.heycast.crossscreen.QUERY";
    @SerializedName("cmd_body") public IntentBody mCmdBody
            = null;

    public GetStateOverviewCmd(Builder builder) {
        mCmdBody = new IntentBody();
        mCmdBody.mIntent = "action.devices.status.overview";

        mCallerAppName = builder.mCallerAppName;
        mStreamPlayCmdType = GetStateOverviewCmd.class.getSimpleName();
    }

    /**
     * toString shows the caller and command type but not the body, since every instance of this
     * class carries the same body.
     */
    @Override
    public String toString() {
        return "StreamPlayGetCurPosCmd{" +
                "mCallerAppName='" + mCallerAppName + '\'' +
                ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' +
                '}';
    }

    public static final class Builder {
        public String mCallerAppName;

        public GetStateOverviewCmd build() {
            return new GetStateOverviewCmd(this);
        }

        public Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }
    }
}
