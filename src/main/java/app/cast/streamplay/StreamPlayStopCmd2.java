/*
 * Builds a stop command. StopCmdBuilder holds only the caller name. The constructor stores that
 * name and the simple class name in the inherited fields, and creates an IntentBody whose intent
 * is set to a fixed stop string.
 */
package app.cast.streamplay;

import com.google.gson.annotations.SerializedName;

public class StreamPlayStopCmd2 extends StreamPlayCmd {
    @SerializedName("cmd_body")
    public IntentBody cmdBody = null;
    @SerializedName("cmd_type")
    public String     cmdType = "action.heycast.crossscreen.EXECUTE";

    //
    // Public Static Inner Classes
    //

    public static final class StopCmdBuilder {
        public String callerAppName;

        public StopCmdBuilder() {
        }

        public StreamPlayStopCmd2 build() {
            return new StreamPlayStopCmd2(this);
        }

        public StopCmdBuilder setCallerAppName(String callerAppName) {
            this.callerAppName = callerAppName;
            return this;
        }
    }

    /**
     * No params are created; the only body value set here is mIntent. A builder left untouched
     * gives a null caller name.
     */
    public StreamPlayStopCmd2(StopCmdBuilder builder) {
        cmdBody = new IntentBody();
        cmdBody.mIntent = "action.devices.commands.mediaStop";
        this.mCallerAppName = builder.callerAppName;
        this.mStreamPlayCmdType = StreamPlayStopCmd2.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayStopCmd{" +
                "mCallerAppName='" + mCallerAppName + '\'' +
                ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' +
                '}';
    }
}
