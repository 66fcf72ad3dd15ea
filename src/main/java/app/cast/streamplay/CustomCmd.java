/*
 * Builds an EXECUTE command whose body carries the custom-command intent plus an arbitrary
 * payload. The Builder holds the payload as a JSON string, and the constructor parses it with Gson
 * into a generic object tree so that it serializes back as nested JSON rather than as one quoted
 * string.
 */
package app.cast.streamplay;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class CustomCmd extends StreamPlayCmd {

    @SerializedName("cmd_type") public String mCmdType
            = "action.heycast.crossscreen.EXECUTE";
    @SerializedName("cmd_body") public Body2 mCmdBody
            = null;

    public CustomCmd(Builder builder) {
        mCmdBody = new Body2();
        mCmdBody.mIntent = "action.devices.commands.customCmd";
        Gson gs = new Gson();
        mCmdBody.mParams = new Params();
        // Parsing to Object yields maps, lists, strings, booleans and doubles, so {"n":1} comes
        // back with n as 1.0; a null string gives a null customExtra, and malformed JSON makes the
        // constructor throw.
        mCmdBody.mParams.mCustomExtra = gs.fromJson(builder.mCustomData, Object.class);
        mCallerAppName = builder.mCallerAppName;
        mStreamPlayCmdType = CustomCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayCustomCmd{" +
                "mCallerAppName='" + mCallerAppName + '\'' +
                ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' +
                '}';
    }

    public class Body2 {
        @SerializedName("intent") public String mIntent
                = null;
        @SerializedName("params") public Params mParams
                = null;

        public Body2() {
        }
    }

    public class Params {
        @SerializedName("customExtra") public Object mCustomExtra
                = null;

        public Params() {
        }
    }

    public static final class Builder {
        public String mCallerAppName;
        public String mCustomData;

        public CustomCmd build() {
            return new CustomCmd(this);
        }

        public Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }

        public Builder setCustomData(String customData) {
            this.mCustomData = customData;
            return this;
        }
    }
}
