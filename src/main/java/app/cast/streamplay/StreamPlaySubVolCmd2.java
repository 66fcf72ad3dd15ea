/*
 * Builds a volume-down command with the same shape as the stop command. SubVolBuilder carries only
 * the caller name, and the constructor creates an IntentBody with a fixed intent string and sets
 * the inherited caller and type names.
 */
package app.cast.streamplay;

import com.google.gson.annotations.SerializedName;

public class StreamPlaySubVolCmd2 extends StreamPlayCmd{
    @SerializedName("cmd_body")
    public IntentBody cmdBody = null;
    @SerializedName("cmd_type")
    public String     cmdType = "action.heycast.crossscreen.EXECUTE";


    //
    // Public Static Inner Classes
    //

    public static final class SubVolBuilder {

        public String callerAppName;

        public SubVolBuilder() {
        }

        public StreamPlaySubVolCmd2 build() {
            return new StreamPlaySubVolCmd2(this);
        }

        public SubVolBuilder setCallerAppName(String callerAppName) {
            this.callerAppName = callerAppName;
            return this;
        }
    }

    /**
     * Sets only mIntent on the body, with no volume step, so each built command differs from the
     * others only by caller name.
     */
    public StreamPlaySubVolCmd2(SubVolBuilder builder) {
        cmdBody = new IntentBody();
        cmdBody.mIntent = "action.devices.commands.mediaSubVolume";
        this.mCallerAppName = builder.callerAppName;
        this.mStreamPlayCmdType = StreamPlaySubVolCmd2.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlaySubVolCmd{" +
                "mCallerAppName='" + mCallerAppName + '\'' +
                ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' +
                '}';
    }

}
