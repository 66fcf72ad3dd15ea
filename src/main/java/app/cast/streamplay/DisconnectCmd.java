/*
 * Builds the disconnect command: a DISCONNECT envelope whose body reports a fixed normal status
 * and an exit-by-command reason. Only the caller app name comes from the Builder; status and
 * reason are always the two constants at the end of the class.
 */
package app.cast.streamplay;

import com.google.gson.annotations.SerializedName;

public class DisconnectCmd extends StreamPlayCmd {

    @SerializedName("cmd_type") public String mCmdType
            = "action.heycast.crossscreen.DISCONNECT";
    @SerializedName("cmd_body") public Body2 mCmdBody
            = null;

    public DisconnectCmd(Builder builder) {
        mCallerAppName = builder.mCallerAppName;
        mStreamPlayCmdType = DisconnectCmd.class.getSimpleName();

        // Status and reason are assigned here rather than taken from the Builder, so every
        // DisconnectCmd serializes the same body whatever the builder holds.
        mCmdBody = new Body2();
        mCmdBody.mStatus = STATUS_NORMAL;
        mCmdBody.mReason = REASON_EXIT_CMD;
    }

    @Override
    public String toString() {
        return "StreamPlayDisconnCmd{" +
                "mCallerAppName='" + mCallerAppName + '\'' +
                ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' +
                '}';
    }

    public static final class Builder {
        public String mCallerAppName;

        public DisconnectCmd build() {
            return new DisconnectCmd(this);
        }

        public Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }
    }

    public class Body2 {
        @SerializedName("status") public String mStatus
                = null;
        @SerializedName("reason") public String mReason
                = null;

        public Body2() {
        }
    }

    /**
     * Sent as the status and reason fields of every disconnect body.
     */
    private final static String STATUS_NORMAL = "NORMAL";
    private final static String REASON_EXIT_CMD = "event.exit.CMD";
}
