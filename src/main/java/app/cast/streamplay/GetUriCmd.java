/*
 * Builds a URI query: a QUERY envelope whose body holds only the status-overview intent. On the
 * wire it matches the other QUERY commands except for streamPlayCmdType, which is GetUriCmd.
 */
package app.cast.streamplay;

import com.google.gson.annotations.SerializedName;

public class GetUriCmd extends StreamPlayCmd {

    @SerializedName("cmd_type") public String mCmdType
            = "action.heycast.crossscreen.QUERY";
    @SerializedName("cmd_body") public IntentBody mCmdBody
            = null;

    public GetUriCmd(Builder builder) {
        mCmdBody = new IntentBody();
        mCmdBody.mIntent = "action.devices.status.overview";

        mCallerAppName = builder.mCallerAppName;
        mStreamPlayCmdType = GetUriCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayGetUriCmd{" +
                "mCallerAppName='" + mCallerAppName + '\'' +
                ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' +
                '}';
    }

    /**
     * Only the caller app name can be set; the request takes no query parameter.
     */
    public static final class Builder {
        public String mCallerAppName;

        public GetUriCmd build() {
            return new GetUriCmd(this);
        }

        public Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }
    }
}
