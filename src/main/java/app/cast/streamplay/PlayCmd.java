/*
 * Builds a play command, the counterpart of PauseCmd: the same EXECUTE envelope, a body with only
 * the media-play intent, the caller app name from the Builder and streamPlayCmdType PlayCmd.
 */
package app.cast.streamplay;

import com.google.gson.annotations.SerializedName;

public class PlayCmd extends StreamPlayCmd {

    @SerializedName("cmd_type") public String mCmdType
            = "action.heycast.crossscreen.EXECUTE";
    @SerializedName("cmd_body") public IntentBody mCmdBody
            = null;

    /**
     * Each construction creates its own IntentBody, so no two built commands start out sharing a
     * body object.
     */
    public PlayCmd(Builder builder) {
        mCmdBody = new IntentBody();
        mCmdBody.mIntent = "action.devices.commands.mediaPlay";

        mCallerAppName = builder.mCallerAppName;
        mStreamPlayCmdType = PlayCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayPlayCmd{" +
                "mCallerAppName='" + mCallerAppName + '\'' +
                ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' +
                '}';
    }

    public static final class Builder {
        public String mCallerAppName;

        public PlayCmd build() {
            return new PlayCmd(this);
        }

        public Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }
    }
}
