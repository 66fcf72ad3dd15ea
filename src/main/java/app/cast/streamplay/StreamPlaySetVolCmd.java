/*
 * Builds a set-volume command. SetVolBuilder collects a caller name and an integer volume, and
 * build passes the builder to the constructor. The constructor makes a body with a fixed intent
 * string and a params object holding the volume, and Gson serializes the result.
 */
package app.cast.streamplay;

import com.google.gson.annotations.SerializedName;

public class StreamPlaySetVolCmd extends StreamPlayCmd {

    @SerializedName("cmd_body")
    public SetVolBody cmdBody = null;
    @SerializedName("cmd_type")
    public String     cmdType = "action.heycast.crossscreen.EXECUTE";


    //
    // Nested Classes
    //

    public class SetVolBody {
        @SerializedName("intent")
        public String    intent = null;
        @SerializedName("params")
        public VolumeParams params = null;
    }


    public class VolumeParams {
        @SerializedName("volume")
        public int volume;
    }

    //
    // Public Static Inner Classes
    //

    public static final class SetVolBuilder {

        public String callerAppName;
        /**
         * Stays 0 unless setVolume is called; no range is checked, so the value reaches params
         * exactly as given.
         */
        public int volume;

        public SetVolBuilder() {
        }

        public StreamPlaySetVolCmd build() {
            return new StreamPlaySetVolCmd(this);
        }

        public SetVolBuilder setCallerAppName(String callerAppName) {
            this.callerAppName = callerAppName;
            return this;
        }

        public SetVolBuilder setVolume(int volume){
            this.volume = volume;
            return this;
        }
    }

    /**
     * Creates the body before setting params, since the params object is attached to
     * cmdBody.params.
     */
    public StreamPlaySetVolCmd(SetVolBuilder builder) {
        cmdBody = new SetVolBody();
        cmdBody.intent = "action.devices.commands.mediaSetVolume";

        this.mCallerAppName = builder.callerAppName;
        this.mStreamPlayCmdType = StreamPlaySetVolCmd.class.getSimpleName();

        VolumeParams params = new VolumeParams();
        params.volume = builder.volume;
        this.cmdBody.params = params;
    }

    @Override
    public String toString() {
        // Reads cmdBody.params, which the constructor always sets; the int volume is printed
        // inside quotes like the text fields.
        return "StreamPlaySetVolCmd{" +
                "mCallerAppName='" + mCallerAppName + '\'' +
                ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' +
                ", mVolume='" + cmdBody.params.volume + '\'' +
                '}';
    }
}
