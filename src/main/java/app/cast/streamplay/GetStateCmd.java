/*
 * Builds a state query that shares the QUERY envelope and status-overview intent used by the
 * position, URI and overview queries; streamPlayCmdType GetStateCmd is what identifies this
 * request.
 */
package app.cast.streamplay;

import com.google.gson.annotations.SerializedName;

public class GetStateCmd extends StreamPlayCmd {

    @SerializedName("cmd_type") public String mCmdType
            = "action.heycast.crossscreen.QUERY";
    @SerializedName("cmd_body") public IntentBody mCmdBody
            = null;

    /**
     * IntentBody is an inner class of StreamPlayCmd, so creating it here makes this command its
     * enclosing instance; each command gets its own body.
     */
    public GetStateCmd(Builder builder) {
        mCmdBody = new IntentBody();
        mCmdBody.mIntent = "action.devices.status.overview";

        mCallerAppName = builder.mCallerAppName;
        mStreamPlayCmdType = GetStateCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayGetStateCmd{" +
                "mCallerAppName='" + mCallerAppName + '\'' +
                ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' +
                '}';
    }

    public static final class Builder {
        public String mCallerAppName;

        public GetStateCmd build() {
            return new GetStateCmd(this);
        }

        public Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }
    }
}
