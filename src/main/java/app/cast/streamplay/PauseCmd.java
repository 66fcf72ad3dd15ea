/*
 * Builds a pause command: an EXECUTE envelope with the media-pause intent and no parameters. The
 * only caller input is the app name, and streamPlayCmdType is always PauseCmd.
 */
package app.cast.streamplay;

import com.google.gson.annotations.SerializedName;

public class PauseCmd extends StreamPlayCmd {

    @SerializedName("cmd_type") public String mCmdType
            = "action.heycast.crossscreen.EXECUTE";
    @SerializedName("cmd_body") public IntentBody mCmdBody
            = null;

    public PauseCmd(Builder builder) {
        mCmdBody = new IntentBody();
        mCmdBody.mIntent = "action.devices.commands.mediaPause";

        mCallerAppName = builder.mCallerAppName;
        mStreamPlayCmdType = PauseCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayPauseCmd{" +
                "mCallerAppName='" + mCallerAppName + '\'' +
                ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' +
                '}';
    }

    /**
     * Building without setCallerAppName leaves callerAppName null in the resulting command.
     */
    public static final class Builder {
        public String mCallerAppName;

        public PauseCmd build() {
            return new PauseCmd(this);
        }

        public Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }
    }
}
