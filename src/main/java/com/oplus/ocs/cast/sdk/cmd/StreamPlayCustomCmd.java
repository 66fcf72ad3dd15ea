/*
 * Wraps a caller-supplied JSON string as a custom EXECUTE command. The builder holds the raw text,
 * and the constructor parses it with Gson into a generic Object. That object is placed at
 * cmd_body.params.customExtra beside a fixed custom intent, and parsing happens once, at build
 * time.
 */
package com.oplus.ocs.cast.sdk.cmd;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class StreamPlayCustomCmd extends StreamPlay {
    @SerializedName("cmd_body")
    public CustomCmdBody mCmdBody = null;
    @SerializedName("cmd_type")
    public String mCmdType = "action.heycast.crossscreen.EXECUTE";

    public StreamPlayCustomCmd(Builder builder) {
        this.mCmdBody = new CustomCmdBody();
        this.mCmdBody.mIntent = "action.devices.commands.customCmd";
        Params params = new Params();
        // Parsing to Object.class yields Gson's generic tree: objects become maps, arrays become
        // lists and numbers become doubles, so "{"v":1}" comes back as a map holding 1.0. A null
        // string gives null, and malformed JSON throws from build().
        params.mCustomExtra = new Gson().fromJson(builder.mCustomCmd, Object.class);
        this.mCmdBody.mParams = params;
        this.mCallerAppName = builder.mCallerAppName;
        this.mStreamPlayCmdType = StreamPlayCustomCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayCustomCmd{mCallerAppName='" + this.mCallerAppName + '\'' + ", mStreamPlayCmdType='" + this.mStreamPlayCmdType + '\'' + '}';
    }

    public class Params {
        @SerializedName("customExtra")
        public Object mCustomExtra = null;

        private Params() {
        }
    }

    public class CustomCmdBody {
        @SerializedName("intent")
        public String mIntent = null;
        @SerializedName("params")
        public Params mParams = null;

        private CustomCmdBody() {
        }
    }

    public static final class Builder {
        public String mCallerAppName;
        public String mCustomCmd;

        public final Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }

        /**
         * Stores the text unparsed; it is only checked when build() runs the constructor.
         */
        public final Builder setCustomCmd(String customCmd) {
            this.mCustomCmd = customCmd;
            return this;
        }

        public final StreamPlayCustomCmd build() {
            return new StreamPlayCustomCmd(this);
        }
    }
}
