/*
 * Builds a skip-to-next command: an EXECUTE envelope whose body carries the media-next intent and
 * no parameters. The Builder supplies only the caller app name, and streamPlayCmdType is fixed to
 * MediaNextCmd.
 */
package app.cast.streamplay;

import com.google.gson.annotations.SerializedName;

public class MediaNextCmd extends StreamPlayCmd {

    @SerializedName("cmd_type") public String mCmdType
            = "action.heycast.crossscreen.EXECUTE";
    @SerializedName("cmd_body") public IntentBody mCmdBody
            = null;

    /**
     * Assigning the body here replaces the null initializer, so every built command serializes a
     * cmd_body holding its intent.
     */
    public MediaNextCmd(Builder builder) {
        mCmdBody = new IntentBody();
        mCmdBody.mIntent = "action.devices.commands.mediaNext";

        mCallerAppName = builder.mCallerAppName;
        mStreamPlayCmdType = MediaNextCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayMediaNextCmd{" +
                "mCallerAppName='" + mCallerAppName + '\'' +
                ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' +
                '}';
    }

    public static final class Builder {
        public String mCallerAppName;

        public MediaNextCmd build() {
            return new MediaNextCmd(this);
        }

        public Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }
    }
}
