/*
 * Builds a position query: a QUERY envelope whose body holds the status-overview intent, with no
 * parameters. GetStateCmd, GetStateOverviewCmd, GetStatusOverviewCmd and GetUriCmd use the same
 * envelope and intent, so streamPlayCmdType, set here to GetPositionCmd, is the only field that
 * tells them apart.
 */
package app.cast.streamplay;

import com.google.gson.annotations.SerializedName;

public class GetPositionCmd extends StreamPlayCmd {

    @SerializedName("cmd_type") public String mCmdType
            = "action.heycast.crossscreen.QUERY";
    @SerializedName("cmd_body") public IntentBody mCmdBody
            = null;

    public GetPositionCmd(Builder builder) {
        mCmdBody = new IntentBody();
        mCmdBody.mIntent = "action.devices.status.overview";

        // The caller app name stays null if the Builder setter is never called.
        mCallerAppName = builder.mCallerAppName;
        mStreamPlayCmdType = GetPositionCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayGetCurPosCmd{" +
                "mCallerAppName='" + mCallerAppName + '\'' +
                ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' +
                '}';
    }

    public static final class Builder {
        public String mCallerAppName;

        public GetPositionCmd build() {
            return new GetPositionCmd(this);
        }

        public Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }
    }
}
