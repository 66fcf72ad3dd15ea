/*
 * Builds a trigger-type request with no cmd_type or cmd_body; like GetConnStatusCmd and
 * GetDeviceInfoCmd, it sends only the caller app name and its simple class name,
 * GetTriggerTypeCmd, which names the request.
 */
package app.cast.streamplay;

public class GetTriggerTypeCmd extends StreamPlayCmd {

    public GetTriggerTypeCmd(Builder builder) {
        mCallerAppName = builder.mCallerAppName;
        mStreamPlayCmdType = GetTriggerTypeCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayGetTriggerTypeCmd{" +
                "mCallerAppName='" + mCallerAppName + '\'' +
                ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' +
                '}';
    }

    public static final class Builder {
        public String mCallerAppName;

        public GetTriggerTypeCmd build() {
            return new GetTriggerTypeCmd(this);
        }

        public Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }
    }
}
