/*
 * Builds an add-volume command: an EXECUTE envelope whose body carries only the add-volume intent
 * string and no amount. Callers set the caller app name on the Builder and call build, and Gson
 * writes the result using the SerializedName keys.
 */
package app.cast.streamplay;

import com.google.gson.annotations.SerializedName;

public class AddVolumeCmd extends StreamPlayCmd {

    @SerializedName("cmd_type") public String mCmdType
            = "action.heycast.crossscreen.EXECUTE";
    @SerializedName("cmd_body") public IntentBody mCmdBody
            = null;

    public AddVolumeCmd(Builder builder) {
        // The body is always created here, so the null initializer never survives construction;
        // streamPlayCmdType becomes the simple class name, AddVolumeCmd.
        mCmdBody = new IntentBody();
        mCmdBody.mIntent = "action.devices.commands.mediaAddVolume";
        mCallerAppName = builder.mCallerAppName;
        mStreamPlayCmdType = AddVolumeCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayAddVolCmd{" +
                "mCallerAppName='" + mCallerAppName + '\'' +
                ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' +
                '}';
    }

    public static final class Builder {
        public String mCallerAppName;

        public AddVolumeCmd build() {
            return new AddVolumeCmd(this);
        }

        public Builder setCallerAppName(String appName) {
            mCallerAppName = appName;
            return this;
        }
    }
}
