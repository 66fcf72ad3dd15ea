/*
 * Builds a connection-status request that has no cmd_type or cmd_body of its own: only the two
 * base fields, the caller app name and the simple class name, are set, so the command is
 * identified solely by streamPlayCmdType GetConnStatusCmd.
 */
package app.cast.streamplay;

public class GetConnStatusCmd extends StreamPlayCmd {

    public GetConnStatusCmd(Builder builder) {
        mCallerAppName = builder.mCallerAppName;
        mStreamPlayCmdType = GetConnStatusCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayGetConnStatusCmd{" +
                "mCallerAppName='" + mCallerAppName + '\'' +
                ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' +
                '}';
    }

    public static final class Builder {
        public String mCallerAppName;

        public GetConnStatusCmd build() {
            return new GetConnStatusCmd(this);
        }

        public Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }
    }
}
