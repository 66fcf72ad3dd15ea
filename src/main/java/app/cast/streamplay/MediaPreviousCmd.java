/*
 * Builds a previous-item command: an EXECUTE envelope, a body with the media-previous intent and
 * no parameters, the caller app name from the Builder and streamPlayCmdType MediaPreviousCmd.
 */
package app.cast.streamplay;

import com.google.gson.annotations.SerializedName;

public class MediaPreviousCmd extends StreamPlayCmd {

    @SerializedName("cmd_type") public String mCmdType
            = "action.heycast.crossscreen.EXECUTE";
    @SerializedName("cmd_body") public IntentBody mCmdBody
            = null;

    /**
     * Field initializers run before this body, so the body, caller and type set here are the
     * values Gson sees, while cmd_type keeps its EXECUTE initializer.
     */
    public MediaPreviousCmd(Builder builder) {
        mCmdBody = new IntentBody();
        mCmdBody.mIntent = "action.devices.commands.mediaPrevious";

        mCallerAppName = builder.mCallerAppName;
        mStreamPlayCmdType = MediaPreviousCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayMediaPreviousCmd{" +
                "mCallerAppName='" + mCallerAppName + '\'' +
                ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' +
                '}';
    }

    public static final class Builder {
        public String mCallerAppName;

        public MediaPreviousCmd build() {
            return new MediaPreviousCmd(this);
        }

        public Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }
    }
}
