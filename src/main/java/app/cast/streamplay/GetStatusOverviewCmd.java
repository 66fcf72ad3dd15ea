/*
 * Builds a status-overview query whose envelope, intent and empty parameters match the other QUERY
 * commands; only streamPlayCmdType GetStatusOverviewCmd and the caller app name vary.
 */
package app.cast.streamplay;

import com.google.gson.annotations.SerializedName;

public class GetStatusOverviewCmd extends StreamPlayCmd {

    @SerializedName("cmd_type") public String mCmdType
            = "action.heycast.crossscreen.QUERY";
    @SerializedName("cmd_body") public IntentBody mCmdBody
            = null;

    public GetStatusOverviewCmd(Builder builder) {
        mCmdBody = new IntentBody();
        mCmdBody.mIntent = "action.devices.status.overview";

        mCallerAppName = builder.mCallerAppName;
        mStreamPlayCmdType = GetStatusOverviewCmd.class.getSimpleName();
    }

    /**
     * Equality inherited from StreamPlayCmd compares the runtime class, caller app name and
     * command type, so two instances built with the same caller are equal.
     */
    @Override
    public String toString() {
        return "StreamPlayGetStateCmd{" +
                "mCallerAppName='" + mCallerAppName + '\'' +
                ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' +
                '}';
    }

    public static final class Builder {
        public String mCallerAppName;

        public GetStatusOverviewCmd build() {
            return new GetStatusOverviewCmd(this);
        }

        public Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }
    }
}
